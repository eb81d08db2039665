// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.infected.head.EntityInfPlayerHead): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.infected.head;

import net.minecraft.world.World;

public class EntityInfPlayerHead extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPFeral {
    public EntityInfPlayerHead(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 71;
    }
}
