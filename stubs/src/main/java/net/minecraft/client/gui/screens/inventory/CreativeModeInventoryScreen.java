// Stand-in for Minecraft 26.2's CreativeModeInventoryScreen, on its inventory tab: the player's slots, wrapped.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
	public CreativeModeInventoryScreen(LocalPlayer player) {
		super(new AbstractContainerMenu() {
		}, player.getInventory(), Component.translatable("itemGroup.inventory"));
		// The inventory menu's numbering: the main inventory at 9..35, the hotbar at 36..44.
		for (int i = 0; i < 36; i++) {
			int index = i < 9 ? 36 + i : i;
			Slot target = new Slot(player.getInventory(), i, 9 + i % 9 * 18, i < 9 ? 112 : 54 + (i / 9 - 1) * 18);
			menu.addSlot(new SlotWrapper(target, index, target.x, target.y));
		}
	}

	static class SlotWrapper extends Slot {
		private final Slot target;

		SlotWrapper(Slot target, int index, int x, int y) {
			super(target.container, index, x, y);
			this.target = target;
		}

		/**
		 * Only getItem reaches the target; the real wrapper forwards most slot methods.
		 */
		@Override
		public ItemStack getItem() {
			return target.getItem();
		}
	}
}
