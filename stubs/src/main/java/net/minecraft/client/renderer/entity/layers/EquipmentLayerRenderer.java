// Stand-in for Minecraft 26.2's EquipmentLayerRenderer: one model submitted a layer, without overlay.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

public class EquipmentLayerRenderer {
	public <S> void renderLayers(EquipmentClientInfo.LayerType layerType, ResourceKey<?> equipmentAsset, Model model, S state,
			ItemStack itemStack, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, Identifier playerTexture,
			int outlineColor, int order) {
		// Submits once, ignoring the asset and the item; Minecraft submits every layer the
		// equipment asset defines.
		collector.submitModel(poseStack, OverlayTexture.NO_OVERLAY);
	}
}
