// Stand-in for Minecraft 26.2's AbstractContainerWidget: a widget holding others, drawn and focused through it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractContainerWidget extends AbstractWidget implements ContainerEventHandler {
	private GuiEventListener focused;

	public AbstractContainerWidget(int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		for (GuiEventListener child : children()) {
			if (child instanceof Renderable renderable) renderable.extractRenderState(graphics, mouseX, mouseY, partialTick);
		}
	}

	@Override
	public GuiEventListener getFocused() {
		return focused;
	}

	@Override
	public void setFocused(GuiEventListener focused) {
		if (this.focused != null) this.focused.setFocused(false);
		if (focused != null) focused.setFocused(true);
		this.focused = focused;
	}
}
