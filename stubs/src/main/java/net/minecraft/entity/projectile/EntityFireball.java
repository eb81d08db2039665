// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.projectile.EntityFireball): written from the mod's calls; not the real class.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;

public abstract class EntityFireball extends Entity {
}
