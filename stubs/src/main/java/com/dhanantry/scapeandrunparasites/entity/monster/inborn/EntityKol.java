// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityKol): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.inborn;

import net.minecraft.world.World;

public class EntityKol extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityKol(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 23;
    }
}
