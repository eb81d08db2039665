// Stand-in for Forge 1.12.2 (net.minecraftforge.common.EnumPlantType): written from the mod's calls; not the real class.
package net.minecraftforge.common;

public enum EnumPlantType {
    Plains
}
