/*
 * Places a parasite factory from an item bound to bano that carries Flaying at level 2, feeds it,
 * and ticks it until a bano appears. It then compares that bano's attack value with the value of a
 * freshly built one. The expected value is base × (1 + level × increase): with an increase of 0.1,
 * a base of 4 gives 4 × 1.2 = 4.8. The cost list is narrowed to a single bano entry for the run
 * and reloaded from the config in finally. The finally block also clears the inventory, the
 * entities in the box and the floor block.
 */
package com.calvaro.enchantment;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.init.SRPCEnchantments;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BiomassManager;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class EnchantmentStatIncreaseTest {

	@Test
	void aFlayingFactoryGivesTheParasitesItMakesMoreAttack() {
		World world = TestHost.HOST.world;
		EntityPlayerMP player = TestHost.HOST.player;
		ParasitePlayer parasite = ParasiteInteractions.getInstance(player);
		BiomassManager.fillBioCostList(new String[] {"srparasites:bano | 0 | 5"}, false);
		BlockPos floor = new BlockPos(900, 64, 900);
		// The box reaches 8 blocks past the floor block. It is used to find the factory and its
		// spawn, and to clear entities afterwards.
		AxisAlignedBB around = new AxisAlignedBB(floor).func_186662_g(8);
		world.func_175656_a(floor, Blocks.field_150343_Z.func_176223_P());
		ItemStack stack = SRPCItems.FACTORY.newItemStack();
		ItemParasiteFactory.setBoundEntity(stack, "srparasites:bano");
		stack.func_77966_a(SRPCEnchantments.FLAYING, 2);
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		// The player counts as a parasite while the item is used; finally turns this off again.
		parasite.setIsParasite(true);
		try {
			SRPCItems.FACTORY.func_180614_a(player, world, floor, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
			EntityParasiteFactory factory = world.func_72872_a(EntityParasiteFactory.class, around).get(0);
			// The factory gets its own cost in biomass, enough for the spawn being waited on.
			factory.addBiomass(factory.getCost());
			List<EntityBano> made = world.func_72872_a(EntityBano.class, around);
			// Ticking stops as soon as a bano shows up, with 400 ticks as the upper bound. If none
			// appears, made stays empty and get(0) throws.
			for (int tick = 0; tick < 400 && made.isEmpty(); tick++) {
				factory.func_70071_h_();
				made = world.func_72872_a(EntityBano.class, around);
			}
			// A bano built directly, not from the factory, supplies the unenchanted base value.
			double base = new EntityBano(world).func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();
			assertEquals(base * (1 + 2 * ConfigMain.enchantments.flaying.increase), made.get(0).func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b(), 1e-6);
		} finally {
			parasite.setIsParasite(false);
			player.field_71071_by.func_174888_l();
			world.func_72872_a(Entity.class, around).forEach(world::func_72900_e);
			world.func_175698_g(floor);
			// Reloads the costs from the configured settings, so other tests see the normal list.
			BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, false);
		}
	}
}
