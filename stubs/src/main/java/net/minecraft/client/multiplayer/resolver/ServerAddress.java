// Stand-in for Minecraft 26.2's ServerAddress: host and port, the game's default port when none is given.
package net.minecraft.client.multiplayer.resolver;

public record ServerAddress(String host, int port) {
	public static ServerAddress parseString(String text) {
		int colon = text.lastIndexOf(':');
		if (colon < 0 || text.indexOf(':') != colon) return new ServerAddress(text, 25565);
		// A bad port throws here; the real parser returns an invalid address.
		return new ServerAddress(text.substring(0, colon), Integer.parseInt(text.substring(colon + 1)));
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
}
