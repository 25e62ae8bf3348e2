package lgf.mods.core.client;

import java.util.List;
import java.util.Optional;

import lgf.mods.core.mixin.AbstractContainerScreenAccessor;
import lgf.mods.core.mixin.CreativeSlotWrapperAccessor;
import lgf.mods.core.mixin.MerchantScreenAccessor;
import lgf.mods.core.mixin.TradeOfferButtonAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ItemDisplayWidget;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.dialog.DialogScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Quick-action on whatever the cursor is over inside a screen: the hovered
 * entry is resolved from the cursor when the key is pressed and sent with the
 * quick-action packet.
 */
public final class HoverLookup {

    private HoverLookup() {
    }

    /** Sends the quick action over the hovered entry; false leaves the key to the screen. */
    public static boolean handle(Screen screen, KeyEvent keyEvent) {
        Minecraft client = Minecraft.getInstance();
        // Without a player there is no connection to send on, so the key is left to the screen.
        if (client.player == null || !client.options.keyQuickActions.matches(keyEvent)) {
            return false;
        }
        if (DialogTyping.isTyping(screen)) {
            // Let the key be typed into the focused field.
            return false;
        }
        String reference = hovered(screen);
        if (reference == null) {
            return false;
        }
        QuickActionKey.send(client, Optional.of(StringTag.valueOf(reference)));
        return true;
    }

    /**
     * Reference of the hovered entry: {@code trade:<i>} for a merchant offer,
     * {@code inv:<i>} for a player inventory slot, {@code slot:<n>} for another
     * container slot (not in the creative screen), {@code body:<i>} for an item
     * shown in a dialog body; null when nothing usable is hovered.
     */
    private static String hovered(Screen screen) {
        // Offers are checked first. When none is hovered, this falls through to slot lookup
        // because a MerchantScreen is also a container screen.
        if (screen instanceof MerchantScreen merchant) {
            Integer offer = hoveredOffer(merchant);
            if (offer != null) {
                return "trade:" + offer;
            }
        }
        if (screen instanceof AbstractContainerScreen<?> container) {
            Slot slot = ((AbstractContainerScreenAccessor) container).lgfCore$hoveredSlot();
            // In a container screen, an empty or missing slot ends the lookup; the dialog branch
            // is never reached.
            if (slot == null || !slot.hasItem()) {
                return null;
            }
            if (slot instanceof CreativeSlotWrapperAccessor wrapper) {
                // The creative screen wraps slots: resolve the real one.
                slot = wrapper.lgfCore$target();
            }
            // Player inventory slots use their index within the inventory, so the reference is the
            // same in every menu.
            if (slot.container instanceof Inventory) {
                return "inv:" + slot.getContainerSlot();
            }
            // Creative screen slots outside the player inventory yield null and leave the key
            // unconsumed.
            return screen instanceof CreativeModeInventoryScreen ? null : "slot:" + slot.index;
        }
        if (screen instanceof DialogScreen<?> dialog) {
            // The one-element array is a counter shared across the recursion.
            return hoveredBody(dialog.children(), new int[]{0});
        }
        return null;
    }

    private static Integer hoveredOffer(MerchantScreen merchant) {
        int scrollOff = ((MerchantScreenAccessor) merchant).lgfCore$scrollOff();
        for (GuiEventListener child : merchant.children()) {
            if (child instanceof TradeOfferButtonAccessor button
                    && child instanceof AbstractWidget widget && widget.isHovered()) {
                // Absolute offer index: the button index plus the scroll offset.
                return button.lgfCore$index() + scrollOff;
            }
        }
        return null;
    }

    /**
     * Position of the hovered item display among all item displays, counted
     * depth-first through nested containers.
     */
    private static String hoveredBody(List<? extends GuiEventListener> children, int[] rank) {
        for (GuiEventListener child : children) {
            if (child instanceof ItemDisplayWidget display) {
                if (display.isHovered()) {
                    return "body:" + rank[0];
                }
                // Only displays before the hovered one are counted, depth-first.
                rank[0]++;
            } else if (child instanceof ContainerEventHandler container) {
                String found = hoveredBody(container.children(), rank);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
