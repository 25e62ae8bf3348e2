// Stand-in for Minecraft 26.2's GpuDevice: keeps the render passes it opened.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class GpuDevice {
	public final List<RenderPass> passes = new ArrayList<>();

	public CommandEncoder createCommandEncoder() {
		return new CommandEncoder(this);
	}

	public GpuBuffer createBuffer(Supplier<String> label, int usage, long size) {
		return new GpuBuffer(usage, size);
	}
}
