// Stand-in for Minecraft 26.2's play listener: joins (level, player, Fabric's JOIN), decodes custom payloads
// through Fabric's registry, and disconnects (Fabric's DISCONNECT, then the disconnect screen).
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientPacketListener {
	private final Minecraft minecraft;
	private final Connection connection;
	private final ServerData serverData;

	public ClientPacketListener(Minecraft minecraft, Connection connection, ServerData serverData) {
		this.minecraft = minecraft;
		this.connection = connection;
		this.serverData = serverData;
	}

	public Connection getConnection() {
		return connection;
	}

	public void send(Packet<?> packet) {
		connection.send(packet);
	}

	public void handleLogin(ResourceKey<Level> dimension) {
		ClientLevel level = new ClientLevel(dimension);
		minecraft.setLevel(level, serverData);
		// Uses a fresh random UUID and the name "Player"; Minecraft uses the logged-in session's
		// profile.
		minecraft.player = new LocalPlayer(level, this, new GameProfile(UUID.randomUUID(), "Player"));
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(this, connection::send, minecraft);
	}

	public void handleCustomPayload(Identifier id, ByteBuf data) {
		var codec = PayloadTypeRegistry.clientboundPlay().get(id);
		if (codec != null) ClientPlayNetworking.receive(codec.decode(data));
	}

	public void onDisconnect(Component reason) {
		ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, minecraft);
		// Always returns to the server list here; Minecraft chooses the parent screen by the kind
		// of server.
		minecraft.disconnect(new DisconnectedScreen(new JoinMultiplayerScreen(new TitleScreen()),
				Component.translatable("disconnect.lost"), reason));
	}
}
