// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityParasiteBase extends net.minecraft.entity.monster.EntityMob {
    public EntityParasiteBase(World worldIn) {
        super(worldIn);
    }
}
