package lgf.mods.core.client;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lgf.mods.core.net.ModState;

import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.resources.Identifier;

/**
 * Away-from-keyboard marks (client side). The set of away player UUIDs comes
 * from the {@code afk} state flag; the glyph is drawn from the {@code lgf:afk}
 * font.
 */
public final class AfkMarks {

    /** State flag key this mark reads. */
    public static final String KEY = "afk";

    /**
     * The glyph only renders through this font; without it the private-use character has no
     * meaning.
     */
    private static final FontDescription FONT =
            new FontDescription.Resource(Identifier.fromNamespaceAndPath("lgf", "afk"));
    /**
     * A Unicode private-use character, so it only shows the intended glyph when styled with FONT.
     */
    private static final String PILL = "\ue000";

    /** Away players of the current server, refreshed by the state listener. */
    private static final Set<UUID> AWAY = ConcurrentHashMap.newKeySet();

    private AfkMarks() {
    }

    /** Subscribes to the state flag. */
    public static void init() {
        ModState.listenUuids(KEY, AWAY);
    }

    public static boolean isAway(UUID uuid) {
        return AWAY.contains(uuid);
    }

    /** " away glyph" (lgf:afk font, white). */
    private static Component pill() {
        return Component.literal(" ")
                .append(Component.literal(PILL).withStyle(style -> style.withFont(FONT)
                        .withColor(ChatFormatting.WHITE)));
    }

    /** Tablist rows: a gray name + pill. */
    public static Component tabName(PlayerInfo info, Component name) {
        if (!isAway(info.getProfile().id())) {
            return name;
        }
        // The gray style sits on the empty parent, so it tints the name unless the name sets its
        // own colour; the pill forces white.
        return Component.empty().withStyle(ChatFormatting.GRAY).append(name).append(pill());
    }

    /** Floating nametag: the name followed by the pill. */
    public static Component nameTag(UUID uuid, Component name) {
        if (!isAway(uuid)) {
            return name;
        }
        return Component.empty().append(name).append(pill());
    }
}
