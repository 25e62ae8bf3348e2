// Stand-in for Minecraft 26.2's InBedChatScreen.
package net.minecraft.client.gui.screens;

public class InBedChatScreen extends ChatScreen {
	public InBedChatScreen(String initial, boolean isDraft) {
		super(initial, isDraft);
	}
}
