// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPInfected extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityPInfected(World worldIn) {
        super(worldIn);
    }
}
