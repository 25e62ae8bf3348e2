// Stand-in for Minecraft 26.2's GuiEventListener.
package net.minecraft.client.gui.components.events;

import net.minecraft.client.input.KeyEvent;

public interface GuiEventListener {
	default boolean keyPressed(KeyEvent event) {
		return false;
	}

	default void setFocused(boolean focused) {
	}

	default boolean isFocused() {
		return false;
	}
}
