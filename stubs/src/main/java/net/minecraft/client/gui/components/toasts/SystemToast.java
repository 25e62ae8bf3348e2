// Stand-in for Minecraft 26.2's SystemToast.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public record SystemToast(SystemToastId id, Component title, Component message) implements Toast {
	public static void add(ToastManager manager, SystemToastId id, Component title, Component message) {
		manager.addToast(new SystemToast(id, title, message));
	}

	/**
	 * Only one id exists here; Minecraft has several.
	 */
	public enum SystemToastId {
		PERIODIC_NOTIFICATION
	}
}
