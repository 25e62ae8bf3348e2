package lgf.mods.core.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import lgf.mods.core.client.AfkMarks;

import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Grise dans la liste des joueurs le nom des absents et y ajoute leur marque. */
@Mixin(PlayerTabOverlay.class)
public class PlayerTabOverlayMixin {
    @ModifyReturnValue(method = "getNameForDisplay", at = @At("RETURN"))
    private Component lgfCore$afkMark(Component name, @Local(argsOnly = true) PlayerInfo info) {
        // Works on the display name the game has already built, so everything the game put into it
        // reaches AfkMarks.
        return AfkMarks.tabName(info, name);
    }
}
