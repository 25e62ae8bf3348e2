// Stand-in for Minecraft 26.2's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;

public class EntityRenderState {
	public Component nameTag;
}
