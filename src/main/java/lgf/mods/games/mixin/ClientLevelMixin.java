/*
 * Each precipitation query on a client level can be overridden by LobbyWeather for that level.
 */
package lgf.mods.games.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import lgf.mods.games.client.LobbyWeather;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Impose la précipitation que {@link LobbyWeather} force dans la dimension courante.
 */
@Mixin(ClientLevel.class)
public class ClientLevelMixin {

    @ModifyReturnValue(method = "getPrecipitationAt", at = @At("RETURN"))
    private Biome.Precipitation lgfGames$lobbyWeather(Biome.Precipitation precipitation) {
        // The level itself is passed, so forcing is decided per level.
        Biome.Precipitation forced = LobbyWeather.forcedIn((ClientLevel) (Object) this);
        // A null result means no forcing, and the biome's own precipitation is returned.
        return forced != null ? forced : precipitation;
    }
}
