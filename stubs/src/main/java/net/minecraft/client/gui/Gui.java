// Stand-in for Minecraft 26.2's Gui: the current screen, the HUD and the toasts.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.InBedChatScreen;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
	/** The scaled size of a 1280x720 window at GUI scale 3. */
	public static final int WIDTH = 427;
	public static final int HEIGHT = 240;

	private final Minecraft minecraft;
	public final Hud hud;
	private final ToastManager toastManager = new ToastManager();
	private Screen screen;

	public Gui(Minecraft minecraft) {
		this.minecraft = minecraft;
		this.hud = new Hud(minecraft);
	}

	public Screen screen() {
		return screen;
	}

	public ToastManager toastManager() {
		return toastManager;
	}

	/**
	 * A null screen only closes the current one, unlike Minecraft, which opens the title screen
	 * instead when no level is loaded.
	 */
	public void setScreen(Screen screen) {
		if (this.screen != null) this.screen.removed();
		this.screen = screen;
		if (screen != null) {
			screen.added();
			screen.init(WIDTH, HEIGHT);
		}
	}

	public void tick() {
		if (screen == null && minecraft.player != null && minecraft.player.isSleeping() && minecraft.level != null) {
			hud.getChat().openScreen(ChatComponent.ChatMethod.MESSAGE, InBedChatScreen::new);
		}
		if (screen != null) screen.tick();
	}
}
