package lgf.mods.games.mixin;

import lgf.mods.games.client.ForceField;

import net.minecraft.client.renderer.WorldBorderRenderer;
import net.minecraft.client.renderer.state.level.WorldBorderRenderState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Peint le {@link ForceField} dans la passe de la bordure du monde, où la cible météo existe.
 */
@Mixin(WorldBorderRenderer.class)
public class WorldBorderRendererMixin {

    /**
     * At TAIL of the border pass, so the force field draws after the border within the same pass;
     * only the camera position is used.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void lgfGames$forceField(WorldBorderRenderState state, Vec3 cameraPos, double renderDistance,
            double farPlaneDistance, CallbackInfo ci) {
        ForceField.render(cameraPos);
    }
}
