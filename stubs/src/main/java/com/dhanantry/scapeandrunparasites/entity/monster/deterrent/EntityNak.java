// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityNak): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent;

import net.minecraft.world.World;

public class EntityNak extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary {
    public EntityNak(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 72;
    }
}
