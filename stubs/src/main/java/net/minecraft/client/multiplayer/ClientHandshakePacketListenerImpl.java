// Stand-in for Minecraft 26.2's login listener: answers cookie requests from its cookies.
package net.minecraft.client.multiplayer;

import java.util.Map;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.cookie.ClientboundCookieRequestPacket;
import net.minecraft.network.protocol.cookie.ServerboundCookieResponsePacket;
import net.minecraft.resources.Identifier;

public class ClientHandshakePacketListenerImpl {
	private final Connection connection;
	private final Map<Identifier, byte[]> cookies;

	public ClientHandshakePacketListenerImpl(Connection connection, Map<Identifier, byte[]> cookies) {
		this.connection = connection;
		this.cookies = cookies;
	}

	public Connection getConnection() {
		return connection;
	}

	public void handleRequestCookie(ClientboundCookieRequestPacket packet) {
		connection.send(new ServerboundCookieResponsePacket(packet.key(), this.cookies.get(packet.key())));
	}
}
