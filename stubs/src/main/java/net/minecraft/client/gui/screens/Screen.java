// Stand-in for Minecraft 26.2's Screen: built through init(), keeps its widgets, passes keys to the focused one.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen implements ContainerEventHandler, Renderable {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<Renderable> renderables = new ArrayList<>();
	private GuiEventListener focused;

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	public final void init(int width, int height) {
		this.minecraft = Minecraft.getInstance();
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		rebuildWidgets();
	}

	/**
	 * Minecraft then sets the initial focus; here focus stays null.
	 */
	protected void rebuildWidgets() {
		children.clear();
		renderables.clear();
		focused = null;
		init();
	}

	protected void init() {
	}

	protected void repositionElements() {
		rebuildWidgets();
	}

	protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
		children.add(widget);
		renderables.add(widget);
		return widget;
	}

	@Override
	public List<? extends GuiEventListener> children() {
		return children;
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

	public ScreenRectangle getRectangle() {
		return new ScreenRectangle(0, 0, width, height);
	}

	/**
	 * Only Escape and the focused child are handled; Minecraft also moves focus with Tab and the
	 * arrow keys.
	 */
	@Override
	public boolean keyPressed(KeyEvent event) {
		if (event.isEscape() && shouldCloseOnEsc()) {
			onClose();
			return true;
		}
		return ContainerEventHandler.super.keyPressed(event);
	}

	public boolean shouldCloseOnEsc() {
		return true;
	}

	public void onClose() {
		minecraft.gui.setScreen(null);
	}

	public void added() {
	}

	public void removed() {
	}

	public void tick() {
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : renderables) renderable.extractRenderState(graphics, mouseX, mouseY, partialTick);
	}
}
