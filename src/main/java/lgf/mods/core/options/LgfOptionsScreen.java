/*
 * Builds the LGF options screen. It shows client settings for zoom force and mode, then a
 * sound-level option, then an auto-reconnect toggle while that feature is active, and finally a
 * server section chosen from the status ServerOptions holds. Each client setting's callback writes
 * straight to its owning class, so a change applies as soon as its button cycles.
 */
package lgf.mods.core.options;

import java.util.Arrays;
import java.util.List;

import lgf.mods.core.client.AutoReconnect;
import lgf.mods.core.client.SoundLevels;
import lgf.mods.core.client.Zoom;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * L'écran d'options de LGF : d'abord les options du client (zoom, sons, et la
 * connexion automatique si elle est active), puis le panneau serveur rendu depuis la
 * liste d'options reçue (cf. {@link ServerOptions}), ou un avis s'il est en cours de
 * chargement ou indisponible.
 */
public final class LgfOptionsScreen extends WatchingScreen {
    public LgfOptionsScreen(Screen lastScreen) {
        super(lastScreen, Component.translatable("lgf.options.title"));
        // Asking the server here means a request is already pending while the screen is built;
        // with no cached model the status is LOADING, so the server section shows the loading
        // notice until a reply arrives.
        ServerOptions.open();
    }

    @Override
    protected void addOptions() {
        if (list == null) return;
        list.addHeader(Component.translatable("lgf.options.header.zoom"));
        // Force choices come from Zoom.FORCES, boxed into a list, and each reads ×N, so a force of
        // 4 shows as ×4; Zoom.force() picks the starting entry. The mode button cycles false
        // (hold) and true (toggle) and reuses the vanilla key-binding labels.
        list.addSmall(
                CycleButton
                        .builder((Integer force) -> Component.literal("×" + force), Zoom.force())
                        .withValues(Arrays.stream(Zoom.FORCES).boxed().toList())
                        .withTooltip(force -> Tooltip.create(Component.translatable("lgf.options.zoom.force.tooltip")))
                        .create(Component.translatable("lgf.options.zoom.force"), (btn, force) -> Zoom.setForce(force)),
                CycleButton
                        .builder((Boolean toggle) -> Component.translatable(
                                toggle ? "options.key.toggle" : "options.key.hold"), Zoom.toggleMode())
                        .withValues(List.of(false, true))
                        .withTooltip(toggle -> Tooltip.create(Component.translatable("lgf.options.zoom.mode.tooltip")))
                        .create(Component.translatable("lgf.options.zoom.mode"), (btn, toggle) -> Zoom.setToggleMode(toggle))
        );
        list.addHeader(Component.translatable("lgf.options.header.sounds"));
        list.addBig(SoundLevels.option());
        // The connection header and reconnect toggle are built only while AutoReconnect is active;
        // otherwise the section is left out entirely.
        if (AutoReconnect.active()) {
            list.addHeader(Component.translatable("lgf.options.header.connection"));
            list.addBig(CycleButton
                    .booleanBuilder(Component.translatable("lgf.reconnect.option.on"),
                            Component.translatable("lgf.reconnect.option.off"),
                            AutoReconnect.enabled())
                    .withTooltip(value -> Tooltip.create(Component.translatable("lgf.reconnect.option.tooltip")))
                    .create(Component.translatable("lgf.reconnect.option"), (btn, value) -> AutoReconnect.setEnabled(value)));
        }
        // READY renders the rows of the server's "root" page; LOADING and UNAVAILABLE instead show
        // a grey text notice under the server header.
        switch (ServerOptions.status()) {
            case READY -> ServerRows.add(list, this, "root");
            case LOADING -> serverNotice("lgf.options.server.loading");
            case UNAVAILABLE -> serverNotice("lgf.options.server.unavailable");
        }
    }

    /**
     * The translation is resolved to plain text so that ServerRows.lines can lay it out in grey
     * with the screen's font.
     */
    private void serverNotice(String key) {
        list.addHeader(Component.translatable("lgf.options.header.server"));
        ServerRows.lines(list, font, Component.translatable(key).getString(), ChatFormatting.GRAY);
    }
}
