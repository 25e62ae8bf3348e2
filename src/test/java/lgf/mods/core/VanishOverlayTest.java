/*
 * Checks that a "vanish" state of "1" draws the invisibility effect icon in the HUD's effect row,
 * even though the player's own invisibility effect does not show there, and that an empty state
 * turns the icon off again.
 */
package lgf.mods.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import lgf.mods.Game;

import net.minecraft.client.gui.Gui;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class VanishOverlayTest {
	@Test
	void vanishedPlayersSeeTheInvisibilityIconAfterTheirBeneficialEffects() {
		Game.join(Level.OVERWORLD);
		Game.MC.player.addEffect(new MobEffectInstance(MobEffects.SPEED, true));
		Game.MC.player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, true));
		// Unlike speed and blindness, invisibility is added with false, and the check below
		// confirms that no invisibility sprite is drawn before the vanish state arrives.
		Game.MC.player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, false));
		assertTrue(Game.drawHud().stream().noneMatch(d -> d.contains("invisibility")));
		Game.state("vanish", "1");
		// The background is 24 by 24 at x = Gui.WIDTH - 50, y 1, and the icon is inset by 3 on
		// both axes at 18 by 18.
		int x = Gui.WIDTH - 50;
		List<String> drawn = Game.drawHud();
		assertEquals(List.of("sprite minecraft:hud/effect_background " + x + " 1 24 24",
				"sprite minecraft:mob_effect/invisibility " + (x + 3) + " 4 18 18"), drawn.subList(4, 6));
		Game.state("vanish", "");
		// Clearing the state with an empty string turns the overlay off; the HUD then issues 14
		// draw calls.
		assertEquals(14, Game.drawHud().size());
	}
}
