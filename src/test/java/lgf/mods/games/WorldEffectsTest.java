/*
 * Checks that the weather, cloud and force-field states change client rendering only in the
 * dimension or namespace they name, and that a malformed value drops the effect. Each helper puts
 * the client in a fresh level, runs one vanilla query or renderer, and returns what the stubs
 * recorded: a precipitation, a cloud height, or the render passes opened on the stub device.
 */
package lgf.mods.games;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.FloatBuffer;
import java.util.List;

import lgf.mods.Game;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.CloudRenderer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.WorldBorderRenderer;
import net.minecraft.client.renderer.state.level.WorldBorderRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class WorldEffectsTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	/**
	 * Reads the client's current level, so a dimension must be joined or set first.
	 */
	private static Biome.Precipitation weather(String state) {
		Game.state("weather", state);
		return Game.MC.level.getPrecipitationAt(POS);
	}

	@Test
	void lobbyWeatherForcesThePrecipitationOfItsDimensionOnly() {
		Game.join(Level.OVERWORLD);
		assertEquals(Biome.Precipitation.SNOW, weather("minecraft:overworld snow"));
		// A Nether level gets RAIN, as with no state at all, so the overworld entry leaves it
		// alone.
		assertEquals(Biome.Precipitation.RAIN, new ClientLevel(Level.NETHER).getPrecipitationAt(POS));
		assertEquals(Biome.Precipitation.NONE, weather("minecraft:overworld none"));
		// hail names no precipitation, so nothing is forced.
		assertEquals(Biome.Precipitation.RAIN, weather("minecraft:overworld hail"));
		// Forced again so the empty state below is seen to clear a forced value.
		assertEquals(Biome.Precipitation.SNOW, weather("minecraft:overworld snow"));
		assertEquals(Biome.Precipitation.RAIN, weather(""));
	}

	private static float clouds(ResourceKey<Level> dimension) {
		Game.MC.setLevel(new ClientLevel(dimension), Game.MC.getCurrentServer());
		CloudRenderer clouds = Game.MC.levelRenderer.cloudRenderer;
		// 192.5 is the height passed in; any other result means the state moved the clouds.
		clouds.render(-1, CloudStatus.FANCY, 192.5F, 16, new Vec3(0, 0, 0), 0L, 0.0F);
		return clouds.drawnAt;
	}

	@Test
	void kaboomCloudsTakeTheirHeightInTheirNamespaceOnly() {
		ResourceKey<Level> arena = new ResourceKey<>(Identifier.fromNamespaceAndPath("kaboom", "arena"));
		Game.join(arena);
		Game.state("clouds", "kaboom 180");
		assertEquals(180.0F, clouds(arena));
		// The overworld's namespace is minecraft, not kaboom.
		assertEquals(192.5F, clouds(Level.OVERWORLD));
		Game.state("clouds", "kaboom high");
		assertEquals(192.5F, clouds(arena));
	}

	private static List<RenderPass> border(ResourceKey<Level> dimension) {
		Game.MC.setLevel(new ClientLevel(dimension), Game.MC.getCurrentServer());
		List<RenderPass> passes = RenderSystem.getDevice().passes;
		// Counted first so only passes opened by this render are returned.
		int before = passes.size();
		Game.MC.levelRenderer.worldBorderRenderer.render(new WorldBorderRenderState(), new Vec3(0.0, 64.0, 0.0), 16.0, 100.0);
		return passes.subList(before, passes.size());
	}

	@Test
	void theForceFieldIsDrawnInTheWorldBorderPassOfItsDimension() {
		Game.join(Level.OVERWORLD);
		// Height 70.5, colour with alpha 80 then red FF, then rows as z:firstX-lastX: z 5 spans x
		// 0 to 3, z 6 spans x 1 to 2.
		Game.state("forcefield", "minecraft:overworld 70.5 80FF0000 5:0-3 6:1-2");
		RenderPass pass = border(Level.OVERWORLD).getFirst();
		// One quad of six indices per row.
		assertEquals(12, pass.indexCount);
		assertEquals(RenderPipelines.WORLD_BORDER, pass.pipeline);
		assertSame(Game.MC.getTextureManager().getTexture(WorldBorderRenderer.FORCEFIELD_LOCATION).getTextureView(), pass.bound.get("Sampler0"));
		float[] vertices = new float[40];
		pass.vertexBuffer.buffer().data.asFloatBuffer().get(vertices);
		// Relative to the strips' corner (x 0, z 5), which the transform moves back to the world, around the camera.
		float[] corners = {vertices[0], vertices[1], vertices[2], vertices[10], vertices[12], vertices[20], vertices[22], vertices[30], vertices[32]};
		// Row z 5 runs from x 0 to 4 and z 0 to 1; row z 6 runs from x 1 to 3 and z 1 to 2.
		assertArrayEquals(new float[]{0, 70.5F, 0, 4, 1, 1, 1, 3, 2}, corners);
		FloatBuffer transform = ((GpuBufferSlice) pass.bound.get("DynamicTransforms")).buffer().data.asFloatBuffer();
		// 128/255 is the alpha byte 80; 0, -64, 5 is the corner (0, 0, 5) less the camera (0, 64,
		// 0).
		assertArrayEquals(new float[]{1, 0, 0, 128 / 255F, 0, -64, 5}, new float[]{transform.get(0), transform.get(1), transform.get(2),
				transform.get(3), transform.get(4), transform.get(5), transform.get(6)}, 1e-6F);
		assertEquals(0, border(Level.NETHER).size());
		// zz is no hex colour, so nothing is drawn.
		Game.state("forcefield", "minecraft:overworld 70 zz 5:0-3");
		assertEquals(0, border(Level.OVERWORLD).size());
		// Negative coordinates: row z -5, columns -3 to -1.
		Game.state("forcefield", "minecraft:overworld 70 80FF0000 -5:-3--1");
		pass = border(Level.OVERWORLD).getFirst();
		transform = ((GpuBufferSlice) pass.bound.get("DynamicTransforms")).buffer().data.asFloatBuffer();
		// One row gives six indices; the offset is corner x -3, z -5 against the camera at x 0, z
		// 0.
		assertArrayEquals(new float[]{6, -3, -5}, new float[]{pass.indexCount, transform.get(4), transform.get(6)});
	}
}
