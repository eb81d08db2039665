// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.IProjectile): written from the mod's calls; not the real class.
package net.minecraft.entity;

public interface IProjectile {
    void func_70186_c(double x, double y, double z, float velocity, float inaccuracy);
}
