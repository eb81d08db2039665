// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPStationaryArchitect extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary {
    public EntityPStationaryArchitect(World worldIn) {
        super(worldIn);
    }
}
