package lgf.mods.games.mixin;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeaconBeamOwner;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fait scanner toute la colonne du beacon en un tick et recalcule aussitôt les niveaux de la pyramide.
 */
@Mixin(BeaconBlockEntity.class)
public abstract class BeaconBlockEntityMixin {

    @Shadow
    private int levels;

    @Shadow
    private List<BeaconBeamOwner.Section> beamSections;

    @Shadow
    private static int updateBase(Level level, int x, int y, int z) {
        // The body never runs: the mixin binds the call to the target's own updateBase.
        throw new AssertionError();
    }

    /**
     * Remplace le budget de dix blocs scannés par tick par un budget illimité.
     */
    @ModifyConstant(method = "tick", constant = @Constant(intValue = 10))
    private static int lgfGames$scanWholeColumn(int blocksPerTick) {
        // With no limit the scan reaches the end of the column in the same tick instead of
        // spreading over several.
        return Integer.MAX_VALUE;
    }

    /**
     * At TAIL, the beam sections already hold this tick's scan.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private static void lgfGames$levelsAtOnce(Level level, BlockPos pos, BlockState state,
            BeaconBlockEntity entity, CallbackInfo ci) {
        // The cast through Object reaches the shadowed fields that the target class carries at
        // runtime.
        BeaconBlockEntityMixin beacon = (BeaconBlockEntityMixin) (Object) entity;
        // Un faisceau existe mais aucun niveau n'est compté : on recalcule la pyramide tout de suite.
        if (beacon.levels != 0 || beacon.beamSections.isEmpty()) {
            return;
        }
        // Counts the pyramid under the beacon's own position right away.
        beacon.levels = updateBase(level, pos.getX(), pos.getY(), pos.getZ());
    }
}
