// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPreeminent): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPPreeminent extends EntityPMalleable {
    public EntityPPreeminent(World worldIn) {
        super(worldIn);
    }

    public boolean getTeleFlam() {
        return this.func_70638_az() != null && this.func_70068_e(this.func_70638_az()) > 256.0D;
    }
}
