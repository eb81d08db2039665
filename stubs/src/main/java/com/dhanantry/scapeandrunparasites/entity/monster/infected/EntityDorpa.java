// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityDorpa): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.infected;

import net.minecraft.world.World;

public class EntityDorpa extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected {
    public EntityDorpa(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 2;
    }
}
