// Stand-in for Minecraft 26.2's DeltaTracker.
package net.minecraft.client;

public interface DeltaTracker {
	DeltaTracker ZERO = realTime -> 0.0F;

	float getGameTimeDeltaPartialTick(boolean realTime);
}
