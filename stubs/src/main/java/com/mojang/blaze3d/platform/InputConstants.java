// Stand-in for Minecraft 26.2's InputConstants: keys by type and code.
package com.mojang.blaze3d.platform;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public final class InputConstants {
	public static Key getKey(KeyEvent event) {
		return Type.KEYSYM.getOrCreate(event.key());
	}

	public enum Type {
		KEYSYM("key.keyboard"), MOUSE("key.mouse");

		private final String prefix;

		Type(String prefix) {
			this.prefix = prefix;
		}

		public Key getOrCreate(int value) {
			// A new key each call; the game caches one per code.
			return new Key(this, value);
		}
	}

	public record Key(Type type, int value) {
		public Component getDisplayName() {
			return Component.translatable(type.prefix + "." + value);
		}
	}
}
