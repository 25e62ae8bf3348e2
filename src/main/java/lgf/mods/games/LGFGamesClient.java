/*
 * Wires up the client side of the game framework when Fabric starts the client. Six HUD and world
 * renderers are each registered with ModState under their own key, so server state sent under that
 * key reaches their accept method. The core client features and the server options are then
 * initialised once, and a log line marks the end.
 */
package lgf.mods.games;

import lgf.mods.core.client.AfkMarks;
import lgf.mods.core.client.AutoReconnect;
import lgf.mods.core.client.ContributorCape;
import lgf.mods.core.client.KeysReport;
import lgf.mods.core.client.VanishOverlay;
import lgf.mods.core.client.Zoom;
import lgf.mods.core.net.ModState;
import lgf.mods.core.options.ServerOptions;
import lgf.mods.games.client.ArenaLoad;
import lgf.mods.games.client.ArrowBar;
import lgf.mods.games.client.ForceField;
import lgf.mods.games.client.KaboomClouds;
import lgf.mods.games.client.LobbyWeather;
import lgf.mods.games.client.MegaArrows;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rendu côté client du framework de jeu. Chaque {@code accept} reçoit l'état envoyé
 * par le serveur sous la clé à laquelle il est inscrit auprès de {@link ModState}.
 */
public class LGFGamesClient implements ClientModInitializer {

	/**
	 * Shared by client classes such as ForceField and KaboomClouds for their debug messages and
	 * their warnings about unreadable state.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger("lgf-games");

	@Override
	public void onInitializeClient() {
		// Each listener gets the raw string; an empty one switches that feature off, for example
		// ArrowBar drops its state and ForceField clears its strips.
		ModState.listen(LobbyWeather.KEY, LobbyWeather::accept);
		ModState.listen(KaboomClouds.KEY, KaboomClouds::accept);
		ModState.listen(ForceField.KEY, ForceField::accept);
		ModState.listen(ArenaLoad.KEY, ArenaLoad::accept);
		ModState.listen(ArrowBar.KEY, ArrowBar::accept);
		ModState.listen(MegaArrows.KEY, MegaArrows::accept);
		KeysReport.init();
		VanishOverlay.init();
		ContributorCape.init();
		AfkMarks.init();
		AutoReconnect.init();
		Zoom.init();
		ServerOptions.init();
		LOGGER.info("LGF Games client initialized");
	}
}
