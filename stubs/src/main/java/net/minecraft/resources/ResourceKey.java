// Stand-in for Minecraft 26.2's ResourceKey (the registry part left out).
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {
}
