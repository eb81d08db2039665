// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityGore): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityGore extends Entity {
    private byte type;
    private double gravity = 0.04D;

    public EntityGore(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setMotion(double x, double y, double z, double spread, double gravity) {
        this.field_70159_w = x + this.field_70146_Z.nextGaussian() * spread;
        this.field_70181_x = y + this.field_70146_Z.nextGaussian() * spread;
        this.field_70179_y = z + this.field_70146_Z.nextGaussian() * spread;
        this.gravity = gravity * 0.1D;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_70181_x -= this.gravity;
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        if (this.field_70122_E || this.field_70173_aa > 200) {
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.type = compound.func_74771_c("Type");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74774_a("Type", this.type);
    }
}
