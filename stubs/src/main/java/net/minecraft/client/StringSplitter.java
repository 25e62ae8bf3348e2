// Stand-in for Minecraft 26.2's StringSplitter: wraps at word boundaries, at the font's fixed width.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

public class StringSplitter {
	public List<FormattedText> splitLines(String text, int maxWidth, Style style) {
		List<FormattedText> lines = new ArrayList<>();
		StringBuilder line = new StringBuilder();
		for (String word : text.split(" ")) {
			// Words are never split, unlike Minecraft, whose splitter breaks one wider than
			// maxWidth.
			if (!line.isEmpty() && (line.length() + 1 + word.length()) * Font.CHAR_WIDTH > maxWidth) {
				lines.add(Component.literal(line.toString()));
				line.setLength(0);
			}
			line.append(line.isEmpty() ? "" : " ").append(word);
		}
		lines.add(Component.literal(line.toString()));
		return lines;
	}
}
