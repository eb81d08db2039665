// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import net.minecraft.world.World;

public class EntityToxicCloud extends net.minecraft.entity.Entity {
    public EntityToxicCloud(World worldIn) {
        super(worldIn);
    }
}
