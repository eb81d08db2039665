// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityNade): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityNade extends Entity {
    EntityPMalleable father;
    protected int timeSinceIgnited;
    private int fuseState = 30;

    public EntityNade(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.5F, 0.5F);
    }

    public void setFatherS(EntityPMalleable in) {
        this.father = in;
    }

    public void setFuseState(int fs) {
        this.fuseState = fs;
    }

    public int getFuseState() {
        return this.fuseState;
    }

    protected void dyingBurst(boolean fromDeath, int value) {
        this.timeSinceIgnited += value;
        if (fromDeath || this.timeSinceIgnited >= this.fuseState) {
            this.selfExplode();
        }
    }

    protected void selfExplode() {
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(2.0D));
        for (EntityLivingBase living : list) {
            if (living instanceof EntityParasiteBase) {
                continue;
            }
            if (this.father != null) {
                this.father.attackEntityAsMobMinimum(living);
            } else {
                living.attackEntityFrom(DamageSource.field_76376_m, 4.0F);
            }
        }
        this.func_70106_y();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.func_189652_ae()) {
            this.field_70181_x -= 0.04D;
        }
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        if (this.field_70122_E) {
            this.field_70159_w *= 0.7D;
            this.field_70179_y *= 0.7D;
            if (this.timeSinceIgnited == 0) {
                this.playSound(SRPSounds.MOBEXPLOTION, 1.0F, 1.0F);
            }
            this.dyingBurst(false, 1);
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.fuseState = compound.func_74762_e("Fuse");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74768_a("Fuse", this.fuseState);
    }
}
