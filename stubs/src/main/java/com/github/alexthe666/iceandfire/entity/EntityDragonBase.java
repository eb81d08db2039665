// Stand-in for Ice and Fire (com.github.alexthe666.iceandfire.entity.EntityDragonBase): written from the mod's calls; not the real class.
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public abstract class EntityDragonBase extends EntityCreature {
    public EntityDragonBase(World worldIn) {
        super(worldIn);
    }
}
