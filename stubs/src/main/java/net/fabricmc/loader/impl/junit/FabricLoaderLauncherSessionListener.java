// Stand-in for Fabric Loader's JUnit support: tests, the mod and the stand-ins load through Knot, mixins applied.
package net.fabricmc.loader.impl.junit;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class FabricLoaderLauncherSessionListener implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(KnotClient.start());
		} catch (Exception e) {
			throw new IllegalStateException("Knot could not start", e);
		}
	}
}
