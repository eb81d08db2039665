// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPCrude): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPCrude extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityPCrude(World worldIn) {
        super(worldIn);
    }
}
