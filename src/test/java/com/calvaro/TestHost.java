package com.calvaro;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;

/**
 * One host for the whole test run: the mod is loaded once, as Forge loads it, with a server, an
 * overworld and the player Steve. Each test works on its own values or resets what it changes.
 * The optional mods whose compat changes nothing until a test asks for it are reported as loaded.
 */
public final class TestHost {

	/** What the mod logs at info level and above. */
	public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
	public static final ServerLaunchWrapper HOST = start();

	private TestHost() {}

	private static ServerLaunchWrapper start() {
		Logger logger = (Logger) LogManager.getLogger("calvaro");
		AbstractAppender appender = new AbstractAppender("tests", null, null) {
			@Override
			public void append(LogEvent event) {
				LOG.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		logger.addAppender(appender);
		logger.setLevel(Level.INFO);
		try {
			return new ServerLaunchWrapper(new File("target/test-run"), "Steve", "dissolution", "cofhcore", "reskillable", "reachfix", "rfp2", "epicsiegemod");
		} catch (Exception exception) {
			throw new IllegalStateException(exception);
		}
	}

	/** Whether the game would write the data at its next save. */
	public static boolean dirty(WorldSavedData data) {
		try {
			Field dirty = WorldSavedData.class.getDeclaredField("dirty");
			dirty.setAccessible(true);
			return dirty.getBoolean(data);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs a command as Steve, or as the console for a line that starts with "console:". */
	public static List<String> run(String line) {
		return HOST.run(line);
	}
}
