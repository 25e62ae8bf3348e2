// Stand-in for Minecraft 26.2's ToastManager: keeps the toasts it was given.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

public class ToastManager {
	public final List<Toast> toasts = new ArrayList<>();

	public void addToast(Toast toast) {
		toasts.add(toast);
	}
}
