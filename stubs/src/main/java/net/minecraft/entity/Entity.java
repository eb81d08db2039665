// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.Entity): written from the mod's calls; not the real class.
package net.minecraft.entity;

public abstract class Entity {
}
