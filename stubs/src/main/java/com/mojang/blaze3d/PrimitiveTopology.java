// Stand-in for Minecraft 26.2's PrimitiveTopology.
package com.mojang.blaze3d;

public enum PrimitiveTopology {
	TRIANGLES, QUADS
}
