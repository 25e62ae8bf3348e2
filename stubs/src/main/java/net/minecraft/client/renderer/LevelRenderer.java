// Stand-in for Minecraft 26.2's LevelRenderer: the weather target, and the renderers of its passes.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;

public class LevelRenderer {
	private final RenderTarget weatherTarget = new RenderTarget();
	public final WorldBorderRenderer worldBorderRenderer = new WorldBorderRenderer();
	public final CloudRenderer cloudRenderer = new CloudRenderer();

	public RenderTarget weatherTarget() {
		return weatherTarget;
	}
}
