// Stand-in for Minecraft 26.2's BlockModelRenderState: the tint of each layer.
package net.minecraft.client.renderer.block;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

public class BlockModelRenderState {
	private final IntList tintLayers = new IntArrayList();

	public IntList tintLayers() {
		return tintLayers;
	}

	public void clear() {
		tintLayers.clear();
	}
}
