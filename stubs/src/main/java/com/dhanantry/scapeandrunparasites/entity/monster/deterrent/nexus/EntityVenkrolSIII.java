// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrolSIII): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus;

import net.minecraft.world.World;

public class EntityVenkrolSIII extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect {
    public EntityVenkrolSIII(World worldIn) {
        super(worldIn);
        this.stage = 2;
    }

    @Override
    public int getParasiteIDRegister() {
        return 19;
    }
}
