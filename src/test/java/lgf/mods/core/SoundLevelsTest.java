/*
 * Checks the SoundLevels option, which turns down loud sounds using level data read when the sound
 * manager reloads. With the option on, listed loud sounds are capped, a play already under its cap
 * keeps its volume, and other sounds keep or get their own level. Turning the option off restores
 * the full gain of sounds that are already playing, and the choice is written to the stored
 * choices. Each test reloads after setting the option so that the level data is loaded.
 */
package lgf.mods.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Optional;

import lgf.mods.Game;
import lgf.mods.core.client.SoundLevels;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.sounds.SoundSource;

import org.junit.jupiter.api.Test;

class SoundLevelsTest {
	/**
	 * Minimal SoundInstance whose record accessors supply the identifier, sound, source and volume
	 * that the engine reads.
	 */
	private record Played(Identifier getIdentifier, Sound getSound, SoundSource getSource, float getVolume) implements SoundInstance {
	}

	private static final SoundManager SOUNDS = Game.MC.getSoundManager();

	private static Played sound(String event, String file, float volume) {
		return new Played(Identifier.parse(event), new Sound(Identifier.parse(file)), SoundSource.HOSTILE, volume);
	}

	private static float play(String event, String file, float volume) {
		Played sound = sound(event, file, volume);
		SOUNDS.play(sound);
		// The gain is read right after play, so it reflects the level applied when the sound
		// starts.
		return SOUNDS.soundEngine.gain(sound);
	}

	@Test
	void loudSoundsAreTurnedDownToTheCeilingButNotBelowTheFloor() {
		OptionInstance<Boolean> option = SoundLevels.option();
		option.set(true);
		SOUNDS.reload(Game.MC.getResourceManager());
		// A ghast scream at volume 1.0 comes out near 0.501, while one requested at 0.5 stays at
		// 0.5: a play already at or under the cap is not lowered further.
		assertEquals(0.501F, play("mob.ghast.scream", "mob/ghast/scream", 1.0F), 0.001F);
		assertEquals(0.5F, play("mob.ghast.scream", "mob/ghast/scream", 0.5F), 0.001F);
		assertEquals(0.25F, play("entity.generic.explode", "random/explode", 1.0F));
		// The harp note keeps its full volume, while the button click is halved to 0.5.
		assertEquals(1.0F, play("block.note_block.harp", "note/harp", 1.0F));
		assertEquals(0.5F, play("ui.button.click", "random/click", 1.0F));

		// Every resource now reads as the unterminated JSON "{", so the level data cannot be
		// parsed; the next play keeps full gain, showing that a failed load leaves sounds at their
		// own volume instead of breaking playback.
		SOUNDS.reload(id -> Optional.of(new Resource("broken", () -> new ByteArrayInputStream("{".getBytes()))));
		assertEquals(1.0F, play("ui.button.click", "mob/ghast/scream", 1.0F));
	}

	@Test
	void turningTheOptionOffGivesPlayingSoundsTheirGainBackAndIsKept() throws Exception {
		OptionInstance<Boolean> option = SoundLevels.option();
		option.set(true);
		SOUNDS.reload(Game.MC.getResourceManager());
		Played ghast = sound("mob.ghast.scream", "mob/ghast/scream", 1.0F);
		SOUNDS.play(ghast);
		// Switching off must change the gain of the sound that is already playing, not only of
		// later sounds.
		option.set(false);
		assertEquals(1.0F, SOUNDS.soundEngine.gain(ghast));
		assertTrue(Game.storedChoices().contains("sound-levels=false"));
		// Switching back on caps the same playing sound again, near 0.501.
		option.set(true);
		assertEquals(0.501F, SOUNDS.soundEngine.gain(ghast), 0.001F);
	}
}
