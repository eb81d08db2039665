// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPAdapted): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPAdapted extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityPAdapted(World worldIn) {
        super(worldIn);
    }
}
