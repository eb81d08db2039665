/*
 * Builds a BookRecipe from JSON that names two ingredients and a book id, then puts those two
 * items into a 3x3 crafting grid. The test checks that the result carries the book id under the
 * "patchouli:book" tag. It also checks that removing one item makes the grid stop matching, and
 * that an empty ingredient list makes parsing throw JsonParseException.
 */
package com.calvaro.recipes;

import static org.junit.jupiter.api.Assertions.*;

import com.calvaro.TestHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

import org.junit.jupiter.api.Test;

class BookRecipeTest {

	@Test
	void aBookRecipeCraftsABookTaggedWithItsName() {
		JsonObject json = new JsonParser().parse("{\"ingredients\": [{\"item\": \"minecraft:redstone\"}, {\"item\": \"minecraft:glowstone_dust\"}], \"book\": \"calvaro:guide\"}").getAsJsonObject();
		IRecipe recipe = new BookRecipe().parse(null, json);
		// InventoryCrafting takes a Container, so this stub overrides only func_75145_c and does
		// nothing else.
		InventoryCrafting inv = new InventoryCrafting(new Container() {
			@Override
			public boolean func_75145_c(EntityPlayer player) {
				return true;
			}
		}, 3, 3);
		// The two ingredients sit in slots 4 and 0, which are not adjacent, and in the reverse of
		// their JSON order, so the match depends on neither shape nor ingredient order.
		inv.func_70299_a(4, new ItemStack(Items.field_151114_aO));
		inv.func_70299_a(0, new ItemStack(Items.field_151137_ax));
		assertTrue(recipe.func_77569_a(inv, TestHost.HOST.world));
		ItemStack book = recipe.func_77572_b(inv);
		assertEquals("calvaro:guide", book.func_77978_p().func_74779_i("patchouli:book"));
		// Clearing slot 0 leaves only one of the two required ingredients, so the same grid must
		// now be rejected.
		inv.func_70299_a(0, ItemStack.field_190927_a);
		assertFalse(recipe.func_77569_a(inv, TestHost.HOST.world));
		JsonObject empty = new JsonParser().parse("{\"ingredients\": [], \"book\": \"calvaro:guide\"}").getAsJsonObject();
		// A recipe with no ingredients is refused when it is parsed, so no recipe exists that
		// could match an empty grid.
		assertThrows(JsonParseException.class, () -> new BookRecipe().parse(null, empty));
	}
}
