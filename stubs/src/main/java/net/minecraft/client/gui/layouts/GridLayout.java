// Stand-in for Minecraft 26.2's GridLayout.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;

public class GridLayout implements Layout {
	private final List<LayoutElement> children = new ArrayList<>();

	/**
	 * The column count and spans are ignored, so children are only listed; Minecraft places them
	 * in grid cells.
	 */
	public RowHelper createRowHelper(int columns) {
		return new RowHelper();
	}

	@Override
	public List<LayoutElement> children() {
		return children;
	}

	public final class RowHelper {
		public <T extends LayoutElement> T addChild(T child) {
			return addChild(child, 1);
		}

		public <T extends LayoutElement> T addChild(T child, int occupiedColumns) {
			children.add(child);
			return child;
		}
	}
}
