// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.projectile.EntityArrow): written from the mod's calls; not the real class.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;

public abstract class EntityArrow extends Entity implements IProjectile {
}
