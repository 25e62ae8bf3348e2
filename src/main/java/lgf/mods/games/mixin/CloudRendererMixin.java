/*
 * The cloud bottom height given to render is replaced by the one KaboomClouds supplies.
 */
package lgf.mods.games.mixin;

import lgf.mods.games.client.KaboomClouds;

import net.minecraft.client.renderer.CloudRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Dessine les nuages à la hauteur que {@link KaboomClouds} dicte.
 */
@Mixin(CloudRenderer.class)
public class CloudRendererMixin {

    /**
     * argsOnly with ordinal 0 selects the first float parameter of render.
     */
    @ModifyVariable(method = "render", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float lgfGames$cloudHeight(float bottomY) {
        // The game's value is passed in as the fallback.
        return KaboomClouds.heightOr(bottomY);
    }
}
