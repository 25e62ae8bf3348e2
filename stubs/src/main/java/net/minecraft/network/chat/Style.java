// Stand-in for Minecraft 26.2's Style: a colour and a font.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, FontDescription font) {
	public static final Style EMPTY = new Style(null, null);

	public Style withColor(ChatFormatting color) {
		return new Style(color, font);
	}

	public Style withFont(FontDescription font) {
		return new Style(color, font);
	}

	public ChatFormatting getColor() {
		return color;
	}

	public FontDescription getFont() {
		return font;
	}
}
