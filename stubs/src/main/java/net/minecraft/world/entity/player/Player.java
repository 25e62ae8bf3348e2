// Stand-in for Minecraft 26.2's Player: its profile and inventory.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.level.Level;

public abstract class Player extends Avatar {
	private final GameProfile profile;
	private final Inventory inventory = new Inventory();

	protected Player(Level level, GameProfile profile) {
		super(level);
		this.profile = profile;
		this.uuid = profile.id();
	}

	public GameProfile getGameProfile() {
		return profile;
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public String getScoreboardName() {
		return profile.name();
	}

	@Override
	public Component getDisplayName() {
		// Plain name; Minecraft adds team formatting and hover text to it.
		return Component.literal(profile.name());
	}
}
