/*
 * Passes each skin from PlayerInfo.getSkin through ContributorCape together with the entry itself,
 * so the cape can depend on which player it is.
 */
package lgf.mods.core.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import lgf.mods.core.client.ContributorCape;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.world.entity.player.PlayerSkin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Donne leur cape animée aux contributeurs. */
@Mixin(PlayerInfo.class)
public class PlayerInfoMixin {
    @ModifyReturnValue(method = "getSkin", at = @At("RETURN"))
    private PlayerSkin lgfCore$contributorCape(PlayerSkin skin) {
        // The double cast is how the mixin reaches the PlayerInfo instance it is merged into.
        return ContributorCape.skin((PlayerInfo) (Object) this, skin);
    }
}
