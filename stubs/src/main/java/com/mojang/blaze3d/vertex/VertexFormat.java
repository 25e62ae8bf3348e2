// Stand-in for Minecraft 26.2's VertexFormat.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
	private final int vertexSize;

	public VertexFormat(int vertexSize) {
		this.vertexSize = vertexSize;
	}

	public int getVertexSize() {
		return vertexSize;
	}

	public enum IndexType {
		SHORT, INT
	}
}
