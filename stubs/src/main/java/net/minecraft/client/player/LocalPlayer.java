// Stand-in for Minecraft 26.2's LocalPlayer: its connection; system messages go to the chat.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ClientPacketListener connection;

	public LocalPlayer(ClientLevel level, ClientPacketListener connection, GameProfile profile) {
		super(level, profile);
		this.connection = connection;
	}

	public void sendSystemMessage(Component message) {
		Minecraft.getInstance().gui.hud.getChat().addMessage(message);
	}
}
