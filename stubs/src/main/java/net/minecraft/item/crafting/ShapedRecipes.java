// Stand-in for Minecraft 1.12.2 (net.minecraft.item.crafting.ShapedRecipes): written from the mod's calls; not the real class.
package net.minecraft.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ShapedRecipes extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final int recipeWidth;
    private final int recipeHeight;
    private final NonNullList<Ingredient> recipeItems;
    private final ItemStack recipeOutput;
    private final String group;

    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.group = group;
        this.recipeWidth = width;
        this.recipeHeight = height;
        this.recipeItems = ingredients;
        this.recipeOutput = result;
    }

    public ItemStack func_77571_b() {
        return recipeOutput;
    }

    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        for (int x = 0; x <= inv.func_174922_i() - recipeWidth; x++) {
            for (int y = 0; y <= inv.func_174923_h() - recipeHeight; y++) {
                if (checkMatch(inv, x, y, true) || checkMatch(inv, x, y, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror) {
        for (int x = 0; x < inv.func_174922_i(); x++) {
            for (int y = 0; y < inv.func_174923_h(); y++) {
                int rx = x - startX;
                int ry = y - startY;
                Ingredient ingredient = Ingredient.field_193370_a;
                if (rx >= 0 && ry >= 0 && rx < recipeWidth && ry < recipeHeight) {
                    ingredient = recipeItems.get(mirror ? recipeWidth - rx - 1 + ry * recipeWidth : rx + ry * recipeWidth);
                }
                if (!ingredient.apply(inv.func_70463_b(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting inv) {
        return recipeOutput.func_77946_l();
    }

    public boolean func_194133_a(int width, int height) {
        return width >= recipeWidth && height >= recipeHeight;
    }

    public static Ingredient func_193361_a(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        }
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            String name = JsonUtils.func_151200_h(object, "item");
            Item item = Item.func_111206_d(name);
            if (item == null) {
                throw new JsonSyntaxException("Unknown item '" + name + "'");
            }
            // A missing data field defaults to 0 here and in the array branch below; Minecraft
            // instead throws a JsonParseException for a missing data field when the item has
            // subtypes.
            int data = object.has("data") ? object.get("data").getAsInt() : 0;
            return Ingredient.func_193369_a(new ItemStack(item, 1, data));
        }
        // An empty array falls through to the generic error at the end; Minecraft throws its own
        // JsonSyntaxException saying the item array cannot be empty.
        if (json.isJsonArray() && json.getAsJsonArray().size() > 0) {
            ItemStack[] stacks = new ItemStack[json.getAsJsonArray().size()];
            for (int i = 0; i < stacks.length; i++) {
                JsonObject object = json.getAsJsonArray().get(i).getAsJsonObject();
                Item item = Item.func_111206_d(JsonUtils.func_151200_h(object, "item"));
                if (item == null) {
                    throw new JsonSyntaxException("Unknown item '" + JsonUtils.func_151200_h(object, "item") + "'");
                }
                stacks[i] = new ItemStack(item, 1, object.has("data") ? object.get("data").getAsInt() : 0);
            }
            return Ingredient.func_193369_a(stacks);
        }
        throw new JsonSyntaxException("Expected item to be object or array of objects");
    }
}
