// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPPure extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityPPure(World worldIn) {
        super(worldIn);
    }
}
