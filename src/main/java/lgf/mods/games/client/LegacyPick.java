package lgf.mods.games.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ItemFrame;

/**
 * Sélection d'entité « à l'ancienne », limitée aux dimensions de l'espace de noms
 * {@link #NAMESPACE} et jamais appliquée aux cadres.
 */
public final class LegacyPick {

	/** L'espace de noms des dimensions concernées. */
	private static final String NAMESPACE = "invaziombie";

	/** Marge utilisée par la sélection à l'ancienne. */
	public static final float MARGIN = 0.1f;

	private LegacyPick() {
	}

	/**
	 * Vrai pour une entité côté client, hors cadre, dans une dimension de {@link #NAMESPACE}.
	 */
	public static boolean applies(Entity entity) {
		// Entities whose level is not a ClientLevel never apply. The pattern binds the level for
		// the namespace check.
		return entity.level() instanceof ClientLevel level
				&& !(entity instanceof ItemFrame)
				&& NAMESPACE.equals(level.dimension().identifier().getNamespace());
	}
}
