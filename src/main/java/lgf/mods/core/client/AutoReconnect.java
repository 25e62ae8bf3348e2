package lgf.mods.core.client;

import lgf.mods.core.net.ModState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Client side of the auto-reconnect. The server announces upcoming restarts
 * on the {@value #KEY} flag as
 * {@code "<seconds>:<relaunch>:<firsttry>:<interval>:<giveup>"}; when the
 * connection then drops inside the restart window, the disconnect screen is
 * swapped for {@link ReconnectScreen}. The player's own choice is kept in the
 * client-local {@code auto-reconnect} flag.
 */
public final class AutoReconnect {

    /** Flag key announcing upcoming restarts. */
    public static final String KEY = "restart";

    /** Client-local flag: the player's auto-reconnect choice. */
    private static final String OPTION_KEY = "auto-reconnect";

    /**
     * The restart window opens this long before the deadline; a cancellation
     * is only honoured before that point.
     */
    private static final long DISARM_BEFORE_MS = 15_000L;

    /** A drop landing this long after the deadline is a late kick, not the restart. */
    private static final long LATE_AFTER_MS = 60_000L;

    /** Parsed restart announcement. {@code server} is a copy of the server to reconnect to. */
    record Notice(long deadline, boolean relaunch, int firstTrySeconds,
                  int intervalSeconds, int giveUpSeconds, ServerData server) {
    }

    /** Marker cookie served during a deliberate reconnect. */
    public static final Identifier COOKIE =
            Identifier.fromNamespaceAndPath("lgf", "auto_reconnect");

    /** A reconnect mark older than this no longer yields the cookie. */
    private static final long COOKIE_VALID_MS = 60_000L;

    /**
     * Read once from the config file at class initialisation; later changes must go through
     * setEnabled to be persisted.
     */
    private static volatile boolean enabled = CoreConfig.flag(OPTION_KEY, false);
    private static volatile Notice notice;
    private static volatile long reconnectingSince;
    /**
     * Stays false until init runs, which is how active() reports whether the mod loaded.
     */
    private static boolean active;

    private AutoReconnect() {
    }

    /** Wires the flag listener. */
    public static void init() {
        active = true;
        ModState.listen(KEY, AutoReconnect::onState);
    }

    /** Whether the mod loaded on this instance. */
    public static boolean active() {
        return active;
    }

    /** Whether the player enabled auto-reconnect (OFF by default). */
    public static boolean enabled() {
        return enabled;
    }

    /** Persists the player's auto-reconnect choice. */
    public static void setEnabled(boolean value) {
        // Skips the write when nothing changed, since every setFlag rewrites the whole config
        // file.
        if (enabled == value) {
            return;
        }
        enabled = value;
        CoreConfig.setFlag(OPTION_KEY, value);
    }

    private static void onState(String value) {
        long now = System.currentTimeMillis();
        if (value.isEmpty()) {
            // Restart cancelled, unless the restart window is already open.
            Notice current = notice;
            // The cancellation is dropped once the window is open. With deadline D, an empty value
            // at D-20s clears the notice, but one at D-10s keeps it so the coming drop still
            // reconnects.
            if (current != null && now < current.deadline() - DISARM_BEFORE_MS) {
                notice = null;
            }
            return;
        }
        String[] parts = value.split(":");
        Minecraft mc = Minecraft.getInstance();
        ServerData server = mc.getCurrentServer();
        // Needs all five fields (extra ones are ignored) and a current server entry to copy;
        // otherwise nothing is armed and any earlier notice stays.
        if (parts.length < 5 || server == null) {
            return;
        }
        try {
            // getCurrentServer dies with the connection: keep a copy to reconnect to.
            ServerData copy = new ServerData(server.name, server.ip, server.type());
            copy.copyFrom(server);
            // Taken before the notice is overwritten, so the hint appears only on the first
            // announcement, not on repeats.
            boolean fresh = notice == null;
            // Example: "30:0:5:10:120" received at now=1000000 gives deadline 1030000, first try
            // 5, interval 10, give up 120. A number that fails to parse leaves the previous notice
            // in place.
            Notice armed = new Notice(now + Integer.parseInt(parts[0]) * 1000L,
                    "1".equals(parts[1]),
                    Integer.parseInt(parts[2]), Integer.parseInt(parts[3]),
                    Integer.parseInt(parts[4]), copy);
            notice = armed;
            // First sight of the restart: tell the player auto-reconnect could be enabled.
            if (fresh && !enabled && !armed.relaunch() && mc.player != null) {
                mc.player.sendSystemMessage(Component.translatable("lgf.reconnect.hint"));
            }
        } catch (NumberFormatException ignored) {
            // Malformed flag: ignore rather than crash the client.
        }
    }

    /** Remembers that the next connection is a deliberate reconnect. */
    static void markReconnecting() {
        reconnectingSince = System.currentTimeMillis();
    }

    /** Serves the reconnect cookie to the login handshake, once and within its validity window. */
    public static byte[] cookie(Identifier key) {
        if (!COOKIE.equals(key)) {
            return null;
        }
        long since = reconnectingSince;
        // Cleared before the age check, so each mark yields the cookie at most once, even if it
        // has expired.
        reconnectingSince = 0L;
        // 0 means no mark. A mark 59 s old still yields the cookie; one 60 s old does not.
        if (since <= 0L || System.currentTimeMillis() - since >= COOKIE_VALID_MS) {
            return null;
        }
        return new byte[]{1};
    }

    /**
     * Swaps a disconnect screen for the countdown reconnect screen when a
     * pending, non-relaunch restart announcement promised one. Only a drop
     * arriving inside the restart window fires: a disconnect long after the
     * promised deadline is a plain kick.
     */
    public static Screen intercept(Screen screen) {
        if (!(screen instanceof DisconnectedScreen)) {
            return screen;
        }
        Notice current = notice;
        if (current == null) {
            return screen;
        }
        // Any disconnect screen consumes the notice, even when it is not swapped, so a later drop
        // needs a fresh announcement.
        notice = null;
        long now = System.currentTimeMillis();
        // Swaps only when D-15s <= now <= D+60s. With D=100000, a drop at 90000 or 170000 keeps
        // the plain screen.
        if (current.relaunch()
                || now < current.deadline() - DISARM_BEFORE_MS
                || now > current.deadline() + LATE_AFTER_MS) {
            return screen;
        }
        return new ReconnectScreen(current.server(), current.firstTrySeconds(),
                current.intervalSeconds(), current.giveUpSeconds());
    }
}
