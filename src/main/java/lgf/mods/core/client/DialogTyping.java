package lgf.mods.core.client;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

/**
 * Whether a text field holds the keyboard inside a screen. Walks the focus
 * chain down from the screen.
 */
public final class DialogTyping {

    private DialogTyping() {
    }

    /** The text field capturing the keyboard under this screen, or null. */
    public static GuiEventListener focusedInput(Screen screen) {
        GuiEventListener target = screen.getFocused();
        // Follows the focused child of each container until it reaches a text field or a
        // non-container.
        while (target != null) {
            if (target instanceof EditBox box) {
                // Only a field that can take input captures the keyboard.
                return box.canConsumeInput() ? box : null;
            }
            if (target instanceof MultiLineEditBox multiline) {
                return multiline.isActive() ? multiline : null;
            }
            target = target instanceof ContainerEventHandler container
                    ? container.getFocused() : null;
        }
        return null;
    }

    public static boolean isTyping(Screen screen) {
        return focusedInput(screen) != null;
    }

    /** When nothing has focus, focuses the first active text field. */
    public static void focusFirstInput(Screen screen) {
        // Existing focus is never overridden.
        if (screen.getFocused() == null) {
            focusFirst(screen);
        }
    }

    private static boolean focusFirst(ContainerEventHandler parent) {
        for (GuiEventListener child : parent.children()) {
            if (isInput(child)) {
                parent.setFocused(child);
                return true;
            }
            if (child instanceof ContainerEventHandler container && focusFirst(container)) {
                // Focus is set at every level on the way back up, so the chain from the screen
                // leads to the field.
                parent.setFocused(container);
                return true;
            }
        }
        return false;
    }

    private static boolean isInput(GuiEventListener child) {
        return child instanceof EditBox box && box.isActive()
                || child instanceof MultiLineEditBox multi && multi.isActive();
    }
}
