// Stand-in for Minecraft 26.2's RenderSystem.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.DynamicUniforms;

import org.joml.Matrix4f;

public final class RenderSystem {
	private static final GpuDevice DEVICE = new GpuDevice();
	private static final DynamicUniforms DYNAMIC_UNIFORMS = new DynamicUniforms();

	public static GpuDevice getDevice() {
		return DEVICE;
	}

	public static DynamicUniforms getDynamicUniforms() {
		return DYNAMIC_UNIFORMS;
	}

	public static Matrix4f getModelViewMatrixCopy() {
		// Always identity here.
		return new Matrix4f();
	}

	/**
	 * Binds nothing, unlike the game, which sets its shared uniforms on the pass.
	 */
	public static void bindDefaultUniforms(RenderPass pass) {
	}

	public static AutoStorageIndexBuffer getSequentialBuffer(PrimitiveTopology topology) {
		return new AutoStorageIndexBuffer();
	}

	/** Indices 0,1,2, 2,3,0 of each quad, as many as asked. */
	public static final class AutoStorageIndexBuffer {
		public GpuBuffer getBuffer(int indexCount) {
			GpuBuffer buffer = new GpuBuffer(64, indexCount * (long) Integer.BYTES);
			int[] quad = {0, 1, 2, 2, 3, 0};
			for (int i = 0; i < indexCount; i++) buffer.data.putInt(i * Integer.BYTES, i / 6 * 4 + quad[i % 6]);
			return buffer;
		}

		public VertexFormat.IndexType type() {
			return VertexFormat.IndexType.INT;
		}
	}
}
