// Stand-in for Minecraft 26.2's ArrowRenderState.
package net.minecraft.client.renderer.entity.state;

public class ArrowRenderState extends EntityRenderState {
	public float xRot;
	public float yRot;
	public float shake;
}
