package lgf.mods.games.client;

/**
 * Facteur d'agrandissement porté par l'état de rendu d'une flèche ; implémenté par un mixin sur
 * {@code ArrowRenderState}.
 */
public interface ScaledArrow {

    /** Le facteur d'agrandissement, {@code 1f} pour une flèche ordinaire. */
    float lgfGames$scale();

    /** Fixe le facteur d'agrandissement pour la flèche courante. */
    void lgfGames$setScale(float scale);
}
