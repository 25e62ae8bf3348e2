// Stand-in for Minecraft 26.2's GuiGraphicsExtractor: records what is drawn, one line a call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();
	private final int width;
	private final int height;

	public GuiGraphicsExtractor(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
		drawn.add("sprite " + sprite + " " + x + " " + y + " " + width + " " + height);
	}

	public void centeredText(Font font, Component text, int x, int y, int color) {
		drawn.add("text " + text.getString());
	}
}
