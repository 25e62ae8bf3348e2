// Stand-in for Minecraft 26.2's EventLoopGroupHolder (the pinger opens plain sockets).
package net.minecraft.server.network;

public final class EventLoopGroupHolder {
	private static final EventLoopGroupHolder REMOTE = new EventLoopGroupHolder();

	/**
	 * Ignores nativeTransport, unlike Minecraft, which picks native transport when asked.
	 */
	public static EventLoopGroupHolder remote(boolean nativeTransport) {
		return REMOTE;
	}
}
