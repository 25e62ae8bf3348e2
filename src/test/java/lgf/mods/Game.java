package lgf.mods;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import lgf.mods.core.net.StatePayload;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ServerboundCustomClickActionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** What the server and the player do to the client in the tests. */
public final class Game {
	/**
	 * Every helper acts on this single client instance.
	 */
	public static final Minecraft MC = Minecraft.getInstance();

	private Game() {
	}

	/** Leaves the current server, if any, and joins one at {@code ip} in {@code dimension}. */
	public static ClientPacketListener join(ResourceKey<Level> dimension, String ip) {
		// Starts from no connection and no screen, so an earlier test's server or screen cannot
		// leak into this one.
		leave();
		ClientPacketListener listener = new ClientPacketListener(MC, new Connection(), new ServerData("LGF", ip, ServerData.Type.OTHER));
		listener.handleLogin(dimension);
		return listener;
	}

	public static ClientPacketListener join(ResourceKey<Level> dimension) {
		return join(dimension, "localhost");
	}

	/** The connection drops: the game shows its disconnect screen. */
	public static void drop() {
		// Does nothing without a connection, so it is safe to call when already out.
		if (MC.getConnection() != null) MC.getConnection().onDisconnect(Component.literal("bye"));
	}

	/**
	 * Drops, then clears whatever screen the drop left, disconnect or reconnect.
	 */
	public static void leave() {
		drop();
		MC.gui.setScreen(null);
	}

	/** The server sends {@code value} under {@code key} on {@code lgf:state}. */
	public static void state(String key, String value) {
		// Encoded with the payload's own codec and handed to the listener as if received, so the
		// client's decoding path runs. This needs a joined connection.
		ByteBuf buffer = Unpooled.buffer();
		StatePayload.CODEC.encode(buffer, new StatePayload(key, value));
		MC.getConnection().handleCustomPayload(StatePayload.TYPE.id(), buffer);
	}

	/** The payloads of the custom click actions {@code lgf:<path>} sent on this connection ("" without payload). */
	public static List<String> sent(String path) {
		// Only packets whose id is exactly lgf:<path> count; a payload that is not a StringTag
		// throws ClassCastException.
		return MC.getConnection().getConnection().sent.stream()
				.filter(p -> p instanceof ServerboundCustomClickActionPacket c && c.id().toString().equals("lgf:" + path))
				.map(p -> ((ServerboundCustomClickActionPacket) p).payload().map(t -> ((StringTag) t).value()).orElse(""))
				.toList();
	}

	/**
	 * Throws IllegalArgumentException on text that is not valid Base64.
	 */
	public static String decode(String base64) {
		return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
	}

	/** The client's stored choices, as {@code CoreConfig} wrote them. */
	public static String storedChoices() throws IOException {
		// Throws if the file was never written.
		return Files.readString(FabricLoader.getInstance().getConfigDir().resolve("lgf-core.properties"));
	}

	/**
	 * Action 1 is a press and 0 a release, as in GLFW.
	 */
	public static void press(int key) {
		MC.keyboardHandler.keyPress(0L, 1, new KeyEvent(key, 0, 0));
	}

	public static void release(int key) {
		MC.keyboardHandler.keyPress(0L, 0, new KeyEvent(key, 0, 0));
	}

	public static List<String> drawHud() {
		// A fresh extractor on each call, so the returned list holds only this draw;
		// DeltaTracker.ZERO draws with no elapsed time.
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
		MC.gui.hud.extractRenderState(graphics, DeltaTracker.ZERO);
		return graphics.drawn;
	}

	/** Draws the open screen with the mouse at ({@code x}, {@code y}). */
	public static List<String> drawScreen(int x, int y) {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
		// Needs an open screen.
		MC.gui.screen().extractRenderState(graphics, x, y, 0.0F);
		return graphics.drawn;
	}
}
