// Stand-in for Minecraft 26.2's ChatComponent: its messages, and the chat screen it opens.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.network.chat.Component;

public class ChatComponent {
	public final List<Component> messages = new ArrayList<>();

	public void addMessage(Component message) {
		// Messages are never trimmed, unlike Minecraft's chat, which drops the oldest past 100.
		messages.add(message);
	}

	public <T extends ChatScreen> void openScreen(ChatMethod method, ChatScreen.ChatConstructor<T> constructor) {
		Minecraft.getInstance().gui.setScreen(constructor.create("", false));
	}

	public enum ChatMethod {
		MESSAGE, COMMAND
	}
}
