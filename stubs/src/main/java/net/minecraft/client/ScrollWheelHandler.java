// Stand-in for Minecraft 26.2's ScrollWheelHandler: whole notches of the wheel.
package net.minecraft.client;

import org.joml.Vector2i;

public class ScrollWheelHandler {
	public Vector2i onMouseScroll(double scrollX, double scrollY) {
		// Any nonzero scroll counts as one notch here; the game adds fractions up.
		return new Vector2i((int) Math.signum(scrollX), (int) Math.signum(scrollY));
	}
}
