package lgf.mods.core.options;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

/**
 * Turns a page from the model into rows the way vanilla writes its own options screens,
 * so a server page reads like the rest of the menu.
 *
 * <p>Cycles and paging buttons sit in pairs of two; a label too long for half a row gets
 * a full row of its own. Pairing follows the entries in the order they are written.
 *
 * <p>An error under a text field is written right below it, so it is clear which entry it
 * is about.
 */
final class ServerRows {

	/** Width of a half row, matching vanilla's own placement. */
	private static final int HALF = 150;

	/** Width of a full row. */
	static final int FULL = 310;

	/** Room added to a label's width when checking whether it fits half a row. */
	private static final int PADDING = 10;

	private ServerRows() {}

	/**
	 * Adds {@code pageId}'s rows to {@code list}, or nothing when the page or the whole
	 * model is gone.
	 */
	static void add(OptionsList list, Screen screen, String pageId) {
		ServerOptions.Model model = ServerOptions.model();
		ServerOptions.Page page = model == null ? null : model.page(pageId);
		if (page == null) {
			return;
		}

		Font f = Minecraft.getInstance().font;
		// Errors are keyed by entry id and looked up under each text field.
		Map<String, String> errors = model.errors();
		// Holds at most one pending widget between entries, since place writes the row as soon as
		// it holds two.
		List<AbstractWidget> row = new ArrayList<>();

		for (ServerOptions.Entry e : page.entries()) {
			switch (e.type()) {
				case "header" -> {
					// Written first so a pending half-row button is not paired with an entry that
					// comes after the header.
					flush(list, row);
					list.addHeader(Component.literal(e.label()));
				}
				case "info" -> {
					flush(list, row);
					lines(list, f, e.label(), ChatFormatting.GRAY);
				}
				case "text" -> {
					// A text field and its button take a row of their own.
					flush(list, row);
					EditBox box = new EditBox(f, HALF, 20, Component.literal(e.label()));
					// Keeps the limit at 1 or more even when the entry gives a max of zero or
					// less.
					box.setMaxLength(Math.max(1, e.max()));
					box.setValue(e.value());
					box.setHint(Component.literal(e.label()));
					// An empty button text falls back to the entry's label.
					String button = e.button().isEmpty() ? e.label() : e.button();
					list.addSmall(box, Button.builder(Component.literal(button),
							b -> ServerOptions.set(e.id(), box.getValue().trim())).build());
					String error = errors.get(e.id());
					if (error != null) {
						lines(list, f, error, ChatFormatting.RED);
					}
				}
				case "page" -> {
					place(list, row, Button.builder(Component.literal(e.label() + "..."),
							b -> Minecraft.getInstance().gui.setScreen(new ServerPageScreen(screen, e.page())))
							.build(), f);
				}
				case "cycle" -> {
					if ("list".equals(e.style())) {
						// A list of states opens a chooser from a full-width button
						// instead of cycling in half a row.
						flush(list, row);
						list.addBig(listButton(screen, e));
					} else {
						// Plain cycles pair up with page buttons in the same pending row.
						place(list, row, cycle(e), f);
					}
				}
				default -> {
					// Unknown entry types are skipped rather than refusing the screen.
				}
			}
		}
		// A lone pending button at the end of the page still gets its own row.
		flush(list, row);
	}

	/** Writes {@code text}, wrapped to the row's width. */
	static void lines(OptionsList list, Font f, String text, ChatFormatting style) {
		// Each wrapped line becomes a separate 20-pixel row.
		for (FormattedText line : f.getSplitter().splitLines(text, FULL, Style.EMPTY)) {
			list.addBig(new StringWidget(FULL, 20,
					Component.literal(line.getString()).withStyle(style), f));
		}
	}

	private static CycleButton<ServerOptions.Value> cycle(ServerOptions.Entry entry) {
		CycleButton.Builder<ServerOptions.Value> builder = CycleButton
				.builder(value -> Component.literal(value.label()), entry.current())
				.withValues(entry.values());
		if (!entry.tooltip().isEmpty()) {
			builder.withTooltip(value -> Tooltip.create(Component.literal(entry.tooltip())));
		}
		return builder.create(Component.literal(entry.label()),
				(b, value) -> ServerOptions.set(entry.id(), value.id()));
	}

	/** Opens the chooser; the button already shows the current state. */
	private static Button listButton(Screen screen, ServerOptions.Entry entry) {
		Component message = Component.literal(entry.label() + " : " + entry.current().label() + "...");
		Button.Builder builder = Button.builder(message,
				b -> Minecraft.getInstance().gui.setScreen(new ChoiceScreen(screen, entry)));
		if (!entry.tooltip().isEmpty()) {
			builder.tooltip(Tooltip.create(Component.literal(entry.tooltip())));
		}
		return builder.width(FULL).build();
	}

	/** Sends over-long buttons to a full row of their own instead of cutting their label. */
	private static void place(OptionsList list, List<AbstractWidget> row, AbstractWidget button, Font f) {
		// A label 145 pixels wide needs 155 with padding, which is over 150, so it takes a full
		// row. The pending row is written first so the entries stay in order.
		if (f.width(button.getMessage()) + PADDING > HALF) {
			flush(list, row);
			button.setWidth(FULL);
			list.addBig(button);
			return;
		}
		row.add(button);
		if (row.size() == 2) {
			flush(list, row);
		}
	}

	private static void flush(OptionsList list, List<AbstractWidget> row) {
		if (row.isEmpty()) {
			return;
		}
		// Copied because the same list is cleared and reused for the next row.
		list.addSmall(List.copyOf(row));
		row.clear();
	}
}
