// Stand-in for Minecraft 26.2's MultiLineTextWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends StringWidget {
	public MultiLineTextWidget(Component message, Font font) {
		super(message, font);
	}

	/**
	 * Ignored here, unlike Minecraft, which wraps the text at this width.
	 */
	public MultiLineTextWidget setMaxWidth(int maxWidth) {
		return this;
	}

	public MultiLineTextWidget setCentered(boolean centered) {
		return this;
	}
}
