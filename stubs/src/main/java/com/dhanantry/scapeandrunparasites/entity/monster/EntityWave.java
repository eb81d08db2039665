// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.EntityWave): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster;

import net.minecraft.world.World;

public class EntityWave extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase {
    public EntityWave(World worldIn) {
        super(worldIn);
    }
}
