/*
 * Checks the zoom key. Holding it divides the camera field of view by the zoom force, slows mouse
 * turning by the same factor, and makes the wheel change the force instead of the hotbar slot,
 * within the server's limits. Zoom settings arrive as a state under Zoom.KEY made of
 * semicolon-separated name=value pairs. An empty state disables zoom and shows an overlay message.
 * Toggle mode and force are stored in the config, and an invalid stored force reads back as four.
 */
package lgf.mods.core.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import lgf.mods.Game;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ZoomTest {
	/**
	 * Updates the main camera with a zero delta before reading, so the returned field of view
	 * reflects the current zoom at once.
	 */
	private static float fov() {
		Camera camera = Game.MC.gameRenderer.getMainCamera();
		camera.update(DeltaTracker.ZERO);
		return camera.getFov();
	}

	private static void key(boolean down) {
		if (down) Game.press(GLFW.GLFW_KEY_C);
		else Game.release(GLFW.GLFW_KEY_C);
		// Ticking after each key change lets the client process the press or release before the
		// next check.
		Game.MC.tick();
	}

	@Test
	void holdingTheKeyZoomsTheViewTheMouseAndTheWheel() {
		Zoom.setToggleMode(false);
		Zoom.setForce(4);
		Game.join(Level.OVERWORLD);
		Game.state(Zoom.KEY, "in=0;out=0;scroll=0;step=2;min=2;max=8;mouse=1");
		key(true);
		// A force of 4 turns the base 70 degrees into 17.5.
		assertEquals(70.0F / 4, fov());
		Game.MC.mouseHandler.onMove(0L, 100.0, 0.0);
		Game.MC.mouseHandler.handleAccumulatedMovement();
		// The expected turn for a 100-unit mouse move is 15 degrees divided by the force of 4,
		// that is 3.75.
		assertEquals(15.0F / 4, Game.MC.player.getYRot(), 1e-4F);
		// Two notches with step=2 take the force from 4 to the max of 8, giving 70 / 8 = 8.75
		// degrees, and the hotbar slot stays at 0 while zoomed.
		for (int notch = 0; notch < 2; notch++) Game.MC.mouseHandler.onScroll(0L, 0.0, 1.0);
		assertEquals(70.0F / 8, fov());
		assertEquals(0, Game.MC.player.getInventory().getSelectedSlot());
		key(false);
		assertEquals(70.0F, fov());
		// Once the key is released, a scroll goes back to the hotbar and moves the selection from
		// slot 0 to slot 8.
		Game.MC.mouseHandler.onScroll(0L, 0.0, 1.0);
		assertEquals(8, Game.MC.player.getInventory().getSelectedSlot());

		Game.state(Zoom.KEY, "");
		key(true);
		// With no settings from the server, pressing the key shows this French overlay message and
		// does not zoom.
		assertEquals("Le zoom n'est pas disponible sur ce serveur", Game.MC.gui.hud.overlayMessage.getString());
		// After the message is cleared, a tick with the key still held must not show it again.
		Game.MC.gui.hud.overlayMessage = null;
		Game.MC.tick();
		assertNull(Game.MC.gui.hud.overlayMessage);
		assertEquals(70.0F, fov());
		key(false);
	}

	@Test
	void toggleModeAndForceAreKeptAndAnInvalidStoredForceFallsBackToFour() throws Exception {
		Game.join(Level.OVERWORLD);
		Game.state(Zoom.KEY, "in=0;out=0");
		Zoom.setToggleMode(true);
		Zoom.setForce(6);
		key(true);
		key(false);
		// In toggle mode one press and release turns zoom on at force 6, and the next press turns
		// it off.
		assertEquals(70.0F / 6, fov());
		key(true);
		assertEquals(70.0F, fov());
		key(false);
		Zoom.setToggleMode(false);
		assertTrue(Game.storedChoices().contains("zoom-force=6"));
		// A stored force of 5 is not accepted, so readForce, which is private and reached by
		// reflection, falls back to 4.
		CoreConfig.set("zoom-force", "5");
		Method stored = Zoom.class.getDeclaredMethod("readForce");
		stored.setAccessible(true);
		assertEquals(4, stored.invoke(null));
	}

	@Test
	void tunablesSwapMinAndMaxAndIgnoreNegativeOrUnreadableValues() {
		// The expected record holds step 0.5, min 3 and max 9 after the swap, and mouse 2. The
		// negative in and the unreadable out are replaced by 0.15 and 1.25. The "junk" entry has
		// no equals sign and "=4" has no name, and both are skipped.
		assertEquals(new Zoom.Tunables(1, 0.5, 0.15, 1.25, 3, 9, 2), Zoom.Tunables.parse("min=9;max=3;step=0.5;in=-1;out=abc;mouse=2;junk;=4"));
	}
}
