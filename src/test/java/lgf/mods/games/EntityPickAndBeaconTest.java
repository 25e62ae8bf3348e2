/*
 * Checks two gameplay rules. Living entities in a ClientLevel whose dimension is in the
 * invaziombie namespace get a pick radius of 0.1, while item frames, other dimensions and plain
 * Level instances keep 0. A beacon on a 3 by 3 iron base scans its whole column in one tick, so a
 * single block far above decides whether the beacon counts a level.
 */
package lgf.mods.games;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class EntityPickAndBeaconTest {
	@Test
	void entitiesOfInvaziombieDimensionsGetTheLegacyPickRadiusButItemFramesDoNot() {
		ResourceKey<Level> arena = new ResourceKey<>(Identifier.fromNamespaceAndPath("invaziombie", "arena"));
		ClientLevel level = new ClientLevel(arena);
		assertEquals(0.1F, new LivingEntity(level) { }.getPickRadius());
		assertEquals(0.0F, new ItemFrame(level).getPickRadius());
		assertEquals(0.0F, new LivingEntity(new ClientLevel(Level.OVERWORLD)) { }.getPickRadius());
		// The same arena key on a plain Level rather than a ClientLevel gives no radius.
		assertEquals(0.0F, new LivingEntity(new Level(arena) { }) { }.getPickRadius());
	}

	@Test
	void aBeaconScansItsWholeColumnAndCountsItsLevelsInOneTick() {
		assertEquals(1, beaconLevelsAfterOneTick(Blocks.GLASS));
		assertEquals(0, beaconLevelsAfterOneTick(Blocks.STONE));
	}

	/**
	 * Builds a one-level base of nine iron blocks at y 63 under a beacon at y 64, puts the given
	 * block at y 200 in the beacon's column, runs one tick and returns the levels. Glass there
	 * gives 1 and stone gives 0, which can only differ if that single tick reaches y 200.
	 */
	private static int beaconLevelsAfterOneTick(Block high) {
		ClientLevel level = new ClientLevel(Level.OVERWORLD);
		level.setGameTime(1);
		BlockPos pos = new BlockPos(0, 64, 0);
		BlockState beacon = Blocks.BEACON.defaultBlockState();
		level.setBlockAndUpdate(pos, beacon);
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) level.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.IRON_BLOCK.defaultBlockState());
		}
		level.setBlockAndUpdate(new BlockPos(0, 200, 0), high.defaultBlockState());
		BeaconBlockEntity entity = new BeaconBlockEntity(pos, beacon);
		BeaconBlockEntity.tick(level, pos, beacon, entity);
		return entity.getLevels();
	}
}
