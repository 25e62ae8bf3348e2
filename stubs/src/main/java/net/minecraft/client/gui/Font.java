// Stand-in for Minecraft 26.2's Font: every character is as wide as the next.
package net.minecraft.client.gui;

import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.FormattedText;

public class Font {
	public static final int CHAR_WIDTH = 6;
	public final int lineHeight = 9;
	private final StringSplitter splitter = new StringSplitter();

	public int width(String text) {
		return text.length() * CHAR_WIDTH;
	}

	public int width(FormattedText text) {
		return width(text.getString());
	}

	public StringSplitter getSplitter() {
		return splitter;
	}
}
