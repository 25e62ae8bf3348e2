// Stand-in for Minecraft 26.2's GpuSampler.
package com.mojang.blaze3d.textures;

public class GpuSampler {
}
