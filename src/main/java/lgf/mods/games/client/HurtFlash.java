package lgf.mods.games.client;

/**
 * Drapeau de flash de dégâts porté par un état de rendu, lu par {@link EnemyFlash}.
 */
public interface HurtFlash {

	/**
	 * Set on a render state and read back through EnemyFlash.flashing.
	 */
	boolean lgfGames$flash();

	void lgfGames$setFlash(boolean value);
}
