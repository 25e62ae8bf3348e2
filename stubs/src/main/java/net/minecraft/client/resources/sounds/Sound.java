// Stand-in for Minecraft 26.2's Sound: one sound file of an event.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public class Sound {
	private final Identifier location;

	public Sound(Identifier location) {
		this.location = location;
	}

	public Identifier getLocation() {
		return location;
	}
}
