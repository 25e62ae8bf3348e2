/*
 * After each sound reload, SoundLevels re-reads its table from the same resource manager, so the
 * levels follow resource changes.
 */
package lgf.mods.core.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import lgf.mods.core.client.SoundLevels;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Relit la table de {@link SoundLevels} à chaque rechargement des sons. */
@Mixin(SoundManager.class)
public class SoundManagerMixin {
    /**
     * TAIL runs after the manager's own apply has finished its reload work.
     */
    @Inject(method = "apply", at = @At("TAIL"))
    private void lgfCore$loadSoundLevels(CallbackInfo ci, @Local(argsOnly = true) ResourceManager resources) {
        SoundLevels.load(resources);
    }
}
