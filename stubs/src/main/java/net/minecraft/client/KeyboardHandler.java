// Stand-in for Minecraft 26.2's KeyboardHandler: a key goes to the open screen, else to the key mappings.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

public class KeyboardHandler {
	private final Minecraft minecraft;

	public KeyboardHandler(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** The window's key callback (action 0 release, 1 press, 2 repeat). */
	public void keyPress(long window, int action, KeyEvent event) {
		Screen screen = minecraft.gui.screen();
		if (screen != null && (action == 1 || action == 2)) {
			if (screen.keyPressed(event)) {
				return;
			}
		}
		InputConstants.Key key = InputConstants.getKey(event);
		if (screen == null || action == 0) {
			KeyMapping.set(key, action != 0);
			if (action == 1) KeyMapping.click(key);
		}
	}
}
