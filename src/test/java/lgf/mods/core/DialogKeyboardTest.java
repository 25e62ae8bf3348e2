/*
 * Builds DialogScreens over a TitleScreen from the given widgets and sends keys through
 * Game.press, so the keys go through the keyboard hook chain. It then checks the pressed list and
 * the open screen. HoverLookupTest.box groups widgets into a container.
 */
package lgf.mods.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import lgf.mods.Game;

import net.minecraft.client.gui.components.AbstractContainerWidget;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.dialog.DialogScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.dialog.Dialog;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class DialogKeyboardTest {
	/**
	 * Every button in a test appends its label here when pressed, in click order.
	 */
	private final List<String> pressed = new ArrayList<>();
	/**
	 * The parent screen; seeing it again proves the dialog was left.
	 */
	private final Screen previous = new TitleScreen();

	private Button button(String label) {
		return Button.builder(Component.literal(label), b -> pressed.add(label)).build();
	}

	/**
	 * The closable flag feeds canCloseWithEscape, and populate adds the widgets in the given
	 * order.
	 */
	private Screen open(boolean closable, AbstractWidget... widgets) {
		Screen screen = new DialogScreen<>(previous, new Dialog() {
			@Override
			public boolean canCloseWithEscape() {
				return closable;
			}
		}) {
			@Override
			protected void populate() {
				for (AbstractWidget widget : widgets) addRenderableWidget(widget);
			}
		};
		Game.MC.gui.setScreen(screen);
		return screen;
	}

	@Test
	void theKeysPressTheMarkedButtonsAndLeaveTheDialog() {
		Game.join(Level.OVERWORLD);
		Button hidden = button("b");
		hidden.visible = false;
		open(true, HoverLookupTest.box(button("a"), hidden, button("c")), button("← back"), button("→ next"));
		for (int key : new int[]{GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_RIGHT, GLFW.GLFW_KEY_LEFT, GLFW.GLFW_KEY_ESCAPE, GLFW.GLFW_KEY_2}) {
			Game.press(key);
		}
		// Enter and Right press "→ next", Left and Escape press "← back", and key 2 presses "c",
		// because the invisible "b" is not counted in the box.
		assertEquals(List.of("→ next", "→ next", "← back", "← back", "c"), pressed);
		// G leaves the dialog and returns to the parent.
		Game.press(GLFW.GLFW_KEY_G);
		assertSame(previous, Game.MC.gui.screen());

		// Without escape closing or a back button, neither Escape, Left nor G leaves this dialog.
		Screen locked = open(false, button("→ next"));
		Game.press(GLFW.GLFW_KEY_ESCAPE);
		Game.press(GLFW.GLFW_KEY_LEFT);
		Game.press(GLFW.GLFW_KEY_G);
		assertSame(locked, Game.MC.gui.screen());
		// A closable dialog without a back button is left with Left, and the count stays at 5
		// because none of these keys pressed a button.
		open(true, button("→ next"));
		Game.press(GLFW.GLFW_KEY_LEFT);
		assertSame(previous, Game.MC.gui.screen());
		assertEquals(5, pressed.size());
	}

	@Test
	void typingKeepsTheKeysButEnterConfirmsASingleLineField() {
		Game.join(Level.OVERWORLD);
		EditBox name = new EditBox(Game.MC.font, 100, 20, Component.literal("name"));
		MultiLineEditBox notes = new MultiLineEditBox(0, 0, 100, 40, Component.literal("notes"));
		AbstractContainerWidget body = HoverLookupTest.box(name, notes);
		Screen screen = open(true, body, button("✔ ok"), button("→ next"));
		// Focus starts on the single-line field inside the box.
		assertSame(name, ((ContainerEventHandler) screen.getFocused()).getFocused());
		// G is typed into the field, so the dialog stays open and no quick_action is sent.
		Game.press(GLFW.GLFW_KEY_G);
		assertSame(screen, Game.MC.gui.screen());
		assertEquals(List.of(), Game.sent("quick_action"));
		// Enter in the single-line field presses "✔ ok"; in the multi-line box it inserts a
		// newline instead.
		Game.press(GLFW.GLFW_KEY_ENTER);
		body.setFocused(notes);
		Game.press(GLFW.GLFW_KEY_ENTER);
		assertEquals(List.of("✔ ok"), pressed);
		assertEquals("\n", notes.getValue());
		Game.leave();
	}
}
