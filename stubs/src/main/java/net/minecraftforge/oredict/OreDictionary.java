// Stand-in for Forge 1.12.2 (net.minecraftforge.oredict.OreDictionary): written from the mod's calls; not the real class.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final Map<String, List<ItemStack>> ORES = new HashMap<String, List<ItemStack>>();

    static {
        // the vanilla names that the mod asks for, as Forge registers them
        registerOre("gemLapis", new ItemStack(Items.field_151100_aR, 1, 4));
        registerOre("gemQuartz", new ItemStack(Items.field_151128_bU));
        registerOre("gemPrismarine", new ItemStack(Items.field_179562_cC));
    }

    private static void registerOre(String name, ItemStack ore) {
        getOres(name);
        ORES.get(name).add(ore);
    }

    public static boolean doesOreNameExist(String name) { return ORES.containsKey(name); }

    /** A read-only live view of the stacks registered under the name (created empty if new). */
    public static List<ItemStack> getOres(String name) {
        List<ItemStack> list = ORES.get(name);
        if (list == null) ORES.put(name, list = new ArrayList<ItemStack>());
        return Collections.unmodifiableList(list);
    }

    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (input == null && target != null || input != null && target == null) return false;
        if (input == null) return true;
        return target.func_77973_b() == input.func_77973_b()
            && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
    }
}
