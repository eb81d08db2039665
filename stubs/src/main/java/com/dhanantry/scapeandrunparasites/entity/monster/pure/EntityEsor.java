// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityEsor): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure;

import net.minecraft.world.World;

public class EntityEsor extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure {
    public EntityEsor(World worldIn) {
        super(worldIn);
    }
}
