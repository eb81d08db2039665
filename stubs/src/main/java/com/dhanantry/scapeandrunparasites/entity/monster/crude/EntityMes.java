// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityMes): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.crude;

import net.minecraft.world.World;

public class EntityMes extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPCrude {
    public EntityMes(World worldIn) {
        super(worldIn);
    }
}
