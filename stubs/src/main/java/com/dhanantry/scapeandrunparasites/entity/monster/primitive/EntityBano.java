// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.primitive;

import net.minecraft.world.World;

public class EntityBano extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPrimitive {
    public EntityBano(World worldIn) {
        super(worldIn);
    }
}
