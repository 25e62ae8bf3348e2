// Stand-in for Minecraft 26.2's Avatar, the base of players.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Avatar extends LivingEntity {
	protected Avatar(Level level) {
		super(level);
	}
}
