package lgf.mods.core.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Lecture de la position d'un bouton d'offre parmi ceux affichés. */
@Mixin(targets = "net.minecraft.client.gui.screens.inventory.MerchantScreen$TradeOfferButton")
public interface TradeOfferButtonAccessor {
    /**
     * Reads the private field index; the name must match the game's field exactly.
     */
    @Accessor("index")
    int lgfCore$index();
}
