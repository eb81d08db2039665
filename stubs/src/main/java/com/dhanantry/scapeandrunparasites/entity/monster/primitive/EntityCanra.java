// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityCanra): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.primitive;

import net.minecraft.world.World;

public class EntityCanra extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPrimitive {
    public EntityCanra(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 8;
    }
}
