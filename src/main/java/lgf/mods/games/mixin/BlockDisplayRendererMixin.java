/*
 * After a block display entity's render state is filled, DisplayTint receives the entity and the
 * state's block model to apply its tint.
 */
package lgf.mods.games.mixin;

import lgf.mods.games.client.DisplayTint;

import net.minecraft.client.renderer.entity.DisplayRenderer;
import net.minecraft.client.renderer.entity.state.BlockDisplayEntityRenderState;
import net.minecraft.world.entity.Display;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Teinte les blocs affichés de la couleur qu'ils auraient dans le monde.
 */
@Mixin(DisplayRenderer.BlockDisplayRenderer.class)
public class BlockDisplayRendererMixin {

    /**
     * TAIL means the game has already written blockModel into the state, so DisplayTint works on
     * the model that will be drawn.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/Display$BlockDisplay;"
            + "Lnet/minecraft/client/renderer/entity/state/BlockDisplayEntityRenderState;F)V", at = @At("TAIL"))
    private void lgfGames$worldTint(Display.BlockDisplay entity, BlockDisplayEntityRenderState state, float partialTicks,
            CallbackInfo ci) {
        DisplayTint.apply(entity, state.blockModel);
    }
}
