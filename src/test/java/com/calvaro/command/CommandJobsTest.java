/*
 * Runs the mod's admin commands through the host server, compares the returned chat lines
 * (translation keys with their arguments) and then checks the parasite capability or world data
 * each command changed. The player tests all act on the shared host player Steve, so they first
 * set the fields they depend on, such as the parasite flag, bloom and damage cooldown, and put
 * toggles and adaptations back at the end. The world tests restore the timer config and clear the
 * debar and dendritus data they add.
 */
package com.calvaro.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.SRPCNetwork;
import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCPotions;
import com.calvaro.proxy.ISRPCotesiaProxy;
import com.calvaro.proxy.ServerProxyCalvaRo;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class CommandJobsTest {

	@Test
	void commandsStoreTheirValuesAndReportThem() {
		// Each command answers with the player's name and a value, and the getters below confirm
		// that bloom and kills were stored.
		assertEquals(Arrays.asList("commands.calvaro.setbloom.success [Steve, 2]"), TestHost.run("/setbloom Steve 2"));
		assertEquals(Arrays.asList("commands.calvaro.biomass.success [Steve, 40]"), TestHost.run("/biomass Steve add 40"));
		assertEquals(Arrays.asList("commands.calvaro.parasitekills.success [Steve, 5]"), TestHost.run("/parasitekills Steve set 5"));
		ParasitePlayer parasite = ParasiteInteractions.getInstance(TestHost.HOST.player);
		assertEquals(2, parasite.getBloom());
		assertEquals(5, parasite.getKills());
		// Other tests may leave parasites behind: count one latch in an otherwise parasite-free world.
		TestHost.HOST.world.field_72996_f.removeIf(entity -> entity instanceof EntityParasiteBase);
		EntityLatch latch = new EntityLatch(TestHost.HOST.world);
		TestHost.HOST.world.func_72838_d(latch);
		// With the latch as the only parasite, the info line carries 1 and 1 and the name line
		// gives the latch's name key, its id and a count of 1.
		assertEquals(Arrays.asList("command.calvaro.srpmobcounts.top", "command.calvaro.srpmobcounts.info [1, 1]", "command.calvaro.srpmobcounts.name [entity.calvaro.latch.name, calvaro:latch, 1]"), TestHost.run("/srpmobcounts"));
		TestHost.HOST.world.field_72996_f.remove(latch);
	}

	@Test
	void aBadArgumentPrintsTheUsage() {
		// With no arguments the command fails with its usage, which the host reports as the
		// generic usage key wrapping the setbloom usage key.
		assertEquals(Arrays.asList("commands.generic.usage [commands.calvaro.setbloom.usage]"), TestHost.run("/setbloom"));
	}

	@Test
	void playerCommandsChangeTheParasiteState() {
		ParasitePlayer parasite = ParasiteInteractions.getInstance(TestHost.HOST.player);
		parasite.setIsParasite(false);
		parasite.setBloom(2);
		// setbiomass and setkills answer only once they are registered
		assertEquals(Arrays.asList("commands.calvaro.setbiomass.success [Steve, 12]"), TestHost.run("/setbiomass Steve 12"));
		assertEquals(Arrays.asList("commands.calvaro.setKillC.success [Steve, 7]"), TestHost.run("/setkills Steve 7"));
		assertEquals(12, parasite.getBiomass());
		assertEquals(7, parasite.getKills());
		// togglenote flips the received-spam flag and reports the new value, so the expected text
		// holds the negation of the flag read first, and the flag is set back right after.
		boolean spam = parasite.hasReceivedSpam();
		assertEquals(Arrays.asList("commands.calvaro.togglenote.success [Steve, " + !spam + "]"), TestHost.run("/togglenote Steve"));
		parasite.setReceivedSpam(spam);
		assertEquals(Arrays.asList("commands.calvaro.toggleparasite.success [Steve, true]"), TestHost.run("/toggleparasite Steve"));
		// The damage cooldown and onFireA are zeroed before adapting, and the cooldown again
		// before the console run, so each adapt starts from a cleared cooldown.
		parasite.newDamageCooldown = 0;
		parasite.onFireA = 0;
		assertEquals(Arrays.asList("commands.calvaro.adapt.adapted [1, cactus]"), TestHost.run("/adapt Steve cactus"));
		assertTrue(parasite.getResistanceS().contains("cactus"));
		// the console, which has no entity, adapts the selected players too
		parasite.newDamageCooldown = 0;
		// The console: prefix runs the command without an entity sender, which must still resolve
		// Steve by name.
		assertEquals(Arrays.asList("commands.calvaro.adapt.adapted [1, lava]"), TestHost.run("console:/adapt Steve lava"));
		assertTrue(parasite.getResistanceS().contains("lava"));
		assertEquals(Arrays.asList("commands.calvaro.toggleparasite.success [Steve, false]"), TestHost.run("/toggleparasite Steve"));
		parasite.removeAllResistances(100000);
		parasite.newDamageCooldown = 0;
	}

	@Test
	void assimilatePlayerStartsTheCutscene() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		parasite.setIsParasite(false);
		// Assimilation first sends the darwin message, then reports success, and leaves Steve as a
		// spectator whose host is an infected-player entity.
		assertEquals(Arrays.asList("message.calvaro.darwin [Steve]", "commands.calvaro.assimilateplayer.success [Steve]"), TestHost.run("/assimilateplayer Steve"));
		Entity host = steve.func_175398_C();
		assertTrue(steve.func_175149_v() && host instanceof EntityInfPlayer);
		// Cleanup gives back the game type saved on the capability, takes WATCHED off and drops
		// the host entity from the world, so later tests get Steve as before.
		steve.func_71033_a(parasite.getLastGameType());
		steve.func_184589_d(SRPCPotions.WATCHED);
		TestHost.HOST.world.func_72900_e(host);
	}

	@Test
	void worldCommandsStoreTheirValues() {
		// The minimum is zeroed first so that setting 3 reports 3 and 0; tab completion of "se"
		// offers both subcommands starting with it.
		TestHost.run("/ante setminimum 0");
		assertEquals(Arrays.asList("commands.calvaro.ante.success [3, 0]"), TestHost.run("/ante set 3"));
		assertEquals(Arrays.asList("commands.calvaro.ante.query [3, 0]"), TestHost.run("/ante query"));
		assertEquals(Arrays.asList("set", "setminimum"), TestHost.HOST.server.func_71187_D().func_71555_a().get("ante").func_184883_a(TestHost.HOST.server, TestHost.HOST.player, new String[] {"se"}, null));
		// The timer config is saved and forced off to reach the disabled usage error, then turned
		// on inside try so the saved value comes back even if an assertion fails.
		boolean timerEnabled = ConfigArmageddon.timer.enabled;
		ConfigArmageddon.timer.enabled = false;
		assertEquals(Arrays.asList("commands.generic.usage [commands.calvaro.atimer.disabled]"), TestHost.run("/atimer set 100"));
		ConfigArmageddon.timer.enabled = true;
		try {
			assertEquals(Arrays.asList("commands.calvaro.atimer.success [100]"), TestHost.run("/atimer set 100"));
			assertEquals(Arrays.asList("commands.calvaro.atimer.query [100]"), TestHost.run("/armageddontimer query"));
		} finally {
			ConfigArmageddon.timer.enabled = timerEnabled;
		}
		// Setting 1200 reports 0 and 60, get repeats that stored pair, and an extra argument such
		// as nether makes get fail with its usage.
		assertEquals(Arrays.asList("commands.calvaro.srpcdebar.set [0, 60]"), TestHost.run("/srpcdebar set 1200"));
		assertEquals(Arrays.asList("commands.calvaro.srpcdebar.get [0, 60]"), TestHost.run("/srpcdebar get"));
		assertEquals(Arrays.asList("commands.generic.usage [commands.calvaro.srpcdebar.usage]"), TestHost.run("/srpcdebar get nether"));
		TestHost.run("/srpcdebar clear");
		TestHost.run("/dendritus clear");
		assertEquals(Arrays.asList("commands.calvaro.dendritus.add.success [2, 20, 64, 20]"), TestHost.run("/dendritus add 20 64 20 2"));
		assertEquals(Arrays.asList("commands.calvaro.dendritus.active [II, 20, 64, 20, 16]"), TestHost.run("/dendritus list"));
		assertEquals(Arrays.asList("commands.calvaro.dendritus.remove [20, 64, 20]"), TestHost.run("/dendritus remove 20 64 20"));
		TestHost.HOST.world.func_175698_g(new BlockPos(20, 64, 20));
	}

	@Test
	void tellStrangeSendsTheTextToTheTarget() {
		EntityPlayerMP steve = TestHost.HOST.player;
		List<String> shown = new ArrayList<>();
		ISRPCotesiaProxy serverProxy = SRPCNetwork.proxy;
		SRPCNetwork.proxy = new ServerProxyCalvaRo() {
			@Override
			public void runClientThread(Runnable task) { task.run(); }
			@Override
			public EntityPlayer getClientPlayer() { return steve; }
			@Override
			public void receiveMessage(String message, int div, int read, boolean translate) { shown.add(message + " " + translate); }
		};
		try {
			assertEquals(Collections.emptyList(), TestHost.run("/tellstrange Steve hello there"));
		} finally {
			SRPCNetwork.proxy = serverProxy;
		}
		assertEquals(Arrays.asList("hello there false"), shown);
	}
}
