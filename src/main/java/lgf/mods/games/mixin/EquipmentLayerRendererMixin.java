/*
 * When an equipment layer is drawn, the no-overlay constant it reads is swapped for EnemyFlash's
 * overlay if the render state is flashing.
 */
package lgf.mods.games.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import lgf.mods.games.client.EnemyFlash;

import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Donne à l'équipement d'un ennemi qui clignote la superposition de dégâts.
 */
@Mixin(EquipmentLayerRenderer.class)
public class EquipmentLayerRendererMixin {

    @ModifyExpressionValue(method = "renderLayers(Lnet/minecraft/client/resources/model/EquipmentClientInfo$LayerType;"
            + "Lnet/minecraft/resources/ResourceKey;Lnet/minecraft/client/model/Model;Ljava/lang/Object;"
            + "Lnet/minecraft/world/item/ItemStack;Lcom/mojang/blaze3d/vertex/PoseStack;"
            + "Lnet/minecraft/client/renderer/SubmitNodeCollector;ILnet/minecraft/resources/Identifier;II)V",
            at = @At(value = "FIELD", target = "Lnet/minecraft/client/renderer/texture/OverlayTexture;NO_OVERLAY:I",
                    opcode = Opcodes.GETSTATIC))
    private int lgfGames$enemyFlash(int overlay, @Local(argsOnly = true) Object state) {
        // When the state is not flashing, NO_OVERLAY passes through unchanged.
        return EnemyFlash.flashing(state) ? EnemyFlash.OVERLAY : overlay;
    }
}
