// Stand-in for Minecraft 26.2's LevelLoadingScreen: closes on the tick the level is ready.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.LevelLoadTracker;
import net.minecraft.network.chat.Component;

public class LevelLoadingScreen extends Screen {
	private static final Component DOWNLOADING_TERRAIN_TEXT = Component.translatable("multiplayer.downloadingTerrain");
	private final LevelLoadTracker loadTracker;

	public LevelLoadingScreen(LevelLoadTracker loadTracker) {
		super(Component.empty());
		this.loadTracker = loadTracker;
	}

	@Override
	public boolean shouldCloseOnEsc() {
		return false;
	}

	@Override
	public void tick() {
		super.tick();
		if (loadTracker.isLevelReady()) onClose();
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		graphics.centeredText(font, DOWNLOADING_TERRAIN_TEXT, width / 2, height / 2 - 50, -1);
	}
}
