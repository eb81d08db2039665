/*
 * Tests how SRPCSaveData places and moves wells. spawnWell fills up to maxWells with new wells
 * whose coordinates are at least distMin and under distMax from the origin on both axes. Past the
 * cap it adds nothing and messages no one, and with a whitelist of dimension 0 and maxDimWells 1
 * it adds two wells. fixWells moves wells out of dimensions where they may not be, either for one
 * given dimension or for all. The config, the player's parasite flag and the save data are
 * restored afterwards.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class SRPCSaveDataWellsTest {

	@Test
	void newWellsKeepToTheCapsAndAllowedDimensionsAndFixingMovesStrayOnes() {
		World world = TestHost.HOST.world;
		SRPCSaveData data = SRPCSaveData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		ConfigArmageddon.WellSettings well = ConfigArmageddon.well;
		String[] blacklist = well.dimBlacklist;
		boolean whitelist = well.dimWhitelist;
		int maxWells = well.maxWells, maxDimWells = well.maxDimWells, distMin = well.distMin;
		EntityPlayerMP steve = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(steve);
		boolean wasParasite = parasite.isParasite();
		try {
			data.clearWells();
			// Three wells in dimension 1 take three of the five places, so the request for four
			// adds only two.
			for (int i = 0; i < 3; i++) data.addWell(0, 0, 1);
			well.maxWells = 5;
			well.distMin = 1000;
			data.spawnWell(world, 4);
			assertEquals(5, data.getNumWells());
			for (Well added : data.getWells().subList(3, 5)) {
				// By absolute value, both coordinates of each new well lie in the range from
				// distMin up to distMax.
				assertTrue(Math.abs(added.x) >= 1000 && Math.abs(added.x) < well.distMax && Math.abs(added.z) >= 1000 && Math.abs(added.z) < well.distMax);
			}
			// past the cap no well is added and no parasite player is told of one
			well.maxWells = 4;
			parasite.setIsParasite(true);
			int told = steve.receivedMessages.size();
			data.spawnWell(world, 4);
			assertEquals(5, data.getNumWells());
			// The parasite player's message count is unchanged, so no announcement went out.
			assertEquals(told, steve.receivedMessages.size());

			// only the overworld is allowed, and it may go one past maxDimWells
			well.maxWells = -1;
			well.maxDimWells = 1;
			// With dimWhitelist set, the listed entries become the only allowed dimensions.
			well.dimBlacklist = new String[] {"0"};
			well.dimWhitelist = true;
			data.clearWells();
			data.spawnWell(world, 3);
			// A request for three with maxDimWells 1 yields two wells, both in dimension 0.
			assertEquals(Arrays.asList(0, 0), data.getWellDimensions());

			data.addWell(9000, 20, 1);
			data.addWell(30, 40, -1);
			// fixing only the nether moves nothing, since the nether may hold no wells
			assertTrue(data.fixWells(world, -1));
			assertEquals(Arrays.asList(0, 0, 1, -1), data.getWellDimensions());
			// Fixing every dimension moves the dimension 1 and dimension -1 wells into dimension
			// 0. The first lands at 0,0, and the second keeps x 30.
			assertTrue(data.fixWells(world));
			assertEquals(Arrays.asList(0, 0, 0, 0), data.getWellDimensions());
			assertEquals(0, data.getWells().get(2).x);
			assertEquals(0, data.getWells().get(2).z);
			assertEquals(30, data.getWells().get(3).x);
		} finally {
			parasite.setIsParasite(wasParasite);
			well.dimBlacklist = blacklist;
			well.dimWhitelist = whitelist;
			well.maxWells = maxWells;
			well.maxDimWells = maxDimWells;
			well.distMin = distMin;
			data.func_76184_a(saved);
		}
	}
}
