// Stand-in for Minecraft 26.2's TransferState: the cookies carried to the next server.
package net.minecraft.client.multiplayer;

import java.util.Map;

import net.minecraft.resources.Identifier;

public record TransferState(Map<Identifier, byte[]> cookies) {
}
