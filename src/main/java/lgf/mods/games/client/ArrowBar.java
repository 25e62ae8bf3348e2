package lgf.mods.games.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;

/**
 * Le carquois de Kaboom, dessiné en rangée de flèches depuis la droite.
 *
 * <p>L'état reçu est une suite de nombres séparés par des espaces : le nombre de flèches,
 * le maximum, puis, en cinquième position, une dette (supérieure à zéro ou non) et,
 * facultativement en sixième, la cadence de recharge.
 *
 * <p>La teinte des flèches dit l'état de la recharge ; elles clignotent en blanc juste
 * après un gain de flèche.
 */
public final class ArrowBar {

	public static final String KEY = "kaboom.arrows";

	private static final int SIZE = 9;
	private static final int STEP = 8;        // Chevauchées d'un pixel.
	private static final int BLINK = 3;       // Tics par phase du clignotement après un gain.
	private static final long MILLIS_PER_TICK = 50;

	/** Ce que la teinte des flèches indique. */
	private enum Look {
		NORMAL(""),                          // recharge normale
		HALF_REGEN("_half_regen"),           // cadence 1 : recharge ralentie
		NO_REGEN("_no_regen"),               // dette ou cadence 2 : pas de recharge
		WHITE("_white");                     // clignotement après un gain

		private final Identifier full, empty;

		Look(String suffix) {
			this.full = Identifier.fromNamespaceAndPath("games", "hud/kaboom/arrow_full" + suffix);
			this.empty = Identifier.fromNamespaceAndPath("games", "hud/kaboom/arrow_empty" + suffix);
		}
	}

	private record State(int count, int max, boolean owing, int pace) {
	}

	/** Lu par le rendu, écrit par le réseau, d'où le volatile. */
	private static volatile State state;
	/**
	 * Zero means no gain since the last reset, so no blink.
	 */
	private static volatile long gained;     // Millisecondes du dernier gain.

	private ArrowBar() {
	}

	public static void accept(String value) {
		// An empty state hides the bar and cancels any blink.
		if (value.isEmpty()) {
			state = null;
			gained = 0;
			return;
		}
		// Parts 2 and 3 are not read. With fewer than five parts, parts[4] throws and the bar is
		// hidden. For example, "3 5 0 0 1" gives 3 of 5 arrows with a debt.
		String[] parts = value.split(" ");
		try {
			State next = new State(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
					Integer.parseInt(parts[4]) > 0, parts.length > 5 ? Integer.parseInt(parts[5]) : 0);
			State previous = state;
			// Une flèche de plus : on lance le clignotement.
			if (previous != null && next.count > previous.count) {
				gained = Util.getMillis();
			}
			state = next;
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
			// The blink time is kept here; only an empty state resets it.
			state = null;
		}
	}

	/** Dessine la rangée ; {@code false} s'il n'y a pas de carquois à montrer. */
	public static boolean draw(GuiGraphicsExtractor g, int yLineBase, int xRight) {
		State s = state;
		if (s == null) {
			return false;
		}
		Look look = look(s);
		// Draws max slots, so arrows counted beyond max do not show.
		for (int i = 0; i < s.max; i++) {
			// Arrow 0 ends at xRight, and each further arrow moves 8 pixels left. For example, x
			// is xRight-9, then xRight-17.
			int x = xRight - i * STEP - SIZE;
			g.blitSprite(RenderPipelines.GUI_TEXTURED,
					i < s.count ? look.full : look.empty,
					x, yLineBase, SIZE, SIZE);
		}
		return true;
	}

	/**
	 * Blanc pendant deux phases de {@link #BLINK} tics après le dernier gain (avec une phase
	 * normale entre les deux), sinon la teinte de la recharge.
	 */
	private static Look look(State s) {
		// Ticks since the gain. 0–2 is white, 3–5 is normal, 6–8 is white again, then the recharge
		// tint.
		long since = gained == 0 ? Long.MAX_VALUE : (Util.getMillis() - gained) / MILLIS_PER_TICK;
		boolean fresh = since < BLINK || (since >= 2 * BLINK && since < 3 * BLINK);
		if (fresh) {
			return Look.WHITE;
		}
		// A debt overrides the pace.
		if (s.owing) {
			return Look.NO_REGEN;
		}
		return switch (s.pace) {
			case 2 -> Look.NO_REGEN;
			case 1 -> Look.HALF_REGEN;
			default -> Look.NORMAL;
		};
	}
}
