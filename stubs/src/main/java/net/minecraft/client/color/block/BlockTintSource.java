// Stand-in for Minecraft 26.2's BlockTintSource.
package net.minecraft.client.color.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockTintSource {
	int color(BlockState state);

	default int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
		return color(state);
	}
}
