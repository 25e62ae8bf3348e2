/*
 * Adds a full-width button to the pause menu that opens the LGF options screen, with a glyph from
 * the lgf:logo font on each side of the label. The grid's row helper is captured as a local at the
 * injection point, so the button is added just before the menu queries its custom additions.
 * Clicking it replaces the pause screen with an options screen that keeps the pause screen as its
 * parent.
 */
package lgf.mods.core.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import lgf.mods.core.options.LgfOptionsScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Ajoute à l'écran pause un bouton pleine largeur « Options de LGF », encadré du logo.
 * La grille n'est pas exposée par l'écran ; ce point d'injection la reçoit via
 * {@link Local} pour y glisser le bouton.
 */
@Mixin(PauseScreen.class)
public abstract class PauseScreenMixin extends Screen {
    /**
     * The lgf:logo font resource; the label's glyph character is looked up in this font rather
     * than the default one.
     */
    @Unique
    private static final FontDescription LGF_LOGO =
            new FontDescription.Resource(Identifier.fromNamespaceAndPath("lgf", "logo"));

    /**
     * Needed only because the mixin extends Screen to reach inherited fields such as minecraft;
     * Mixin never calls it.
     */
    private PauseScreenMixin(Component title) {
        super(title);
    }

    @Inject(
            method = "createPauseMenu",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/PauseScreen;getCustomAdditions()Ljava/util/Optional;")
    )
    private void lgfCore$optionsButton(CallbackInfo ci, @Local GridLayout.RowHelper helper) {
        PauseScreen self = (PauseScreen)(Object)this;
        Component logo = Component.literal("\ue000")
                .withStyle(style -> style.withFont(LGF_LOGO).withColor(ChatFormatting.WHITE));
        // One logo component is built and appended twice, giving the order logo, space, translated
        // label, space, logo.
        Component label = Component.empty()
                .append(logo)
                .append(" ")
                .append(Component.translatable("lgf.options.button"))
                .append(" ")
                .append(logo);
        // A width of 204 and a column span of 2 stretch the button across both columns of the
        // pause grid; the lambda reads the inherited minecraft field when the button is clicked.
        helper.addChild(Button.builder(label, b -> minecraft.gui.setScreen(new LgfOptionsScreen(self)))
                .width(204).build(), 2);
    }
}
