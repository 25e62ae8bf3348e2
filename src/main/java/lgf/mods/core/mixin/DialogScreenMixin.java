/*
 * Runs after each dialog screen finishes init, once its widgets exist, and hands the screen to
 * DialogTyping so its first input field gets focus.
 */
package lgf.mods.core.mixin;

import lgf.mods.core.client.DialogTyping;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.dialog.DialogScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Focalise le premier champ de saisie d'un dialog. */
@Mixin(DialogScreen.class)
public class DialogScreenMixin {
    @Inject(method = "init", at = @At("TAIL"))
    private void lgfCore$focusFirstInput(CallbackInfo ci) {
        // Casting through Object lets the mixin class, which is not declared as a Screen, pass the
        // target instance on.
        DialogTyping.focusFirstInput((Screen)(Object)this);
    }
}
