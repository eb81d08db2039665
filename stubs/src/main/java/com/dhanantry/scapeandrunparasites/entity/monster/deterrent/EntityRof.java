// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityRof): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent;

import net.minecraft.world.World;

public class EntityRof extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary {
    public EntityRof(World worldIn) {
        super(worldIn);
    }
}
