/*
 * Mixin accessor that exposes the inventory screen's private hovered slot field through a
 * generated getter, prefixed so its name cannot clash.
 */
package lgf.mods.core.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Lecture du slot survolé d'un écran d'inventaire. */
@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("hoveredSlot")
    Slot lgfCore$hoveredSlot();
}
