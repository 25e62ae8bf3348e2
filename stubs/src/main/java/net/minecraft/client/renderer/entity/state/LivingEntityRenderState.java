// Stand-in for Minecraft 26.2's LivingEntityRenderState.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
	public boolean hasRedOverlay;
}
