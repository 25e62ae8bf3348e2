// Stand-in for Minecraft 26.2's BufferBuilder: writes each vertex's position and texture floats.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.PrimitiveTopology;

public class BufferBuilder {
	private final ByteBufferBuilder bytes;
	private int vertices;

	public BufferBuilder(ByteBufferBuilder bytes, PrimitiveTopology topology, VertexFormat format) {
		// Topology and format are ignored; calls write their floats in call order.
		this.bytes = bytes;
	}

	public BufferBuilder addVertex(float x, float y, float z) {
		bytes.buffer.putFloat(x).putFloat(y).putFloat(z);
		vertices++;
		return this;
	}

	public BufferBuilder setUv(float u, float v) {
		bytes.buffer.putFloat(u).putFloat(v);
		return this;
	}

	public MeshData buildOrThrow() {
		if (vertices == 0) throw new IllegalStateException("BufferBuilder was empty");
		return new MeshData(bytes.buffer.duplicate().flip());
	}
}
