// Stand-in for Minecraft 26.2's OptionsList: its rows' widgets, in order, and a scroll amount.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;

public class OptionsList extends AbstractContainerWidget {
	private final Minecraft minecraft;
	private final List<AbstractWidget> children = new ArrayList<>();
	private double scrollAmount;

	public OptionsList(Minecraft minecraft, int width, OptionsSubScreen screen) {
		super(0, 32, width, screen.height - 64, Component.empty());
		this.minecraft = minecraft;
	}

	public void addHeader(Component header) {
		children.add(new StringWidget(header, minecraft.font));
	}

	public void addBig(OptionInstance<?> option) {
		children.add(option.createButton(minecraft.options));
	}

	public void addBig(AbstractWidget widget) {
		children.add(widget);
	}

	/**
	 * Flattened here, unlike Minecraft, which keeps the pair as one row.
	 */
	public void addSmall(AbstractWidget left, AbstractWidget right) {
		children.add(left);
		if (right != null) children.add(right);
	}

	public void addSmall(List<AbstractWidget> widgets) {
		children.addAll(widgets);
	}

	@Override
	public List<AbstractWidget> children() {
		return children;
	}

	public double scrollAmount() {
		return scrollAmount;
	}

	public void setScrollAmount(double scrollAmount) {
		// Stored unclamped, unlike Minecraft, which keeps the scroll between zero and the list's
		// maximum.
		this.scrollAmount = scrollAmount;
	}
}
