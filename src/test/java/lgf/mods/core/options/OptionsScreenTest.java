/*
 * Checks the LGF options screen. Opened from the pause menu, it sends an "open" request on the
 * options channel, shows a loading line, and then renders the server panel from a JSON reply as
 * headers, info lines, text fields, sub-page links and cycle buttons. Pressing entries sends
 * "set|id|value" requests, and a list-style cycle opens a ChoiceScreen. Client-side choices such
 * as zoom force, sound levels and auto reconnect are written to the stored choices. When no reply
 * arrives in time, the screen reports the panel as unavailable, or a toast reports the failed
 * change.
 */
package lgf.mods.core.options;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.Stream;

import lgf.mods.Game;
import lgf.mods.core.client.SoundLevels;
import lgf.mods.core.client.Zoom;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class OptionsScreenTest {
	/**
	 * Two pages, root and adv, plus an errors map whose message for the "name" entry is expected
	 * among the rendered labels.
	 */
	private static final String PANEL = """
			{"pages": {"root": {"title": "Serveur", "entries": [
			  {"type": "header", "label": "Partie"}, {"type": "info", "label": "Réglages du salon"},
			  {"type": "text", "id": "name", "label": "Nom", "value": "Salon", "button": "Renommer", "max": 8},
			  {"type": "page", "label": "Avancé", "page": "adv"},
			  {"type": "cycle", "id": "mode", "label": "Mode", "value": "b", "values": [{"id": "a", "label": "A"}, {"id": "b", "label": "B"}]},
			  {"type": "cycle", "id": "map", "label": "Carte", "style": "list", "value": "y", "values": [{"id": "x", "label": "X"}, {"id": "y", "label": "Y"}]}]},
			 "adv": {"title": "Avancé", "entries": [{"type": "info", "label": "Rien"}]}},
			 "errors": {"name": "Nom pris"}}""";

	private static void reply(String json) {
		ByteBuf buffer = Unpooled.buffer();
		ServerOptions.Payload.CODEC.encode(buffer, new ServerOptions.Payload(json));
		// Encodes the JSON with the payload codec and hands it to the connection's custom payload
		// handler, as if the server had answered on ServerOptions.CHANNEL.
		Game.MC.getConnection().handleCustomPayload(ServerOptions.CHANNEL, buffer);
	}

	private static List<AbstractWidget> widgets() {
		// Flattens one level of containers, so the children of list widgets and the screen's
		// direct widgets appear in one list.
		return Game.MC.gui.screen().children().stream().flatMap(c -> c instanceof ContainerEventHandler list
				? list.children().stream().map(AbstractWidget.class::cast) : Stream.of((AbstractWidget) c)).toList();
	}

	private static List<String> labels() {
		return widgets().stream().map(w -> w.getMessage().getString()).toList();
	}

	/**
	 * Presses the first widget whose label starts with the given text, so "Mode" matches "Mode:
	 * B"; it throws when no widget matches or when the match is not a button.
	 */
	private static void press(String label) {
		((AbstractButton) widgets().stream().filter(w -> w.getMessage().getString().startsWith(label)).findFirst().orElseThrow())
				.onPress(new KeyEvent(0, 0, 0));
	}

	private static String lastRequest() {
		return Game.decode(Game.sent("options").getLast());
	}

	@Test
	void thePauseMenuOpensTheOptionsWhichRenderTheServerPanel() throws Exception {
		Zoom.setForce(4);
		SoundLevels.option().set(true);
		Game.join(Level.OVERWORLD);
		Game.MC.gui.setScreen(new PauseScreen(true));
		// The pause menu's entry is labelled with the title between two glyphs.
		press("\ue000 Options de LGF \ue000");
		Screen options = assertInstanceOf(LgfOptionsScreen.class, Game.MC.gui.screen());
		assertEquals("open", lastRequest());
		assertTrue(labels().contains("Chargement des options du serveur…"));
		reply(PANEL);
		// The reply fills the screen already open instead of opening a new one.
		assertSame(options, Game.MC.gui.screen());
		// Sub-page links and list-style cycles end in "...", and list cycles use "Carte : Y"
		// spacing, while a plain cycle shows "Mode: B".
		assertTrue(labels().containsAll(List.of("Partie", "Réglages du salon", "Nom pris", "Avancé...", "Mode: B", "Carte : Y...")));
		// No label may start with "lgf.", so no raw key is shown in place of text; the message
		// supplier prints all labels on failure.
		assertTrue(labels().stream().noneMatch(label -> label.startsWith("lgf.")), labels()::toString);
		// The spaces around " Nouveau " are trimmed in the request that follows.
		widgets().stream().filter(w -> w instanceof EditBox).map(EditBox.class::cast).findFirst().orElseThrow().setValue(" Nouveau ");
		press("Renommer");
		assertEquals("set|name|Nouveau", lastRequest());
		// Pressing the cycle moves on from the current value b and wraps around to a.
		press("Mode");
		assertEquals("set|mode|a", lastRequest());

		press("Carte");
		assertInstanceOf(ChoiceScreen.class, Game.MC.gui.screen());
		assertEquals(ChatFormatting.GREEN, widgets().get(1).getMessage().getStyle().getColor());
		press("X");
		// Picking X sends its request and returns to the same options screen.
		assertEquals("set|map|x", lastRequest());
		assertSame(options, Game.MC.gui.screen());

		press("Avancé");
		assertTrue(labels().contains("Rien"));
		// A reply in which the open page no longer exists keeps the same screen; the following
		// unparsable reply is ignored, and the root entries such as "Partie" are shown afterwards.
		reply(PANEL.replace("\"adv\"", "\"gone\""));
		assertSame(options, Game.MC.gui.screen());
		reply("not json");
		assertTrue(labels().contains("Partie"));

		// One press moves the zoom force from 4, set at the start, to 6; sound levels, set on at
		// the start, flips to false.
		press("Force du zoom");
		press("Égalisation des sons");
		press("Reconnexion automatique");
		String stored = Game.storedChoices();
		assertTrue(stored.contains("zoom-force=6") && stored.contains("sound-levels=false") && stored.contains("auto-reconnect="), stored);
		// Pressing sound levels a second time turns the option back on.
		press("Égalisation des sons");
	}

	@Test
	void noReplyInTimeMakesThePanelUnavailableOrToastsAFailedChange() throws Exception {
		Game.join(Level.OVERWORLD);
		// The options screen is opened directly with a null parent instead of through the pause
		// menu.
		Game.MC.gui.setScreen(new LgfOptionsScreen(null));
		expire();
		assertTrue(labels().contains("Ce serveur ne propose pas d'options."));
		reply(PANEL);
		press("Mode");
		// The toast count is taken before expiry, so exactly one new toast must come from the
		// failed change.
		int toasts = Game.MC.gui.toastManager().toasts.size();
		expire();
		assertEquals(toasts + 1, Game.MC.gui.toastManager().toasts.size());
		Game.leave();
	}

	/** The reply delay runs out. */
	private static void expire() throws Exception {
		// The private static field is set to 1, so the pending request appears to have started
		// long ago, and the tick that follows finds the reply delay passed.
		var pendingSince = ServerOptions.class.getDeclaredField("pendingSince");
		pendingSince.setAccessible(true);
		pendingSince.setLong(null, 1L);
		Game.MC.gui.screen().tick();
	}
}
