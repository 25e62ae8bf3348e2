// Stand-in for Minecraft 26.2's KeyEvent.
package net.minecraft.client.input;

import org.lwjgl.glfw.GLFW;

public record KeyEvent(int key, int scancode, int modifiers) implements InputWithModifiers {
	/**
	 * Space does not count here; Minecraft includes it.
	 */
	public boolean isConfirmation() {
		return key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER;
	}

	public boolean isEscape() {
		return key == GLFW.GLFW_KEY_ESCAPE;
	}

	public boolean isLeft() {
		return key == GLFW.GLFW_KEY_LEFT;
	}

	public boolean isRight() {
		return key == GLFW.GLFW_KEY_RIGHT;
	}
}
