// Stand-in for Minecraft 26.2's Display entities.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Display extends Entity {
	protected Display(Level level) {
		super(level);
	}

	public static class BlockDisplay extends Display {
		private BlockRenderState blockRenderState;

		public BlockDisplay(Level level) {
			super(level);
		}

		public BlockRenderState blockRenderState() {
			return blockRenderState;
		}

		public void setBlockState(BlockState state) {
			blockRenderState = new BlockRenderState(state);
		}

		public record BlockRenderState(BlockState blockState) {
		}
	}
}
