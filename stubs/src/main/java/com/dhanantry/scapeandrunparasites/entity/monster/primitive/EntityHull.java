// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityHull): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.primitive;

import net.minecraft.world.World;

public class EntityHull extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPrimitive {
    public EntityHull(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 7;
    }
}
