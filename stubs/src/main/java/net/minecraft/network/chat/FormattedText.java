// Stand-in for Minecraft 26.2's FormattedText.
package net.minecraft.network.chat;

public interface FormattedText {
	String getString();
}
