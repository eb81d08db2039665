// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.EnumCreatureType): written from the mod's calls; not the real class.
package net.minecraft.entity;

public enum EnumCreatureType { MONSTER }
