// Stand-in for Minecraft 26.2's EntityRenderer: the name tag is the entity's display name.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	public void extractRenderState(T entity, S state, float partialTick) {
		// The name tag is always set here; Minecraft sets it only when the name should show.
		state.nameTag = getNameTag(entity);
	}

	protected Component getNameTag(T entity) {
		return entity.getDisplayName();
	}

	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
	}
}
