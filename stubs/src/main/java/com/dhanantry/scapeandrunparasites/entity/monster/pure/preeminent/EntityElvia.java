// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityElvia): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent;

import net.minecraft.world.World;

public class EntityElvia extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPreeminent {
    public EntityElvia(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 85;
    }
}
