// Stand-in for Minecraft 26.2's Dialog.
package net.minecraft.server.dialog;

public interface Dialog {
	default boolean canCloseWithEscape() {
		return true;
	}
}
