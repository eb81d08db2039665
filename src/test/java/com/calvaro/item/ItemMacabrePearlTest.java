package com.calvaro.item;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ItemMacabrePearlTest {

	/**
	 * Builds a mudo at 40, 70, 40 that is factory spawned, with the given loyalty and manager id,
	 * and adds it to the world so the pearl can find it.
	 */
	private static EntityMudo mudo(World world, boolean loyal, String manager) {
		EntityMudo mudo = new EntityMudo(world);
		mudo.func_70107_b(40, 70, 40);
		ParasiteInteractions.setFactorySpawned(mudo, true);
		ParasiteInteractions.setLoyal(mudo, loyal);
		ParasiteInteractions.setManager(mudo, manager);
		world.func_72838_d(mudo);
		return mudo;
	}

	/**
	 * Tests that the pearl does nothing on a plain use. A sneaking use teleports to the player
	 * only the mudo that is both loyal and managed by his persistent id; a disloyal one and one
	 * under another manager stay at x 40. The cooldown that follows makes the next use pass.
	 */
	@Test
	void aSneakingUseCallsOnlyTheLoyalParasitesThisPlayerManagesThenCoolsDown() {
		EntityPlayerMP steve = TestHost.HOST.player;
		World world = steve.field_70170_p;
		String id = steve.getPersistentID().toString();
		// Each stray mudo differs from the target in one respect: wild is not loyal, and others
		// has another manager id.
		EntityMudo mine = mudo(world, true, id), wild = mudo(world, false, id), others = mudo(world, true, "00000000-0000-0000-0000-000000000001");
		steve.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(SRPCItems.MACABRE_PEARL));
		try {
			// Without sneaking the use passes and nothing moves.
			assertEquals(EnumActionResult.PASS, SRPCItems.MACABRE_PEARL.func_77659_a(world, steve, EnumHand.MAIN_HAND).func_188397_a());
			assertEquals(40, mine.field_70165_t);
			steve.func_70095_a(true);
			assertEquals(EnumActionResult.SUCCESS, SRPCItems.MACABRE_PEARL.func_77659_a(world, steve, EnumHand.MAIN_HAND).func_188397_a());
			assertEquals(steve.field_70165_t, mine.field_70165_t);
			assertEquals(steve.field_70163_u, mine.field_70163_u);
			assertEquals(40, wild.field_70165_t);
			assertEquals(40, others.field_70165_t);
			// The cooldown set by the successful use makes this one pass.
			assertEquals(EnumActionResult.PASS, SRPCItems.MACABRE_PEARL.func_77659_a(world, steve, EnumHand.MAIN_HAND).func_188397_a());
		} finally {
			steve.func_70095_a(false);
			// The cooldown is reset to 0 so later pearl tests can use it at once.
			steve.func_184811_cZ().func_185145_a(SRPCItems.MACABRE_PEARL, 0);
			steve.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
			world.field_72996_f.removeIf(entity -> entity == mine || entity == wild || entity == others);
		}
	}
}
