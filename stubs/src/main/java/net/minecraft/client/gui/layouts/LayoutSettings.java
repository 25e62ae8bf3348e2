// Stand-in for Minecraft 26.2's LayoutSettings (placement is not modelled).
package net.minecraft.client.gui.layouts;

public class LayoutSettings {
	public LayoutSettings alignHorizontallyCenter() {
		return this;
	}

	public LayoutSettings padding(int padding) {
		return this;
	}
}
