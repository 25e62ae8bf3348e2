package lgf.mods.core.client;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Key/value store of the client's choices ({@code config/lgf-core.properties}):
 * booleans and strings.
 */
public final class CoreConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger("lgf-core");
    /**
     * Resolved once at class initialisation from the loader's config directory.
     */
    private static final Path FILE =
            FabricLoader.getInstance().getConfigDir().resolve("lgf-core.properties");

    private CoreConfig() {
    }

    /** Reads a flag; absent falls back to {@code fallback}. */
    public static boolean flag(String key, boolean fallback) {
        // Every read reloads the file; nothing is cached, so each call costs a disk read.
        String value = read().getProperty(key);
        // Any present value other than "true" (case-insensitive) reads as false, not as the
        // fallback.
        return value == null ? fallback : Boolean.parseBoolean(value.trim());
    }

    /** Writes a flag, rewriting the store. */
    public static void setFlag(String key, boolean value) {
        set(key, Boolean.toString(value));
    }

    /** Reads a string choice; absent falls back to {@code fallback}. */
    public static String string(String key, String fallback) {
        String value = read().getProperty(key);
        return value == null ? fallback : value.trim();
    }

    /** Writes a string choice, rewriting the store. */
    public static void set(String key, String value) {
        // Reloads the file first so the other keys survive the rewrite.
        Properties properties = read();
        properties.setProperty(key, value);
        try {
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                properties.store(writer, "LGF (mod-core)");
            }
        } catch (IOException e) {
            // The failure is only logged; callers such as AutoReconnect.setEnabled keep the new
            // value for this session.
            LOGGER.warn("[lgf-core] {} non ecrit, le choix ne survivra pas au redemarrage", FILE, e);
        }
    }

    private static Properties read() {
        Properties properties = new Properties();
        // A missing or unreadable file yields empty properties, so every getter returns its
        // fallback.
        if (Files.exists(FILE)) {
            try (Reader reader = Files.newBufferedReader(FILE)) {
                properties.load(reader);
            } catch (IOException e) {
                LOGGER.warn("[lgf-core] {} illisible, reglages par defaut", FILE, e);
            }
        }
        return properties;
    }
}
