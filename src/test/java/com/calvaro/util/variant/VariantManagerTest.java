/*
 * Checks that a factory's variant enchantment reaches the parasites it applies to. Each test
 * builds a factory entity from a factory item carrying one enchantment, calls applyFactoryEnchants
 * on a freshly constructed mob, then reads back the mob's skin and attributes.
 * VariantManager.applyVariant is also called directly to show that variants match on the exact
 * class. Every mob is built against the shared TestHost world.
 */
package com.calvaro.util.variant;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.init.SRPCEnchantments;
import com.calvaro.init.SRPCItems;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityShycoAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;
import com.dhanantry.scapeandrunparasites.util.SRPAttributes;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class VariantManagerTest {

	/**
	 * Shared with other tests through TestHost; the mobs here are only constructed against it,
	 * never added to it.
	 */
	private final World world = TestHost.HOST.world;

	/**
	 * The item is enchanted with the variant at level 1 before the factory entity is built from
	 * it, so the factory's enchantments come from this item.
	 */
	private static EntityParasiteFactory factoryWith(World world, Enchantment variant) {
		ItemStack item = new ItemStack(SRPCItems.FACTORY);
		item.func_77966_a(variant, 1);
		return new EntityParasiteFactory(world, item);
	}

	@Test
	void aVirulentFactoryGivesItsParasitesTheViralSkin() {
		EntityBano bano = new EntityBano(world);
		factoryWith(world, SRPCEnchantments.VIRULENT).applyFactoryEnchants(bano);
		// 5 is the skin value this test takes as the viral skin.
		assertEquals(5, bano.getSkin());
	}

	@Test
	void variantsFollowTheExactClassAndCustomOnesChangeStats() {
		// a bano is never berzerking, and a subclass does not inherit the viral skin
		EntityBano bano = new EntityBano(world);
		// Berzerking does not apply to a bano, so its skin stays at the default 0.
		factoryWith(world, SRPCEnchantments.BERZERKING).applyFactoryEnchants(bano);
		assertEquals(0, bano.getSkin());
		EntityBano sub = new EntityBano(world) {};
		// The anonymous subclass has its own class, so the exact-class lookup finds no variant and
		// applyVariant returns false, even for skin 5.
		assertFalse(VariantManager.applyVariant(sub, 5));
		// the custom adapted shyco gets the mean health and skin 1
		EntityShycoAdapted shyco = new EntityShycoAdapted(world);
		factoryWith(world, SRPCEnchantments.DEVIANTIVE).applyFactoryEnchants(shyco);
		assertEquals(1, shyco.getSkin());
		// The expected health is the mean of the base and adapted shyco values, for example (a +
		// b) * 0.5.
		double health = (SRPAttributes.SHYCO_HEALTH + SRPAttributes.SHYCO_A_HEALTH) * 0.5;
		// Checks the max-health attribute's base value.
		assertEquals(health, shyco.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b(), 1e-6);
		// Checks current health, showing the mob was healed up to the new maximum; the wider
		// tolerance allows for health being held as a float.
		assertEquals(health, shyco.func_110143_aJ(), 1e-4);
		// and the mean attack damage
		assertEquals((SRPAttributes.SHYCO_ATTACK_DAMAGE + SRPAttributes.SHYCO_A_ATTACK_DAMAGE) * 0.5, shyco.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b(), 1e-6);
	}
}
