// Stand-in for Minecraft 26.2's OptionInstance: a value, its caption and tooltip, shown as a cycle button.
package net.minecraft.client;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public final class OptionInstance<T> {
	private final Component caption;
	private final TooltipSupplier<T> tooltip;
	private final List<T> values;
	private final Consumer<T> onValueUpdate;
	private T value;

	private OptionInstance(String captionKey, TooltipSupplier<T> tooltip, List<T> values, T initial, Consumer<T> onValueUpdate) {
		this.caption = Component.translatable(captionKey);
		this.tooltip = tooltip;
		this.values = values;
		this.value = initial;
		this.onValueUpdate = onValueUpdate;
	}

	public static OptionInstance<Boolean> createBoolean(String captionKey, TooltipSupplier<Boolean> tooltip, boolean initial,
			Consumer<Boolean> onValueUpdate) {
		return new OptionInstance<>(captionKey, tooltip, List.of(true, false), initial, onValueUpdate);
	}

	public static <T> TooltipSupplier<T> cachedConstantTooltip(Component text) {
		Tooltip tooltip = Tooltip.create(text);
		return value -> tooltip;
	}

	public T get() {
		return value;
	}

	public void set(T value) {
		// The callback runs even when the value is unchanged, unlike Minecraft, which calls it
		// only on a change.
		this.value = value;
		onValueUpdate.accept(value);
	}

	public AbstractWidget createButton(Options options) {
		// Any value but Boolean.TRUE shows as OFF, unlike Minecraft, which captions each value.
		return CycleButton.builder((T v) -> v == Boolean.TRUE ? CommonComponents.OPTION_ON : CommonComponents.OPTION_OFF, value)
				.withValues(values).withTooltip(tooltip).create(caption, (button, v) -> set(v));
	}

	public interface TooltipSupplier<T> {
		Tooltip apply(T value);
	}
}
