// Stand-in for Minecraft 26.2's Camera: the field of view worked out each frame (the default 70 degrees).
package net.minecraft.client;

public class Camera {
	private float fov;

	public void update(DeltaTracker deltaTracker) {
		fov = calculateFov(deltaTracker.getGameTimeDeltaPartialTick(true));
	}

	private float calculateFov(float partialTick) {
		// Always 70 here, unlike the game, which follows the FOV setting and its modifiers.
		return 70.0F;
	}

	public float getFov() {
		return fov;
	}
}
