package com.calvaro;

import java.io.File;
import java.util.List;

import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

/**
 * One host for the whole test run: the mod is loaded once, as Forge loads it, with a server, an
 * overworld and the player Steve. Each test works on its own values or resets what it changes.
 */
public final class TestHost {

	public static final ServerLaunchWrapper HOST = start();

	private TestHost() {}

	private static ServerLaunchWrapper start() {
		try {
			return new ServerLaunchWrapper(new File("target/test-run"), "Steve");
		} catch (Exception exception) {
			throw new IllegalStateException(exception);
		}
	}

	/** Runs a command as Steve, or as the console for a line that starts with "console:". */
	public static List<String> run(String line) {
		return HOST.run(line);
	}
}
