// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityParasiticScent): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.world.World;

public class EntityParasiticScent extends net.minecraft.entity.Entity {
    public EntityParasiticScent(World worldIn) {
        super(worldIn);
    }
}
