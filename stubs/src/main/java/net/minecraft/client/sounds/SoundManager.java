// Stand-in for Minecraft 26.2's SoundManager: reloaded with the resources, plays through its engine.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.profiling.ProfilerFiller;

public class SoundManager {
	public final SoundEngine soundEngine = new SoundEngine();

	/** The reload the resource reload runs: prepare, then apply. */
	public void reload(ResourceManager resourceManager) {
		apply(new Preparations(), resourceManager, ProfilerFiller.NONE);
	}

	/**
	 * Empty here, unlike Minecraft, which registers the prepared sound events.
	 */
	protected void apply(Preparations preparations, ResourceManager resourceManager, ProfilerFiller profiler) {
	}

	public SoundEngine.PlayResult play(SoundInstance instance) {
		return soundEngine.play(instance);
	}

	public void refreshCategoryVolume(SoundSource source) {
		soundEngine.refreshCategoryVolume(source);
	}

	protected static class Preparations {
	}
}
