package lgf.mods.games.client;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import lgf.mods.games.LGFGamesClient;

import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

/**
 * Mémorise les flèches à afficher en Méga Flèches, avec leur durée de croissance et leur taille finale,
 * telles que diffusées par le serveur.
 */
public final class MegaArrows {

    /** Clé de l'état {@code kaboom.mega} diffusé au spectateur. */
    public static final String KEY = "kaboom.mega";

    private static final IntSet ids = new IntOpenHashSet();
    private static int growTicks = 1;
    private static float finalScale = 1f;

    private MegaArrows() {}

    /**
     * Accepte l'instant diffusé : la durée de croissance en ticks, la taille finale en pourcents, puis les
     * ids des flèches à grossir. Une valeur vide efface la liste.
     */
    public static void accept(String value) {
        // The list is emptied before parsing, so a short or unreadable value leaves no arrow
        // enlarged, even if growTicks was already overwritten.
        ids.clear();
        String[] parts = value.trim().split("\\s+");
        if (parts.length < 3) {
            if (!value.isBlank()) {
                LGFGamesClient.LOGGER.warn("État des Méga Flèches illisible, ignoré : '{}'", value);
            }
            return;
        }
        try {
            // Kept at 1 or more so the division in scale never divides by zero.
            growTicks = Math.max(1, Integer.parseInt(parts[0]));
            // Percent to factor: 250 gives 2.5.
            finalScale = Integer.parseInt(parts[1]) / 100f;
            for (int i = 2; i < parts.length; i++) {
                ids.add(Integer.parseInt(parts[i]));
            }
        } catch (NumberFormatException exception) {
            ids.clear();
            LGFGamesClient.LOGGER.warn("État des Méga Flèches illisible, ignoré : '{}'", value);
        }
    }

    /**
     * Le facteur d'agrandissement courant de la flèche donnée : il croît avec l'âge de la flèche jusqu'à
     * la taille finale ; une flèche hors liste garde sa taille.
     */
    public static float scale(AbstractArrow arrow, float partialTicks) {
        if (!isMega(arrow)) {
            return 1f;
        }
        // Example: growTicks 20, tickCount 10, partialTicks 0.5 gives grown 0.525; with finalScale
        // 2.5 the factor is 1 + 1.5 × 0.525 = 1.7875, and it stays at 2.5 once the arrow is 20
        // ticks old.
        float grown = Math.min(1f, (arrow.tickCount + partialTicks) / growTicks);
        return 1f + (finalScale - 1f) * grown;
    }

    /**
     * Retourne de 180° le lacet d'une Méga Flèche sans physique ; les autres flèches gardent le leur.
     */
    public static float yaw(AbstractArrow arrow, float yaw) {
        return isMega(arrow) && arrow.isNoPhysics() ? yaw + 180f : yaw;
    }

    /** Vrai pour une flèche listée comme méga. */
    private static boolean isMega(AbstractArrow arrow) {
        // An empty list skips the lookup; the result is the same either way.
        return !ids.isEmpty() && ids.contains(arrow.getId());
    }
}
