/*
 * Client side of the lgf:options exchange. open and set Base64-encode a request, send it as a
 * custom click action and record the send time. The registered receiver parses the JSON reply into
 * a Model, sets READY and calls the single watcher. tick has to be called regularly: five seconds
 * without a reply either raises a failure toast for a pending change or marks the panel
 * unavailable. init must run before any reply can be routed here, and a disconnect drops the model
 * and any pending wait.
 */
package lgf.mods.core.options;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.ServerboundCustomClickActionPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * L'état client du canal {@code lgf:options}. Le client envoie ses demandes
 * (« open », « set|id|valeur ») encodées en Base64 dans une action de clic
 * personnalisée ; le serveur répond par la liste d'options en JSON
 * ({@link Model#parse}). Sans réponse dans le délai, l'écran est prévenu.
 */
public final class ServerOptions {
    /**
     * Serves both as the click-action id for outgoing requests and as the payload type for
     * incoming replies.
     */
    static final Identifier CHANNEL = Identifier.fromNamespaceAndPath("lgf", "options");

    /** Délai d'attente d'une réponse du serveur. */
    private static final long TIMEOUT_MS = 5_000L;

    private static final Logger LOGGER = LoggerFactory.getLogger("lgf-core");

    private static Model model;
    private static Status status = Status.UNAVAILABLE;
    /**
     * Send time in milliseconds, or 0 when no reply is awaited; tick measures against it, and a
     * reply or a disconnect resets it.
     */
    private static long pendingSince;
    /**
     * Whether the last request was a change rather than an open, which decides what tick does on
     * timeout.
     */
    private static boolean pendingSet;
    /**
     * A single refresh callback; each call to watch replaces the previous one.
     */
    private static Runnable watcher;

    private ServerOptions() {
    }

    public static void init() {
        PayloadTypeRegistry.clientboundPlay().register(Payload.TYPE, Payload.CODEC);
        ClientPlayNetworking.registerGlobalReceiver(Payload.TYPE, (payload, context) ->
                receive(payload.json()));
        // Resetting here means the next server starts as UNAVAILABLE with no model until it is
        // opened again.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            model = null;
            status = Status.UNAVAILABLE;
            pendingSince = 0L;
        });
    }

    /** Le dernier modèle reçu, ou null. */
    static Model model() {
        return model;
    }

    static Status status() {
        return status;
    }

    static void watch(Runnable refresh) {
        watcher = refresh;
    }

    /** Demande la liste d'options au serveur. */
    static void open() {
        // With a cached model the status stays READY, so the previous list stays visible while the
        // refresh is awaited; only a first open shows the loading notice.
        if (model == null) status = Status.LOADING;
        pendingSet = false;
        send("open");
    }

    /** Demande au serveur de changer une option. */
    static void set(String id, String value) {
        pendingSet = true;
        // For example, set("zoom", "4") sends the body "set|zoom|4".
        send("set|" + id + "|" + value);
    }

    /** Au-delà du délai sans réponse : toast si une modification était en attente, sinon indisponible. */
    static void tick() {
        // Example: a request sent at 1000 ms times out on the first tick at or after 6000 ms;
        // clearing pendingSince first makes the timeout fire only once per request.
        if (pendingSince != 0L && System.currentTimeMillis() - pendingSince >= TIMEOUT_MS) {
            pendingSince = 0L;
            if (pendingSet) {
                SystemToast.add(Minecraft.getInstance().gui.toastManager(),
                        SystemToast.SystemToastId.PERIODIC_NOTIFICATION,
                        Component.translatable("lgf.options.server.failed"),
                        Component.translatable("lgf.options.server.failed.detail"));
            } else if (model == null) {
                status = Status.UNAVAILABLE;
            }
            notifyWatcher();
        }
    }

    private static void send(String body) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        if (connection == null) {
            // With no connection nothing is sent and pendingSince is not set, so tick never times
            // out this request; the status drops to UNAVAILABLE only when no model is cached.
            status = model == null ? Status.UNAVAILABLE : status;
            return;
        }
        // The body is UTF-8 encoded, then Base64 encoded, so "open" goes out as "b3Blbg==" inside
        // a string tag.
        String encoded = Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
        connection.send(new ServerboundCustomClickActionPacket(CHANNEL, Optional.of(StringTag.valueOf(encoded))));
        pendingSince = System.currentTimeMillis();
    }

    private static void receive(String json) {
        try {
            // Parse failures surface as RuntimeExceptions from Gson; when one occurs, any earlier
            // model and its status are kept.
            model = Model.parse(json);
            status = Status.READY;
        } catch (RuntimeException invalid) {
            LOGGER.warn("[lgf-core] liste d'options illisible", invalid);
            if (model == null) status = Status.UNAVAILABLE; // sinon : on garde la liste précédente
        }
        // Even an unreadable reply ends the wait and refreshes the watcher, so no timeout toast
        // follows it.
        pendingSince = 0L;
        notifyWatcher();
    }

    private static void notifyWatcher() {
        if (watcher != null) watcher.run();
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A missing or JSON-null field becomes an empty string; a non-primitive value makes
        // getAsString throw, which fails the whole parse.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    public enum Status {LOADING, READY, UNAVAILABLE}

    /** Le panneau reçu du serveur : ses pages par id et ses erreurs. */
    record Model(Map<String, Page> pages, Map<String, String> errors) {
        Page page(String id) {
            return pages.get(id);
        }

        /**
         * A missing "pages", "entries" or "errors" gives an empty collection. A page or entry that
         * is not a JSON object throws, and receive then discards the whole reply. Pages are keyed
         * by their JSON keys, which is how the "root" page is found.
         */
        static Model parse(String json) {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            Map<String, Page> pages = new HashMap<>();
            JsonObject rawPages = root.has("pages") ? root.getAsJsonObject("pages") : new JsonObject();
            for (Map.Entry<String, JsonElement> page : rawPages.entrySet()) {
                JsonObject object = page.getValue().getAsJsonObject();
                List<Entry> entries = new ArrayList<>();
                if (object.has("entries")) {
                    for (JsonElement entry : object.getAsJsonArray("entries")) {
                        entries.add(Entry.parse(entry.getAsJsonObject()));
                    }
                }
                pages.put(page.getKey(), new Page(text(object, "title"), entries));
            }
            Map<String, String> errors = new HashMap<>();
            if (root.has("errors")) {
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("errors").entrySet()) {
                    errors.put(e.getKey(), e.getValue().getAsString());
                }
            }
            return new Model(pages, errors);
        }
    }

    record Page(String title, List<Entry> entries) {
    }

    record Value(String id, String label) {
    }

    /** Une ligne typée d'une page. */
    record Entry(String type, String id, String label, String value, List<Value> values, String style,
                 String tooltip, String page, int max, String button) {
        static Entry parse(JsonObject object) {
            List<Value> values = new ArrayList<>();
            if (object.has("values")) {
                JsonArray array = object.getAsJsonArray("values");
                for (JsonElement value : array) {
                    JsonObject v = value.getAsJsonObject();
                    values.add(new Value(text(v, "id"), text(v, "label")));
                }
            }
            return new Entry(
                    text(object, "type"),
                    text(object, "id"),
                    text(object, "label"),
                    text(object, "value"),
                    values,
                    text(object, "style"),
                    text(object, "tooltip"),
                    text(object, "page"),
                    object.has("max") ? object.get("max").getAsInt() : 32,
                    text(object, "button")
            );
        }

        /** La valeur en cours, résolue dans [values] par son id (premier à défaut). */
        Value current() {
            for (Value v : values) {
                if (v.id().equals(value)) return v;
            }
            // Example: with values a and b and a value of "c", the result is a; with no values at
            // all, a Value is made whose id and label are both the raw value.
            return values.isEmpty() ? new Value(value, value) : values.getFirst();
        }
    }

    record Payload(String json) implements CustomPacketPayload {
        static final Type<Payload> TYPE = new Type<>(CHANNEL);
        /**
         * The payload is a single UTF-8 string holding the JSON; map wraps it in the record on
         * decode and unwraps it on encode.
         */
        static final StreamCodec<ByteBuf, Payload> CODEC =
                ByteBufCodecs.STRING_UTF8.map(Payload::new, Payload::json);

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }
}
