// Stand-in for Minecraft 26.2's Toast.
package net.minecraft.client.gui.components.toasts;

public interface Toast {
}
