// Stand-in for Minecraft 26.2's Layout: keeps its children in order (placement is not modelled).
package net.minecraft.client.gui.layouts;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface Layout extends LayoutElement {
	List<LayoutElement> children();

	default void arrangeElements() {
	}

	@Override
	default void visitWidgets(Consumer<AbstractWidget> visitor) {
		children().forEach(child -> child.visitWidgets(visitor));
	}
}
