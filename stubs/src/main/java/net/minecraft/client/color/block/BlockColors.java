// Stand-in for Minecraft 26.2's BlockColors: the tint sources of each block, by layer.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
	private final Map<Block, List<BlockTintSource>> sources = new HashMap<>();

	public void register(List<BlockTintSource> layers, Block... blocks) {
		for (Block block : blocks) sources.put(block, List.copyOf(layers));
	}

	public BlockTintSource getTintSource(BlockState state, int layer) {
		List<BlockTintSource> layers = sources.getOrDefault(state.getBlock(), List.of());
		return layer < layers.size() ? layers.get(layer) : null;
	}
}
