// Stand-in for Minecraft 26.2's SoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
	Identifier getIdentifier();

	Sound getSound();

	SoundSource getSource();

	float getVolume();
}
