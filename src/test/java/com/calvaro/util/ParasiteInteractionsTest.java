/*
 * Checks three parasite behaviours in the shared host world. A latch at 5000.5, 64, 5000.5 is
 * asked whether it may spawn, through EntityParasiteBase's private isValidLightLevelTwo called by
 * reflection; lit() places and removes one light for each probe. A factory-spawned bano is ticked
 * through five despawn checks by forcing the private field field_70708_bq to 600 before each tick.
 * SuspiciousVariables.getOutlineColor is checked for each architect kind.
 */
package com.calvaro.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCBlocks;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPRooster;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class ParasiteInteractionsTest {

	@Test
	void aParasiteInDaylightMaySpawnNearAnInfectedLightWithinTheBox() throws Exception {
		World world = TestHost.HOST.world;
		EntityLatch latch = new EntityLatch(world);
		latch.func_70107_b(5000.5, 64, 5000.5);
		Method lightLevel = EntityParasiteBase.class.getDeclaredMethod("isValidLightLevelTwo");
		lightLevel.setAccessible(true);
		try {
			// Without a placed light, the check returns false.
			assertFalse((Boolean) lightLevel.invoke(latch));
			// The box reaches 8 blocks out in x and 4 up or down in y. Offsets of +8 and -8 pass,
			// with y at +4 or -4, while x at +9 or y at +5 fails.
			assertTrue(lit(lightLevel, latch, new BlockPos(5008, 68, 5000), SRPCBlocks.DREAD_LAMP));
			assertTrue(lit(lightLevel, latch, new BlockPos(4992, 60, 4992), SRPCBlocks.GLOOM_TORCH));
			assertFalse(lit(lightLevel, latch, new BlockPos(5009, 64, 5000), SRPCBlocks.DREAD_LAMP));
			assertFalse(lit(lightLevel, latch, new BlockPos(5001, 69, 5000), SRPCBlocks.DREAD_LAMP));
			ConfigMain.blocks.gtLightSubversion = false;
			// With gtLightSubversion off, even a lamp one block away no longer counts.
			assertFalse(lit(lightLevel, latch, new BlockPos(5001, 64, 5000), SRPCBlocks.DREAD_LAMP));
		} finally {
			ConfigMain.blocks.gtLightSubversion = true;
		}
	}

	@Test
	void aLoneFactoryParasiteIsSparedFourDespawnChecksBeforeItsHeadcountIsTakenAgain() throws Exception {
		World world = TestHost.HOST.world;
		EntityBano bano = new EntityBano(world);
		bano.func_70107_b(5200.5, 64, 5200.5);
		ParasiteInteractions.setFactorySpawned(bano, true);
		// The field is looked up by its runtime name on EntityLivingBase and made accessible so
		// the loop can set it before each tick.
		Field idle = EntityLivingBase.class.getDeclaredField("field_70708_bq");
		idle.setAccessible(true);
		world.func_72838_d(bano);
		try {
			// the first check counts it under the limit and spares it, the next four skip the count
			for (int check = 0; check < 5; check++) {
				// The value is forced before every tick, so each of the five ticks reaches a
				// despawn check.
				idle.setInt(bano, 600);
				TestHost.HOST.tick();
			}
			assertFalse(bano.field_70128_L);
			// After the five checks, the bano is still alive and has no smartDespawnIgnore tag in
			// its entity data.
			assertFalse(bano.getEntityData().func_74764_b("smartDespawnIgnore"));
		} finally {
			// Removed straight from the loaded entity list so that later host ticks do not process
			// it.
			world.field_72996_f.remove(bano);
		}
	}

	@Test
	void onlyArchitectsGetAnOutlineByKind() {
		World world = TestHost.HOST.world;
		// Dispatcher, rooster and stationary architect each map to their own colour, and any other
		// parasite, here a latch, gets 0.
		assertEquals(0xFF0000, (int) SuspiciousVariables.getOutlineColor.apply(new EntityPDispatcher(world)));
		assertEquals(0xEA00FF, (int) SuspiciousVariables.getOutlineColor.apply(new EntityPRooster(world)));
		assertEquals(0x00FF00, (int) SuspiciousVariables.getOutlineColor.apply(new EntityPStationaryArchitect(world)));
		assertEquals(0, (int) SuspiciousVariables.getOutlineColor.apply(new EntityLatch(world)));
	}

	/**
	 * Places the light, runs the reflective check, and removes the block again in finally, so that
	 * no probe sees another probe's light.
	 */
	private static boolean lit(Method lightLevel, EntityLatch latch, BlockPos pos, Block light) throws Exception {
		latch.field_70170_p.func_175656_a(pos, light.func_176223_P());
		try {
			return (Boolean) lightLevel.invoke(latch);
		} finally {
			latch.field_70170_p.func_175698_g(pos);
		}
	}
}
