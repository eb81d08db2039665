// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.focused.EntityShycoFocused): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.focused;

import net.minecraft.world.World;

public class EntityShycoFocused extends com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable {
    public EntityShycoFocused(World worldIn) {
        super(worldIn);
    }

    @Override
    public int getParasiteIDRegister() {
        return 57;
    }
}
