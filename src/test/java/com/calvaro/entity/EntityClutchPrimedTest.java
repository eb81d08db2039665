/*
 * Places a villager one block from a freshly built clutch over a 5 by 5 block floor, then calls
 * func_70071_h_ on the clutch by hand to pin down the fuse length. The test then checks that the
 * villager's func_70643_av returns the host player passed to the clutch. The finally block removes
 * both entities and clears the floor, so the shared world is left as it was found.
 */
package com.calvaro.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class EntityClutchPrimedTest {

	@Test
	void aClutchExplodesAtTheEndOfItsFuseInTheNameOfWhoeverLitIt() {
		World world = TestHost.HOST.world;
		EntityVillager victim = new EntityVillager(world);
		victim.func_70012_b(751, 70, 750, 0, 0);
		EntityClutchPrimed clutch = new EntityClutchPrimed(world, 750, 70, 750, TestHost.HOST.player, (byte) 1, 2F);
		world.func_72838_d(victim);
		world.func_72838_d(clutch);
		for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(748, 69, 748), new BlockPos(752, 69, 752))) world.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
		try {
			// The clutch must still report func_70089_S true after 79 calls and false after the
			// 80th, so the fuse ends on exactly that call.
			for (int tick = 0; tick < 79; tick++) clutch.func_70071_h_();
			assertTrue(clutch.func_70089_S());
			clutch.func_70071_h_();
			assertFalse(clutch.func_70089_S());
			assertSame(TestHost.HOST.player, victim.func_70643_av());
		} finally {
			world.func_72900_e(victim);
			world.func_72900_e(clutch);
			for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(748, 69, 748), new BlockPos(752, 69, 752))) world.func_175698_g(pos);
		}
	}
}
