// Stand-in for Minecraft 26.2's Options: the vanilla key mappings the mod reads.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

public class Options {
	public final KeyMapping keyQuickActions = key("key.quickActions", GLFW.GLFW_KEY_G);
	public final KeyMapping keyShift = key("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT);
	public final KeyMapping keyLeft = key("key.left", GLFW.GLFW_KEY_A);
	public final KeyMapping keyRight = key("key.right", GLFW.GLFW_KEY_D);
	public final KeyMapping keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, KeyMapping.Category.MISC);
	public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, KeyMapping.Category.MISC);
	public final KeyMapping[] keyHotbarSlots = new KeyMapping[9];

	public Options() {
		for (int i = 0; i < 9; i++) keyHotbarSlots[i] = key("key.hotbar." + (i + 1), GLFW.GLFW_KEY_1 + i);
	}

	private static KeyMapping key(String name, int key) {
		return new KeyMapping(name, InputConstants.Type.KEYSYM, key, KeyMapping.Category.MISC);
	}

	public boolean useNativeTransport() {
		// Always false here, unlike Minecraft, which reads it from the saved option.
		return false;
	}
}
