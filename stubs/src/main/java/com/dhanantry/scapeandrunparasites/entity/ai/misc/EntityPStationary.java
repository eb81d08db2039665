// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityPStationary extends EntityParasiteBase {
    protected boolean buried;

    public EntityPStationary(World worldIn) {
        super(worldIn);
    }

    public void setBuried() {
        this.buried = true;
    }

    @Override
    public void func_70636_d() {
        this.field_70159_w = 0.0D;
        this.field_70179_y = 0.0D;
        super.func_70636_d();
        if (this.buried && this.func_70638_az() != null) {
            this.buried = false;
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("Buried", this.buried);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.buried = compound.func_74767_n("Buried");
    }
}
