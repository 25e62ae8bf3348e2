// Stand-in for Minecraft 26.2's MeshData.
package com.mojang.blaze3d.vertex;

import java.nio.ByteBuffer;

public class MeshData implements AutoCloseable {
	private final ByteBuffer vertexBuffer;

	MeshData(ByteBuffer vertexBuffer) {
		this.vertexBuffer = vertexBuffer;
	}

	public ByteBuffer vertexBuffer() {
		return vertexBuffer;
	}

	@Override
	public void close() {
	}
}
