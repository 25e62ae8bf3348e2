package lgf.mods.core.client;

import lgf.mods.core.net.ModState;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Shows the vanilla invisibility effect icon, with its effect background, next
 * to the effect icons while the player is vanished.
 */
public final class VanishOverlay {
    /**
     * The state this overlay answers to.
     */
    public static final String KEY = "vanish";

    /**
     * HUD layer of the icon, placed after the effect icons.
     */
    private static final Identifier ICON_LAYER = Identifier.fromNamespaceAndPath("lgf", "vanish_icon");

    /**
     * The frame an effect icon is drawn in.
     */
    private static final Identifier EFFECT_BACKGROUND = Identifier.withDefaultNamespace("hud/effect_background");

    // Vanilla HUD sizes.
    /**
     * Effect frame size.
     */
    private static final int FRAME = 24;
    /**
     * Effect symbol size within its frame.
     */
    private static final int ICON = 18;
    /**
     * Offset of the frame's edge to the one of the glyph.
     */
    private static final int ICON_INSET = 3;
    /**
     * Space an effect occupies on the right edge.
     */
    private static final int STEP = 25;
    /**
     * Gap to the top edge of the screen.
     */
    private static final int MARGIN = 1;

    /**
     * Whether the state reports the player as vanished.
     */
    private static boolean active;

    /**
     * Utility class. Never instantiated.
     */
    private VanishOverlay() {}

    /**
     * Listens to the state and registers the overlay.
     */
    public static void init() {
        // Any non-empty value counts as vanished.
        ModState.listen(KEY, value -> active = !value.isEmpty());
        // Drawn right after the vanilla effect icons, in the slot next to them.
        HudElementRegistry.attachElementAfter(VanillaHudElements.MOB_EFFECTS, ICON_LAYER, VanishOverlay::renderIcon);
    }

    /**
     * Draws the icon in the slot after the shown beneficial effects.
     */
    private static void renderIcon(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        if (!active) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        // There is no player before a world is joined.
        if (minecraft.player == null) {
            return;
        }
        // Beneficial effects fill the top row from the right; the icon goes after them.
        long shown = minecraft.player.getActiveEffects().stream()
            .filter(MobEffectInstance::showIcon)
            .filter(effect -> effect.getEffect().value().getCategory() == MobEffectCategory.BENEFICIAL)
            .count();
        // Slots go leftward from the right edge, one STEP each. With a GUI width of 427 and two
        // beneficial effects shown: 427 - 25 - 50 = 352.
        int x = graphics.guiWidth() - STEP - (int) shown * STEP;
        int y = MARGIN;
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, EFFECT_BACKGROUND, x, y, FRAME, FRAME);
        // The inset centers the 18-pixel glyph in the 24-pixel frame: 3 + 18 + 3.
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, Hud.getMobEffectSprite(MobEffects.INVISIBILITY),
            x + ICON_INSET, y + ICON_INSET, ICON, ICON);
    }
}
