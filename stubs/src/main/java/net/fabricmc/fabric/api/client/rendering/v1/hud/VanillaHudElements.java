// Stand-in for Fabric API's VanillaHudElements: the ids of the vanilla HUD layers, in drawing order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
	public static final Identifier MOB_EFFECTS = Identifier.withDefaultNamespace("mob_effects");
	public static final Identifier FOOD_BAR = Identifier.withDefaultNamespace("food_bar");
}
