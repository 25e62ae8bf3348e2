package lgf.mods.core.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.dialog.DialogScreen;
import net.minecraft.client.input.KeyEvent;

/**
 * Keyboard paging for dialogs. Buttons whose label starts with a marker
 * ({@value #BACK_MARK}, {@value #NEXT_MARK}, {@value #CONFIRM_MARK}) are
 * pressed by the matching keys:
 *
 * <ul>
 *   <li>Enter, right arrow or the "right" binding press the next button;</li>
 *   <li>left arrow or the "left" binding press the back button, or close the
 *       dialog when there is none;</li>
 *   <li>ESC presses the back button when the dialog may be closed;</li>
 *   <li>the hotbar keys {@code 1..9} press the matching visible button of the
 *       dialog body;</li>
 *   <li>Enter in a single-line field presses the confirm button, else the
 *       next one.</li>
 * </ul>
 */
public final class DialogPaging {

    /**
     * Markers are matched with startsWith on the label's plain string, so the marker must be the
     * label's first character.
     */
    private static final String BACK_MARK = "←";
    private static final String NEXT_MARK = "→";
    private static final String CONFIRM_MARK = "✔";

    /** At most one numbered button per hotbar key. */
    public static final int NUMBERED_MAX = 9;

    private DialogPaging() {
    }

    /** @return true when the key navigated the dialog (the key is consumed). */
    public static boolean handle(Screen screen, KeyEvent keyEvent) {
        if (!(screen instanceof DialogScreen<?> dialog)) {
            return false;
        }
        // With a field focused, only Enter is handled here; every other key stays with the field.
        GuiEventListener input = DialogTyping.focusedInput(screen);
        if (input != null) {
            return typing(screen, input, keyEvent);
        }
        Minecraft client = Minecraft.getInstance();
        // Hotbar keys are tried before Enter and the arrows, so a key bound to both acts as a
        // number.
        if (pressNumbered(screen, keyEvent, client.options.keyHotbarSlots)) {
            return true;
        }
        if (keyEvent.isConfirmation() || keyEvent.isRight()
                || client.options.keyRight.matches(keyEvent)) {
            // With no visible next button the key is not consumed and goes on to the screen.
            return press(screen, keyEvent, NEXT_MARK);
        }
        if (keyEvent.isLeft() || client.options.keyLeft.matches(keyEvent)) {
            // Step back a page, and fall through to closing when there is none.
            return press(screen, keyEvent, BACK_MARK) || close(dialog);
        }
        // ESC is consumed only when a back button exists; otherwise the screen's own ESC handling
        // applies.
        return keyEvent.isEscape() && dialog.shouldCloseOnEsc() && press(screen, keyEvent, BACK_MARK);
    }

    /**
     * Confirming while typing submits the field via the page's marker button.
     * A multiline field breaks its paragraph on Enter, so it keeps the key.
     */
    private static boolean typing(Screen screen, GuiEventListener input, KeyEvent keyEvent) {
        if (!keyEvent.isConfirmation() || input instanceof MultiLineEditBox) {
            return false;
        }
        // The confirm button wins over the next button when a page has both.
        return press(screen, keyEvent, CONFIRM_MARK) || press(screen, keyEvent, NEXT_MARK);
    }

    /** Closes the dialog, honoring the same gate as the vanilla ESC. */
    private static boolean close(DialogScreen<?> dialog) {
        if (!dialog.shouldCloseOnEsc()) {
            return false;
        }
        dialog.onClose();
        return true;
    }

    /**
     * A hotbar key presses the visible, active button at the same position
     * among the buttons nested in the screen's containers; the key is consumed
     * only when such a button exists.
     */
    private static boolean pressNumbered(Screen screen, KeyEvent keyEvent, KeyMapping[] hotbar) {
        // Key 1 maps to slot 0. Hotbar mappings beyond the ninth are never checked.
        for (int slot = 0; slot < hotbar.length && slot < NUMBERED_MAX; slot++) {
            if (!hotbar[slot].matches(keyEvent)) {
                continue;
            }
            List<AbstractButton> body = new ArrayList<>();
            // Only buttons nested in containers are numbered; buttons that are direct children of
            // the screen never get a number.
            for (GuiEventListener child : screen.children()) {
                if (child instanceof ContainerEventHandler container) {
                    collectButtons(container, body);
                }
            }
            // Example: key 5 with three eligible buttons is not consumed.
            if (slot >= body.size()) {
                return false;
            }
            body.get(slot).onPress(keyEvent);
            return true;
        }
        return false;
    }

    /** Collects visible, active buttons depth-first, in child order. */
    private static void collectButtons(ContainerEventHandler container, List<AbstractButton> into) {
        for (GuiEventListener child : container.children()) {
            if (child instanceof AbstractButton button) {
                if (button.visible && button.isActive()) {
                    into.add(button);
                }
            } else if (child instanceof ContainerEventHandler nested) {
                collectButtons(nested, into);
            }
        }
    }

    private static boolean press(Screen screen, KeyEvent keyEvent, String mark) {
        // Scans only direct children of the screen, so marker buttons nested in containers are not
        // found. The first match wins.
        for (GuiEventListener child : screen.children()) {
            if (child instanceof AbstractButton button) {
                if (button.visible && button.isActive() && button.getMessage().getString().startsWith(mark)) {
                    button.onPress(keyEvent);
                    return true;
                }
            }
        }
        return false;
    }
}
