// Stand-in for Minecraft 26.2's RenderTarget.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.textures.GpuTextureView;

public class RenderTarget {
	private final GpuTextureView color = new GpuTextureView();
	private final GpuTextureView depth = new GpuTextureView();

	public GpuTextureView getColorTextureView() {
		return color;
	}

	public GpuTextureView getDepthTextureView() {
		return depth;
	}
}
