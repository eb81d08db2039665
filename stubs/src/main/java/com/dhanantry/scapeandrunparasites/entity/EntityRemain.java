// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityRemain): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.world.World;

public class EntityRemain extends net.minecraft.entity.Entity {
    public EntityRemain(World worldIn) {
        super(worldIn);
    }
}
