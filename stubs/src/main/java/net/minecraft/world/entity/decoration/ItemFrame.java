// Stand-in for Minecraft 26.2's ItemFrame.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
	public ItemFrame(Level level) {
		super(level);
	}
}
