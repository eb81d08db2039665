/*
 * Exercises SRPCConfigManager.init against the files in the mod's config folder. Each test first
 * deletes the files so that init writes the defaults, then changes the text with edit and calls
 * init again to see what is read. edit asserts that each search string is present before replacing
 * it, so a changed default layout fails the test rather than silently editing nothing. The
 * AfterEach hook deletes the files once more, so every test leaves the folder at its defaults.
 */
package com.calvaro.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.util.MoonPhase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Objects;

import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SRPCConfigManagerTest {

	private static final String MAIN = "calvaro_main.cfg";
	/** The mod's config folder, as the host's start set it. */
	private static final File DIR;

	static {
		// The host has to be started before Loader can report the config directory.
		Objects.requireNonNull(TestHost.HOST);
		DIR = new File(Loader.instance().getConfigDir(), "calvaro");
	}

	private static File file(String name) {
		return new File(DIR, name);
	}

	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	private static void edit(String name, String... fromTo) throws IOException {
		String text = read(name);
		// fromTo is read in pairs: each even index holds the text to find, and the following index
		// holds its replacement. An odd count would read past the end of the array.
		for (int i = 0; i < fromTo.length; i += 2) {
			assertTrue(text.contains(fromTo[i]), fromTo[i]);
			text = text.replace(fromTo[i], fromTo[i + 1]);
		}
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** The next start after the files are gone: they are written anew with the defaults, which the fields take. */
	@AfterEach
	void startWithoutFiles() {
		// The backup is deleted too, so a backup left by an earlier run cannot satisfy the version
		// test.
		for (String name : new String[] {MAIN, "calvaro_mobs.cfg", "calvaro_armageddon.cfg", "calvaro_main_bak.cfg"}) file(name).delete();
		SRPCConfigManager.init();
	}

	@Test
	void theFirstStartWritesTheFilesAndTheNextStartReadsTheirEditedValues() throws IOException {
		startWithoutFiles();
		// The matches include the indentation, so these checks also pin the nesting of hunger and
		// Moon Phase.
		assertTrue(read(MAIN).contains("general {") && read(MAIN).contains("    hunger {") && read(MAIN).contains("            S:\"Moon Phase\"=ALL"));
		assertTrue(read("calvaro_mobs.cfg").contains("mobs {") && read("calvaro_mobs.cfg").contains("    latch {"));
		assertTrue(read("calvaro_armageddon.cfg").contains("armageddon {"));

		edit(MAIN, "D:\"Biome Heal\"=1.0", "D:\"Biome Heal\"=2.5", "I:\"Min Hunger\"=10", "I:\"Min Hunger\"=4", "\"Moon Phase\"=ALL", "\"Moon Phase\"=NEW_MOON",
				"S:\"Bloom Kills\" <\n            50\n", "S:\"Bloom Kills\" <\n            7\n",
				"S:\"Damage Cap Values\" <\n            4\n", "S:\"Damage Cap Values\" <\n            x\n");
		edit("calvaro_mobs.cfg", "I:\"Minimum Bloom\"=1", "I:\"Minimum Bloom\"=abc");
		SRPCConfigManager.init();
		assertEquals(2.5, ConfigMain.biomeHeal);
		assertEquals(4, ConfigMain.hunger.minHunger);
		assertEquals(MoonPhase.NEW_MOON, ConfigMain.items.trustworthyNote.moonPhase);
		assertEquals(7, ConfigMain.bloom.ptsBloom[0]);
		// The expected array still opens with 4, the entry that x replaced, so the bad entry
		// neither drops out nor shifts the others.
		assertArrayEquals(new int[] {4, 4, 4, 5, 6, 7, 8, 9, 10}, ConfigMain.bloom.damageCap, "a malformed number keeps the list");
		assertEquals(1, ConfigMobs.latch.minBloom, "an unreadable number is put back to its default");
		// The default is written back to the file as well, not only to the field.
		assertTrue(read("calvaro_mobs.cfg").contains("I:\"Minimum Bloom\"=1"));
	}

	@Test
	void aFileWithAnOlderVersionIsBackedUpAndResetUnlessVersionCheckingIsOff() throws IOException {
		startWithoutFiles();
		// A VERSION of -1 is below the 0 the files are written with. This causes a reset: the
		// edited Min Hunger of 4 gives way to the default 10, and the old text moves to
		// calvaro_main_bak.cfg.
		edit(MAIN, "I:VERSION=0", "I:VERSION=-1", "I:\"Min Hunger\"=10", "I:\"Min Hunger\"=4");
		SRPCConfigManager.init();
		assertEquals(10, ConfigMain.hunger.minHunger);
		assertTrue(read(MAIN).contains("I:VERSION=0") && read(MAIN).contains("I:\"Min Hunger\"=10"));
		assertTrue(read("calvaro_main_bak.cfg").contains("I:VERSION=-1") && read("calvaro_main_bak.cfg").contains("I:\"Min Hunger\"=4"));

		// The same older version again, but with version checking switched off the file is read as
		// it stands, so both the edited value and the -1 version reach the fields.
		edit(MAIN, "I:VERSION=0", "I:VERSION=-1", "I:\"Min Hunger\"=10", "I:\"Min Hunger\"=4", "B:\"Version Checking\"=true", "B:\"Version Checking\"=false");
		SRPCConfigManager.init();
		assertEquals(4, ConfigMain.hunger.minHunger);
		assertEquals(-1, ConfigMain.vers);
	}
}
