// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityAnged): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure;

import net.minecraft.world.World;

public class EntityAnged extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure {
    public EntityAnged(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 25;
    }
}
