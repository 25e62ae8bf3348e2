// Stand-in for Minecraft 26.2's AbstractArrow.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {
	private boolean noPhysics;

	protected AbstractArrow(Level level) {
		super(level);
	}

	public boolean isNoPhysics() {
		return noPhysics;
	}

	public void setNoPhysics(boolean noPhysics) {
		this.noPhysics = noPhysics;
	}
}
