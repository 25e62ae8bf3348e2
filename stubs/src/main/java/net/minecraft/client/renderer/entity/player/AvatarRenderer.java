// Stand-in for Minecraft 26.2's AvatarRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;

public class AvatarRenderer extends LivingEntityRenderer<Avatar, AvatarRenderState> {
	@Override
	public void extractRenderState(Avatar entity, AvatarRenderState state, float partialTick) {
		// Adds nothing here; Minecraft fills the skin and the pose.
		super.extractRenderState(entity, state, partialTick);
	}
}
