// Stand-in for Minecraft 26.2's DisconnectedScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/**
 * Draws nothing, unlike Minecraft's screen with the reason and a back button.
 */
public class DisconnectedScreen extends Screen {
	private final Screen parent;
	private final Component reason;

	public DisconnectedScreen(Screen parent, Component title, Component reason) {
		super(title);
		this.parent = parent;
		this.reason = reason;
	}
}
