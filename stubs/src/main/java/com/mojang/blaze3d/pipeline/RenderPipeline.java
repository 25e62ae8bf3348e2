// Stand-in for Minecraft 26.2's RenderPipeline.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {
}
