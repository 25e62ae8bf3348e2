// Stand-in for Minecraft 26.2's ChatScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
	/**
	 * The initial text is dropped; Minecraft prefills the input with it.
	 */
	public ChatScreen(String initial, boolean isDraft) {
		super(Component.translatable("chat_screen.title"));
	}

	public interface ChatConstructor<T extends ChatScreen> {
		T create(String initial, boolean isDraft);
	}
}
