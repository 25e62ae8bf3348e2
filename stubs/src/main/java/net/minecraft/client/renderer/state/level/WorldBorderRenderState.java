// Stand-in for Minecraft 26.2's WorldBorderRenderState.
package net.minecraft.client.renderer.state.level;

public class WorldBorderRenderState {
}
