package lgf.mods.core.options;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;

/**
 * An options screen that stays in step with the server while open:
 *
 * <ul>
 *   <li><b>Updates</b>: when the server options change, the visible screen rebuilds its
 *       widgets and keeps its scroll position.</li>
 *   <li><b>Disappearance</b>: after a rebuild, the screen closes if {@link #stillValid()}
 *       says it no longer applies.</li>
 * </ul>
 */
abstract class WatchingScreen extends OptionsSubScreen {

	WatchingScreen(Screen parent, Component title) {
		super(parent, Minecraft.getInstance().options, title);
	}

	@Override
	protected void init() {
		super.init();
		// The refresh hook is registered from init.
		ServerOptions.watch(this::refresh);
	}

	// Lets the server options advance their own state every tick while the screen is open.
	@Override
	public void tick() {
		super.tick();
		ServerOptions.tick();
	}

	private void refresh() {
		if (minecraft.gui.screen() != this) {
			return; // Only the screen currently shown rebuilds.
		}
		// Read before the rebuild, which replaces the list and its scroll position.
		double scroll = list == null ? 0 : list.scrollAmount();
		rebuildWidgets();
		if (list != null) {
			list.setScrollAmount(scroll); // Keep the scroll position across the rebuild.
		}
		// Checked only after the rebuild, so the check sees the state that triggered the refresh.
		if (!stillValid()) {
			onClose();
		}
	}

	/** Whether this screen still applies after a refresh; it closes otherwise. */
	boolean stillValid() {
		return true;
	}
}
