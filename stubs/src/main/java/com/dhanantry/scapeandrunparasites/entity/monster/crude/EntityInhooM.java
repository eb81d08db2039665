// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityInhooM): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.crude;

import net.minecraft.world.World;

public class EntityInhooM extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPCrude {
    public EntityInhooM(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 43;
    }
}
