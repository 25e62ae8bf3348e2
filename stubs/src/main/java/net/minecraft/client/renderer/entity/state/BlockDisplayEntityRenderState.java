// Stand-in for Minecraft 26.2's BlockDisplayEntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.block.BlockModelRenderState;

public class BlockDisplayEntityRenderState extends EntityRenderState {
	public final BlockModelRenderState blockModel = new BlockModelRenderState();
}
