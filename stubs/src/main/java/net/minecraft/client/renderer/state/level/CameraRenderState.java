// Stand-in for Minecraft 26.2's CameraRenderState.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
