// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.IEntityLivingData): written from the mod's calls; not the real class.
package net.minecraft.entity;

public interface IEntityLivingData {
}
