/*
 * Checks two player marks driven by mod state messages. The "afk" state, a comma-separated UUID
 * list, greys a listed player's tab-list name and name tag and appends a glyph drawn in the
 * lgf:afk font. Contributor capes are chosen by membership in the lgf_contributor team and by the
 * contributor.capes and contributor.familiars states, with the frame picked from the level's game
 * time. Both tests join the overworld and check that leaving removes the marks.
 */
package lgf.mods.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import lgf.mods.Game;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.ClientAsset;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FontDescription;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

import org.junit.jupiter.api.Test;

class PlayerMarksTest {
	private static PlayerInfo info(UUID id, String name) {
		return new PlayerInfo(new GameProfile(id, name));
	}

	/**
	 * True when the client resource manager finds the resource; used to check that the font
	 * definition, its texture and the cape frames are packaged with the mod.
	 */
	private static boolean shipped(Identifier id) {
		return Game.MC.getResourceManager().getResource(id).isPresent();
	}

	@Test
	void awayPlayersAreGreyWithThePillInTheTabListAndOnTheirNameTag() {
		Game.join(Level.OVERWORLD);
		UUID alice = UUID.randomUUID();
		UUID bob = UUID.randomUUID();
		// The trailing "not-a-uuid" entry checks that an unparsable entry does not stop the valid
		// UUIDs in the same list from being marked.
		Game.state("afk", alice + "," + bob + ",not-a-uuid");
		PlayerTabOverlay tab = new PlayerTabOverlay();
		Component name = tab.getNameForDisplay(info(alice, "Alice"));
		assertEquals("Alice \ue000", name.getString());
		assertEquals(ChatFormatting.GRAY, name.getStyle().getColor());
		Identifier font = Identifier.fromNamespaceAndPath("lgf", "afk");
		// The glyph's font is found on the first sibling of the display name's second sibling, so
		// this check also pins that nesting of the component.
		assertEquals(new FontDescription.Resource(font), name.getSiblings().get(1).getSiblings().get(0).getStyle().getFont());
		assertTrue(shipped(Identifier.fromNamespaceAndPath("lgf", "font/afk.json")) && shipped(Identifier.fromNamespaceAndPath("lgf", "textures/font/afk.png")));
		// A player missing from the list gets no colour at all, not an explicit white.
		assertNull(tab.getNameForDisplay(info(UUID.randomUUID(), "Carol")).getStyle().getColor());

		AvatarRenderState state = new AvatarRenderState();
		new AvatarRenderer().extractRenderState(new Player(Game.MC.level, new GameProfile(bob, "Bob")) { }, state, 0.0F);
		assertEquals("Bob \ue000", state.nameTag.getString());
		Game.leave();
		// After leaving, the afk list no longer applies, so the same lookup gives the bare name.
		assertEquals("Alice", tab.getNameForDisplay(info(alice, "Alice")).getString());
	}

	private static String cape(PlayerInfo info) {
		ClientAsset.Texture cape = info.getSkin().cape();
		// Returns the cape texture path as text, or null when the skin has no cape.
		return cape == null ? null : cape.texturePath().toString();
	}

	@Test
	void contributorsWearTheCapeFrameOfTheGameTime() {
		Game.join(Level.OVERWORLD);
		PlayerInfo dan = info(UUID.randomUUID(), "Dan");
		PlayerInfo eve = info(UUID.randomUUID(), "Eve");
		PlayerInfo fay = info(UUID.randomUUID(), "Fay");
		PlayerTeam team = Game.MC.level.getScoreboard().addPlayerTeam("lgf_contributor");
		for (String member : new String[]{"Dan", "Eve", "Fay"}) Game.MC.level.getScoreboard().addPlayerToTeam(member, team);
		// Dan is only a team member and gets the plain frames; listing Eve in contributor.capes
		// leaves her with no cape, and listing Fay in contributor.familiars moves her to the bare
		// frame series.
		Game.state("contributor.capes", eve.getProfile().id().toString());
		Game.state("contributor.familiars", fay.getProfile().id().toString());
		// Game time 45 selects frame 5 and game time 80 selects frame 0, so the frame follows the
		// clock and wraps around.
		Game.MC.level.setGameTime(45);
		assertEquals("lgf:textures/entity/contributor_cape_5.png", cape(dan));
		assertTrue(shipped(Identifier.parse(cape(dan))));
		Game.MC.level.setGameTime(80);
		assertEquals("lgf:textures/entity/contributor_cape_0.png", cape(dan));
		assertEquals("lgf:textures/entity/contributor_cape_bare_0.png", cape(fay));
		assertNull(cape(eve));
		// Gus was never added to the contributor team, so he gets no cape.
		assertNull(cape(info(UUID.randomUUID(), "Gus")));
		Game.leave();
		// Once the client has left, even a team member loses the cape.
		assertNull(cape(dan));
	}
}
