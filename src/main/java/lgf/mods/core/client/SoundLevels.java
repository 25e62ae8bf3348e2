package lgf.mods.core.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Levels out how loud the game's sounds are.
 *
 * <p>A table gives the measured loudness (LUFS) of each sound file. A sound
 * whose played loudness goes over the table's ceiling is turned down to it,
 * but never below the table's floor; quieter sounds are left as they are.
 * The table can also carry a fixed gain per sound event.
 */
public final class SoundLevels {
    /** This mod's log. */
    private static final Logger LOGGER = LoggerFactory.getLogger("lgf-core");
    /**
     * Resource holding the loudness table.
     */
    private static final Identifier TABLE = Identifier.fromNamespaceAndPath("lgf", "sound_levels.json");
    /** Config key of the on/off choice. */
    private static final String ENABLED_KEY = "sound-levels";

    /**
     * What the table file holds: the measured sounds and how they are brought down.
     *
     * @param loudness For each measured sound file, its integrated loudness as LUFS.
     * @param ceiling  Loudest a sound can be once the game plays it.
     * @param floor    Least gain factor a sound can be turned down to.
     * @param adjust   Gain applied to a sound according to its event id.
     */
    private record Table(Map<Identifier, Float> loudness, float ceiling, float floor, Map<Identifier, Float> adjust) {
        /**
         * No measured sounds and a floor of 1, so apply never changes a gain with this table.
         */
        static final Table EMPTY = new Table(Map.of(), 0, 1, Map.of());
    }

    /**
     * The loaded table. Empty until {@link #load} runs.
     */
    private static volatile Table table = Table.EMPTY;

    /**
     * Whether the equalization is applied. On unless the player turned it off in options.
     */
    private static volatile boolean enabled = readEnabled();

    /**
     * Utility class. Never instantiated.
     */
    private SoundLevels() {}

    /**
     * Gain to apply to {@code instance}.
     *
     * <p>The played loudness is the file's loudness plus 20 log10 of the sound's
     * volume (capped at 1). Above the ceiling, the gain is lowered by the excess,
     * down to the floor.
     *
     * @param volume Volume of the sound instance.
     * @param gain   Gain the game would use.
     * @return The gain to apply instead.
     */
    public static float apply(SoundInstance instance, float volume, float gain) {
        // Zero or negative gain or volume is passed through unchanged; this also keeps log10 away
        // from 0.
        if (!enabled || gain <= 0 || volume <= 0) {
            return gain;
        }
        // Read once, so a load during the call cannot mix two tables.
        Table current = table;
        // Per-event adjustment, applied even to sounds with no measured loudness.
        Float adjust = current.adjust().get(instance.getIdentifier());
        if (adjust != null) {
            gain *= adjust;
        }
        Sound sound = instance.getSound();
        Float file = sound == null ? null : current.loudness().get(sound.getLocation());
        if (file == null) {
            return gain;
        }
        // A volume above 1 counts as 1. For example, a -14 LUFS file at volume 0.5 plays at -14 +
        // 20 log10(0.5), which is about -20.0.
        float played = file + 20 * (float) Math.log10(Math.min(1, volume));
        if (played <= current.ceiling()) {
            return gain;
        }
        // With a ceiling of -23, a sound played at -20.0 is 3.0 over the ceiling, giving a factor
        // of 10^(-3.0/20), about 0.71. With a floor of 0.8, 0.8 is used instead.
        return gain * Math.max(current.floor(), (float) Math.pow(10, (current.ceiling() - played) / 20));
    }

    /**
     * Reads the table from the resources. An unreadable table leaves the equalization without effect.
     */
    public static void load(ResourceManager resources) {
        Table read = Table.EMPTY;
        Resource resource = resources.getResource(TABLE).orElse(null);
        if (resource != null) {
            try (Reader reader = resource.openAsReader()) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                // Clamped to 0..1 so the floor can never raise a gain. A missing "floor",
                // "ceiling" or "loudness" throws and leaves the table empty.
                float floor = Math.clamp(root.get("floor").getAsFloat(), 0, 1);
                read = new Table(
                    readMap(root.getAsJsonObject("loudness")),
                    root.get("ceiling").getAsFloat(),
                    floor,
                    root.has("adjust") ? readMap(root.getAsJsonObject("adjust")) : Map.of());
            } catch (IOException | RuntimeException e) {
                LOGGER.warn("[lgf-core] sound_levels illisible ({}), egalisation sans effet", resource.sourcePackId(), e);
            }
        }
        // Set even when the resource is absent, so a reload without it clears the earlier table.
        table = read;
        LOGGER.info("[lgf-core] egalisation des sons : {} fichiers, plafond {} LUFS, plancher {}, {} retouches, {}",
            read.loudness().size(), read.ceiling(), read.floor(), read.adjust().size(), enabled ? "active" : "coupee");
    }

    /**
     * Each key of the object becomes what it names, each value becomes its number.
     */
    private static Map<Identifier, Float> readMap(JsonObject object) {
        Map<Identifier, Float> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            // A key that is not a valid id is skipped; a value that is not a number throws and
            // empties the whole table.
            Identifier id = Identifier.tryParse(entry.getKey());
            if (id == null) {
                LOGGER.warn("[lgf-core] sound_levels : entree ignoree « {} »", entry.getKey());
                continue;
            }
            map.put(id, entry.getValue().getAsFloat());
        }
        return Map.copyOf(map);
    }

    /**
     * The on/off option for the settings screen.
     */
    public static OptionInstance<Boolean> option() {
        return OptionInstance.createBoolean(
            "lgf.options.sound_levels",
            OptionInstance.cachedConstantTooltip(Component.translatable("lgf.options.sound_levels.tooltip")),
            enabled,
            SoundLevels::setEnabled
        );
    }

    /**
     * Changes the option, stores it and refreshes the volume of playing sounds.
     */
    private static void setEnabled(boolean value) {
        // Same value: the config is not rewritten and sounds are not refreshed.
        if (enabled == value) {
            return;
        }
        enabled = value;
        writeEnabled(value);
        // Sounds already playing keep their gain until the volumes are refreshed.
        Minecraft.getInstance().getSoundManager().refreshCategoryVolume(SoundSource.MASTER);
    }

    /**
     * The stored choice. The equalization is on until it is said otherwise.
     */
    private static boolean readEnabled() {
        return CoreConfig.flag(ENABLED_KEY, true);
    }

    /**
     * Persists the choice.
     */
    private static void writeEnabled(boolean value) {
        CoreConfig.setFlag(ENABLED_KEY, value);
    }
}
