/*
 * During login, when the server requests a cookie, the value that the handshake listener looked up
 * in its stored map is replaced by the cookie AutoReconnect holds for that key.
 */
package lgf.mods.core.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import lgf.mods.core.client.AutoReconnect;

import net.minecraft.client.multiplayer.ClientHandshakePacketListenerImpl;
import net.minecraft.network.protocol.cookie.ClientboundCookieRequestPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Répond au serveur, pendant la connexion, par le cookie d'une reconnexion voulue. */
@Mixin(ClientHandshakePacketListenerImpl.class)
public class ClientHandshakePacketListenerImplMixin {
    /**
     * Only the result of the Map.get inside handleRequestCookie changes; the game still builds and
     * sends the response.
     */
    @ModifyExpressionValue(
            method = "handleRequestCookie",
            at = @At(value = "INVOKE", target = "Ljava/util/Map;get(Ljava/lang/Object;)Ljava/lang/Object;")
    )
    private Object lgfCore$reconnectCookie(Object stored, @Local(argsOnly = true) ClientboundCookieRequestPacket packet) {
        byte[] cookie = AutoReconnect.cookie(packet.key());
        // A null from AutoReconnect falls back to the stored value, so other keys answer as
        // before.
        return cookie != null ? cookie : stored;
    }
}
