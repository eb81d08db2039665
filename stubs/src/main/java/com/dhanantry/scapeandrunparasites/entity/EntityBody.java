// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityBody): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.world.World;

public class EntityBody extends net.minecraft.entity.Entity {
    public EntityBody(World worldIn) {
        super(worldIn);
    }
}
