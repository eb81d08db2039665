// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPPure extends EntityPMalleable {
    public EntityPPure(World worldIn) {
        super(worldIn);
    }

    public boolean spawnT(EntityLivingBase in, int range2, int mini2, int check, int type) {
        if (in == null || this.field_70170_p.field_72995_K) {
            return false;
        }
        double dist = this.func_70068_e(in);
        if (dist > range2 * range2 || dist < mini2 * mini2 || this.field_70146_Z.nextInt(Math.max(1, check)) != 0) {
            return false;
        }
        return this.attackEntityAsMobMinimum(in);
    }
}
