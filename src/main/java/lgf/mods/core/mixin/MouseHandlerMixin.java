/*
 * Both hooks defer to Zoom: one scales the mouse turn deltas, and the other lets Zoom take the
 * vertical wheel amount.
 */
package lgf.mods.core.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import lgf.mods.core.client.Zoom;

import net.minecraft.client.MouseHandler;
import net.minecraft.client.ScrollWheelHandler;
import net.minecraft.client.player.LocalPlayer;

import org.joml.Vector2i;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Ralentit la souris pendant le {@link Zoom} et lui donne la molette pour changer le grossissement. */
@Mixin(MouseHandler.class)
public class MouseHandlerMixin {
    @WrapOperation(method = "turnPlayer", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;turn(DD)V"))
    private void lgfCore$zoomMouse(LocalPlayer player, double x, double y, Operation<Void> original) {
        // Both axes use one factor; for example, a scale of 0.25 turns a delta of 40 by 8 into 10
        // by 2.
        double scale = Zoom.mouseScale();
        original.call(player, x * scale, y * scale);
    }

    @WrapOperation(
            method = "onScroll",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/ScrollWheelHandler;onMouseScroll(DD)Lorg/joml/Vector2i;")
    )
    private Vector2i lgfCore$zoomWheel(ScrollWheelHandler handler, double x, double y, Operation<Vector2i> original) {
        // When Zoom.scroll takes the vertical amount, a zero vector is returned so that onScroll
        // sees no wheel steps; otherwise the game's own handler runs.
        return Zoom.scroll(y) ? new Vector2i() : original.call(handler, x, y);
    }
}
