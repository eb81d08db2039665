// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityLesh): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.crude;

import net.minecraft.world.World;

public class EntityLesh extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPCrude {
    public EntityLesh(World worldIn) {
        super(worldIn);
    }
}
