/*
 * Drives AutoReconnect through the Game helpers: the server sends a notice under
 * AutoReconnect.KEY, the connection drops, and the tests check which screen replaces the
 * disconnect screen, where it reconnects, and what the cookie requests get back.
 */
package lgf.mods.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import lgf.mods.Game;
import lgf.mods.core.client.AutoReconnect;
import lgf.mods.core.client.ReconnectScreen;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.cookie.ClientboundCookieRequestPacket;
import net.minecraft.network.protocol.cookie.ServerboundCookieResponsePacket;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class AutoReconnectTest {
	private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

	@Test
	void aDropInsideTheRestartWindowWaitsForTheServerAndReconnectsWithTheCookie() throws Exception {
		AutoReconnect.setEnabled(true);
		int port;
		// Port 0 asks the system for a free port; closing the socket right away leaves nothing
		// listening there at first.
		try (ServerSocket free = new ServerSocket(0, 1, LOOPBACK)) {
			port = free.getLocalPort();
		}
		// Joining that address makes the reconnect target the closed port.
		Game.join(Level.OVERWORLD, LOOPBACK.getHostAddress() + ":" + port);
		Game.state(AutoReconnect.KEY, "10:0:1:1:60");
		Game.drop();
		ReconnectScreen screen = assertInstanceOf(ReconnectScreen.class, Game.MC.gui.screen());
		for (int i = 0; i < 20; i++) screen.tick();
		Thread.sleep(300); // The first ping finds the server down.
		// The loop opens a listener on the same port and ticks up to 600 times, 5 ms apart,
		// stopping as soon as the screen changes.
		try (ServerSocket server = new ServerSocket(port, 1, LOOPBACK)) {
			for (int i = 0; i < 600 && Game.MC.gui.screen() == screen; i++) {
				screen.tick();
				Thread.sleep(5);
			}
		}
		ConnectScreen connect = assertInstanceOf(ConnectScreen.class, Game.MC.gui.screen());
		assertEquals(port, connect.address.getPort());
		// Two identical requests follow: the first answer carries the one-byte payload {1}, and
		// the second is null, so the reconnect cookie is given only once and the stored map has
		// nothing for that key.
		for (int i = 0; i < 2; i++) connect.handshake.handleRequestCookie(new ClientboundCookieRequestPacket(AutoReconnect.COOKIE));
		List<?> answers = connect.handshake.getConnection().sent;
		assertArrayEquals(new byte[]{1}, ((ServerboundCookieResponsePacket) answers.get(0)).payload());
		assertNull(((ServerboundCookieResponsePacket) answers.get(1)).payload());
	}

	@Test
	void onlyAnAnnouncedRestartDroppedInsideItsWindowIsIntercepted() {
		// With the feature disabled, announcing a restart posts the hint as the last chat message.
		AutoReconnect.setEnabled(false);
		Game.join(Level.OVERWORLD);
		Game.state(AutoReconnect.KEY, "100:0:1:1:60");
		assertEquals(Component.translatable("lgf.reconnect.hint").getString(), Game.MC.gui.hud.getChat().messages.getLast().getString());
		// Each of these notices leads to the ordinary DisconnectedScreen when dropped.
		for (String notice : List.of("100:0:1:1:60", "-70:0:1:1:60", "10:1:1:1:60")) {
			Game.join(Level.OVERWORLD);
			Game.state(AutoReconnect.KEY, notice);
			Game.drop();
			assertInstanceOf(DisconnectedScreen.class, Game.MC.gui.screen(), notice);
		}
		// A cancellation inside the window comes too late.
		Game.join(Level.OVERWORLD);
		Game.state(AutoReconnect.KEY, "10:0:1:1:1");
		Game.state(AutoReconnect.KEY, "");
		Game.drop();
		// A drop after the empty value is still intercepted, and while the feature is off the
		// screen offers the enable button.
		ReconnectScreen screen = assertInstanceOf(ReconnectScreen.class, Game.MC.gui.screen());
		assertTrue(labels(screen).contains(Component.translatable("lgf.reconnect.enable").getString()));
		// After enabling and setting the screen again, 40 ticks change the offered button to
		// retry.
		AutoReconnect.setEnabled(true);
		Game.MC.gui.setScreen(screen);
		for (int i = 0; i < 40; i++) screen.tick();
		assertTrue(labels(screen).contains(Component.translatable("lgf.reconnect.retry").getString()));
		Game.leave();
	}

	/**
	 * Collects the message text of each AbstractButton child, in order.
	 */
	private static List<String> labels(ReconnectScreen screen) {
		return screen.children().stream().filter(c -> c instanceof AbstractButton).map(c -> ((AbstractButton) c).getMessage().getString()).toList();
	}
}
