// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityGore): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import net.minecraft.world.World;

public class EntityGore extends net.minecraft.entity.Entity {
    public EntityGore(World worldIn) {
        super(worldIn);
    }
}
