// Stand-in for Minecraft 26.2's ConnectScreen: shown while the login handshake runs.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientHandshakePacketListenerImpl;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.TransferState;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;

import java.util.Map;

public class ConnectScreen extends Screen {
	/** Stand-in's own: the login listener of this connection. */
	public final ClientHandshakePacketListenerImpl handshake;
	public final ServerAddress address;

	private ConnectScreen(ServerAddress address, TransferState transferState) {
		super(Component.translatable("connect.connecting"));
		this.address = address;
		this.handshake = new ClientHandshakePacketListenerImpl(new Connection(), transferState != null ? transferState.cookies() : Map.of());
	}

	/**
	 * Only swaps in the screen, leaving parent, data and quickPlay unused; Minecraft also resolves
	 * the address and connects.
	 */
	public static void startConnecting(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data,
			boolean quickPlay, TransferState transferState) {
		minecraft.gui.setScreen(new ConnectScreen(address, transferState));
	}
}
