// Stand-in for Minecraft 26.2's JoinMultiplayerScreen.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Shows no server list, unlike Minecraft.
 */
public class JoinMultiplayerScreen extends Screen {
	private final Screen lastScreen;

	public JoinMultiplayerScreen(Screen lastScreen) {
		super(Component.translatable("multiplayer.title"));
		this.lastScreen = lastScreen;
	}
}
