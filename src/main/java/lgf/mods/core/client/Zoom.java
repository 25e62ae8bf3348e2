package lgf.mods.core.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Locale;

import lgf.mods.core.net.ModState;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side zoom: narrows the field of view and scales the mouse, with
 * tunables sent by the server through the mod state. Without them, zoom is
 * refused.
 */
public final class Zoom {
    /**
     * The state this zoom answers to.
     */
    public static final String KEY = "zoom";

    /**
     * The zoom strengths the player can choose from.
     */
    public static final int[] FORCES = {2, 3, 4, 6, 8};

    /**
     * Zoom strength when the player has never chosen one.
     */
    private static final int DEFAULT_FORCE = 4;

    /**
     * Key under which the chosen strength is stored.
     */
    private static final String FORCE_OPTION = "zoom-force";

    /**
     * Key under which the trigger mode is stored.
     */
    private static final String TOGGLE_OPTION = "zoom-toggle";

    /**
     * The zoom's group in the controls screen.
     */
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("lgf", "main"));

    /**
     * The zoom key.
     */
    private static KeyMapping key;

    /**
     * The server's prescription; {@code null} when the server sends no zoom state.
     */
    private static volatile Tunables tunables;

    /**
     * Chosen strength. Not prescribed: it is a taste of the player.
     */
    private static int force = readForce();

    /**
     * Trigger mode: press the key to activate or deactivate the zoom.
     */
    private static boolean toggle = CoreConfig.flag(TOGGLE_OPTION, false);

    /**
     * Wish of the moment: true while the key is held, or until it is pressed again in toggle mode.
     */
    private static boolean wanted;

    /**
     * Set once a refused press has been reported, until the key is released.
     */
    private static boolean refused;


    // Transitions interpolate the logarithm of the factor.
    /**
     * Factor when the transition started.
     */
    private static double from = 1;
    /**
     * The factor we want to reach; what {@link #factor} returns otherwise.
     */
    private static double target = 1;
    /**
     * {@link System#nanoTime} of the beginning of the transition.
     */
    private static long startNanos;
    /**
     * Length of the transition in nanoseconds.
     */
    private static long durationNanos;

    /**
     * Utility class. Never instantiated.
     */
    private Zoom() {}

    /**
     * Registers the key and listens to the states.
     */
    public static void init() {
        key = KeyMappingHelper.registerKeyMapping(
            new KeyMapping("key.lgf.zoom", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_C, CATEGORY));
        ModState.listen(KEY, Zoom::onState);
        ClientTickEvents.END_CLIENT_TICK.register(Zoom::tick);
    }

    /**
     * Current zoom factor: 1 means unchanged, 4 is four times magnification.
     */
    public static double factor() {
        // A duration of zero jumps straight to the target.
        if (durationNanos <= 0) {
            return target;
        }
        double t = (System.nanoTime() - startNanos) / (double) durationNanos;
        if (t >= 1) {
            return target;
        }
        // Exponential ease-out.
        double eased = 1 - Math.pow(2, -10 * t);
        // Halfway in log space from 1 to 4 is 2, not 2.5. Factors always stay at 1 or more, so the
        // logarithm is defined.
        return Math.exp(Math.log(from) + (Math.log(target) - Math.log(from)) * eased);
    }

    /**
     * Divides the field of view computed by the game by the zoom factor.
     */
    public static float applyFov(float fov) {
        double factor = factor();
        // A factor of exactly 1 returns the game's value untouched.
        return factor == 1 ? fov : (float) (fov / factor);
    }

    /**
     * Multiplier to apply to the mouse movement before the camera turns.
     */
    public static double mouseScale() {
        Tunables current = tunables;
        double factor = factor();
        if (factor == 1 || current == null) {
            return 1;
        }
        // Divided by the factor to the server's mouse power (1 by default).
        return 1 / Math.pow(factor, current.mouse);
    }

    /**
     * While zooming, the wheel changes the magnification.
     *
     * @return Whether the scroll was used by the zoom.
     */
    public static boolean scroll(double amount) {
        Tunables current = tunables;
        // The scroll is left to the game unless zoom is wanted and allowed.
        if (!wanted || current == null || amount == 0) {
            return false;
        }
        // Geometric: a notch of wheel is worth the same proportional increment
        // whether it is at 1.5x or at 12x.
        double next = Math.clamp(target * Math.pow(current.step, amount), current.min, current.max);
        moveTo(next, current.scroll);
        return true;
    }

    /**
     * Strength to reach, in multiples of normal.
     */
    public static int force() {
        return force;
    }

    /**
     * Modifies {@code force} and stores it in the config.
     */
    public static void setForce(int value) {
        force = value;
        CoreConfig.set(FORCE_OPTION, Integer.toString(value));
    }

    /**
     * Is zoom in trigger mode?
     */
    public static boolean toggleMode() {
        return toggle;
    }

    /**
     * Modifies trigger mode and stores it in config.
     */
    public static void setToggleMode(boolean value) {
        toggle = value;
        CoreConfig.setFlag(TOGGLE_OPTION, value);
        // Leaving toggle mode while zoomed zooms back out instead of leaving the zoom on.
        if (!value && wanted) {
            setWanted(false);
        }
    }

    /**
     * The stored force, with {@code DEFAULT_FORCE} as a fallback
     */
    private static int readForce() {
        try {
            // A stored value that is not a number, or is not in FORCES, falls back to 4.
            int value = Integer.parseInt(CoreConfig.string(FORCE_OPTION, Integer.toString(DEFAULT_FORCE)));
            for (int allowed : FORCES) {
                if (allowed == value) {
                    return value;
                }
            }
            return DEFAULT_FORCE;
        } catch (NumberFormatException ignored) {
            return DEFAULT_FORCE;
        }
    }

    /**
     * Reads the key each tick, or signals that this server does not allow zoom.
     */
    private static void tick(Minecraft client) {
        if (client.player == null) {
            // Without a player, zoom is reset at once, with no transition.
            wanted = false;
            snapTo(1);
            return;
        }
        if (toggle) {
            // Each queued press toggles once, so two presses in the same tick cancel out.
            while (key.consumeClick()) {
                if (tunables == null) {
                    refuse(client);
                } else {
                    setWanted(!wanted);
                }
            }
            return;
        }
        // In press/release mode only the held state matters; clicks are drained
        // so they do not pile up.
        while (key.consumeClick()) {
            // Intentionally empty.
        }
        if (key.isDown()) {
            // Already zooming: the transition is not restarted on every tick.
            if (wanted) {
                return;
            }
            if (tunables != null) {
                setWanted(true);
            } else if (!refused) {
                refuse(client);
            }
        } else {
            // Releasing the key lets the next press report the refusal again.
            refused = false;
            if (wanted) {
                setWanted(false);
            }
        }
    }

    /**
     * Shows that zoom is unavailable, as an overlay message.
     */
    private static void refuse(Minecraft client) {
        refused = true;
        client.gui.hud.setOverlayMessage(Component.translatable("lgf.zoom.unavailable"), false);
    }

    /**
     * Sets the wish and starts the camera transition.
     */
    private static void setWanted(boolean value) {
        Tunables current = tunables;
        // Never true without tunables.
        wanted = value && current != null;
        if (current == null) {
            // No tunables: no zoom, and no transition left pending.
            snapTo(1);
            return;
        }
        if (wanted) {
            // The chosen strength is kept within the server's bounds: a force of 8 with max 6
            // zooms to 6.
            moveTo(Math.clamp(force, current.min, current.max), current.in);
        } else {
            moveTo(1, current.out);
        }
    }

    /**
     * Start an animation to {@code next} lasting {@code seconds}.
     */
    private static void moveTo(double next, double seconds) {
        // Starts from the current animated factor, so reversing halfway through continues from
        // where the view is.
        from = factor();
        target = next;
        startNanos = System.nanoTime();
        // For example, 0.5 seconds becomes 500,000,000 ns.
        durationNanos = (long) (seconds * 1_000_000_000L);
    }

    /**
     * Cancels any transition and snaps the factor to {@code value}.
     */
    private static void snapTo(double value) {
        target = value;
        from = value;
        durationNanos = 0;
    }

    /**
     * State listener, local or remote.
     */
    private static void onState(String value) {
        // parse never returns null, so only an empty state disables zoom.
        tunables = value.isEmpty() ? null : Tunables.parse(value);
        // Losing the tunables while zoomed drops straight back to normal vision.
        if (tunables == null && wanted) {
            wanted = false;
            snapTo(1);
        }
    }

    /**
     * The zoom settings sent by the server.
     *
     * @param in     Seconds for the transition from normal vision to zoom. 0 = immediate.
     * @param out    Seconds for the transition from zoomed to normal vision.
     * @param scroll Seconds for transition to a new magnification.
     * @param step   Wheel notch factor.
     * @param min    Minimum magnification you can request on the wheel.
     * @param max    Maximum magnification you can request on the wheel.
     * @param mouse  Sensitivity rescaling power.
     */
    record Tunables(double in, double out, double scroll, double step, double min, double max, double mouse) {
        /**
         * Decodes {@code key=value} pairs separated by {@code ;}. Never throws:
         * missing or invalid values keep their defaults.
         *
         * @param value The raw state sent by the server.
         * @return The decoded settings.
         */
        static Tunables parse(String value) {
            double in = 1;
            double out = 0.5;
            double scroll = 0.15;
            double step = 1.25;
            double min = 1.5;
            double max = 16;
            double mouse = 1;
            // Empty segments, such as those from ";;", have no '=' and are skipped below.
            for (String pair : value.split(";")) {
                int eq = pair.indexOf('=');
                // Skips a pair with no '=' or with an empty key.
                if (eq <= 0) {
                    continue;
                }
                double number;
                try {
                    number = Double.parseDouble(pair.substring(eq + 1).trim());
                } catch (NumberFormatException ignored) {
                    continue;
                }
                // Non-finite or negative: keep the default value.
                if (!Double.isFinite(number) || number < 0) {
                    continue;
                }
                // Keys are trimmed and case-insensitive: " IN =2" sets in.
                switch (pair.substring(0, eq).trim().toLowerCase(Locale.ROOT)) {
                    case "in" -> in = number;
                    case "out" -> out = number;
                    case "scroll" -> scroll = number;
                    // A step of 1 or below would make the wheel do nothing or reverse it, so the
                    // default is kept.
                    case "step" -> step = number > 1 ? number : step;
                    // A magnification below 1 would zoom out, so the default is kept.
                    case "min" -> min = number >= 1 ? number : min;
                    case "max" -> max = number >= 1 ? number : max;
                    case "mouse" -> mouse = number;
                    // Unknown keys are ignored.
                    default -> {
                    }
                }
            }
            // Min and max given the wrong way round are swapped.
            return new Tunables(in, out, scroll, step, Math.min(min, max), Math.max(min, max), mouse);
        }

    }
}
