// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityCrux): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.crude;

import net.minecraft.world.World;

public class EntityCrux extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPCrude {
    public EntityCrux(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 62;
    }
}
