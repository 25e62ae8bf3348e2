// Stand-in for Minecraft 26.2's Level: a dimension, its blocks, its game time and its scoreboard.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements BlockAndTintGetter {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = new ResourceKey<>(Identifier.withDefaultNamespace("the_nether"));

	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Scoreboard scoreboard = new Scoreboard();
	private long gameTime;

	protected Level(ResourceKey<Level> dimension) {
		this.dimension = dimension;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public long getGameTime() {
		return gameTime;
	}

	public void setGameTime(long gameTime) {
		this.gameTime = gameTime;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	/**
	 * Fixed at -64 for every dimension; Minecraft takes it from the dimension type.
	 */
	public int getMinY() {
		return -64;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		// Always true, no neighbour updates; Minecraft returns false outside the build height.
		blocks.put(pos, state);
		return true;
	}

	/** The world surface of a column: just above its highest block that is not air. */
	public int getHeight(int x, int z) {
		return blocks.entrySet().stream().filter(e -> e.getKey().getX() == x && e.getKey().getZ() == z && !e.getValue().isAir())
				.mapToInt(e -> e.getKey().getY() + 1).max().orElse(getMinY());
	}
}
