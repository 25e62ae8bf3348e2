package lgf.mods.core.client;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lgf.mods.core.net.ModState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Client side of the contributor cape. Membership comes from the scoreboard
 * team {@value #TEAM}. Contributors listed on the {@value #KEY} flag keep
 * their own skin; the others get an animated cape, drawn from the "bare"
 * frame series when listed on the {@value #FAMILIARS_KEY} flag.
 */
public final class ContributorCape {

    /** Scoreboard team marking a contributor. */
    public static final String TEAM = "lgf_contributor";

    /** Flag listing the contributors that keep their own cape. */
    public static final String KEY = "contributor.capes";

    /** Flag listing the contributors that get the bare frame series. */
    public static final String FAMILIARS_KEY = "contributor.familiars";

    /**
     * Filled by the KEY listener and read from skin() during rendering.
     */
    private static final Set<UUID> OWN_CAPE = ConcurrentHashMap.newKeySet();

    private static final Set<UUID> FAMILIARS = ConcurrentHashMap.newKeySet();

    private static final int FRAMES = 40;
    /**
     * One frame per game tick, so the 40 frames loop every 40 ticks (2 s at 20 ticks per second).
     */
    private static final int FRAME_TICKS = 1;
    private static final ClientAsset.Texture[] CAPE = new ClientAsset.Texture[FRAMES];
    private static final ClientAsset.Texture[] BARE = new ClientAsset.Texture[FRAMES];

    static {
        // Texture ids run from entity/contributor_cape_0 to _39, with the same numbering for the
        // bare series.
        for (int i = 0; i < FRAMES; i++) {
            CAPE[i] = new ClientAsset.ResourceTexture(
                    Identifier.fromNamespaceAndPath("lgf", "entity/contributor_cape_" + i));
            BARE[i] = new ClientAsset.ResourceTexture(
                    Identifier.fromNamespaceAndPath("lgf", "entity/contributor_cape_bare_" + i));
        }
    }

    private ContributorCape() {
    }

    /** Subscribes the flag listeners. */
    public static void init() {
        ModState.listenUuids(KEY, OWN_CAPE);
        ModState.listenUuids(FAMILIARS_KEY, FAMILIARS);
    }

    /** True for members of the contributor scoreboard team, while a level is loaded. */
    public static boolean isContributor(PlayerInfo info) {
        Minecraft mc = Minecraft.getInstance();
        // Without a level there is no scoreboard team to check. skin() also relies on this
        // returning false to call level.getGameTime() safely.
        if (mc.level == null) {
            return false;
        }
        PlayerTeam team = info.getTeam();
        return team != null && TEAM.equals(team.getName());
    }

    /**
     * Skin for this player, the cape injected on top (body/model untouched):
     * contributors get an animated cape frame chosen by game time.
     */
    public static PlayerSkin skin(PlayerInfo info, PlayerSkin base) {
        if (base == null || !isContributor(info)) {
            return base;
        }
        UUID uuid = info.getProfile().id();
        if (OWN_CAPE.contains(uuid)) {
            // Keeps the skin's own cape.
            return base;
        }
        long time = Minecraft.getInstance().level.getGameTime();
        ClientAsset.Texture[] series = FAMILIARS.contains(uuid) ? BARE : CAPE;
        // Example: game time 1234 picks frame 1234 % 40 = 34. Raising FRAME_TICKS to 2 would hold
        // each frame for 2 ticks.
        ClientAsset.Texture cape = series[(int) ((time / FRAME_TICKS) % FRAMES)];
        // Body, model and secure flag come from the base skin; only the cape is replaced, and no
        // elytra texture is set.
        return new PlayerSkin(base.body(), cape, null, base.model(), base.secure());
    }
}
