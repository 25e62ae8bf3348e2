package lgf.mods.games.mixin;

import lgf.mods.games.client.HurtFlash;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Porte le signal de flash de dégâts dans l'état de rendu des entités vivantes.
 */
@Mixin(LivingEntityRenderState.class)
public class LivingEntityRenderStateMixin implements HurtFlash {

    /**
     * Starts false, so a state that is never set shows no flash.
     */
    @Unique
    private boolean lgfGames$flash;

    @Override
    public boolean lgfGames$flash() {
        return lgfGames$flash;
    }

    @Override
    public void lgfGames$setFlash(boolean flash) {
        lgfGames$flash = flash;
    }
}
