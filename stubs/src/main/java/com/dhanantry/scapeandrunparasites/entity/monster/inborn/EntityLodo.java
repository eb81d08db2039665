// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.inborn;

import net.minecraft.world.World;

public class EntityLodo extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityLodo(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 5;
    }
}
