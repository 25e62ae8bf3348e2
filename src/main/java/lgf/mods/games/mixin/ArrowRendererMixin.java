/*
 * Two hooks share data through the ScaledArrow view of the render state. extractRenderState stores
 * a per-arrow scale from MegaArrows and lets MegaArrows rewrite the yaw; submit then reads that
 * scale back and applies it right after the game pushes its pose. Extraction has to run before
 * submit for the stored scale to belong to the current frame.
 */
package lgf.mods.games.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import lgf.mods.games.client.MegaArrows;
import lgf.mods.games.client.ScaledArrow;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Grossit les Méga Flèches avec l'âge et retourne celles qui sont plantées.
 */
@Mixin(ArrowRenderer.class)
public class ArrowRendererMixin {

    /**
     * TAIL means the game's own yaw is already in state.yRot and is handed to MegaArrows.yaw as
     * the starting value.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/projectile/arrow/AbstractArrow;"
            + "Lnet/minecraft/client/renderer/entity/state/ArrowRenderState;F)V", at = @At("TAIL"))
    private void lgfGames$megaArrow(AbstractArrow arrow, ArrowRenderState state, float partialTicks, CallbackInfo ci) {
        // The scale is computed with this frame's partialTicks.
        state.yRot = MegaArrows.yaw(arrow, state.yRot);
        ((ScaledArrow) (Object) state).lgfGames$setScale(MegaArrows.scale(arrow, partialTicks));
    }

    /**
     * Shift.AFTER places the scale inside the freshly pushed pose, so it only affects this arrow
     * and is dropped by the matching pop.
     */
    @Inject(method = "submit(Lnet/minecraft/client/renderer/entity/state/ArrowRenderState;Lcom/mojang/blaze3d/vertex/PoseStack;"
            + "Lnet/minecraft/client/renderer/SubmitNodeCollector;Lnet/minecraft/client/renderer/state/level/CameraRenderState;)V",
            at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;pushPose()V", shift = At.Shift.AFTER))
    private void lgfGames$megaScale(ArrowRenderState state, PoseStack poseStack, SubmitNodeCollector collector,
            CameraRenderState camera, CallbackInfo ci) {
        float scale = ((ScaledArrow) (Object) state).lgfGames$scale();
        // A scale of exactly 1 skips the call and leaves ordinary arrows unchanged; a scale of 2
        // would double the model along all three axes.
        if (scale != 1f) {
            poseStack.scale(scale, scale, scale);
        }
    }
}
