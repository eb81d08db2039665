// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntitySRPProjectile): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import net.minecraft.world.World;

public class EntitySRPProjectile extends net.minecraft.entity.projectile.EntityFireball {
    public EntitySRPProjectile(World worldIn) {
        super(worldIn);
    }
}
