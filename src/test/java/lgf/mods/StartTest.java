/*
 * Starts a separate JVM running the Fabric Knot client with the test's own command and classpath,
 * then checks a zero exit and the games client's start-up line.
 */
package lgf.mods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void theLauncherAppliesTheMixinsAndStartsTheMod() throws Exception {
		// Reusing the test's Java command and classpath loads the same mod and mixins that the
		// tests compile.
		Process game = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-cp",
				System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.knot.KnotClient")
				.redirectErrorStream(true).start();
		// Reading all output before waitFor drains the pipe, so the child cannot stall on a full
		// buffer; stderr is merged in.
		String log = new String(game.getInputStream().readAllBytes());
		// The whole log is the failure message, so a crash shows its output.
		assertEquals(0, game.waitFor(), log);
		assertTrue(log.contains("LGF Games client initialized"), log);
	}
}
