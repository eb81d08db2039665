// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityButhol): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.inborn;

import net.minecraft.world.World;

public class EntityButhol extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityButhol(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 11;
    }
}
