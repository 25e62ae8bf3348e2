// Stand-in for Minecraft 26.2's GpuBuffer: its bytes, in memory.
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GpuBuffer implements AutoCloseable {
	public final int usage;
	public final ByteBuffer data;
	private boolean closed;

	public GpuBuffer(int usage, long size) {
		this.usage = usage;
		this.data = ByteBuffer.allocate((int) size).order(ByteOrder.nativeOrder());
	}

	public GpuBufferSlice slice() {
		return new GpuBufferSlice(this, 0, data.capacity());
	}

	public boolean isClosed() {
		return closed;
	}

	@Override
	public void close() {
		// Only sets the flag; the game's buffer frees its GPU memory.
		closed = true;
	}
}
