// Stand-in for Minecraft 26.2's NBT Tag.
package net.minecraft.nbt;

public interface Tag {
}
