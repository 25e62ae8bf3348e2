// Stand-in for Minecraft 26.2's BeaconBlockEntity: the beam scanned ten blocks a tick, the pyramid counted every 80 ticks.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BeaconBlockEntity implements BeaconBeamOwner {
	private List<BeaconBeamOwner.Section> beamSections = new ArrayList<>();
	private List<BeaconBeamOwner.Section> checkingBeamSections = new ArrayList<>();
	private int levels;
	private int lastCheckY;

	public BeaconBlockEntity(BlockPos pos, BlockState state) {
	}

	public static void tick(Level level, BlockPos pos, BlockState state, BeaconBlockEntity entity) {
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		BlockPos check;
		if (entity.lastCheckY < y) {
			check = pos;
			entity.checkingBeamSections = new ArrayList<>();
			entity.lastCheckY = y - 1;
		} else {
			check = new BlockPos(x, entity.lastCheckY + 1, z);
		}
		BeaconBeamOwner.Section section = entity.checkingBeamSections.isEmpty() ? null : entity.checkingBeamSections.getLast();
		int top = level.getHeight(x, z);
		for (int i = 0; i < 10 && check.getY() <= top; i++) {
			BlockState here = level.getBlockState(check);
			if (here.is(Blocks.BEACON) && section == null) {
				section = new BeaconBeamOwner.Section();
				entity.checkingBeamSections.add(section);
			} else if (section == null || here.getBlock().blocksBeam()) {
				entity.checkingBeamSections.clear();
				entity.lastCheckY = top;
				break;
			} else {
				section.increaseHeight();
			}
			check = check.above();
			entity.lastCheckY++;
		}
		// Only recounts the pyramid; Minecraft at this point also applies effects to nearby
		// players and plays the ambient sound.
		if (level.getGameTime() % 80L == 0L && !entity.beamSections.isEmpty()) {
			entity.levels = updateBase(level, x, y, z);
		}
		if (entity.lastCheckY >= top) {
			entity.lastCheckY = level.getMinY() - 1;
			entity.beamSections = entity.checkingBeamSections;
		}
	}

	private static int updateBase(Level level, int x, int y, int z) {
		int levels = 0;
		for (int step = 1; step <= 4; levels = step++) {
			for (int bx = x - step; bx <= x + step; bx++) {
				for (int bz = z - step; bz <= z + step; bz++) {
					// Iron only; Minecraft accepts any block in its beacon base tag, such as gold
					// or diamond.
					if (!level.getBlockState(new BlockPos(bx, y - step, bz)).is(Blocks.IRON_BLOCK)) return levels;
				}
			}
		}
		return levels;
	}

	@Override
	public List<BeaconBeamOwner.Section> getBeamSections() {
		return beamSections;
	}

	/** Stand-in's own: the pyramid levels counted so far. */
	public int getLevels() {
		return levels;
	}
}
