// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityDropPod): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import net.minecraft.world.World;

public class EntityDropPod extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase {
    public EntityDropPod(World worldIn) {
        super(worldIn);
    }
}
