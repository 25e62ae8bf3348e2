// Stand-in for Minecraft 26.2's ByteBufCodecs: UTF-8 strings behind a VarInt length.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public final class ByteBufCodecs {
	/**
	 * No length limit here; Minecraft rejects strings over 32767 characters and VarInts over five
	 * bytes.
	 */
	public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
		@Override
		public String decode(ByteBuf buffer) {
			int length = 0;
			for (int shift = 0; ; shift += 7) {
				byte b = buffer.readByte();
				length |= (b & 0x7F) << shift;
				if ((b & 0x80) == 0) break;
			}
			return buffer.readCharSequence(length, StandardCharsets.UTF_8).toString();
		}

		@Override
		public void encode(ByteBuf buffer, String value) {
			byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
			int length = bytes.length;
			while ((length & ~0x7F) != 0) {
				buffer.writeByte(length & 0x7F | 0x80);
				length >>>= 7;
			}
			buffer.writeByte(length);
			buffer.writeBytes(bytes);
		}
	};
}
