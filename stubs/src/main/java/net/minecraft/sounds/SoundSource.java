// Stand-in for Minecraft 26.2's SoundSource.
package net.minecraft.sounds;

public enum SoundSource {
	MASTER, MUSIC, BLOCKS, HOSTILE, PLAYERS, AMBIENT
}
