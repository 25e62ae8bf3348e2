package lgf.mods.core.mixin;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Lecture du slot réel derrière un slot de l'écran créatif. */
@Mixin(targets = "net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen$SlotWrapper")
public interface CreativeSlotWrapperAccessor {
    /**
     * Reads the private field target of the wrapper; the name must match the game's field exactly.
     */
    @Accessor("target")
    Slot lgfCore$target();
}
