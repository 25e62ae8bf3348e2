package lgf.mods.core.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.network.protocol.common.ServerboundCustomClickActionPacket;
import net.minecraft.resources.Identifier;

/**
 * Reports the client's key bindings to the server: base64(US-separated
 * {@code keymapping-id=value} pairs) on {@code lgf:keys}. Sent on every join
 * and then only on change.
 */
public final class KeysReport {

    private static final Identifier KEYS = Identifier.fromNamespaceAndPath("lgf", "keys");

    /** Key mapping ids included in the report. */
    private static final String[] REPORTED = Stream.concat(Stream.of(
                            "key.quickActions", "key.sneak", "key.left", "key.right", "key.attack", "key.use"),
                    IntStream.rangeClosed(1, 9).mapToObj(slot -> "key.hotbar." + slot))
            .toArray(String[]::new);

    /**
     * ASCII unit separator, chosen as a delimiter that does not appear in the pairs.
     */
    private static final char SEPARATOR = (char) 31;

    /**
     * Null forces the next send.
     */
    private static String lastSent;

    private KeysReport() {
    }

    public static void init() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Reset on join so every connection receives a report even when the bindings are
            // unchanged.
            lastSent = null;
            send(handler);
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> lastSent = null);
    }

    /** Cheap compare against the last payload; sends only on a real change. */
    public static void reportIfChanged(Minecraft client) {
        if (client.player != null) {
            send(client.player.connection);
        }
    }

    private static void send(ClientPacketListener connection) {
        String payload = encode();
        if (payload.equals(lastSent)) {
            return;
        }
        lastSent = payload;
        connection.send(new ServerboundCustomClickActionPacket(KEYS, Optional.of(StringTag.valueOf(payload))));
    }

    private static String encode() {
        String pairs = Stream.of(REPORTED)
                .map(keyId -> keyId + "=" + keyValue(KeyMapping.createNameSupplier(keyId).get()))
                .collect(Collectors.joining(String.valueOf(SEPARATOR)));
        // The payload is Base64 of UTF-8, so the separator and any non-ASCII names travel as plain
        // ASCII in the StringTag.
        return Base64.getEncoder().encodeToString(pairs.getBytes(StandardCharsets.UTF_8));
    }

    /** A translatable's key, independent of the client language; otherwise the plain text. */
    private static String keyValue(Component displayName) {
        return displayName.getContents() instanceof TranslatableContents translatable
                ? translatable.getKey() : displayName.getString();
    }
}
