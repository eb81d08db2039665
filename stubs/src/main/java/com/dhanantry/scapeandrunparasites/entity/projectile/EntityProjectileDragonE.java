// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityProjectileDragonE): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import net.minecraft.world.World;

public class EntityProjectileDragonE extends com.dhanantry.scapeandrunparasites.entity.projectile.EntitySRPProjectile {
    public EntityProjectileDragonE(World worldIn) {
        super(worldIn);
    }
}
