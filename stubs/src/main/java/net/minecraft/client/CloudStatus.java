// Stand-in for Minecraft 26.2's CloudStatus.
package net.minecraft.client;

public enum CloudStatus {
	OFF, FAST, FANCY
}
