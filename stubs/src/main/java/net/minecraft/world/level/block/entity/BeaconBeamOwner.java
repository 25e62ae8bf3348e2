// Stand-in for Minecraft 26.2's BeaconBeamOwner.
package net.minecraft.world.level.block.entity;

import java.util.List;

public interface BeaconBeamOwner {
	List<Section> getBeamSections();

	/**
	 * Has no colour, unlike Minecraft's.
	 */
	class Section {
		private int height = 1;

		public void increaseHeight() {
			height++;
		}

		public int getHeight() {
			return height;
		}
	}
}
