// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityTonro): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent;

import net.minecraft.world.World;

public class EntityTonro extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary {
    public EntityTonro(World worldIn) {
        super(worldIn);
    }
}
