// Stand-in for Minecraft 26.2's ProfilerFiller.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
	ProfilerFiller NONE = new ProfilerFiller() {
	};
}
