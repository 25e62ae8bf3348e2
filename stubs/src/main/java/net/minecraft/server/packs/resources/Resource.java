// Stand-in for Minecraft 26.2's Resource: a file of a pack.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Resource {
	private final String packId;
	private final IoSupplier<InputStream> streamSupplier;

	public Resource(String packId, IoSupplier<InputStream> streamSupplier) {
		this.packId = packId;
		this.streamSupplier = streamSupplier;
	}

	public BufferedReader openAsReader() throws IOException {
		return new BufferedReader(new InputStreamReader(streamSupplier.get(), StandardCharsets.UTF_8));
	}

	public String sourcePackId() {
		return packId;
	}
}
