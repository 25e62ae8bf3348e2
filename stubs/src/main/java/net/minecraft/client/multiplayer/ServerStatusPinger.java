// Stand-in for Minecraft 26.2's ServerStatusPinger: a server answers when it accepts a TCP connection.
package net.minecraft.client.multiplayer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.server.network.EventLoopGroupHolder;

public class ServerStatusPinger {
	/**
	 * Only a blocking TCP check; Minecraft queries the status asynchronously and fills in the
	 * data.
	 */
	public void pingServer(ServerData data, Runnable onPersistentDataChange, Runnable onPingSuccess, EventLoopGroupHolder group)
			throws IOException {
		ServerAddress address = ServerAddress.parseString(data.ip);
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(address.getHost(), address.getPort()), 3000);
		}
		onPingSuccess.run();
	}

	public void tick() {
	}

	public void removeAll() {
	}
}
