/*
 * Runs after the game fills an avatar's render state and passes its floating name, with the
 * avatar's UUID, through AfkMarks so that the mark appears in what is drawn.
 */
package lgf.mods.core.mixin;

import lgf.mods.core.client.AfkMarks;

import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Ajoute la marque d'absence au nom flottant d'un joueur absent. */
@Mixin(AvatarRenderer.class)
public class AvatarRendererMixin {
    /**
     * TAIL means the original method has already set the name tag, so AfkMarks sees the final
     * text.
     */
    @Inject(
            method = "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V",
            at = @At("TAIL")
    )
    private void lgfCore$afkNameTag(Avatar avatar, AvatarRenderState state, float partialTick, CallbackInfo ci) {
        // Avatars without a name tag are skipped, so AfkMarks only ever decorates an existing tag.
        if (state.nameTag != null) {
            state.nameTag = AfkMarks.nameTag(avatar.getUUID(), state.nameTag);
        }
    }
}
