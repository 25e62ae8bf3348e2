// Stand-in for Minecraft 26.2's FontDescription.
package net.minecraft.network.chat;

import net.minecraft.resources.Identifier;

public interface FontDescription {
	record Resource(Identifier id) implements FontDescription {
	}
}
