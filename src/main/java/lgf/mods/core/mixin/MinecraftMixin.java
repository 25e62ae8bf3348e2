package lgf.mods.core.mixin;

import java.util.Optional;

import lgf.mods.core.client.QuickActionKey;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.server.dialog.Dialog;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Laisse {@link QuickActionKey} intercepter la touche de quick-actions : si elle est
 * interceptée, aucun dialog de quick-actions n'est renvoyé.
 */
@Mixin(Minecraft.class)
public class MinecraftMixin {
    /**
     * Runs before vanilla looks the dialog up. Setting a return value cancels the rest of the
     * method.
     */
    @Inject(method = "getQuickActionsDialog", at = @At("HEAD"), cancellable = true)
    private void lgfCore$quickActionKey(CallbackInfoReturnable<Optional<Holder<Dialog>>> cir) {
        // An empty result means no quick-actions dialog opens. When intercept returns false,
        // vanilla runs unchanged.
        if (QuickActionKey.intercept((Minecraft)(Object)this)) cir.setReturnValue(Optional.empty());
    }
}
