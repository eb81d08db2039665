// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityPheon): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent;

import net.minecraft.world.World;

public class EntityPheon extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPreeminent {
    public EntityPheon(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 87;
    }
}
