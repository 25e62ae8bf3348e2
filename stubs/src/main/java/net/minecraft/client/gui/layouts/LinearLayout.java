// Stand-in for Minecraft 26.2's LinearLayout.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;

public class LinearLayout implements Layout {
	private final List<LayoutElement> children = new ArrayList<>();
	private final LayoutSettings defaultCellSettings = new LayoutSettings();

	/**
	 * No orientation is kept, and children are never stacked as Minecraft's vertical layout does.
	 */
	public static LinearLayout vertical() {
		return new LinearLayout();
	}

	public LayoutSettings defaultCellSetting() {
		return defaultCellSettings;
	}

	public <T extends LayoutElement> T addChild(T child) {
		children.add(child);
		return child;
	}

	@Override
	public List<LayoutElement> children() {
		return children;
	}
}
