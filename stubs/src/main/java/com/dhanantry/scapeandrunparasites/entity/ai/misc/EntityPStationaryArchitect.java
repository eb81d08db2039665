// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityPStationaryArchitect extends EntityPStationary {
    protected byte stage;

    public EntityPStationaryArchitect(World worldIn) {
        super(worldIn);
    }

    public byte getStageV() {
        return this.stage;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74774_a("Stage", this.stage);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.func_74764_b("Stage")) {
            this.stage = compound.func_74771_c("Stage");
        }
    }
}
