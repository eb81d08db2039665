// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIAttackMeleeStatus): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAIAttackMeleeStatus extends EntityAIBase {
    private final EntityParasiteBase parent;
    private final double speed;
    private final boolean longMemory;
    private int attackTick;

    public EntityAIAttackMeleeStatus(EntityParasiteBase parent, double speed, boolean longMemory) {
        this.parent = parent;
        this.speed = speed;
        this.longMemory = longMemory;
        this.func_75248_a(3);
    }

    public boolean isTargetParasite(EntityLivingBase target) {
        return target instanceof EntityParasiteBase;
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = this.parent.func_70638_az();
        return target != null && target.func_70089_S() && !this.isTargetParasite(target);
    }

    @Override
    public boolean func_75253_b() {
        return this.func_75250_a() && (this.longMemory || !this.parent.func_70661_as().func_75500_f());
    }

    @Override
    public void func_75249_e() {
        this.parent.func_70661_as().func_75497_a(this.parent.func_70638_az(), this.speed);
    }

    @Override
    public void func_75251_c() {
        this.parent.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = this.parent.func_70638_az();
        if (target == null) {
            return;
        }
        this.parent.func_70661_as().func_75497_a(target, this.speed);
        double reach = this.parent.field_70130_N * 2.0F * this.parent.field_70130_N * 2.0F + target.field_70130_N;
        if (--this.attackTick <= 0 && this.parent.func_70068_e(target) <= reach) {
            this.attackTick = 20;
            this.parent.func_70652_k(target);
        }
    }
}
