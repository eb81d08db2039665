// Stand-in for Minecraft 1.12.2 (net.minecraft.advancements.CriteriaTriggers): written from the mod's calls; not the real class.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.EnchantedItemTrigger;
import net.minecraft.advancements.critereon.UsedTotemTrigger;

public class CriteriaTriggers {
    public static final EnchantedItemTrigger field_192129_i = new EnchantedItemTrigger();
    public static final UsedTotemTrigger field_193130_A = new UsedTotemTrigger();
}
