// Stand-in for Minecraft 26.2's ComponentContents: what a component says, resolved to text.
package net.minecraft.network.chat;

public interface ComponentContents {
	String text();
}
