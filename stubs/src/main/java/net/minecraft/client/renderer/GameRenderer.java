// Stand-in for Minecraft 26.2's GameRenderer: the main render target and camera.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.Camera;

public class GameRenderer {
	private final RenderTarget mainRenderTarget = new RenderTarget();
	private final Camera mainCamera = new Camera();

	public RenderTarget mainRenderTarget() {
		return mainRenderTarget;
	}

	public Camera getMainCamera() {
		return mainCamera;
	}
}
