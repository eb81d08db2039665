// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityOmboo): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure;

import net.minecraft.world.World;

public class EntityOmboo extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure {
    public EntityOmboo(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 47;
    }
}
