// Stand-in for Minecraft 26.2's CloudRenderer: keeps the height it last drew the clouds at.
package net.minecraft.client.renderer;

import net.minecraft.client.CloudStatus;
import net.minecraft.world.phys.Vec3;

public class CloudRenderer {
	public float drawnAt = Float.NaN;

	public void render(int color, CloudStatus status, float bottomY, int range, Vec3 cameraPosition, long gameTime, float partialTicks) {
		drawnAt = bottomY;
	}
}
