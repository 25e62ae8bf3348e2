// Stand-in for Minecraft 26.2's IoSupplier.
package net.minecraft.server.packs.resources;

import java.io.IOException;

public interface IoSupplier<T> {
	T get() throws IOException;
}
