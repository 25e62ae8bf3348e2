/*
 * Mixin accessor exposing the merchant screen's private count of trade rows scrolled past.
 */
package lgf.mods.core.mixin;

import net.minecraft.client.gui.screens.inventory.MerchantScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Lecture du décalage de scroll courant. */
@Mixin(MerchantScreen.class)
public interface MerchantScreenAccessor {
    @Accessor("scrollOff")
    int lgfCore$scrollOff();
}
