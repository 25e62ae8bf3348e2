// Stand-in for Minecraft 26.2's Connection: records the packets sent through it.
package net.minecraft.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.protocol.Packet;

public class Connection {
	public final List<Packet<?>> sent = new CopyOnWriteArrayList<>();

	/**
	 * Only records the packet, unlike Minecraft, which writes it to the channel.
	 */
	public void send(Packet<?> packet) {
		sent.add(packet);
	}
}
