// Stand-in for Minecraft 26.2's TextureManager: one texture per location.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class TextureManager {
	private final Map<Identifier, AbstractTexture> textures = new HashMap<>();

	public AbstractTexture getTexture(Identifier location) {
		// Creates a blank texture, unlike Minecraft, which loads it from resources.
		return textures.computeIfAbsent(location, id -> new AbstractTexture());
	}
}
