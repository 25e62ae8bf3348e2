/*
 * Gain is rewritten at two points: at the calculateVolume call inside play when a sound starts,
 * and at the return of the SoundInstance overload of calculateVolume when volumes are recomputed.
 * Both pass the instance and its own volume to SoundLevels.apply next to the computed gain.
 */
package lgf.mods.core.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import lgf.mods.core.client.SoundLevels;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Passe le gain de chaque son joué, puis de chaque son rafraîchi, par {@link SoundLevels}. */
@Mixin(SoundEngine.class)
public class SoundEngineMixin {
    @ModifyExpressionValue(
            method = "play",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/sounds/SoundEngine;calculateVolume(FLnet/minecraft/sounds/SoundSource;)F")
    )
    private float lgfCore$levelPlayed(float gain, @Local(argsOnly = true) SoundInstance instance) {
        return SoundLevels.apply(instance, instance.getVolume(), gain);
    }

    /**
     * The descriptor selects the SoundInstance overload only, leaving the float/SoundSource
     * overload untouched by this hook.
     */
    @ModifyReturnValue(method = "calculateVolume(Lnet/minecraft/client/resources/sounds/SoundInstance;)F", at = @At("RETURN"))
    private float lgfCore$levelRefreshed(float gain, @Local(argsOnly = true) SoundInstance instance) {
        return SoundLevels.apply(instance, instance.getVolume(), gain);
    }
}
