// Stand-in for Minecraft 26.2's ItemDisplayWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemDisplayWidget extends AbstractWidget {
	/**
	 * The item stack is ignored, unlike Minecraft, whose widget draws it.
	 */
	public ItemDisplayWidget(int x, int y, int width, int height, Component message, ItemStack itemStack) {
		super(x, y, width, height, message);
	}
}
