/*
 * Calls salted rock's walk-on effect by hand for a Bano and for Steve, and samples its drop count
 * with a seeded Random. Steve's age and the rock are put back in finally.
 */
package com.calvaro.block;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCPotions;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class BlockSaltBaseTest {

	@Test
	void walkingOnSaltHurtsAndClotsParasitesOnly() {
		World world = TestHost.HOST.world;
		BlockPos pos = new BlockPos(-4300, 64, 3000);
		EntityBano bano = new EntityBano(world);
		bano.func_70107_b(-4299.5, 65, 3000.5);
		EntityPlayerMP player = TestHost.HOST.player;
		float playerHealth = player.func_110143_aJ();
		int age = player.field_70173_aa;
		try {
			world.func_175656_a(pos, SRPCBlocks.SALTED_ROCK.func_176223_P());
			// Runs up to 2000 rounds and stops once the Bano has lost health. Each round sets both
			// entities' ages to tick times 10, so the rounds cover ages 10 to 20000.
			for (int tick = 1; tick <= 2000 && bano.func_110143_aJ() == bano.func_110138_aP(); tick++) {
				bano.field_70173_aa = tick * 10;
				SRPCBlocks.SALTED_ROCK.func_176199_a(world, pos, bano);
				player.field_70173_aa = tick * 10;
				SRPCBlocks.SALTED_ROCK.func_176199_a(world, pos, player);
			}
			assertTrue(bano.func_110143_aJ() < bano.func_110138_aP());
			assertNotNull(bano.func_70660_b(SRPCPotions.CLOTTING));
			assertEquals(playerHealth, player.func_110143_aJ());
		} finally {
			player.field_70173_aa = age;
			world.func_175698_g(pos);
		}
	}

	@Test
	void fortuneRaisesTheOneInTenChanceOfASaltDrop() {
		Random rand = new Random(11);
		int drops = 0;
		// Seed 11 makes the count repeatable: at one in ten, 1000 tries average 100, and the
		// bounds allow 61 to 139.
		for (int i = 0; i < 1000; i++) drops += SRPCBlocks.SALTED_ROCK.func_149679_a(0, rand);
		assertTrue(drops > 60 && drops < 140, "drops: " + drops);
		// At fortune 9, every one of 100 draws yields exactly 1.
		for (int i = 0; i < 100; i++) assertEquals(1, SRPCBlocks.SALTED_ROCK.func_149679_a(9, rand));
	}
}
