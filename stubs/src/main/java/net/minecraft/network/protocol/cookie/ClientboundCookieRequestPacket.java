// Stand-in for Minecraft 26.2's ClientboundCookieRequestPacket.
package net.minecraft.network.protocol.cookie;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;

public record ClientboundCookieRequestPacket(Identifier key) implements Packet<Object> {
}
