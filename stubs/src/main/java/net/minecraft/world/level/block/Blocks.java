// Stand-in for Minecraft 26.2's Blocks: the few the beacon and the tests use.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block AIR = new Block(false);
	public static final Block BEACON = new Block(false);
	public static final Block GLASS = new Block(false);
	public static final Block IRON_BLOCK = new Block(true);
	public static final Block STONE = new Block(true);
}
