// Stand-in for Minecraft 1.12.2 (net.minecraft.stats.StatList): written from the mod's calls; not the real class.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.Item;

public class StatList {
    public static final StatBase field_188091_Y = new StatBase("stat.enchantItem");
    public static final StatBase field_188062_ab = new StatBase("stat.craftingTableInteraction");
    private static final Map<Item, StatBase> OBJECT_USE_STATS = new HashMap<Item, StatBase>();

    @Nullable
    public static synchronized StatBase func_188057_b(Item itemIn) {
        StatBase stat = OBJECT_USE_STATS.get(itemIn);
        // Creates a stat on first request, whereas the real class returns only stats registered at
        // startup.
        if (stat == null && itemIn != null) {
            stat = new StatBase("stat.useItem." + itemIn.getRegistryName());
            OBJECT_USE_STATS.put(itemIn, stat);
        }
        return stat;
    }
}
