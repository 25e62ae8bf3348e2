// Stand-in for Minecraft 26.2's Language: every assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

public final class Language {
	private static Language instance;
	private final Map<String, String> texts = new HashMap<>();

	/**
	 * Loads every namespace's en_us.json from the class path on first use; in Minecraft the client
	 * replaces the instance on each resource reload.
	 */
	public static synchronized Language getInstance() {
		if (instance == null) {
			instance = new Language();
			try {
				for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
					if (assets.openConnection() instanceof JarURLConnection jar) {
						JarFile file = jar.getJarFile();
						for (var entry : Collections.list(file.entries())) {
							if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) instance.read(file.getInputStream(entry));
						}
					} else {
						for (Path namespace : Files.list(Path.of(assets.toURI())).toList()) {
							Path lang = namespace.resolve("lang/en_us.json");
							if (Files.exists(lang)) instance.read(Files.newInputStream(lang));
						}
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("Unreadable language", e);
			}
		}
		return instance;
	}

	private void read(InputStream in) throws IOException {
		try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
		}
	}

	public String getOrDefault(String key) {
		return texts.getOrDefault(key, key);
	}

	public boolean has(String key) {
		return texts.containsKey(key);
	}
}
