// Stand-in for Minecraft 26.2's AbstractTexture.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

public class AbstractTexture {
	private final GpuTextureView textureView = new GpuTextureView();
	private final GpuSampler sampler = new GpuSampler();

	public GpuTextureView getTextureView() {
		return textureView;
	}

	public GpuSampler getSampler() {
		return sampler;
	}
}
