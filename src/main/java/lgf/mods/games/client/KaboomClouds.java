package lgf.mods.games.client;

import lgf.mods.games.LGFGamesClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

/**
 * Les nuages, à la hauteur que le serveur dicte.
 *
 * <p>L'état reçu s'écrit {@code <espace de noms> <y>} : la hauteur ne s'applique qu'aux
 * dimensions de cet espace de noms. Un état illisible lève le forçage.
 */
public final class KaboomClouds {

	public static final String KEY = "clouds";

	/** L'espace de noms des dimensions concernées, {@code null} sans forçage. */
	private static String namespace;
	private static float height;

	private KaboomClouds() {
	}

	public static void accept(String value) {
		String[] parts = value.trim().split("\\s+");
		// Exactly two tokens. An extra token rejects the whole state.
		if (parts.length != 2) {
			clear(value);
			return;
		}
		try {
			height = Float.parseFloat(parts[1]);
		} catch (NumberFormatException e) {
			clear(value);
			return;
		}
		namespace = parts[0];
		LGFGamesClient.LOGGER.debug("Nuages forcés sur {} : y={}", namespace, height);
	}

	/** Lève le forçage, en signalant un état non vide qu'on n'a pas su lire. */
	private static void clear(String value) {
		if (!value.isBlank()) {
			LGFGamesClient.LOGGER.warn("État de nuages illisible, forçage levé : '{}'", value);
		}
		namespace = null;
	}

	/** La hauteur forcée si la dimension courante est dans l'espace de noms reçu, sinon {@code fallback}. */
	public static float heightOr(float fallback) {
		if (namespace == null) {
			return fallback;
		}
		ClientLevel level = Minecraft.getInstance().level;
		if (level == null) {
			return fallback;
		}
		// Only the namespace is compared, so every dimension in it gets the height.
		return namespace.equals(level.dimension().identifier().getNamespace()) ? height : fallback;
	}
}
