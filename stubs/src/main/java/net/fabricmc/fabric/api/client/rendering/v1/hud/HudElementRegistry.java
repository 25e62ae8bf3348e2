// Stand-in for Fabric API's HudElementRegistry: the HUD layers in drawing order, mod layers among the vanilla ones.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	private static final List<Identifier> ORDER = new ArrayList<>(List.of(VanillaHudElements.MOB_EFFECTS, VanillaHudElements.FOOD_BAR));
	private static final Map<Identifier, HudElement> ADDED = new HashMap<>();

	public static void attachElementAfter(Identifier after, Identifier id, HudElement element) {
		int at = ORDER.indexOf(after);
		if (at < 0 || ADDED.putIfAbsent(id, element) != null) throw new IllegalArgumentException(id.toString());
		ORDER.add(at + 1, id);
	}

	/** Stand-in's own: draws every layer in order, the vanilla ones taken from {@code vanilla}. */
	public static void extract(Map<Identifier, HudElement> vanilla, GuiGraphicsExtractor graphics, DeltaTracker delta) {
		for (Identifier id : ORDER) {
			HudElement element = ADDED.getOrDefault(id, vanilla.get(id));
			if (element != null) element.extractRenderState(graphics, delta);
		}
	}
}
