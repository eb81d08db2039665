// Stand-in for Minecraft 1.12.2 (net.minecraft.item.EnumAction): written from the mod's calls; not the real class.
package net.minecraft.item;

public enum EnumAction {
    NONE, EAT, DRINK, BLOCK, BOW
}
