// Stand-in for Minecraft 26.2's ByteBufferBuilder.
package com.mojang.blaze3d.vertex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferBuilder implements AutoCloseable {
	final ByteBuffer buffer;

	private ByteBufferBuilder(int capacity) {
		buffer = ByteBuffer.allocate(capacity).order(ByteOrder.nativeOrder());
	}

	public static ByteBufferBuilder exactlySized(int capacity) {
		return new ByteBufferBuilder(capacity);
	}

	/**
	 * Frees nothing, unlike the game's builder.
	 */
	@Override
	public void close() {
	}
}
