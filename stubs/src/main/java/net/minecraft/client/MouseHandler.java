// Stand-in for Minecraft 26.2's MouseHandler: moves turn the player, the wheel walks the hotbar.
package net.minecraft.client;

import org.joml.Vector2i;

public class MouseHandler {
	private final Minecraft minecraft;
	private final ScrollWheelHandler scrollWheelHandler = new ScrollWheelHandler();
	private double xpos;
	private double ypos;
	private double accumulatedDX;
	private double accumulatedDY;

	public MouseHandler(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** The window's cursor callback. */
	public void onMove(long window, double x, double y) {
		accumulatedDX += x - xpos;
		accumulatedDY += y - ypos;
		xpos = x;
		ypos = y;
	}

	public void handleAccumulatedMovement() {
		turnPlayer(0.0);
		accumulatedDX = 0.0;
		accumulatedDY = 0.0;
	}

	private void turnPlayer(double movementTime) {
		double xo = accumulatedDX;
		double yo = accumulatedDY;
		if (minecraft.player != null) minecraft.player.turn(xo, yo);
	}

	/** The window's scroll callback. */
	public void onScroll(long window, double scrollX, double scrollY) {
		// With a screen open the scroll is dropped, unlike Minecraft, which passes it to the
		// screen.
		if (minecraft.gui.screen() != null || minecraft.player == null) return;
		Vector2i wheel = scrollWheelHandler.onMouseScroll(scrollX, scrollY);
		if (wheel.x == 0 && wheel.y == 0) return;
		int delta = wheel.y == 0 ? -wheel.x : wheel.y;
		var inventory = minecraft.player.getInventory();
		inventory.setSelectedSlot(Math.floorMod(inventory.getSelectedSlot() - delta, 9));
	}
}
