/*
 * Hooks the start of Entity.getPickRadius so that entities accepted by LegacyPick.applies get
 * LegacyPick.MARGIN as their pick radius.
 */
package lgf.mods.games.mixin;

import lgf.mods.games.client.LegacyPick;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Donne une marge de visée de 0,1 bloc aux entités concernées par {@link LegacyPick}.
 */
@Mixin(Entity.class)
public class EntityPickMixin {

    /**
     * cancellable must stay true, because setReturnValue ends the method early.
     */
    @Inject(method = "getPickRadius", at = @At("HEAD"), cancellable = true)
    private void lgfGames$legacyPickMargin(CallbackInfoReturnable<Float> cir) {
        // Other entities fall through to the normal radius.
        if (LegacyPick.applies((Entity) (Object) this)) {
            cir.setReturnValue(LegacyPick.MARGIN);
        }
    }
}
