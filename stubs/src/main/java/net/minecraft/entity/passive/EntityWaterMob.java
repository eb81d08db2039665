// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.passive.EntityWaterMob): written from the mod's calls; not the real class.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public abstract class EntityWaterMob extends EntityLiving {
    public EntityWaterMob(World worldIn) {
        super(worldIn);
    }
}
