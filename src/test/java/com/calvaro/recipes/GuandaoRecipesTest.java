/*
 * Exercises the three guandao recipes registered in SRPCRecipes, and the remnant ingredient
 * factory, against crafting grids built by grid(). Before each test two throwaway coatings are
 * added to CoatingHelper, and they are removed afterwards, so that grids can use their ingredient
 * items as coatings. The tests check registration under the expected names, crafting a coated
 * guandao from components, recoating an existing blade, swapping a blade's component while keeping
 * its coating, and matching remnants by entity id.
 */
package com.calvaro.recipes;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCRecipes;
import com.calvaro.item.ItemRemnant;
import com.calvaro.util.MetaItem;
import com.calvaro.util.guandao.Coating;
import com.calvaro.util.guandao.CoatingHelper;
import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GuandaoRecipesTest {

	private final World world = TestHost.HOST.world;

	@BeforeEach
	void addCoatings() {
		// Only the coating names and ingredient items matter to the assertions below.
		CoatingHelper.addCoating(new Coating("test_redstone", () -> 2F, () -> true, -1).setIngredient(new MetaItem(Items.field_151137_ax)));
		CoatingHelper.addCoating(new Coating("test_glowstone", () -> 3F, () -> true, -1).setIngredient(new MetaItem(Items.field_151114_aO)));
	}

	@AfterEach
	void removeCoatings() {
		// Removed by the same names they were added under, so that later tests do not see them.
		CoatingHelper.coatings.remove("test_redstone");
		CoatingHelper.coatings.remove("test_glowstone");
	}

	/**
	 * Builds a size-by-size grid from arguments that alternate between a slot index and a stack.
	 * An odd-length list makes the last pair read past the end of the array.
	 */
	private static InventoryCrafting grid(int size, Object... slotsAndStacks) {
		InventoryCrafting inv = new InventoryCrafting(new Container() {
			@Override
			public boolean func_75145_c(EntityPlayer player) {
				return true;
			}
		}, size, size);
		for (int i = 0; i < slotsAndStacks.length; i += 2) inv.func_70299_a((Integer) slotsAndStacks[i], (ItemStack) slotsAndStacks[i + 1]);
		return inv;
	}

	private static ItemStack redstone() {
		return new ItemStack(Items.field_151137_ax);
	}

	@Test
	void theRecipesAreRegisteredWithoutDragonBlood() {
		// assertSame proves that the registry holds the very instances SRPCRecipes exposes. The
		// dragon blood coating recipe must not be registered in this host.
		assertSame(SRPCRecipes.GUANDAO_CRAFTING, ForgeRegistries.RECIPES.getValue(new ResourceLocation("calvaro", "guandao_crafting")));
		assertSame(SRPCRecipes.GUANDAO_BLADE, ForgeRegistries.RECIPES.getValue(new ResourceLocation("calvaro", "guandao_blade")));
		assertSame(SRPCRecipes.GUANDAO_COATING, ForgeRegistries.RECIPES.getValue(new ResourceLocation("calvaro", "guandao_coating")));
		assertNull(ForgeRegistries.RECIPES.getValue(new ResourceLocation("calvaro", "guandao_coating_dragonblood")));
	}

	@Test
	void theCraftingGridMakesACoatedBladeOfTheComponentsType() {
		// The components sit in slots 2, 4 and 6, and three of the same coating item sit in slots
		// 5, 7 and 8; slots 0, 1 and 3 stay empty.
		InventoryCrafting inv = grid(3, 2, new ItemStack(SRPCItems.MARROW_CHUNK), 4, new ItemStack(SRPCItems.BLOOD_LOTUS_ITEM), 6, new ItemStack(SRPCItems.MIREWOOD_POLE), 5, redstone(), 7, redstone(), 8, redstone());
		assertTrue(SRPCRecipes.GUANDAO_CRAFTING.func_77569_a(inv, world));
		ItemStack out = SRPCRecipes.GUANDAO_CRAFTING.func_77572_b(inv);
		// The marrow chunk decides the guandao item, and the three matching coating items decide
		// its coating.
		assertSame(SRPCItems.MARROW_GUANDAO, out.func_77973_b());
		assertEquals("test_redstone", CoatingHelper.getFromGuandaoString(out));
		// a different coating in one of the three slots, or anything in slot 3, spoils the grid
		inv.func_70299_a(8, new ItemStack(Items.field_151114_aO));
		assertFalse(SRPCRecipes.GUANDAO_CRAFTING.func_77569_a(inv, world));
		inv.func_70299_a(8, redstone());
		inv.func_70299_a(3, redstone());
		assertFalse(SRPCRecipes.GUANDAO_CRAFTING.func_77569_a(inv, world));
		// A 2x2 grid is rejected even when it holds a component.
		assertFalse(SRPCRecipes.GUANDAO_CRAFTING.func_77569_a(grid(2, 2, new ItemStack(SRPCItems.MARROW_CHUNK)), world));
	}

	@Test
	void recoatingNeedsOneBladeAndExactlyThreeOfOneCoating() {
		ItemStack blade = SRPCItems.MARROW_GUANDAO.newItemStack();
		CoatingHelper.setCoating(blade, "test_glowstone");
		// The 5 set here with func_77964_b must come back from func_77952_i on the result,
		// alongside the new coating.
		blade.func_77964_b(5);
		// quartz, Minecraft's gemQuartz, is a coating of the mod's own
		ItemStack quartz = new ItemStack(Items.field_151128_bU);
		// One blade in slot 0 plus three separate copies of one stack in slots 1, 4 and 8, so that
		// no ItemStack object occupies two slots.
		InventoryCrafting inv = grid(3, 0, blade, 1, quartz, 4, quartz.func_77946_l(), 8, quartz.func_77946_l());
		assertTrue(SRPCRecipes.GUANDAO_COATING.func_77569_a(inv, world));
		ItemStack out = SRPCRecipes.GUANDAO_COATING.func_77572_b(inv);
		assertEquals("quartz", CoatingHelper.getFromGuandaoString(out));
		assertEquals(5, out.func_77952_i());
		// The input blade keeps its old coating, so the recipe writes the new one onto a separate
		// stack.
		assertEquals("test_glowstone", CoatingHelper.getFromGuandaoString(blade));
		// The result and the original blade differ only in coating, so this ingredient tells
		// blades apart by their coating.
		assertTrue(IngredientGuandao.fromGuandao(out).apply(out.func_77946_l()));
		assertFalse(IngredientGuandao.fromGuandao(out).apply(blade));
		// Three things spoil the grid in turn through slot 8: a different coating item, an empty
		// slot that leaves only two coating items, and a second blade.
		inv.func_70299_a(8, new ItemStack(Items.field_151114_aO));
		assertFalse(SRPCRecipes.GUANDAO_COATING.func_77569_a(inv, world));
		inv.func_70299_a(8, ItemStack.field_190927_a);
		assertFalse(SRPCRecipes.GUANDAO_COATING.func_77569_a(inv, world));
		inv.func_70299_a(8, SRPCItems.MARROW_GUANDAO.newItemStack());
		assertFalse(SRPCRecipes.GUANDAO_COATING.func_77569_a(inv, world));
	}

	@Test
	void aComponentReshapesABladeAndKeepsItsData() {
		ItemStack blade = SRPCItems.MARROW_GUANDAO.newItemStack();
		CoatingHelper.setCoating(blade, "test_glowstone");
		// A blade in slot 0 and a different component in slot 4; the output becomes that
		// component's guandao and keeps the blade's coating.
		InventoryCrafting inv = grid(3, 0, blade, 4, new ItemStack(SRPCItems.SPARSE_CHITIN));
		assertTrue(SRPCRecipes.GUANDAO_BLADE.func_77569_a(inv, world));
		ItemStack out = SRPCRecipes.GUANDAO_BLADE.func_77572_b(inv);
		assertSame(SRPCItems.SPARSE_CHITIN_GUANDAO, out.func_77973_b());
		assertEquals("test_glowstone", CoatingHelper.getFromGuandaoString(out));
		inv.func_70299_a(5, redstone());
		// Any further item in the grid makes the blade recipe reject it.
		assertFalse(SRPCRecipes.GUANDAO_BLADE.func_77569_a(inv, world));
	}

	@Test
	void aRemnantIngredientMatchesOnlyItsEntity() {
		JsonObject json = new JsonObject();
		json.addProperty("entity", "calvaro:latch");
		// Parsed with a null context from a JSON object that holds only the entity id.
		Ingredient ingredient = new RemnantIngredientFactory().parse(null, json);
		ItemStack remnant = new ItemStack(SRPCItems.REMNANT);
		ItemRemnant.setEntity(remnant, "calvaro:latch");
		assertTrue(ingredient.apply(remnant));
		ItemRemnant.setEntity(remnant, "calvaro:clutch");
		assertFalse(ingredient.apply(remnant));
		// A null stack is rejected without throwing.
		assertFalse(ingredient.apply(null));
	}
}
