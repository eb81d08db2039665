// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityScaryOrb): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.world.World;

public class EntityScaryOrb extends net.minecraft.entity.Entity {
    public EntityScaryOrb(World worldIn) {
        super(worldIn);
    }
}
