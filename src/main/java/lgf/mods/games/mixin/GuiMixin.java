/*
 * The call in Gui.tick that opens the chat screen is skipped while BedScreen.hidden reports true
 * for the local player.
 */
package lgf.mods.games.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import lgf.mods.games.client.BedScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * N'ouvre pas l'écran du lit quand {@link BedScreen} le masque.
 */
@Mixin(Gui.class)
public class GuiMixin {

    /**
     * Returning false from a WrapWithCondition skips the openScreen call entirely; its arguments
     * are not read here.
     */
    @WrapWithCondition(method = "tick", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/components/ChatComponent;openScreen(Lnet/minecraft/client/gui/components/ChatComponent$ChatMethod;Lnet/minecraft/client/gui/screens/ChatScreen$ChatConstructor;)V"))
    private boolean lgfGames$bedScreen(ChatComponent chat, ChatComponent.ChatMethod method, ChatScreen.ChatConstructor<?> screen) {
        // The local player is read from the client on each tick that reaches this call.
        return !BedScreen.hidden(Minecraft.getInstance().player);
    }
}
