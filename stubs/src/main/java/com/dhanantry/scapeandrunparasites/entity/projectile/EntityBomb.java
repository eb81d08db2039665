// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityBomb): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import net.minecraft.world.World;

public class EntityBomb extends net.minecraft.entity.Entity {
    public EntityBomb(World worldIn) {
        super(worldIn);
    }
}
