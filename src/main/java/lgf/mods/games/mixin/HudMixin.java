/*
 * The food bar is replaced by ArrowBar's drawing whenever ArrowBar draws something.
 */
package lgf.mods.games.mixin;

import lgf.mods.games.client.ArrowBar;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Dessine le carquois de Kaboom à la place de la barre de faim.
 */
@Mixin(Hud.class)
public class HudMixin {

    /**
     * HEAD with cancellable lets the hook stop extractFood before any hunger icons are drawn.
     */
    @Inject(method = "extractFood", at = @At("HEAD"), cancellable = true)
    private void lgfGames$arrowBar(GuiGraphicsExtractor graphics, Player player, int yLineBase, int xRight, CallbackInfo ci) {
        // Food drawing is cancelled only when draw returns true; otherwise hunger renders as
        // usual.
        if (ArrowBar.draw(graphics, yLineBase, xRight)) {
            ci.cancel();
        }
    }
}
