// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityEmana): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.primitive;

import net.minecraft.world.World;

public class EntityEmana extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPrimitive {
    public EntityEmana(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 4;
    }
}
