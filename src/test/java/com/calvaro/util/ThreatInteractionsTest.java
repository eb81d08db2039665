/*
 * Checks where ThreatInteractions.thunder puts its lightning and which clients see it. The bolts
 * helper lists each EntityAuricLightningBolt in the world's weather list by its coordinates. The
 * server spawns one bolt at the block centre, and running the recorded client tasks adds a second,
 * because client and server share this world here. A bolt 600 blocks away reaches no client, and
 * with ConfigArmageddon.thunder off none spawns at all.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvaro.TestHost;
import com.calvaro.capability.ClientThreadRecorder;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.entity.sentinels.EntityAuricLightningBolt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ThreatInteractionsTest {

	private static List<String> bolts(World world) {
		// Positions are joined as "x y z" strings so a whole list can be compared with one
		// assertEquals.
		return world.field_73007_j.stream().filter(e -> e instanceof EntityAuricLightningBolt).map(e -> e.field_70165_t + " " + e.field_70163_u + " " + e.field_70161_v).collect(Collectors.toList());
	}

	@Test
	void thunderStrikesTheBlockCentreAndShowsOnlyToClientsInReach() {
		World world = TestHost.HOST.world;
		EntityPlayerMP steve = TestHost.HOST.player;
		// The target is 10 blocks east and 3 north of Steve, which puts it well within his reach.
		BlockPos near = new BlockPos(steve.field_70165_t + 10, 64, steve.field_70161_v - 3);
		// The expected bolt sits at the block centre: x + 0.5, y 64.0 and z + 0.5.
		String at = (near.func_177958_n() + 0.5) + " 64.0 " + (near.func_177952_p() + 0.5);
		List<Entity> before = new ArrayList<>(world.field_73007_j);
		boolean thunder = ConfigArmageddon.thunder;
		world.field_73007_j.clear();
		try (ClientThreadRecorder client = new ClientThreadRecorder(steve, steve)) {
			ThreatInteractions.thunder(world, near);
			assertEquals(Arrays.asList(at), bolts(world));
			client.runTasks();
			// The second entry comes from the client task, so the bolt was sent to Steve.
			assertEquals(Arrays.asList(at, at), bolts(world));

			world.field_73007_j.clear();
			ThreatInteractions.thunder(world, near.func_177982_a(600, 0, 0));
			client.runTasks();
			// 600 blocks further east is out of reach, so only the server's own bolt is counted.
			assertEquals(1, bolts(world).size());

			world.field_73007_j.clear();
			ConfigArmageddon.thunder = false;
			ThreatInteractions.thunder(world, near);
			client.runTasks();
			// With thunder off, neither side gets a bolt.
			assertEquals(0, bolts(world).size());
		} finally {
			ConfigArmageddon.thunder = thunder;
			world.field_73007_j.clear();
			world.field_73007_j.addAll(before);
		}
	}
}
