package lgf.mods.games.client;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Flash de dégâts réservé aux ennemis : une entité est ennemie si son équipe porte
 * le préfixe {@link #TEAM_PREFIX}.
 */
public final class EnemyFlash {

	private static final String TEAM_PREFIX = "ivz_";

	/** La superposition de dégâts de vanilla. */
	public static final int OVERLAY = OverlayTexture.pack(0, true);

	private EnemyFlash() {
	}

	/** Les joueurs ne sont jamais ennemis ; les autres le sont selon le nom de leur équipe. */
	public static boolean enemy(LivingEntity target) {
		// Players are excluded before the team check, even on a team with the prefix.
		if (target instanceof Player) {
			return false;
		}
		PlayerTeam team = target.getTeam();
		// An entity with no team is never an enemy. The prefix match is case-sensitive.
		return team != null && team.getName().startsWith(TEAM_PREFIX);
	}

	/** Vrai si l'état de rendu porte le drapeau de flash. */
	public static boolean flashing(Object state) {
		// False for any render state that does not implement HurtFlash.
		return state instanceof HurtFlash flash && flash.lgfGames$flash();
	}
}
