// Stand-in for Minecraft 26.2's RenderPass: records what it is given.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;

public class RenderPass implements AutoCloseable {
	public final GpuTextureView colorTexture;
	public final GpuTextureView depthTexture;
	public RenderPipeline pipeline;
	public final Map<String, Object> bound = new HashMap<>();
	public GpuBuffer indexBuffer;
	public GpuBufferSlice vertexBuffer;
	public int indexCount;
	public boolean closed;

	RenderPass(GpuTextureView colorTexture, GpuTextureView depthTexture) {
		this.colorTexture = colorTexture;
		this.depthTexture = depthTexture;
	}

	public void setPipeline(RenderPipeline pipeline) {
		this.pipeline = pipeline;
	}

	public void setUniform(String name, GpuBufferSlice value) {
		bound.put(name, value);
	}

	public void bindTexture(String name, GpuTextureView texture, GpuSampler sampler) {
		// The sampler is dropped.
		bound.put(name, texture);
	}

	public void setIndexBuffer(GpuBuffer indexBuffer, VertexFormat.IndexType indexType) {
		this.indexBuffer = indexBuffer;
	}

	public void setVertexBuffer(int slot, GpuBufferSlice vertexBuffer) {
		this.vertexBuffer = vertexBuffer;
	}

	public void drawIndexed(int indexCount, int instanceCount, int firstIndex, int baseVertex, int firstInstance) {
		// Nothing is drawn: only indices times instances add up, and the offsets are ignored.
		this.indexCount += indexCount * instanceCount;
	}

	@Override
	public void close() {
		closed = true;
	}
}
