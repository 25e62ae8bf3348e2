// Stand-in for Minecraft 26.2's SoundEngine: the gain of each playing sound, recomputed when volumes change.
package net.minecraft.client.sounds;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;

public class SoundEngine {
	private final Map<SoundInstance, Float> playing = new LinkedHashMap<>();

	public PlayResult play(SoundInstance instance) {
		float volume = calculateVolume(instance.getVolume(), instance.getSource());
		playing.put(instance, volume);
		return PlayResult.STARTED;
	}

	/**
	 * Ignores source, unlike Minecraft, which scales by that category's volume before clamping.
	 */
	private float calculateVolume(float volume, SoundSource source) {
		return Math.clamp(volume, 0.0F, 1.0F);
	}

	private float calculateVolume(SoundInstance instance) {
		return calculateVolume(instance.getVolume(), instance.getSource());
	}

	public void refreshCategoryVolume(SoundSource source) {
		playing.replaceAll((instance, gain) -> source == SoundSource.MASTER || instance.getSource() == source ? calculateVolume(instance) : gain);
	}

	/** Stand-in's own: the gain a playing sound has, or -1. */
	public float gain(SoundInstance instance) {
		return playing.getOrDefault(instance, -1.0F);
	}

	public enum PlayResult {
		STARTED, NOT_STARTED
	}
}
