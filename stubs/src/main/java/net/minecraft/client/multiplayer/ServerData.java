// Stand-in for Minecraft 26.2's ServerData.
package net.minecraft.client.multiplayer;

public class ServerData {
	public String name;
	public String ip;
	private Type type;

	public ServerData(String name, String ip, Type type) {
		this.name = name;
		this.ip = ip;
		this.type = type;
	}

	public Type type() {
		return type;
	}

	/**
	 * Copies only three fields; Minecraft's copy carries more.
	 */
	public void copyFrom(ServerData other) {
		name = other.name;
		ip = other.ip;
		type = other.type;
	}

	public enum Type {
		LAN, REALM, OTHER
	}
}
