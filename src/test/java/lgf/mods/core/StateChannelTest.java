/*
 * Checks that a mod state message reaches only the listener registered for its key, with non-ASCII
 * text intact, and that leaving the server calls the listener with an empty string so it can
 * reset.
 */
package lgf.mods.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import lgf.mods.Game;
import lgf.mods.core.net.ModState;

import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class StateChannelTest {
	@Test
	void aStateReachesTheListenerOfItsKeyAndADisconnectResetsEveryListener() {
		Game.join(Level.OVERWORLD);
		List<String> seen = new ArrayList<>();
		ModState.listen("test.state", seen::add);
		Game.state("test.state", "élan 1");
		// A state under another key must not reach this listener.
		Game.state("test.other", "ignored");
		assertEquals(List.of("élan 1"), seen);
		Game.leave();
		assertEquals(List.of("élan 1", ""), seen);
	}
}
