// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPDispatcher extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect {
    public EntityPDispatcher(World worldIn) {
        super(worldIn);
    }
}
