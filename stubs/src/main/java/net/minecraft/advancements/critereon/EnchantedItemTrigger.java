// Stand-in for Minecraft 1.12.2 (net.minecraft.advancements.critereon.EnchantedItemTrigger): written from the mod's calls; not the real class.
package net.minecraft.advancements.critereon;

public class EnchantedItemTrigger {
}
