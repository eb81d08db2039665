// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPRooster): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPRooster extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect {
    public EntityPRooster(World worldIn) {
        super(worldIn);
    }
}
