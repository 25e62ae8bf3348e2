// Stand-in for Minecraft 26.2's CommandEncoder.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.nio.ByteBuffer;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.function.Supplier;

public class CommandEncoder {
	private final GpuDevice device;

	CommandEncoder(GpuDevice device) {
		this.device = device;
	}

	public RenderPass createRenderPass(Supplier<String> label, GpuTextureView colorTexture, Optional<Integer> clearColor,
			GpuTextureView depthTexture, OptionalDouble clearDepth) {
		// Label and clear values are ignored: nothing is cleared, unlike the game's encoder.
		RenderPass pass = new RenderPass(colorTexture, depthTexture);
		device.passes.add(pass);
		return pass;
	}

	public void writeToBuffer(GpuBufferSlice slice, ByteBuffer data) {
		slice.buffer().data.put((int) slice.offset(), data, data.position(), data.remaining());
	}
}
