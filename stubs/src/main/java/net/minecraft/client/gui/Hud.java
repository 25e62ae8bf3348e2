// Stand-in for Minecraft 26.2's Hud: effect icons and the food bar, drawn through Fabric's layer order.
package net.minecraft.client.gui;

import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class Hud {
	private static final Identifier EFFECT_BACKGROUND = Identifier.withDefaultNamespace("hud/effect_background");
	private static final Identifier FOOD_FULL = Identifier.withDefaultNamespace("hud/food_full");

	private final Minecraft minecraft;
	private final ChatComponent chat = new ChatComponent();
	public Component overlayMessage;

	public Hud(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public static Identifier getMobEffectSprite(Holder<MobEffect> effect) {
		return Identifier.withDefaultNamespace("mob_effect/" + effect.value().name());
	}

	public ChatComponent getChat() {
		return chat;
	}

	public void setOverlayMessage(Component message, boolean animate) {
		overlayMessage = message;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker delta) {
		HudElementRegistry.extract(Map.of(VanillaHudElements.MOB_EFFECTS, this::extractEffects,
				VanillaHudElements.FOOD_BAR, (g, d) -> extractPlayerHealth(g)), graphics, delta);
	}

	private void extractEffects(GuiGraphicsExtractor graphics, DeltaTracker delta) {
		if (minecraft.player == null) return;
		int beneficial = 0;
		int harmful = 0;
		for (MobEffectInstance effect : minecraft.player.getActiveEffects()) {
			if (!effect.showIcon()) continue;
			boolean good = effect.getEffect().value().getCategory() == MobEffectCategory.BENEFICIAL;
			int x = graphics.guiWidth() - 25 * (good ? ++beneficial : ++harmful);
			int y = good ? 1 : 27;
			// Ambient effects get the same background here, unlike Minecraft, which uses a
			// separate ambient sprite and fades icons about to run out.
			graphics.blitSprite(RenderPipelines.GUI_TEXTURED, EFFECT_BACKGROUND, x, y, 24, 24);
			graphics.blitSprite(RenderPipelines.GUI_TEXTURED, getMobEffectSprite(effect.getEffect()), x + 3, y + 3, 18, 18);
		}
	}

	private void extractPlayerHealth(GuiGraphicsExtractor graphics) {
		if (minecraft.player != null) extractFood(graphics, minecraft.player, graphics.guiHeight() - 39, graphics.guiWidth() / 2 + 91);
	}

	private void extractFood(GuiGraphicsExtractor graphics, Player player, int yLineBase, int xRight) {
		// Ten full icons whatever the player's food level, unlike Minecraft, which draws empty,
		// half and full icons from it.
		for (int i = 0; i < 10; i++) {
			graphics.blitSprite(RenderPipelines.GUI_TEXTURED, FOOD_FULL, xRight - i * 8 - 9, yLineBase, 9, 9);
		}
	}
}
