// Stand-in for Minecraft 26.2's Biome.
package net.minecraft.world.level.biome;

public final class Biome {
	public enum Precipitation {
		NONE, RAIN, SNOW
	}
}
