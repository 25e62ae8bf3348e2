package lgf.mods.core.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import lgf.mods.core.client.Zoom;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Divise le champ de vision calculé par le jeu par le facteur du {@link Zoom}. */
@Mixin(Camera.class)
public class CameraMixin {
    /**
     * Applied to the returned value, so every return path of calculateFov goes through the zoom
     * factor.
     */
    @ModifyReturnValue(method = "calculateFov", at = @At("RETURN"))
    private float lgfCore$zoomFov(float fov) {
        return Zoom.applyFov(fov);
    }
}
