/*
 * Wraps the call in keyPress that hands a key to the open screen, offering the key first to
 * HoverLookup, then DialogExit, then DialogPaging. The first of these to return true consumes the
 * key, and the screen never sees it.
 */
package lgf.mods.core.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import lgf.mods.core.client.DialogExit;
import lgf.mods.core.client.DialogPaging;
import lgf.mods.core.client.HoverLookup;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Donne les touches d'un écran ouvert à {@link HoverLookup}, puis à {@link DialogExit}, puis à
 * {@link DialogPaging}, avant l'écran lui-même.
 */
@Mixin(KeyboardHandler.class)
public class KeyboardHandlerMixin {
    @WrapOperation(
            method = "keyPress",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/Screen;keyPressed(Lnet/minecraft/client/input/KeyEvent;)Z")
    )
    private boolean lgfCore$screenKeys(Screen screen, KeyEvent event, Operation<Boolean> original) {
        // The short-circuit order is the priority order, and the combined result still tells
        // keyPress whether the key was used.
        return HoverLookup.handle(screen, event) || DialogExit.handle(screen, event)
                || DialogPaging.handle(screen, event) || original.call(screen, event);
    }
}
