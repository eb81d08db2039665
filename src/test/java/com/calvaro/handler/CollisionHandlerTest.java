/*
 * Posts Forge events for EntityMudo parasites and checks how the registered handlers answer.
 * Griefing is denied to every parasite while the start-up break pause is on. It is also denied
 * near a dendritus, where the parasite is given phasing instead. A well sealer resists destruction
 * by any mob. The static SuspiciousVariables.breakPause and the dendritus entry in SRPCWorldData
 * are shared state, so both are restored in finally.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.SuspiciousVariables;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.junit.jupiter.api.Test;

class CollisionHandlerTest {

	/**
	 * Posts a griefing event for the mudo and returns the result the handlers left on it. DEFAULT
	 * means no handler decided either way.
	 */
	private static Event.Result grief(EntityMudo mudo) {
		EntityMobGriefingEvent event = new EntityMobGriefingEvent(mudo);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult();
	}

	@Test
	void aParasiteInReachOfADendritusPhasesInsteadOfBreakingBlocks() {
		World world = TestHost.HOST.world;
		SRPCWorldData data = SRPCWorldData.get(world);
		BlockPos dendritus = new BlockPos(9000, 64, 9000);
		EntityMudo near = new EntityMudo(world), far = new EntityMudo(world);
		near.func_70107_b(9000.5, 66, 9000.5);
		// The far mudo stands 500 blocks away on both x and z, well outside anything the dendritus
		// at 9000, 64, 9000 affects.
		far.func_70107_b(9500.5, 66, 9500.5);
		data.setDendritus(dendritus, 2, true);
		int breakPause = SuspiciousVariables.breakPause;
		try {
			// the grace after the server starts keeps every parasite from breaking blocks
			SuspiciousVariables.breakPause = 1;
			assertEquals(Event.Result.DENY, grief(far));
			SuspiciousVariables.breakPause = 0;
			// With the pause at 0 the far mudo gets DEFAULT, so the earlier DENY came from the
			// pause alone.
			assertEquals(Event.Result.DEFAULT, grief(far));
			assertEquals(Event.Result.DENY, grief(near));
			// The first denial near the dendritus also applies phasing for 80 ticks at amplifier
			// 1.
			assertEquals(80, near.func_70660_b(SRPCPotions.PHASING).func_76459_b());
			assertEquals(1, near.func_70660_b(SRPCPotions.PHASING).func_76458_c());
			// while phasing it neither breaks blocks nor suffocates
			assertEquals(Event.Result.DENY, grief(near));
			// post returns true when the event is cancelled: the same damage is cancelled for the
			// phasing mudo and allowed for the far one.
			assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(near, DamageSource.field_76368_d, 1)));
			assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(far, DamageSource.field_76368_d, 1)));
		} finally {
			SuspiciousVariables.breakPause = breakPause;
			data.removeDendritus(dendritus);
		}
	}

	@Test
	void aWellSealerResistsEveryMobWhileOtherBlocksBreak() {
		World world = TestHost.HOST.world;
		BlockPos pos = new BlockPos(9000, 64, 9000);
		EntityMudo mudo = new EntityMudo(world);
		EntityVillager villager = new EntityVillager(world);
		int breakPause = SuspiciousVariables.breakPause;
		// The pause is cleared so that only the block decides each outcome below.
		SuspiciousVariables.breakPause = 0;
		try {
			// post returns true when the event is cancelled, so the well sealer refuses a villager
			// and a mudo alike, while the other block does not.
			assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDestroyBlockEvent(villager, pos, SRPCBlocks.WELL_SEALER.func_176223_P())));
			assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDestroyBlockEvent(mudo, pos, SRPCBlocks.WELL_SEALER.func_176223_P())));
			assertFalse(MinecraftForge.EVENT_BUS.post(new LivingDestroyBlockEvent(mudo, pos, Blocks.field_150348_b.func_176223_P())));
		} finally {
			SuspiciousVariables.breakPause = breakPause;
		}
	}
}
