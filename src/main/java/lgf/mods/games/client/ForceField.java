package lgf.mods.games.client;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.OptionalDouble;

import lgf.mods.games.LGFGamesClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.WorldBorderRenderer;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.Util;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/**
 * Un champ de force horizontal, peint par le client avec la texture de la bordure du monde.
 *
 * <p>L'état reçu s'écrit {@code <dimension> <y> <couleur ARGB hex> <z:x0-x1>...} : chaque
 * segment couvre la ligne {@code z}, des colonnes {@code x0} à {@code x1} incluses. Un état
 * illisible éteint le champ.
 */
public final class ForceField {

	public static final String KEY = "forcefield";

	private static final float TILE = 2.0f;              // Blocs couverts par une répétition de la texture
	private static final long SCROLL_MILLIS = 3000;      // Période du défilement de la texture
	private static final int VERTEX_USAGE = 40;          // Drapeaux d'usage du tampon de sommets

	private record Strip(int z, int x0, int x1) {
	}

	private static Identifier dimension;
	private static float height;
	/** La couleur, en ARGB. */
	private static int tint;
	private static List<Strip> strips = List.of();

	/**
	 * Sommets construits une fois par état reçu ; {@code quads} à zéro demande une
	 * reconstruction au prochain rendu.
	 */
	private static GpuBuffer buffer;
	private static int quads;

	/** Origine des sommets, pour garder des floats précis loin du centre du monde. */
	private static float anchorX;
	private static float anchorZ;

	private ForceField() {
	}

	public static void accept(String value) {
		// Example: "minecraft:overworld 64.5 80FF0000 10:0-4 11:-2-3". Surrounding and repeated
		// whitespace is ignored.
		String[] parts = value.trim().split("\\s+");
		if (parts.length < 4) {
			clear(value);
			return;
		}
		Identifier world = Identifier.tryParse(parts[0]);
		if (world == null) {
			clear(value);
			return;
		}
		List<Strip> read = new ArrayList<>();
		float y;
		int colour;
		try {
			y = Float.parseFloat(parts[1]);
			// Lu en long pour accepter une couleur dont l'octet alpha dépasse 7F
			colour = (int) Long.parseLong(parts[2], 16);
			for (int i = 3; i < parts.length; i++) {
				// Splits on ':' and only on a '-' that follows a digit, so minus signs stay with
				// their numbers. For example, "3:-2-5" gives 3, -2, 5, and "-3:-4--1" gives -3,
				// -4, -1.
				String[] range = parts[i].split(":|(?<=\\d)-");
				// A segment without a range, such as "3:4", rejects the whole state.
				if (range.length != 3) {
					clear(value);
					return;
				}
				read.add(new Strip(Integer.parseInt(range[0]), Integer.parseInt(range[1]), Integer.parseInt(range[2])));
			}
		} catch (NumberFormatException e) {
			clear(value);
			return;
		}
		if (read.isEmpty()) {
			clear(value);
			return;
		}
		// Fields are assigned only once every part has parsed.
		dimension = world;
		height = y;
		tint = colour;
		strips = List.copyOf(read);
		// The new segments need new vertices.
		invalidate();
		LGFGamesClient.LOGGER.debug("Champ de force sur {} : y={}, {} segment(s)", world, y, read.size());
	}

	/** Éteint le champ, en signalant un état non vide qu'on n'a pas su lire. */
	private static void clear(String value) {
		if (!value.isBlank()) {
			LGFGamesClient.LOGGER.warn("État de champ de force illisible, éteint : '{}'", value);
		}
		// Height and tint stay as they are; render stops on a null dimension first.
		dimension = null;
		strips = List.of();
		invalidate();
	}

	/** Force la reconstruction des sommets au prochain rendu. */
	private static void invalidate() {
		quads = 0;
	}

	/** Dessine le champ s'il y en a un dans la dimension courante. */
	public static void render(Vec3 cameraPos) {
		if (dimension == null || strips.isEmpty()) {
			return;
		}
		ClientLevel level = Minecraft.getInstance().level;
		// Drawn only while the client is in the dimension that was received.
		if (level == null || !level.dimension().identifier().equals(dimension)) {
			return;
		}
		// Vertices are built here on the render path, never in accept.
		if (quads == 0) {
			rebuild();
			if (quads == 0) {
				return;
			}
		}

		AbstractTexture texture = Minecraft.getInstance().getTextureManager()
				.getTexture(WorldBorderRenderer.FORCEFIELD_LOCATION);
		// Dessine dans la cible météo si elle existe, sinon dans la cible principale.
		var main = Minecraft.getInstance().gameRenderer.mainRenderTarget();
		var weather = Minecraft.getInstance().levelRenderer.weatherTarget();
		var colour = weather != null ? weather.getColorTextureView() : main.getColorTextureView();
		var depth = weather != null ? weather.getDepthTextureView() : main.getDepthTextureView();

		RenderSystem.AutoStorageIndexBuffer indices = RenderSystem.getSequentialBuffer(PrimitiveTopology.QUADS);
		// Six indices per quad, for two triangles.
		GpuBuffer indexBuffer = indices.getBuffer(quads * 6);
		// Décalage de la texture, qui fait un tour complet toutes les SCROLL_MILLIS
		float scroll = (float) (Util.getMillis() % SCROLL_MILLIS) / SCROLL_MILLIS;
		GpuBufferSlice transforms = RenderSystem.getDynamicUniforms().writeTransform(
				RenderSystem.getModelViewMatrixCopy(),
				new Vector4f(ARGB.red(tint) / 255f, ARGB.green(tint) / 255f, ARGB.blue(tint) / 255f, ARGB.alpha(tint) / 255f),
				new Vector3f((float) (anchorX - cameraPos.x), (float) -cameraPos.y, (float) (anchorZ - cameraPos.z)),
				new Matrix4f().translation(scroll, scroll, 0.0f));
		try (RenderPass pass = RenderSystem.getDevice().createCommandEncoder()
				.createRenderPass(() -> "LGF force field", colour, Optional.empty(), depth, OptionalDouble.empty())) {
			pass.setPipeline(RenderPipelines.WORLD_BORDER);
			RenderSystem.bindDefaultUniforms(pass);
			pass.setUniform("DynamicTransforms", transforms);
			pass.setIndexBuffer(indexBuffer, indices.type());
			pass.bindTexture("Sampler0", texture.getTextureView(), texture.getSampler());
			pass.setVertexBuffer(0, buffer.slice());
			pass.drawIndexed(quads * 6, 1, 0, 0, 0);
		}
	}

	/** Un quad par segment, à la hauteur du champ, envoyé dans un nouveau tampon. */
	private static void rebuild() {
		// The previous buffer is closed before it is replaced.
		if (buffer != null) {
			buffer.close();
			buffer = null;
		}
		// The anchor is the smallest x0 and the smallest z, so relative coordinates start at 0.
		anchorX = strips.stream().mapToInt(Strip::x0).min().orElse(0);
		anchorZ = strips.stream().mapToInt(Strip::z).min().orElse(0);

		final int count = strips.size();
		final int vertexSize = DefaultVertexFormat.POSITION_TEX.getVertexSize();
		// Four vertices per segment; the buffer is sized exactly.
		try (ByteBufferBuilder bytes = ByteBufferBuilder.exactlySized(vertexSize * 4 * count)) {
			BufferBuilder builder = new BufferBuilder(bytes, PrimitiveTopology.QUADS, DefaultVertexFormat.POSITION_TEX);
			for (Strip strip : strips) {
				// Positions relatives à l'ancre
				float x0 = strip.x0() - anchorX;
				// +1 because x1 is inclusive. For example, x0=2 and x1=4 span x 2 to 5, three
				// blocks.
				float x1 = strip.x1() + 1 - anchorX;
				float z0 = strip.z() - anchorZ;
				float z1 = strip.z() + 1 - anchorZ;
				// UV en coordonnées du monde, pour que la texture se raccorde d'un segment à l'autre
				float u0 = strip.x0() / TILE;
				float u1 = (strip.x1() + 1) / TILE;
				float v0 = strip.z() / TILE;
				float v1 = (strip.z() + 1) / TILE;
				builder.addVertex(x0, height, z0).setUv(u0, v0);
				builder.addVertex(x0, height, z1).setUv(u0, v1);
				builder.addVertex(x1, height, z1).setUv(u1, v1);
				builder.addVertex(x1, height, z0).setUv(u1, v0);
			}
			try (MeshData mesh = builder.buildOrThrow()) {
				buffer = RenderSystem.getDevice().createBuffer(() -> "LGF force field", VERTEX_USAGE,
						(long) vertexSize * 4 * count);
				RenderSystem.getDevice().createCommandEncoder().writeToBuffer(buffer.slice(), mesh.vertexBuffer());
			}
		}
		// Set last, so if building fails, quads stays 0 and the next render tries again.
		quads = count;
	}
}
