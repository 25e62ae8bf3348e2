// Stand-in for Minecraft 26.2's ClientLevel: it rains everywhere when it rains.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension);
	}

	/**
	 * Always rain here; the real level checks weather and biome.
	 */
	public Biome.Precipitation getPrecipitationAt(BlockPos pos) {
		return Biome.Precipitation.RAIN;
	}
}
