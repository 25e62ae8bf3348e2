/*
 * Checks three HUD and screen changes. The kaboom.arrows state, a space-separated list of numbers,
 * replaces the food bar with a row of arrow sprites. An arenaload state makes the level loading
 * screen show its text and stay open until the state is cleared, though it still closes after
 * enough ticks. A sleeping player with blindness gets no in-bed chat screen.
 */
package lgf.mods.games;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import lgf.mods.Game;

import net.minecraft.client.gui.screens.InBedChatScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.multiplayer.LevelLoadTracker;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class HudAndScreensTest {
	/**
	 * Sets the state, then keeps only the draw calls for food or kaboom sprites.
	 */
	private static List<String> arrows(String state) {
		Game.state("kaboom.arrows", state);
		return Game.drawHud().stream().filter(d -> d.contains("food") || d.contains("kaboom")).toList();
	}

	@Test
	void theKaboomQuiverReplacesTheFoodBar() {
		Game.join(Level.OVERWORLD);
		// "3 5 0 0 0" draws 5 arrows: three full, then two empty, from x 295 down to x 263, 8
		// pixels apart.
		List<String> quiver = arrows("3 5 0 0 0");
		assertEquals(5, quiver.size());
		assertEquals("sprite games:hud/kaboom/arrow_full 295 201 9 9", quiver.getFirst());
		assertEquals("sprite games:hud/kaboom/arrow_empty 263 201 9 9", quiver.getLast());
		assertTrue(quiver.get(2).contains("arrow_full ") && quiver.get(3).contains("arrow_empty "));
		assertTrue(Game.MC.getResourceManager().getResource(Identifier.parse("games:textures/gui/sprites/hud/kaboom/arrow_empty_white.png")).isPresent());
		// A fifth number of 1, or a sixth of 2, switches the first sprite to the no_regen form,
		// and a sixth number of 1 switches it to half_regen.
		assertTrue(arrows("3 5 0 0 1").getFirst().contains("arrow_full_no_regen"));
		assertTrue(arrows("3 5 0 0 0 2").getFirst().contains("arrow_full_no_regen"));
		assertTrue(arrows("3 5 0 0 0 1").getFirst().contains("arrow_full_half_regen"));
		// With "4 5 0 0 0 1", the last, empty arrow is drawn in its white form.
		assertTrue(arrows("4 5 0 0 0 1").getLast().contains("arrow_empty_white"));
		// An empty state, or one that cannot be parsed such as "3 five", leaves the vanilla food
		// bar of ten sprites.
		assertEquals(10, arrows("").stream().filter(d -> d.contains("minecraft:hud/food_full")).count());
		assertEquals(10, arrows("3 five").size());
	}

	@Test
	void theArenaTitleHoldsTheLoadingScreenUntilItIsCleared() {
		Game.join(Level.OVERWORLD);
		LevelLoadTracker tracker = new LevelLoadTracker();
		LevelLoadingScreen screen = new LevelLoadingScreen(tracker);
		Game.MC.gui.setScreen(screen);
		Game.state("arenaload", "Chargement de l'arène");
		// While the state is set, the screen draws only the state's text.
		assertEquals(List.of("text Chargement de l'arène"), Game.drawScreen(0, 0));
		tracker.setLevelReady(true);
		// With the level ready, the screen stays open through 300 ticks and closes on the 301st.
		for (int tick = 0; tick < 300; tick++) screen.tick();
		assertSame(screen, Game.MC.gui.screen());
		screen.tick();
		assertNull(Game.MC.gui.screen());

		// The screen is reopened and the state sent again; one tick now leaves it open.
		Game.MC.gui.setScreen(screen);
		Game.state("arenaload", "Chargement de l'arène");
		screen.tick();
		assertSame(screen, Game.MC.gui.screen());
		// Clearing the state brings back the vanilla loading text, and the next tick closes the
		// screen because the level is already ready.
		Game.state("arenaload", "");
		assertEquals(List.of("text multiplayer.downloadingTerrain"), Game.drawScreen(0, 0));
		screen.tick();
		assertNull(Game.MC.gui.screen());
	}

	@Test
	void aBlindSleeperGetsNoBedChatScreen() {
		Game.join(Level.OVERWORLD);
		// Blindness is added after the player starts sleeping, and the tick must not open the
		// in-bed chat screen.
		Game.MC.player.startSleeping(new BlockPos(0, 64, 0));
		Game.MC.player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, true));
		Game.MC.tick();
		assertNull(Game.MC.gui.screen());
		// Rejoining gives a player without blindness, whose sleep opens the in-bed chat screen as
		// usual.
		Game.join(Level.OVERWORLD);
		Game.MC.player.startSleeping(new BlockPos(0, 64, 0));
		Game.MC.tick();
		assertInstanceOf(InBedChatScreen.class, Game.MC.gui.screen());
		Game.leave();
	}
}
