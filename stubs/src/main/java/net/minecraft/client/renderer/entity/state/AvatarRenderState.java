// Stand-in for Minecraft 26.2's AvatarRenderState.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends LivingEntityRenderState {
}
