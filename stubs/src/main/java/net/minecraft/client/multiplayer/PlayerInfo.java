// Stand-in for Minecraft 26.2's PlayerInfo: a tab-list entry, its team read from the level's scoreboard.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.scores.PlayerTeam;

public class PlayerInfo {
	private final GameProfile profile;

	public PlayerInfo(GameProfile profile) {
		this.profile = profile;
	}

	public GameProfile getProfile() {
		return profile;
	}

	public PlayerTeam getTeam() {
		ClientLevel level = Minecraft.getInstance().level;
		return level == null ? null : level.getScoreboard().getPlayersTeam(profile.name());
	}

	/**
	 * Always the default wide Steve skin; Minecraft looks up the profile's skin.
	 */
	public PlayerSkin getSkin() {
		return new PlayerSkin(new ClientAsset.ResourceTexture(Identifier.withDefaultNamespace("entity/player/wide/steve")),
				null, null, PlayerSkin.Model.WIDE, true);
	}
}
