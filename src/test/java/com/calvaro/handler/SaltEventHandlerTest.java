/*
 * Tests the salt event handler in three areas. The spawn check is denied on salted rock or in a
 * salt biome. Damage in a salt biome is scaled by the configured factors. The shared salt budget
 * is reset on server ticks. Biome tests edit the chunk's biome array in place and copy a clone
 * back afterwards.
 */
package com.calvaro.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCBiomes;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.SaltUtil;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.Test;

class SaltEventHandlerTest {

	private static final World WORLD = TestHost.HOST.world;

	/**
	 * Posts a spawn check at the bano's position and returns the result the handlers leave on it.
	 */
	private static Event.Result spawnResult(EntityBano bano) {
		LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(bano, WORLD, (float) bano.field_70165_t, (float) bano.field_70163_u, (float) bano.field_70161_v);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult();
	}

	@Test
	void noParasiteSpawnsOnSaltOrInASaltBiome() {
		BlockPos floor = new BlockPos(-3300, 64, 3000);
		// The chunk's biome array is edited directly, so a clone is kept and copied back in the
		// finally block.
		byte[] biomes = WORLD.func_175726_f(floor).func_76605_m();
		byte[] saved = biomes.clone();
		EntityBano bano = new EntityBano(WORLD);
		try {
			WORLD.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			bano.func_70107_b(floor.func_177958_n() + 0.5, 65, floor.func_177952_p() + 0.5);
			// On plain stone outside a salt biome, no handler changes the result.
			assertEquals(Event.Result.DEFAULT, spawnResult(bano));
			WORLD.func_175656_a(floor, SRPCBlocks.SALTED_ROCK.func_176223_P());
			assertEquals(Event.Result.DENY, spawnResult(bano));
			WORLD.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			// Index (z & 15) << 4 | (x & 15) picks the column in the 256-entry array. For x −3300
			// and z 3000 that is 8 << 4 | 12 = 140.
			biomes[(floor.func_177952_p() & 15) << 4 | (floor.func_177958_n() & 15)] = (byte) Biome.func_185362_a(SRPCBiomes.SALTED_PLAINS);
			assertEquals(Event.Result.DENY, spawnResult(bano));
		} finally {
			System.arraycopy(saved, 0, biomes, 0, saved.length);
			WORLD.func_175698_g(floor);
		}
	}

	@Test
	void inASaltBiomeParasitesDealLessAndTakeMoreDamage() {
		BlockPos spot = new BlockPos(-3300, 65, 3100);
		byte[] biomes = WORLD.func_175726_f(spot).func_76605_m();
		byte[] saved = biomes.clone();
		EntityPlayerMP player = TestHost.HOST.player;
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		EntityBano bano = new EntityBano(WORLD);
		try {
			bano.func_70107_b(spot.func_177958_n() + 0.5, 65, spot.func_177952_p() + 0.5);
			player.func_70107_b(spot.func_177958_n() + 0.5, 65, spot.func_177952_p() + 0.5);
			LivingHurtEvent outside = new LivingHurtEvent(player, DamageSource.func_76358_a(bano), 10F);
			MinecraftForge.EVENT_BUS.post(outside);
			// Outside a salt biome the hit keeps its full 10.
			assertEquals(10F, outside.getAmount());
			biomes[(spot.func_177952_p() & 15) << 4 | (spot.func_177958_n() & 15)] = (byte) Biome.func_185362_a(SRPCBiomes.SALTED_PLAINS);
			LivingHurtEvent toPlayer = new LivingHurtEvent(player, DamageSource.func_76358_a(bano), 10F);
			LivingHurtEvent toParasite = new LivingHurtEvent(bano, DamageSource.func_76365_a(player), 10F);
			MinecraftForge.EVENT_BUS.post(toPlayer);
			MinecraftForge.EVENT_BUS.post(toParasite);
			// A parasite hitting the player is scaled by biomeDR; the player hitting a parasite is
			// scaled by biomeDI.
			assertEquals(10F * (float) ConfigArmageddon.salt.biomeDR, toPlayer.getAmount());
			assertEquals(10F * (float) ConfigArmageddon.salt.biomeDI, toParasite.getAmount());
		} finally {
			System.arraycopy(saved, 0, biomes, 0, saved.length);
			player.func_70107_b(x, y, z);
		}
	}

	@Test
	void theSharedSaltBudgetResetsOnlyAfterAnUnbrokenRunOverTheLimit() {
		try {
			SaltEventHandler.saltBlockCount = ConfigArmageddon.salt.blockSaltLimit + 1;
			// With the count over the limit, each START tick raises the cooldown, reaching
			// blockSaltLimitCD after that many ticks.
			for (int tick = 0; tick < ConfigArmageddon.salt.blockSaltLimitCD; tick++) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			assertEquals(ConfigArmageddon.salt.blockSaltLimitCD, SaltEventHandler.saltBlockCooldown);
			// salt stops spreading while the budget is spent
			assertFalse(SaltUtil.salinate(WORLD, SRPBlocks.InfestedStain.func_176223_P(), SRPBlocks.InfestedStain, new BlockPos(-3300, 70, 3300), new Random(), false));
			// One more tick over the limit, after a full run, resets both the count and the
			// cooldown.
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			assertEquals(0, SaltEventHandler.saltBlockCount);
			assertEquals(0, SaltEventHandler.saltBlockCooldown);
			// a dip back under the limit restarts the run
			SaltEventHandler.saltBlockCooldown = 5;
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			assertEquals(0, SaltEventHandler.saltBlockCooldown);
		} finally {
			SaltEventHandler.saltBlockCount = 0;
			SaltEventHandler.saltBlockCooldown = 0;
		}
	}
}
