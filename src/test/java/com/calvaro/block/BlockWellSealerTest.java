/*
 * Checks the well sealer block against the saved well list. The helper places a sealer, activates
 * it for the host player and returns the text of that player's last chat message, and the test
 * runs it through an out-of-range use, a damaging hit and a sealing hit. The save data is
 * snapshotted to NBT first and read back in the finally block, so the wells and timer changed here
 * do not leak into other tests.
 */
package com.calvaro.block;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.SRPCSaveData;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class BlockWellSealerTest {

	private static String use(World world, BlockPos pos, EntityPlayerMP player) {
		world.func_175656_a(pos, SRPCBlocks.WELL_SEALER.func_176223_P());
		SRPCBlocks.WELL_SEALER.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		// The result is always the newest received message, so a use that sent nothing would hand
		// back an earlier message's text.
		return player.receivedMessages.get(player.receivedMessages.size() - 1).func_150260_c();
	}

	@Test
	void aSealerHurtsTheNearestWellInRangeAndItsLastHitSealsIt() {
		World world = TestHost.HOST.world;
		EntityPlayerMP player = TestHost.HOST.player;
		SRPCSaveData data = SRPCSaveData.get(world);
		NBTTagCompound saved = data.func_189551_b(new NBTTagCompound());
		BlockPos pos = new BlockPos(-3700, 64, 3000);
		try {
			data.clearWells();
			data.addWell(-3700 + 20, 3000, 0);
			// out of range: the sealer stays
			assertEquals("message.calvaro.nowellrange", use(world, pos, player));
			assertEquals(SRPCBlocks.WELL_SEALER, world.func_180495_p(pos).func_177230_c());
			data.addWell(-3700, 3000 + 8, -1);
			// Of the two wells now near the sealer, the one offset by (5, 5) is about 7.07 blocks
			// away against 8 for the other, so as the nearest it takes the hit as index 2 while
			// index 1 keeps full health.
			data.addWell(-3700 + 5, 3000 + 5, 0);
			assertEquals("message.calvaro.well.damaged [" + (ConfigArmageddon.well.wellHealth - ConfigArmageddon.well.sealerDamage) + "]", use(world, pos, player));
			assertEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
			assertEquals(ConfigArmageddon.well.wellHealth, data.getWells().get(1).health);
			// Leaving index 2 with exactly one hit of health makes the next use its last hit,
			// which removes the well (three become two) and raises the timer by timerPlus.
			data.getWells().get(2).health = ConfigArmageddon.well.sealerDamage;
			long timer = data.getTimer();
			use(world, pos, player);
			assertEquals(2, data.getNumWells());
			assertEquals(timer + ConfigArmageddon.well.timerPlus, data.getTimer());
		} finally {
			data.func_76184_a(saved);
			world.func_175698_g(pos);
		}
	}
}
