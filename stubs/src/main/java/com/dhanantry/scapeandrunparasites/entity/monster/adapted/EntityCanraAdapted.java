// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityCanraAdapted): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.adapted;

import net.minecraft.world.World;

public class EntityCanraAdapted extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPAdapted {
    public EntityCanraAdapted(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 53;
    }
}
