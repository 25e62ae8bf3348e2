// Stand-in for Minecraft 26.2's Scoreboard: teams and their members.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

	public PlayerTeam addPlayerTeam(String name) {
		// Never stored here, unlike in Minecraft.
		return new PlayerTeam(this, name);
	}

	public boolean addPlayerToTeam(String player, PlayerTeam team) {
		teamsByPlayer.put(player, team);
		return true;
	}

	public PlayerTeam getPlayersTeam(String player) {
		return teamsByPlayer.get(player);
	}
}
