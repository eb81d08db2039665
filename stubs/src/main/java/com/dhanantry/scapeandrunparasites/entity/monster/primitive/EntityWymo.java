// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityWymo): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.primitive;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPrimitive;
import net.minecraft.world.World;

public class EntityWymo extends EntityPPrimitive {
    private boolean burrowed;

    public EntityWymo(World worldIn) {
        super(worldIn);
    }

    public void setBurrowed(boolean burrowed) {
        this.burrowed = burrowed;
    }
}
