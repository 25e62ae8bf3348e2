// Stand-in for Minecraft 26.2's EditBox: a single-line value that takes typing while focused.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private Component hint;

	public EditBox(Font font, int width, int height, Component message) {
		super(0, 0, width, height, message);
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		setValue(value);
	}

	public void setValue(String value) {
		this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
	}

	public String getValue() {
		return value;
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public boolean canConsumeInput() {
		return isActive() && isFocused();
	}
}
