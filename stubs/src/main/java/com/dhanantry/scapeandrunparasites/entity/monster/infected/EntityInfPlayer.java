// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfPlayer): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.infected;

import net.minecraft.world.World;

public class EntityInfPlayer extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected {
    public EntityInfPlayer(World worldIn) {
        super(worldIn);
    }
}
