/*
 * Checks the list of known parasites kept in SRPCWorldData, driven through the /srpcbounty
 * commands and the data object itself. Steve is refused as a target until his ParasitePlayer says
 * he is a parasite, and he is accepted only once. The list keeps its order through an
 * NBTTagCompound round trip into a fresh SRPCWorldData. Removing the only bounty empties the list.
 * The finally block resets the flag, the bounties, the targets and the block at pos, because all
 * of them live on the shared host.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class SRPCWorldDataKnownParasitesTest {

	@Test
	void knownParasitesAreNamedOnceKeptInOrderThroughASaveAndForgottenWithTheLastBounty() {
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		SRPCWorldData data = SRPCWorldData.get(steve.field_70170_p);
		UUID stranger = new UUID(7, 7);
		BlockPos pos = new BlockPos(340, 70, 300);
		TestHost.run("/srpcbounty clear");
		TestHost.run("/srpcbounty cleartargets");
		try {
			// Before the parasite flag is set, adding Steve as a target gives only the totalfail
			// key.
			assertEquals(Arrays.asList("commands.calvaro.srpcbounty.addtarget.totalfail"), TestHost.run("/srpcbounty addtarget Steve"));
			parasite.setIsParasite(true);
			TestHost.run("/srpcbounty addtarget Steve");
			// The first add went through at the line above, so a second add of the same player
			// must report fail.
			assertTrue(TestHost.run("/srpcbounty addtarget Steve").get(0).startsWith("commands.calvaro.srpcbounty.addtarget.fail"));
			assertTrue(data.addKnownParasite(stranger));
			// With Steve and the stranger both known, listtargets must answer with three lines.
			assertEquals(3, TestHost.run("/srpcbounty listtargets").size());
			NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
			SRPCWorldData loaded = new SRPCWorldData();
			loaded.func_76184_a(saved);
			// Steve was added first and the stranger second, and the loaded copy must give them
			// back in that order.
			assertEquals(Arrays.asList(steve.getPersistentID(), stranger), new ArrayList<>(loaded.getKnownParasites()));
			assertTrue(data.isKnownParasite(steve));
			// removing the last bounty forgets them
			TestHost.run("/srpcbounty add 340 70 300");
			TestHost.run("/srpcbounty remove 340 70 300");
			assertTrue(data.getKnownParasites().isEmpty());
		} finally {
			parasite.setIsParasite(false);
			TestHost.run("/srpcbounty clear");
			TestHost.run("/srpcbounty cleartargets");
			TestHost.HOST.world.func_175698_g(pos);
		}
	}
}
