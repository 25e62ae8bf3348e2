package lgf.mods.games.mixin;

import lgf.mods.games.client.ScaledArrow;

import net.minecraft.client.renderer.entity.state.ArrowRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Porte le facteur d'agrandissement des Méga Flèches dans l'état de rendu des flèches.
 */
@Mixin(ArrowRenderState.class)
public class ArrowRenderStateMixin implements ScaledArrow {

    /**
     * Starts at 1 so a render state that is never set draws the arrow at normal size.
     */
    @Unique
    private float lgfGames$scale = 1f;

    @Override
    public float lgfGames$scale() {
        return lgfGames$scale;
    }

    @Override
    public void lgfGames$setScale(float scale) {
        this.lgfGames$scale = scale;
    }
}
