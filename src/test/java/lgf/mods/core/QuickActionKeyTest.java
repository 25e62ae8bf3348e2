/*
 * Checks that the quick-actions key sends a "quick_action" message instead of opening the game's
 * own dialog screen. It also checks that the client reports its key bindings in a "keys" message
 * on joining, and sends a new report only when a binding has changed since the last one.
 */
package lgf.mods.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import lgf.mods.Game;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.protocol.common.ServerboundCustomClickActionPacket;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class QuickActionKeyTest {
	/**
	 * Shared mapping that the second test rebinds to H; the finally block puts it back on G so
	 * later tests still find the key there.
	 */
	private static final KeyMapping QUICK_ACTIONS = Game.MC.options.keyQuickActions;

	@Test
	void theKeySendsTheQuickActionInsteadOfTheVanillaDialog() {
		Game.join(Level.OVERWORLD);
		Game.press(GLFW.GLFW_KEY_G);
		Game.MC.tick();
		// With nothing hovered, the single quick action carries an empty payload.
		assertEquals(List.of(""), Game.sent("quick_action"));
		assertNull(Game.MC.gui.screen());
	}

	@Test
	void theKeysAreReportedOnJoinAndAgainOnlyWhenABindingChanged() {
		Game.join(Level.OVERWORLD);
		assertTrue(Game.decode(Game.sent("keys").getFirst()).contains("key.quickActions=key.keyboard.71\u001fkey.sneak="));
		Game.press(GLFW.GLFW_KEY_G);
		Game.MC.tick();
		// Pressing the key again without changing any binding adds no second report.
		assertEquals(1, Game.sent("keys").size());
		try {
			QUICK_ACTIONS.setKey(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_H));
			Game.press(GLFW.GLFW_KEY_H);
			Game.MC.tick();
			List<String> keys = Game.sent("keys");
			assertEquals(2, keys.size());
			assertTrue(Game.decode(keys.get(1)).contains("key.quickActions=key.keyboard.72"));
			// The report goes before the quick action it comes with.
			var sent = Game.MC.getConnection().getConnection().sent;
			// The last packet is the quick action itself, so the one before it, at sent.size() -
			// 2, must carry the lgf:keys id.
			assertEquals("lgf:keys", assertInstanceOf(ServerboundCustomClickActionPacket.class, sent.get(sent.size() - 2)).id().toString());
			// Rejoining with the binding unchanged since the last report yields a single keys
			// report, the one sent on join.
			Game.join(Level.OVERWORLD);
			assertEquals(1, Game.sent("keys").size());
		} finally {
			QUICK_ACTIONS.setKey(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_G));
		}
	}
}
