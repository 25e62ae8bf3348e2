package lgf.mods.core.mixin;

import lgf.mods.core.client.AutoReconnect;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Remplace l'écran de déconnexion par celui de la reconnexion quand un redémarrage l'a promis. */
@Mixin(Gui.class)
public class GuiMixin {
    /**
     * Runs at HEAD on the argument, so every call, setScreen(null) included, opens the screen
     * intercept returns instead.
     */
    @ModifyVariable(method = "setScreen", at = @At("HEAD"), argsOnly = true)
    private Screen lgfCore$reconnectScreen(Screen screen) {
        return AutoReconnect.intercept(screen);
    }
}
