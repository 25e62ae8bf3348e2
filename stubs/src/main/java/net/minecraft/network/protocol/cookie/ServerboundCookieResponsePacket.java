// Stand-in for Minecraft 26.2's ServerboundCookieResponsePacket.
package net.minecraft.network.protocol.cookie;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;

public record ServerboundCookieResponsePacket(Identifier key, byte[] payload) implements Packet<Object> {
}
