/*
 * Two hooks keep the level loading screen tied to ArenaLoad: one delays readiness, and the other
 * substitutes the centred title.
 */
package lgf.mods.games.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import lgf.mods.games.client.ArenaLoad;

import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Garde l'écran de chargement ouvert tant que l'arène se charge, sous le titre qu'elle envoie.
 */
@Mixin(LevelLoadingScreen.class)
public class LevelLoadingScreenMixin {

    @ModifyExpressionValue(method = "tick", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/multiplayer/LevelLoadTracker;isLevelReady()Z"))
    private boolean lgfGames$holdForArena(boolean ready) {
        // For example, ready being true while holds() is true gives false, so the screen stays up;
        // once holds() turns false, the game's own readiness decides.
        return ready && !ArenaLoad.holds();
    }

    /**
     * Index 1 is the Component argument of centeredText, and ArenaLoad.title receives the game's
     * title as its default.
     */
    @ModifyArg(method = "extractRenderState", index = 1, at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;centeredText(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;III)V"))
    private Component lgfGames$arenaTitle(Component title) {
        return ArenaLoad.title(title);
    }
}
