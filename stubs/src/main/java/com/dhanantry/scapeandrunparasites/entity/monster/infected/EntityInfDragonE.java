// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfDragonE): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.infected;

import net.minecraft.world.World;

public class EntityInfDragonE extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected {
    public EntityInfDragonE(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 64;
    }
}
