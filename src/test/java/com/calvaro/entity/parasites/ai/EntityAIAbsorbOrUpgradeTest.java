/*
 * Sets bano to cost 5 and hull to cost 20 with an upgrade path from bano to hull. It then places a
 * tier 1 factory holding 20 biomass and Flaying 2 two blocks from a bano marked factory-spawned.
 * Stepping the factory until the bano dies must leave a hull whose field_111264_e base value is
 * scaled by the Flaying increase. The finally block clears the box and floor and restores the
 * configured cost list and upgrade paths.
 */
package com.calvaro.entity.parasites.ai;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.init.SRPCEnchantments;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BiomassManager;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityHull;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class EntityAIAbsorbOrUpgradeTest {

	@Test
	void anUnboundFactoryUpgradesAParasiteAndEnchantsTheUpgrade() {
		World world = TestHost.HOST.world;
		BiomassManager.fillBioCostList(new String[] {"srparasites:bano | 0 | 5", "srparasites:hull | 1 | 20"}, false);
		BiomassManager.fillUpgradeMap(new String[] {"srparasites:bano > srparasites:hull"}, false);
		BlockPos floor = new BlockPos(950, 64, 950);
		AxisAlignedBB around = new AxisAlignedBB(floor).func_186662_g(8);
		for (BlockPos pos : BlockPos.func_177980_a(floor.func_177982_a(-2, 0, -2), floor.func_177982_a(2, 0, 2))) world.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
		ItemStack stack = SRPCItems.FACTORY.newItemStack();
		ItemParasiteFactory.setTier(stack, (byte) 1);
		stack.func_77966_a(SRPCEnchantments.FLAYING, 2);
		EntityParasiteFactory factory = new EntityParasiteFactory(world, stack);
		factory.func_70012_b(950.5, 65, 950.5, 0, 0);
		// Exactly the hull's cost of 20 from the list above.
		factory.addBiomass(20);
		EntityBano bano = new EntityBano(world);
		bano.func_70012_b(952.5, 65, 950.5, 0, 0);
		bano.field_70173_aa = 100;
		ParasiteInteractions.setFactorySpawned(bano, true);
		world.func_72838_d(factory);
		world.func_72838_d(bano);
		try {
			// Steps at most 100 times and stops early once the bano is gone.
			for (int tick = 0; tick < 100 && bano.func_70089_S(); tick++) factory.func_70071_h_();
			assertFalse(bano.func_70089_S());
			List<EntityHull> upgraded = world.func_72872_a(EntityHull.class, around);
			// The base value is read from a fresh hull, so the check follows whatever default the
			// hull has.
			double base = new EntityHull(world).func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();
			// For example, an increase of 0.25 at level 2 expects base times 1.5.
			assertEquals(base * (1 + 2 * ConfigMain.enchantments.flaying.increase), upgraded.get(0).func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b(), 1e-6);
		} finally {
			world.func_72872_a(Entity.class, around).forEach(world::func_72900_e);
			for (BlockPos pos : BlockPos.func_177980_a(floor.func_177982_a(-2, 0, -2), floor.func_177982_a(2, 0, 2))) world.func_175698_g(pos);
			BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
			BiomassManager.fillUpgradeMap(ConfigMain.factoryBehavior.upgradePaths, false);
		}
	}
}
