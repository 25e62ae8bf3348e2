// Stand-in for Minecraft 26.2's OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int NO_OVERLAY = pack(0, 10);

	public static int pack(int u, int v) {
		return u | v << 16;
	}

	public static int pack(float whiteOverlayProgress, boolean hurtOverlay) {
		return pack((int) (whiteOverlayProgress * 15.0F), hurtOverlay ? 3 : 10);
	}
}
