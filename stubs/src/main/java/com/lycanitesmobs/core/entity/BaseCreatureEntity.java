// Stand-in for Lycanites Mobs (com.lycanitesmobs.core.entity.BaseCreatureEntity): written from the mod's calls; not the real class.
package com.lycanitesmobs.core.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public abstract class BaseCreatureEntity extends EntityLiving {
    public int nextFindTargetIndex = 10;
    public int nextSpecialTargetIndex = 30;
    private EntityLivingBase avoidTarget;

    public BaseCreatureEntity(World world) {
        super(world);
    }

    public EntityLivingBase getAvoidTarget() {
        return avoidTarget;
    }

    public void setAvoidTarget(EntityLivingBase target) {
        this.avoidTarget = target;
    }
}
