/*
 * Shows one server page by id. The title is read from the current model when the screen is built,
 * the rows come from ServerRows, and stillValid turns false once the model is gone or no longer
 * holds this page.
 */
package lgf.mods.core.options;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Une page du panneau serveur, résolue par son id dans le modèle. */
final class ServerPageScreen extends WatchingScreen {
    private final String pageId;

    ServerPageScreen(Screen lastScreen, String pageId) {
        super(lastScreen, title(pageId));
        this.pageId = pageId;
    }

    /**
     * Static so that it can run before super; a missing model or page gives an empty title.
     */
    private static Component title(String pageId) {
        ServerOptions.Model model = ServerOptions.model();
        ServerOptions.Page page = model == null ? null : model.page(pageId);
        return Component.literal(page == null ? "" : page.title());
    }

    @Override
    protected void addOptions() {
        if (list != null) ServerRows.add(list, this, pageId);
    }

    /**
     * False after a disconnect clears the model, or after a new reply that no longer contains this
     * page id.
     */
    @Override
    boolean stillValid() {
        ServerOptions.Model model = ServerOptions.model();
        return model != null && model.page(pageId) != null;
    }
}
