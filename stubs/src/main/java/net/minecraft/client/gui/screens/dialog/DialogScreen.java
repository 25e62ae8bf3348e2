// Stand-in for Minecraft 26.2's DialogScreen: the screen it returns to, and whether ESC may close it.
package net.minecraft.client.gui.screens.dialog;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.dialog.Dialog;

public class DialogScreen<T extends Dialog> extends Screen {
	private final Screen previousScreen;
	protected final T dialog;

	public DialogScreen(Screen previousScreen, T dialog) {
		super(Component.translatable("gui.dialog"));
		this.previousScreen = previousScreen;
		this.dialog = dialog;
	}

	@Override
	protected final void init() {
		populate();
	}

	/** Stand-in's own: adds the dialog's body, inputs and buttons. */
	protected void populate() {
	}

	public Screen previousScreen() {
		return previousScreen;
	}

	@Override
	public boolean shouldCloseOnEsc() {
		return dialog.canCloseWithEscape();
	}

	@Override
	public void onClose() {
		minecraft.gui.setScreen(previousScreen);
	}
}
