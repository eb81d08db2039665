// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityBomb): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityBomb extends Entity {
    private EntityLivingBase tntPlacedBy;
    private int fuse = 80;

    public EntityBomb(World worldIn) {
        super(worldIn);
    }

    public EntityLivingBase getTntPlacedBy() {
        return this.tntPlacedBy;
    }

    public void explode() {
        List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(4.0D));
        for (EntityLivingBase living : list) {
            if (living instanceof EntityParasiteBase) {
                continue;
            }
            living.func_70097_a(DamageSource.field_76376_m, 8.0F);
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (--this.fuse <= 0) {
            this.func_70106_y();
            if (!this.field_70170_p.field_72995_K) {
                this.explode();
            }
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.fuse = compound.func_74762_e("Fuse");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74768_a("Fuse", this.fuse);
    }
}
