// Stand-in for Minecraft 26.2's SubmitNodeCollector: records each submitted model's pose and overlay.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class SubmitNodeCollector {
	public final List<Matrix4f> poses = new ArrayList<>();
	public final List<Integer> overlays = new ArrayList<>();

	public void submitModel(PoseStack poseStack, int overlayCoords) {
		poses.add(new Matrix4f(poseStack.last()));
		overlays.add(overlayCoords);
	}
}
