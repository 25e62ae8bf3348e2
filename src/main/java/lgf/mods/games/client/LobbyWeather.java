package lgf.mods.games.client;

import java.util.Locale;

import lgf.mods.games.LGFGamesClient;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.biome.Biome;

/**
 * Mémorise la précipitation forcée annoncée par le serveur pour une dimension donnée.
 */
public final class LobbyWeather {

    /** Clé de l'état momentané {@code weather} diffusé au spectateur. */
    public static final String KEY = "weather";

    private static Identifier world;
    private static Biome.Precipitation forced;

    private LobbyWeather() {}

    /** Accepte la valeur brute diffusée : la dimension, un espace, la précipitation ; une valeur vide lève le forçage. */
    public static void accept(String value) {
        // Trimming first makes a blank value split into a single empty part, so it lands in clear
        // without any warning.
        String[] parts = value.trim().split("\\s+");
        if (parts.length != 2) {
            clear(value);
            return;
        }
        Identifier dimension = Identifier.tryParse(parts[0]);
        Biome.Precipitation precipitation = precipitation(parts[1]);
        if (dimension == null || precipitation == null) {
            clear(value);
            return;
        }
        // Both fields are always written together, so forcedIn never sees a dimension without its
        // precipitation.
        world = dimension;
        forced = precipitation;
        LGFGamesClient.LOGGER.debug("Précipitation forcée sur {} : {}", dimension, precipitation);
    }

    private static void clear(String value) {
        if (!value.isBlank()) {
            LGFGamesClient.LOGGER.warn("État météo illisible, forçage levé : '{}'", value);
        }
        world = null;
        forced = null;
    }

    private static Biome.Precipitation precipitation(String name) {
        try {
            // Locale.ROOT keeps the upper-casing independent of the default locale, so a lowercase
            // name still matches the enum constant.
            return Biome.Precipitation.valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    /** La précipitation à substituer dans ce monde, ou {@code null} si aucune n'est forcée ici. */
    public static Biome.Precipitation forcedIn(ClientLevel level) {
        // In any other dimension the forcing is ignored here but kept for when the level matches.
        return forced != null && level.dimension().identifier().equals(world) ? forced : null;
    }
}
