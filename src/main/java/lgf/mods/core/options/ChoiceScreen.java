/*
 * Shows one button per allowed value of a server option, colours the button that matches the
 * current value, and on click sends the chosen id to the server and closes.
 */
package lgf.mods.core.options;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Choix parmi une liste, en boutons : la valeur en cours est colorée. */
final class ChoiceScreen extends WatchingScreen {
    private final ServerOptions.Entry entry;

    ChoiceScreen(Screen lastScreen, ServerOptions.Entry entry) {
        super(lastScreen, Component.literal(entry.label()));
        this.entry = entry;
    }

    @Override
    protected void addOptions() {
        if (list == null) return;
        for (ServerOptions.Value value : entry.values()) {
            Component label = Component.literal(value.label());
            // The match is by id, not by label: with values a and b and a current value of "b",
            // only b's button turns green; if the current value matches none, no button is
            // coloured.
            if (value.id().equals(entry.value())) {
                label = label.copy().withStyle(ChatFormatting.GREEN);
            }
            list.addBig(Button.builder(label, b -> {
                // This only sends the request; the model is replaced when the server replies, and
                // closing returns to lastScreen.
                ServerOptions.set(entry.id(), value.id());
                onClose();
            }).width(ServerRows.FULL).build());
        }
    }
}
