// Stand-in for Minecraft 26.2's OptionsSubScreen: builds its options list, then asks for the options.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen {
	protected final Screen lastScreen;
	protected final Options options;
	protected OptionsList list;

	public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
		super(title);
		this.lastScreen = lastScreen;
		this.options = options;
	}

	/**
	 * Adds no title or Done button; Minecraft puts both around the list.
	 */
	@Override
	protected void init() {
		list = addRenderableWidget(new OptionsList(minecraft, width, this));
		addOptions();
	}

	protected abstract void addOptions();

	@Override
	public void onClose() {
		minecraft.gui.setScreen(lastScreen);
	}
}
