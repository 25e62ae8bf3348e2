/*
 * Checks that pressing the quick-actions key while a screen is open sends a quick_action lookup
 * naming what the mouse is over: a merchant trade, a container or inventory slot, or a widget
 * nested inside a dialog body. Every case goes through lookUp, which opens the screen, draws it
 * with the mouse at the given point, presses G and compares the number of quick_action messages
 * before and after the press. A press that sends nothing therefore yields null. The test joins the
 * overworld first and leaves at the end.
 */
package lgf.mods.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import lgf.mods.Game;

import net.minecraft.client.gui.components.AbstractContainerWidget;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ItemDisplayWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.dialog.DialogScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.dialog.Dialog;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HoverLookupTest {
	/** Sends the quick-actions key with the mouse at (x, y) and returns the lookup it sent, or null. */
	private static String lookUp(Screen screen, int x, int y) {
		Game.MC.gui.setScreen(screen);
		Game.drawScreen(x, y);
		// Counting before the press matters because earlier lookups in the same test stay in the
		// sent list, so getLast alone would return a stale lookup when the press sends nothing.
		int before = Game.sent("quick_action").size();
		Game.press(GLFW.GLFW_KEY_G);
		List<String> sent = Game.sent("quick_action");
		return sent.size() > before ? sent.getLast() : null;
	}

	/**
	 * Builds a 400 by 200 container widget at the origin whose children are exactly the given
	 * widgets, so boxes can be nested to test lookups through more than one container level.
	 */
	static AbstractContainerWidget box(AbstractWidget... children) {
		return new AbstractContainerWidget(0, 0, 400, 200, Component.empty()) {
			@Override
			public List<AbstractWidget> children() {
				return List.of(children);
			}
		};
	}

	@Test
	void theQuickActionsKeyOverAnEntryNamesIt() {
		Game.join(Level.OVERWORLD);
		Inventory inventory = Game.MC.player.getInventory();
		MerchantScreen merchant = new MerchantScreen(new AbstractContainerMenu() { }, inventory, Component.literal("Villager"));
		Game.MC.gui.setScreen(merchant);
		// The trade list is scrolled before the lookup, so the expected index 3 depends on this
		// scroll offset and not only on the row under the mouse.
		merchant.mouseScrolled(0, 0, 0, -2);
		assertEquals("trade:3", lookUp(merchant, 85, 80));

		SimpleContainer chest = new SimpleContainer(3);
		chest.setItem(2, new ItemStack(1));
		inventory.setItem(5, new ItemStack(1));
		inventory.setItem(0, new ItemStack(1));
		AbstractContainerMenu menu = new AbstractContainerMenu() { };
		menu.addSlot(new Slot(chest, 2, 0, 0));
		menu.addSlot(new Slot(inventory, 5, 20, 0));
		menu.addSlot(new Slot(inventory, 6, 40, 0));
		Screen container = new AbstractContainerScreen<>(menu, inventory, Component.literal("Chest")) { };
		// Menu slot 0 holds chest index 2, yet the lookup is "slot:0": container slots are named
		// by their menu position, while player inventory slots are named by inventory index, as
		// "inv:5" shows next.
		assertEquals("slot:0", lookUp(container, 126, 38));
		assertEquals("inv:5", lookUp(container, 146, 38));
		// Inventory slot 6 was never filled, so hovering an empty slot sends no lookup.
		assertEquals(null, lookUp(container, 166, 38));
		// In the creative inventory the hovered slot is reported as inventory index 0, which holds
		// the stack set above.
		assertEquals("inv:0", lookUp(new CreativeModeInventoryScreen(Game.MC.player), 135, 150));

		ItemDisplayWidget second = new ItemDisplayWidget(40, 10, 16, 16, Component.empty(), new ItemStack(1));
		Screen dialog = new DialogScreen<>(new TitleScreen(), new Dialog() { }) {
			@Override
			protected void populate() {
				// The point (45, 15) lies inside second (x 40 to 56, y 10 to 26) and outside the
				// first display (x 10 to 26), so the expected "body:1" names second even though it
				// sits one box deeper than the first display.
				addRenderableWidget(box(new ItemDisplayWidget(10, 10, 16, 16, Component.empty(), new ItemStack(1)), box(second)));
			}
		};
		assertEquals("body:1", lookUp(dialog, 45, 15));
		Game.leave();
	}
}
