// Stand-in for Minecraft 26.2's ContainerEventHandler: children, and the one with focus.
package net.minecraft.client.gui.components.events;

import java.util.List;

import net.minecraft.client.input.KeyEvent;

public interface ContainerEventHandler extends GuiEventListener {
	List<? extends GuiEventListener> children();

	GuiEventListener getFocused();

	void setFocused(GuiEventListener focused);

	@Override
	default boolean keyPressed(KeyEvent event) {
		return getFocused() != null && getFocused().keyPressed(event);
	}
}
