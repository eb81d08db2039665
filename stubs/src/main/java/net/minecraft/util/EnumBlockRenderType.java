// Stand-in for Minecraft 1.12.2 (net.minecraft.util.EnumBlockRenderType): written from the mod's calls; not the real class.
package net.minecraft.util;

public enum EnumBlockRenderType {
    INVISIBLE, LIQUID, ENTITYBLOCK_ANIMATED, MODEL
}
