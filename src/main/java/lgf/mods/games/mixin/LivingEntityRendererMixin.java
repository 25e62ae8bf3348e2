/*
 * After each living entity's render state is filled, a flag stored on the state through HurtFlash
 * records whether the state shows the red hurt overlay and EnemyFlash counts the entity as an
 * enemy. The flag is written on every extraction, so it returns to false once either condition
 * ends.
 */
package lgf.mods.games.mixin;

import lgf.mods.games.client.EnemyFlash;
import lgf.mods.games.client.HurtFlash;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marque l'état de rendu d'un ennemi blessé pour que son équipement clignote aussi.
 */
@Mixin(LivingEntityRenderer.class)
public class LivingEntityRendererMixin {

    /**
     * TAIL means hasRedOverlay has already been computed by the game for this frame.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/LivingEntity;"
            + "Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;F)V", at = @At("TAIL"))
    private void lgfGames$enemyFlash(LivingEntity entity, LivingEntityRenderState state, float partialTicks, CallbackInfo ci) {
        ((HurtFlash) (Object) state).lgfGames$setFlash(state.hasRedOverlay && EnemyFlash.enemy(entity));
    }
}
