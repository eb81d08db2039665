// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.EntityBiomass): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster;

import net.minecraft.world.World;

public class EntityBiomass extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase {
    public EntityBiomass(World worldIn) {
        super(worldIn);
    }
}
