// Stand-in for Minecraft 26.2's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
	/**
	 * Only four of the game's formatting codes are here.
	 */
	GRAY, GREEN, RED, WHITE
}
