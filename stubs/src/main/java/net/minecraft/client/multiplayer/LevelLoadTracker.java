// Stand-in for Minecraft 26.2's LevelLoadTracker.
package net.minecraft.client.multiplayer;

public class LevelLoadTracker {
	private boolean levelReady;

	public boolean isLevelReady() {
		return levelReady;
	}

	/**
	 * Set by hand here, not derived from loading progress.
	 */
	public void setLevelReady(boolean levelReady) {
		this.levelReady = levelReady;
	}
}
