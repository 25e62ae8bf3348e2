// Stand-in for Minecraft 26.2's LayoutElement.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface LayoutElement {
	void visitWidgets(Consumer<AbstractWidget> visitor);
}
