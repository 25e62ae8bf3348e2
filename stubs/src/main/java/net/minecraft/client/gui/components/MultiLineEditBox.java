// Stand-in for Minecraft 26.2's MultiLineEditBox: Enter breaks the line.
package net.minecraft.client.gui.components;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class MultiLineEditBox extends AbstractWidget {
	private String value = "";

	public MultiLineEditBox(int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		// Only Enter edits here, unlike Minecraft, whose box also takes typed text.
		if (!isActive() || !event.isConfirmation()) return false;
		value += "\n";
		return true;
	}
}
