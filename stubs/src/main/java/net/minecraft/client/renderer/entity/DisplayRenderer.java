// Stand-in for Minecraft 26.2's DisplayRenderer: a block display's tint layers from the block's tint sources.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.renderer.entity.state.BlockDisplayEntityRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Display;

public abstract class DisplayRenderer<T extends Display, S extends EntityRenderState> extends EntityRenderer<T, S> {
	public static class BlockDisplayRenderer extends DisplayRenderer<Display.BlockDisplay, BlockDisplayEntityRenderState> {
		@Override
		public void extractRenderState(Display.BlockDisplay entity, BlockDisplayEntityRenderState state, float partialTick) {
			super.extractRenderState(entity, state, partialTick);
			Display.BlockDisplay.BlockRenderState rendered = entity.blockRenderState();
			state.blockModel.clear();
			if (rendered == null) return;
			BlockTintSource tint;
			for (int layer = 0; (tint = Minecraft.getInstance().getBlockColors().getTintSource(rendered.blockState(), layer)) != null; layer++) {
				state.blockModel.tintLayers().add(tint.color(rendered.blockState()));
			}
		}
	}
}
