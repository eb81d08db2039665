// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfVillager): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.infected;

import net.minecraft.world.World;

public class EntityInfVillager extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected {
    public EntityInfVillager(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 27;
    }
}
