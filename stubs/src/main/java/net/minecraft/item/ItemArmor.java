// Stand-in for Minecraft 1.12.2 (net.minecraft.item.ItemArmor): written from the mod's calls; not the real class.
package net.minecraft.item;

public class ItemArmor extends Item {
}
