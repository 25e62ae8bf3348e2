package lgf.mods.games.client;

import it.unimi.dsi.fastutil.ints.IntList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Display;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Teinte des blocs affichés par une entité d'affichage de bloc : chaque couche teintée
 * prend la couleur que le bloc aurait dans le monde, à la position de l'entité.
 */
public final class DisplayTint {

	private DisplayTint() {
	}

	/**
	 * Remplit les couches de teinte de {@code model} ; ne fait rien sans état de bloc,
	 * sans couche ou sans monde chargé.
	 */
	public static void apply(Display.BlockDisplay entity, BlockModelRenderState model) {
		Display.BlockDisplay.BlockRenderState rendered = entity.blockRenderState();
		if (rendered == null) {
			return;
		}
		// The list is overwritten in place; its size gives the number of layers.
		IntList layers = model.tintLayers();
		if (layers.isEmpty()) {
			return;
		}
		ClientLevel level = Minecraft.getInstance().level;
		if (level == null) {
			return;
		}
		BlockState state = rendered.blockState();
		BlockColors colors = Minecraft.getInstance().getBlockColors();
		// The colour is computed at the entity's own block position.
		BlockPos pos = entity.blockPosition();
		for (int layer = 0; layer < layers.size(); layer++) {
			BlockTintSource source = colors.getTintSource(state, layer);
			// Layers without a tint source keep the value they already had.
			if (source != null) {
				layers.set(layer, source.colorInWorld(state, level, pos));
			}
		}
	}
}
