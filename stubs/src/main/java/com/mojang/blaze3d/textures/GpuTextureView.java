// Stand-in for Minecraft 26.2's GpuTextureView.
package com.mojang.blaze3d.textures;

public class GpuTextureView {
}
