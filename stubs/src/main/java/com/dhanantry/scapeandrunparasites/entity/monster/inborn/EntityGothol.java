// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityGothol): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.inborn;

import net.minecraft.world.World;

public class EntityGothol extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityGothol(World worldIn) {
        super(worldIn);
    }
}
