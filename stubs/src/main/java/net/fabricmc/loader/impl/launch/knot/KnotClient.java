// Stand-in for Fabric Loader's client launcher: reads fabric.mod.json, applies the mixin configs with the real Mixin,
// creates the stand-in Minecraft and calls each client entrypoint.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class KnotClient {
	private static ClassLoader started;

	private KnotClient() {
	}

	public static void main(String[] args) throws Exception {
		start();
	}

	/** Sets up the loader and the mixins, then starts the game and its mods; once per JVM. Returns the game's class loader. */
	public static synchronized ClassLoader start() throws Exception {
		if (started != null) return started;
		KnotClassLoader loader = new KnotClassLoader(KnotClient.class.getClassLoader());
		MixinServiceKnot.loader = loader;
		Thread.currentThread().setContextClassLoader(loader);
		MixinBootstrap.init();
		MixinExtrasBootstrap.init();
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
			try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
				mods.add(mod);
				for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		loader.loadClass("net.minecraft.client.Minecraft").getConstructor().newInstance();
		for (JsonObject mod : mods) {
			// Each fabric.mod.json must list "mixins" and client entrypoints as plain strings;
			// Fabric Loader also allows them absent or as objects.
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				Object initializer = loader.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
				initializer.getClass().getMethod("onInitializeClient").invoke(initializer);
			}
		}
		return started = loader;
	}
}
