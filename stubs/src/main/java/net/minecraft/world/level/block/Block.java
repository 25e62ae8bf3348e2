// Stand-in for Minecraft 26.2's Block: whether it stops a beacon beam.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final boolean blocksBeam;
	private final BlockState defaultState = new BlockState(this);

	public Block(boolean blocksBeam) {
		this.blocksBeam = blocksBeam;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public boolean blocksBeam() {
		return blocksBeam;
	}
}
