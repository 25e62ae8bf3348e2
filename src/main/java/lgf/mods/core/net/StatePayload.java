/*
 * Wire format for a key/value string pair the server sends on the lgf:state channel: the type
 * identifier routes packets to this record, and the codec turns bytes into the record and back.
 */
package lgf.mods.core.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Canal générique « clé, valeur » reçu du serveur. */
public record StatePayload(String key, String value) implements CustomPacketPayload {
    public static final Type<StatePayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("lgf", "state"));
    /**
     * Encoded as two UTF-8 strings, key first and then value, and decoded in that same order into
     * the record constructor.
     */
    public static final StreamCodec<ByteBuf, StatePayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, StatePayload::key,
                    ByteBufCodecs.STRING_UTF8, StatePayload::value,
                    StatePayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
