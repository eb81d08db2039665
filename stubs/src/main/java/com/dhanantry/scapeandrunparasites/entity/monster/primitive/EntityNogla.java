// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityNogla): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.primitive;

import net.minecraft.world.World;

public class EntityNogla extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPrimitive {
    public EntityNogla(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 10;
    }
}
