// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPStationary extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase {
    public EntityPStationary(World worldIn) {
        super(worldIn);
    }
}
