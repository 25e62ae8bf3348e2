// Stand-in for Minecraft 26.2's CycleButton: shows "caption: value", moves to the next value when pressed.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractButton {
	private final Component caption;
	private final List<T> values;
	private final Function<T, Component> valueText;
	private final OptionInstance.TooltipSupplier<T> tooltip;
	private final OnValueChange<T> onValueChange;
	private T value;

	private CycleButton(Builder<T> builder, Component caption, OnValueChange<T> onValueChange) {
		super(0, 0, 150, 20, caption);
		this.caption = caption;
		this.values = builder.values;
		this.valueText = builder.valueText;
		this.tooltip = builder.tooltip;
		this.onValueChange = onValueChange;
		setValue(builder.initial);
	}

	public static <T> Builder<T> builder(Function<T, Component> valueText, T initial) {
		return new Builder<>(valueText, initial);
	}

	public static Builder<Boolean> booleanBuilder(Component on, Component off, boolean initial) {
		return new Builder<Boolean>(value -> value ? on : off, initial).withValues(List.of(true, false));
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
		setMessage(Component.empty().append(caption).append(": ").append(valueText.apply(value)));
		if (tooltip != null) setTooltip(tooltip.apply(value));
	}

	@Override
	public void onPress(InputWithModifiers input) {
		// Always steps forward, unlike Minecraft, whose button steps back while Shift is held.
		setValue(values.get((values.indexOf(value) + 1) % values.size()));
		onValueChange.onValueChange(this, value);
	}

	public interface OnValueChange<T> {
		void onValueChange(CycleButton<T> button, T value);
	}

	public static class Builder<T> {
		private final Function<T, Component> valueText;
		private final T initial;
		private List<T> values = new ArrayList<>();
		private OptionInstance.TooltipSupplier<T> tooltip;

		private Builder(Function<T, Component> valueText, T initial) {
			this.valueText = valueText;
			this.initial = initial;
		}

		public Builder<T> withValues(Collection<T> values) {
			this.values = List.copyOf(values);
			return this;
		}

		public Builder<T> withTooltip(OptionInstance.TooltipSupplier<T> tooltip) {
			this.tooltip = tooltip;
			return this;
		}

		public CycleButton<T> create(Component caption, OnValueChange<T> onValueChange) {
			return new CycleButton<>(this, caption, onValueChange);
		}
	}
}
