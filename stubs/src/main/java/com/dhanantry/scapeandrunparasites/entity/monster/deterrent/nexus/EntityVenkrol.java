// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrol): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus;

import net.minecraft.world.World;

public class EntityVenkrol extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect {
    public EntityVenkrol(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 16;
    }
}
