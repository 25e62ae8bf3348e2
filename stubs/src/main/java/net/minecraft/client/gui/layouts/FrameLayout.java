// Stand-in for Minecraft 26.2's FrameLayout (placement is not modelled).
package net.minecraft.client.gui.layouts;

import net.minecraft.client.gui.navigation.ScreenRectangle;

public class FrameLayout {
	/**
	 * Does nothing here; the real method moves the element to the rectangle's centre.
	 */
	public static void centerInRectangle(LayoutElement element, ScreenRectangle rectangle) {
	}
}
