// Stand-in for Forge 1.12.2 (net.minecraftforge.common.util.EnumHelper): written from the mod's calls; not the real class.
package net.minecraftforge.common.util;

import net.minecraft.item.Item;

public class EnumHelper {
    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
        return new Item.ToolMaterial(name, maxUses, efficiency, damage, enchantability);
    }
}
