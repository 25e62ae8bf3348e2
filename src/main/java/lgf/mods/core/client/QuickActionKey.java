package lgf.mods.core.client;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.common.ServerboundCustomClickActionPacket;
import net.minecraft.resources.Identifier;

/**
 * The quick-action key: sends {@code lgf:quick_action} to the server, which
 * decides what to show; nothing is built client-side.
 */
public final class QuickActionKey {

    /** Custom click action id of the quick action. */
    static final Identifier QUICK_ACTION =
            Identifier.fromNamespaceAndPath("lgf", "quick_action");

    private QuickActionKey() {
    }

    /** @return true when the key was consumed. */
    public static boolean intercept(Minecraft client) {
        // Without a player the key is not consumed.
        if (client.player == null) {
            return false;
        }
        // An empty payload means the action targets no hovered entry.
        send(client, Optional.empty());
        return true;
    }

    /**
     * Sends the quick action with an optional payload, syncing the key
     * bindings report first.
     */
    static void send(Minecraft client, Optional<Tag> payload) {
        // Sent first on the same connection, so the server holds the current bindings when it
        // handles the action.
        KeysReport.reportIfChanged(client);
        client.player.connection.send(new ServerboundCustomClickActionPacket(QUICK_ACTION, payload));
    }

}
