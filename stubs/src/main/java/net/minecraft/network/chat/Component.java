// Stand-in for Minecraft 26.2's Component and MutableComponent: contents, a style and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * One class standing for both Component and MutableComponent, compared by identity; Minecraft
 * compares contents, siblings and style.
 */
public final class Component implements FormattedText {
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	private Component(ComponentContents contents) {
		this.contents = contents;
	}

	public static Component literal(String text) {
		return new Component(() -> text);
	}

	public static Component empty() {
		return literal("");
	}

	public static Component translatable(String key, Object... args) {
		return new Component(new TranslatableContents(key, args));
	}

	public Component append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public Component append(String text) {
		return append(literal(text));
	}

	public Component withStyle(UnaryOperator<Style> change) {
		style = change.apply(style);
		return this;
	}

	public Component withStyle(ChatFormatting color) {
		return withStyle(s -> s.withColor(color));
	}

	public Component copy() {
		Component copy = new Component(contents);
		copy.siblings.addAll(siblings);
		copy.style = style;
		return copy;
	}

	public ComponentContents getContents() {
		return contents;
	}

	public Style getStyle() {
		return style;
	}

	public List<Component> getSiblings() {
		return siblings;
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(contents.text());
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}

	@Override
	public String toString() {
		// Gives the plain text; Minecraft's toString spells out the contents, the style and the
		// siblings.
		return getString();
	}
}
