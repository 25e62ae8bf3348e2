// Stand-in for Minecraft 26.2's Packet.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
