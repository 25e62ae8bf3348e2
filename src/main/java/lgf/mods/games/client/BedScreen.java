package lgf.mods.games.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffects;

/**
 * Décide si l'écran du lit est masqué pour le joueur local.
 */
public final class BedScreen {

	private BedScreen() {
	}

	/** Vrai si le joueur existe et subit l'effet de cécité. */
	public static boolean hidden(LocalPlayer player) {
		// With no player, the screen is not hidden.
		return player != null && player.hasEffect(MobEffects.BLINDNESS);
	}
}
