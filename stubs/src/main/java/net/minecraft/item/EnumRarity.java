// Stand-in for Minecraft 1.12.2 (net.minecraft.item.EnumRarity): written from the mod's calls; not the real class.
package net.minecraft.item;

public enum EnumRarity implements net.minecraftforge.common.IRarity {
    COMMON, UNCOMMON, RARE, EPIC
}
