// Stand-in for Minecraft 26.2's DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
	/** Three position floats, then two texture floats. */
	public static final VertexFormat POSITION_TEX = new VertexFormat(20);
}
