// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityFlog): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure;

import net.minecraft.world.World;

public class EntityFlog extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure {
    public EntityFlog(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 60;
    }
}
