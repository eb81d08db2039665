// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityHostII): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.crude;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPCrude;
import net.minecraft.world.World;

public class EntityHostII extends EntityPCrude {
    private boolean burrowed;

    public EntityHostII(World worldIn) {
        super(worldIn);
    }

    public void setBurrowed(boolean burrowed) {
        this.burrowed = burrowed;
    }
}
