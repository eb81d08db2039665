// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityOrch): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure;

import net.minecraft.world.World;

public class EntityOrch extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure {
    public EntityOrch(World worldIn) {
        super(worldIn);
    }
}
