// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.infected.head.EntityInfVillagerHead): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.infected.head;

import net.minecraft.world.World;

public class EntityInfVillagerHead extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPFeral {
    public EntityInfVillagerHead(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 32;
    }
}
