package lgf.mods.core.net;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * Réception des informations d'état que le serveur diffuse par clé. Chaque clé a au
 * plus un écouteur ; à la déconnexion, tous les écouteurs reçoivent la valeur d'absence.
 */
public final class ModState {
    /**
     * One handler per key. Calling listen again with the same key replaces the earlier handler.
     */
    private static final Map<String, Consumer<String>> HANDLERS = new HashMap<>();
    /** Valeur d'absence. */
    public static final String NONE = "";
    /**
     * Ensures the payload type and the receivers are registered only once, whatever the number of
     * listen calls.
     */
    private static boolean wired;

    private ModState() {
    }

    /** Écoute une clé distribuée par le serveur. */
    public static void listen(String key, Consumer<String> handler) {
        HANDLERS.put(key, handler);
        wire();
    }

    /** Écoute une clé portant une liste d'UUID séparés par des virgules ; les UUID invalides sont ignorés. */
    public static void listenUuids(String key, Set<UUID> into) {
        // The set is cleared before refilling, so it always mirrors the last value received. An
        // empty value, including NONE, leaves it empty.
        listen(key, value -> {
            into.clear();
            if (value.isEmpty()) return;
            for (String raw : value.split(",")) {
                try {
                    // A list such as "a,,b" produces an empty piece. fromString rejects that
                    // piece, so it is skipped.
                    into.add(UUID.fromString(raw));
                } catch (IllegalArgumentException ignored) {
                }
            }
        });
    }

    private static void wire() {
        if (wired) return;
        wired = true;
        PayloadTypeRegistry.clientboundPlay().register(StatePayload.TYPE, StatePayload.CODEC);
        ClientPlayNetworking.registerGlobalReceiver(StatePayload.TYPE, (payload, context) ->
                dispatch(payload.key(), payload.value()));
        // On disconnect every handler receives NONE, so the sets filled by listenUuids are
        // emptied.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> clear());
    }

    private static void dispatch(String key, String value) {
        Consumer<String> handler = HANDLERS.get(key);
        // Values for keys with no handler are dropped.
        if (handler != null) handler.accept(value);
    }

    /** Remet chaque écouteur à l'absence. */
    private static void clear() {
        HANDLERS.values().forEach(handler -> handler.accept(NONE));
    }
}
