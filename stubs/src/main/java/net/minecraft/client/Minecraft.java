// Stand-in for Minecraft 26.2's Minecraft: the client's parts, its tick, and the level and server it is on.
package net.minecraft.client;

import java.util.Optional;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.dialog.DialogScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.Holder;
import net.minecraft.server.dialog.Dialog;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
	private static Minecraft instance;
	public final Options options = new Options();
	public final Font font = new Font();
	public final Gui gui;
	public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
	public final MouseHandler mouseHandler = new MouseHandler(this);
	public final GameRenderer gameRenderer = new GameRenderer();
	public final LevelRenderer levelRenderer = new LevelRenderer();
	private final TextureManager textureManager = new TextureManager();
	private final BlockColors blockColors = new BlockColors();
	private final SoundManager soundManager = new SoundManager();
	/** Assets as the class path holds them. */
	private final ResourceManager resourceManager = id -> Optional.ofNullable(Minecraft.class.getClassLoader()
			.getResource("assets/" + id.getNamespace() + "/" + id.getPath())).map(url -> new Resource("classpath", url::openStream));
	public LocalPlayer player;
	public ClientLevel level;
	private ServerData currentServer;

	public Minecraft() {
		instance = this;
		gui = new Gui(this);
		soundManager.reload(resourceManager);
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public void tick() {
		gui.tick();
		if (gui.screen() == null) handleKeybinds();
		// Only the end-of-tick event fires here, unlike Fabric, which also fires START_CLIENT_TICK
		// at the head of the tick.
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	private void handleKeybinds() {
		// Only the quick-actions key is handled, unlike Minecraft, which also handles the hotbar,
		// attack, use and other keys here.
		while (options.keyQuickActions.consumeClick()) {
			getQuickActionsDialog().ifPresent(dialog -> gui.setScreen(new DialogScreen<>(gui.screen(), dialog.value())));
		}
	}

	/** The server's quick-actions dialog, while playing. */
	private Optional<Holder<Dialog>> getQuickActionsDialog() {
		// Any set player gets a fresh empty dialog here, whatever the server sent, unlike
		// Minecraft, which takes the dialog from the server's dialogs.
		return player == null ? Optional.empty() : Optional.of(Holder.direct(new Dialog() {
		}));
	}

	public void setLevel(ClientLevel level, ServerData server) {
		this.level = level;
		this.currentServer = server;
	}

	public void disconnect(Screen screen) {
		level = null;
		player = null;
		currentServer = null;
		gui.setScreen(screen);
	}

	public ServerData getCurrentServer() {
		return currentServer;
	}

	public ClientPacketListener getConnection() {
		return player == null ? null : player.connection;
	}

	public ResourceManager getResourceManager() {
		return resourceManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public BlockColors getBlockColors() {
		return blockColors;
	}
}
