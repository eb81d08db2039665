// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityDodT): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent;

import net.minecraft.world.World;

public class EntityDodT extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary {
    public EntityDodT(World worldIn) {
        super(worldIn);
    }
}
