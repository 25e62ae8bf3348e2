// Stand-in for Minecraft 26.2's PauseScreen: its menu grid, server links added before options and disconnect.
package net.minecraft.client.gui.screens;

import java.util.Optional;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
	private final boolean showPauseMenu;

	public PauseScreen(boolean showPauseMenu) {
		super(Component.translatable("menu.game"));
		this.showPauseMenu = showPauseMenu;
	}

	@Override
	protected void init() {
		if (showPauseMenu) createPauseMenu();
	}

	private void createPauseMenu() {
		GridLayout grid = new GridLayout();
		GridLayout.RowHelper helper = grid.createRowHelper(2);
		helper.addChild(Button.builder(Component.translatable("menu.returnToGame"), b -> minecraft.gui.setScreen(null)).width(204).build(), 2);
		getCustomAdditions().ifPresent(helper::addChild);
		// Options and disconnect do nothing here.
		helper.addChild(Button.builder(Component.translatable("menu.options"), b -> { }).width(98).build());
		helper.addChild(Button.builder(Component.translatable("menu.disconnect"), b -> { }).width(98).build());
		grid.arrangeElements();
		grid.visitWidgets(this::addRenderableWidget);
	}

	/**
	 * Always empty; Minecraft offers a server links button when the server sent links.
	 */
	private Optional<Button> getCustomAdditions() {
		return Optional.empty();
	}
}
