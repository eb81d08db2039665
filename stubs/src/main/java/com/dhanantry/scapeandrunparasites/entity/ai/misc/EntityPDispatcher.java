// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityPDispatcher extends EntityPStationaryArchitect {
    private String parasiteStored;

    public EntityPDispatcher(World worldIn) {
        super(worldIn);
    }

    public String getParasiteStored() {
        return this.parasiteStored;
    }

    public void setParasiteStored(String id) {
        this.parasiteStored = id;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        if (this.parasiteStored != null) {
            compound.func_74778_a("ParasiteStored", this.parasiteStored);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.parasiteStored = compound.func_74764_b("ParasiteStored") ? compound.func_74779_i("ParasiteStored") : null;
    }
}
