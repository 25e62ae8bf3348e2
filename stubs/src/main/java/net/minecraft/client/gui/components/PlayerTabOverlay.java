// Stand-in for Minecraft 26.2's PlayerTabOverlay.
package net.minecraft.client.gui.components;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

public class PlayerTabOverlay {
	public Component getNameForDisplay(PlayerInfo info) {
		// Gives the bare profile name; Minecraft adds team formatting.
		return Component.literal(info.getProfile().name());
	}
}
