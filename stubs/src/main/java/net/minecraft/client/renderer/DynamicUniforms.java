// Stand-in for Minecraft 26.2's DynamicUniforms: writes colour and offset to a buffer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class DynamicUniforms {
	/**
	 * Only the colour and offset are written and the matrices are ignored, unlike Minecraft.
	 */
	public GpuBufferSlice writeTransform(Matrix4f modelView, Vector4f colorModulator, Vector3f modelOffset, Matrix4f textureMatrix) {
		GpuBuffer buffer = new GpuBuffer(0, 7 * Float.BYTES);
		buffer.data.asFloatBuffer().put(new float[]{colorModulator.x, colorModulator.y, colorModulator.z, colorModulator.w,
				modelOffset.x, modelOffset.y, modelOffset.z});
		return buffer.slice();
	}
}
