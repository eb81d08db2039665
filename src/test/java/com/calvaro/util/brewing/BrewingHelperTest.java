package com.calvaro.util.brewing;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.tile.TileEntityOsmosis;
import com.calvaro.init.SRPCItems;

import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

class BrewingHelperTest {

	/** Puts the reagent in a fresh osmosis tile with the sac and lets it work for one tick. */
	private static void brew(ItemStack sac, Item reagent) {
		TileEntityOsmosis osmosis = new TileEntityOsmosis();
		osmosis.func_145834_a(TestHost.HOST.world);
		osmosis.func_70299_a(TileEntityOsmosis.REAGENT, new ItemStack(reagent, 2));
		osmosis.func_70299_a(TileEntityOsmosis.PATIENT, sac);
		osmosis.func_73660_a();
	}

	@Test
	void effectRecipesBrewIntoASacOnceEachAndOnePerFlag() {
		assertNotNull(TestHost.HOST.world); // the mod's brew effects are known once the host has loaded it
		try {
			BrewingHelper.makeRecipes(new String[] {"minecraft:blaze_powder;explosion;7;1", "minecraft:book;bogus;1"},
					new String[] {"minecraft:glass_bottle;minecraft:slowness;1;3;false;1", "minecraft:milk_bucket;minecraft:speed;0;2;true"},
					new String[0], new String[0]);
			assertNull(BrewingHelper.getOutputEffect(new ItemStack(Items.field_151122_aG)));
			ItemStack sac = SRPCItems.BREW_SAC.newItemStack();
			brew(sac, Items.field_151065_br);
			List<BrewEffect> effects = BrewingHelper.getEffects(sac);
			assertEquals(1, effects.size());
			assertTrue(effects.get(0) instanceof BrewEffectExplosion);
			assertEquals(7, BrewingHelper.getCost(sac));
			assertFalse(BrewingHelper.isEmpty(sac));
			// the same reagent again, or another of the same flag, adds nothing
			brew(sac, Items.field_151065_br);
			brew(sac, Items.field_151069_bo);
			assertEquals(1, BrewingHelper.getEffects(sac).size());
			brew(sac, Items.field_151117_aB);
			effects = BrewingHelper.getEffects(sac);
			assertEquals(2, effects.size());
			assertSame(MobEffects.field_76424_c, ((BrewEffectParasitePotion) effects.get(1)).potion);
			assertEquals(0, ((BrewEffectPotion) effects.get(1)).maxAmp);
			assertEquals(9, BrewingHelper.getCost(sac));
			// a sac renamed at an anvil before its first brew keeps the effect
			ItemStack named = new ItemStack(SRPCItems.BREW_SAC);
			named.func_151001_c("Bomb");
			brew(named, Items.field_151065_br);
			assertEquals(1, BrewingHelper.getEffects(named).size());
			// a sac holding a potion that is no longer registered still takes other potions
			ItemStack stale = SRPCItems.BREW_SAC.newItemStack();
			BrewingHelper.setEffects(stale, List.of(new BrewEffectParasitePotion("gonemod:gone")));
			brew(stale, Items.field_151117_aB);
			assertEquals(2, BrewingHelper.getEffects(stale).size());
		} finally {
			BrewingHelper.makeRecipes(ConfigMain.brews.recipes.effectRecipes, ConfigMain.brews.recipes.potionRecipes, ConfigMain.brews.recipes.intensifierRecipes, ConfigMain.brews.recipes.damageModifierRecipes);
		}
	}
}
