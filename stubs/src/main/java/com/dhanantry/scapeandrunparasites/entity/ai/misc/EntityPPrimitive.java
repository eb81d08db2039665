// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPrimitive): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPPrimitive extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityPPrimitive(World worldIn) {
        super(worldIn);
    }
}
