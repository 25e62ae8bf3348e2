// Stand-in for Minecraft 26.2's WorldBorderRenderer (no border near enough to draw).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.level.WorldBorderRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

/**
 * Draws nothing, unlike Minecraft, which draws the border once the camera is near it.
 */
public class WorldBorderRenderer {
	public static final Identifier FORCEFIELD_LOCATION = Identifier.withDefaultNamespace("textures/misc/forcefield.png");

	public void render(WorldBorderRenderState state, Vec3 cameraPos, double renderDistance, double farPlaneDistance) {
	}
}
