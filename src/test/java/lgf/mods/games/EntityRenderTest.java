/*
 * Checks three render changes. Arrows listed in the kaboom.mega state grow with age, carry that
 * scale into the submitted pose, and face backwards once physics is off. Hurt entities on the
 * ivz_horde team get the EnemyFlash overlay on their equipment layers, while players on that team
 * do not. Block displays take the in-world tint of their block while a level is joined and fall
 * back to the plain tint after leaving. Render state is extracted per entity and then submitted to
 * a SubmitNodeCollector whose recorded poses and overlays are checked.
 */
package lgf.mods.games;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.UUID;

import lgf.mods.Game;
import lgf.mods.games.client.EnemyFlash;
import lgf.mods.games.client.ScaledArrow;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.DisplayRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.client.renderer.entity.state.BlockDisplayEntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Scoreboard;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class EntityRenderTest {
	/**
	 * A single renderer is shared by every extraction in the arrow test.
	 */
	private final ArrowRenderer<AbstractArrow, ArrowRenderState> arrows = new ArrowRenderer<>();

	/**
	 * Sets tickCount to the given age before extracting, since the arrow's scale depends on its
	 * age.
	 */
	private ArrowRenderState extract(AbstractArrow arrow, int age) {
		arrow.tickCount = age;
		ArrowRenderState state = new ArrowRenderState();
		arrows.extractRenderState(arrow, state, 0.0F);
		return state;
	}

	@Test
	void megaArrowsGrowWithAgeAndTurnAroundWithoutPhysics() {
		Game.join(Level.OVERWORLD);
		AbstractArrow mega = new AbstractArrow(Game.MC.level) { };
		mega.setId(7);
		AbstractArrow plain = new AbstractArrow(Game.MC.level) { };
		plain.setId(8);
		plain.setNoPhysics(true);
		// Only the arrow with id 7 is named by this state; the plain arrow, id 8, keeps scale 1 at
		// the same age.
		Game.state("kaboom.mega", "20 300 7");
		// The cast goes through Object to reach the ScaledArrow interface that the render state
		// implements at runtime.
		assertEquals(2.0F, ((ScaledArrow) (Object) extract(mega, 10)).lgfGames$scale());
		mega.setNoPhysics(true);
		ArrowRenderState grown = extract(mega, 40);
		assertEquals(3.0F, ((ScaledArrow) (Object) grown).lgfGames$scale());
		// The same arrow reports 2.0 at age 10 and 3.0 at age 40; once its physics is off it faces
		// 180 degrees, while the plain arrow without physics stays at 0.
		assertEquals(180.0F, grown.yRot);
		SubmitNodeCollector collector = new SubmitNodeCollector();
		arrows.submit(grown, new PoseStack(), collector, null);
		// The submitted pose is scaled uniformly by 3, matching the scale held in the render
		// state.
		assertEquals(new Vector3f(3, 3, 3), collector.poses.getFirst().getScale(new Vector3f()));
		ArrowRenderState other = extract(plain, 40);
		assertEquals(1.0F, ((ScaledArrow) (Object) other).lgfGames$scale());
		assertEquals(0.0F, other.yRot);
	}

	/**
	 * Sets hurtTime to 5 so the entity counts as hurt, extracts its state, renders the humanoid
	 * equipment layer with an empty stack, and returns the first overlay the collector recorded.
	 */
	private static int equipmentOverlay(LivingEntity entity) {
		entity.hurtTime = 5;
		LivingEntityRenderState state = new LivingEntityRenderState();
		new LivingEntityRenderer<>().extractRenderState(entity, state, 0.0F);
		SubmitNodeCollector collector = new SubmitNodeCollector();
		new EquipmentLayerRenderer().renderLayers(EquipmentClientInfo.LayerType.HUMANOID, null, new Model(), state,
				ItemStack.EMPTY, new PoseStack(), collector, 0, null, 0, 0);
		return collector.overlays.getFirst();
	}

	@Test
	void hurtEnemiesFlashRedOnTheirEquipmentToo() {
		Game.join(Level.OVERWORLD);
		Scoreboard board = Game.MC.level.getScoreboard();
		LivingEntity zombie = new LivingEntity(Game.MC.level) { };
		LivingEntity villager = new LivingEntity(Game.MC.level) { };
		Player player = new Player(Game.MC.level, new GameProfile(UUID.randomUUID(), "Ivy")) { };
		// The zombie joins ivz_horde, the villager joins lobby, and the player Ivy is put on the
		// horde team too.
		board.addPlayerToTeam(zombie.getScoreboardName(), board.addPlayerTeam("ivz_horde"));
		board.addPlayerToTeam(villager.getScoreboardName(), board.addPlayerTeam("lobby"));
		board.addPlayerToTeam("Ivy", board.getPlayersTeam(zombie.getScoreboardName()));
		// Only the hurt horde member gets the flash overlay on its equipment.
		assertEquals(EnemyFlash.OVERLAY, equipmentOverlay(zombie));
		assertEquals(OverlayTexture.NO_OVERLAY, equipmentOverlay(villager));
		// The player is on the horde team yet keeps no overlay, so players are left out of the
		// flash.
		assertEquals(OverlayTexture.NO_OVERLAY, equipmentOverlay(player));
	}

	@Test
	void blockDisplaysTakeTheColourTheirBlockHasInTheWorld() {
		Game.join(Level.OVERWORLD);
		Block leaves = new Block(false);
		// The block gets two tint layers: a constant 0x111111, and a source that returns 0x222222
		// without a world and 0x300000 plus the block x inside the joined level.
		Game.MC.getBlockColors().register(List.of(state -> 0x111111, new BlockTintSource() {
			@Override
			public int color(BlockState state) {
				return 0x222222;
			}

			@Override
			public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
				return (level == Game.MC.level ? 0x300000 : 0) + pos.getX();
			}
		}), leaves);
		Display.BlockDisplay display = new Display.BlockDisplay(Game.MC.level);
		display.setPos(12.5, 64.0, 3.5);
		display.setBlockState(leaves.defaultBlockState());
		BlockDisplayEntityRenderState state = new BlockDisplayEntityRenderState();
		new DisplayRenderer.BlockDisplayRenderer().extractRenderState(display, state, 0.0F);
		// The display stands at x 12.5, inside block x 12 (0x0C), so the world tint is 0x300000 +
		// 12 = 0x30000C, while the first layer stays 0x111111.
		assertEquals(List.of(0x111111, 0x30000C), state.blockModel.tintLayers());
		Game.leave();
		new DisplayRenderer.BlockDisplayRenderer().extractRenderState(display, state, 0.0F);
		// After leaving, the second layer falls back to its world-free colour 0x222222.
		assertEquals(List.of(0x111111, 0x222222), state.blockModel.tintLayers());
	}
}
