// Stand-in for Minecraft 26.2's MerchantScreen: seven offer buttons over the offers scrolled past.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MerchantScreen extends AbstractContainerScreen<AbstractContainerMenu> {
	private int scrollOff;

	public MerchantScreen(AbstractContainerMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		imageWidth = 276;
	}

	@Override
	protected void init() {
		super.init();
		// These buttons do nothing here.
		for (int i = 0; i < 7; i++) addRenderableWidget(new TradeOfferButton(leftPos + 5, topPos + 18 + 20 * i, i, b -> { }));
	}

	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		// Only floored at 0; Minecraft also caps it at the offer count minus seven.
		scrollOff = Math.max(0, scrollOff - (int) scrollY);
		return true;
	}

	class TradeOfferButton extends Button {
		private final int index;

		TradeOfferButton(int x, int y, int index, OnPress onPress) {
			super(x, y, 88, 20, Component.empty(), onPress);
			this.index = index;
		}
	}
}
