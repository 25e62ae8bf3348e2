package lgf.mods.games.client;

import net.minecraft.network.chat.Component;

/**
 * Le titre de l'écran de chargement, dans un jeu d'arène.
 *
 * <p>Le serveur envoie sous {@code arenaload} le texte à afficher tant que l'arène se
 * charge ; un texte vide rend la main au titre de vanilla. Si plus rien n'arrive, le
 * titre est abandonné après {@link #GIVE_UP_TICKS} appels à {@link #holds()}.
 */
public final class ArenaLoad {

	public static final String KEY = "arenaload";

	/** Quinze secondes. */
	private static final int GIVE_UP_TICKS = 300;

	private static String text = "";
	private static int held;

	private ArenaLoad() {
	}

	/** Retient le texte reçu ({@code null} vaut un texte vide) et remet le compteur à zéro. */
	public static void accept(String value) {
		text = value == null ? "" : value;
		// Any value, even the same text again, restarts the count from zero.
		held = 0;
	}

	/** Faut-il encore refuser la porte à vanilla ? Compte un tic à chaque appel. */
	public static boolean holds() {
		if (text.isEmpty()) {
			return false;
		}
		// Counts calls since the last accept. The 301st call with no new value drops the text, and
		// vanilla's title comes back.
		if (++held > GIVE_UP_TICKS) {
			text = "";
			return false;
		}
		return true;
	}

	/** Le texte reçu, ou celui de vanilla s'il n'y en a pas. */
	public static Component title(Component vanilla) {
		return text.isEmpty() ? vanilla : Component.literal(text);
	}
}
