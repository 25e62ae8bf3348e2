// Stand-in for Minecraft 26.2's ArrowRenderer: the arrow model submitted in its own pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public class ArrowRenderer<T extends AbstractArrow, S extends ArrowRenderState> extends EntityRenderer<T, S> {
	@Override
	public void extractRenderState(T arrow, S state, float partialTick) {
		super.extractRenderState(arrow, state, partialTick);
		// Rotation is copied as it stands, ignoring partialTick; Minecraft interpolates it and
		// also sets shake, which stays 0 here.
		state.xRot = arrow.getXRot();
		state.yRot = arrow.getYRot();
	}

	@Override
	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
		poseStack.pushPose();
		collector.submitModel(poseStack, OverlayTexture.NO_OVERLAY);
		poseStack.popPose();
		super.submit(state, poseStack, collector, camera);
	}
}
