package lgf.mods.core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.dialog.DialogScreen;
import net.minecraft.client.input.KeyEvent;

/**
 * Lets {@code key.quickActions} exit a dialog that allows closing on ESC,
 * returning to the previous screen. Skipped while a text field has focus so
 * the key can still be typed there.
 */
public final class DialogExit {

    private DialogExit() {
    }

    /** @return true when this key closed an open dialog (the key is consumed). */
    public static boolean handle(Screen screen, KeyEvent keyEvent) {
        // Dialogs that forbid ESC closing also ignore this key.
        if (!(screen instanceof DialogScreen<?> dialog) || !dialog.shouldCloseOnEsc()) {
            return false;
        }
        // Checked before the key match so the key's character still reaches a focused field.
        if (DialogTyping.isTyping(screen)) {
            return false;
        }
        Minecraft client = Minecraft.getInstance();
        if (!client.options.keyQuickActions.matches(keyEvent)) {
            return false;
        }
        // Goes straight to the previous screen instead of calling onClose.
        client.gui.setScreen(dialog.previousScreen());
        return true;
    }
}
