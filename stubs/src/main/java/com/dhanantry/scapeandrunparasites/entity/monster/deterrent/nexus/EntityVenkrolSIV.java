// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrolSIV): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus;

import net.minecraft.world.World;

public class EntityVenkrolSIV extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect {
    public EntityVenkrolSIV(World worldIn) {
        super(worldIn);
        this.stage = 3;
    }

    @Override
    public int getParasiteIDRegister() {
        return 41;
    }
}
