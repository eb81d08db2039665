// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityNade): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import net.minecraft.world.World;

public class EntityNade extends net.minecraft.entity.Entity {
    public EntityNade(World worldIn) {
        super(worldIn);
    }
}
