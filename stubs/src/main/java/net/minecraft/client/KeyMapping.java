// Stand-in for Minecraft 26.2's KeyMapping: every mapping by name, its key, held state and pending clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
	private static final Map<String, KeyMapping> ALL = new HashMap<>();
	private final String name;
	private InputConstants.Key key;
	private boolean isDown;
	private int clickCount;

	/**
	 * The category is ignored here; Minecraft's key mapping keeps it.
	 */
	public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
		this.name = name;
		this.key = type.getOrCreate(keyCode);
		ALL.put(name, this);
	}

	public static Supplier<Component> createNameSupplier(String name) {
		return () -> ALL.containsKey(name) ? ALL.get(name).getTranslatedKeyMessage() : Component.translatable(name);
	}

	public static void click(InputConstants.Key key) {
		ALL.values().stream().filter(m -> m.key.equals(key)).forEach(m -> m.clickCount++);
	}

	public static void set(InputConstants.Key key, boolean down) {
		ALL.values().stream().filter(m -> m.key.equals(key)).forEach(m -> m.isDown = down);
	}

	public String getName() {
		return name;
	}

	public Component getTranslatedKeyMessage() {
		return key.getDisplayName();
	}

	/**
	 * Takes effect at once, since click and set scan every mapping's current key, unlike
	 * Minecraft, whose lookup by key needs resetMapping first.
	 */
	public void setKey(InputConstants.Key key) {
		this.key = key;
	}

	public boolean matches(KeyEvent event) {
		return key.type() == InputConstants.Type.KEYSYM && key.value() == event.key();
	}

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public boolean isDown() {
		return isDown;
	}

	public record Category(Identifier id) {
		public static final Category MISC = register(Identifier.withDefaultNamespace("misc"));

		public static Category register(Identifier id) {
			return new Category(id);
		}
	}
}
