// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityParasiticScent): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityRof;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityParasiticScent extends Entity {
    private EntityLivingBase targetScent;
    private boolean dieToE;
    private boolean canFollow;
    private int scentState;
    private int scentLevel = 1;
    private int scentLife = 6000;
    private int danger;
    private int activity;
    private int reaction;

    public EntityParasiticScent(World worldIn) {
        super(worldIn);
    }

    public void setTargetToKill(EntityLivingBase target, boolean addDanger) {
        this.targetScent = target;
        if (addDanger && target != null) {
            this.danger += 1;
        }
    }

    public void setDieToE(boolean die) {
        this.dieToE = die;
    }

    public void setCanFollow(boolean follow) {
        this.canFollow = follow;
    }

    public void setScentState(int state) {
        this.scentState = state;
    }

    public void setScentLevel(int level) {
        this.scentLevel = level;
    }

    public int getScentLife() {
        return this.scentLife;
    }

    public void setScentLife(int life) {
        this.scentLife = life;
    }

    public void increaseDanger(int amount, boolean set) {
        this.danger = set ? Math.max(this.danger, amount) : this.danger + amount;
    }

    public void increaseActivity(int amount, boolean set) {
        this.activity = set ? Math.max(this.activity, amount) : this.activity + amount;
    }

    public void setScentReaction(int reaction, boolean add) {
        this.reaction = add ? this.reaction + reaction : reaction;
    }

    public boolean checkIfScentAlone(EntityParasiticScent scent) {
        List<EntityParasiticScent> scents = this.field_70170_p.func_72872_a(EntityParasiticScent.class, scent.func_174813_aQ().func_186662_g(32.0D));
        scents.remove(scent);
        return scents.isEmpty();
    }

    public int checkNearby() {
        int count = 0;
        for (Entity entity : this.field_70170_p.field_72996_f) {
            if (entity instanceof EntityParasiteBase && entity.func_70068_e(this) < 4096.0D) {
                count++;
            }
        }
        return count;
    }

    public void placeWaves(int miniDis, int maxDis) {
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        int loaded = 0;
        for (Entity entity : this.field_70170_p.field_72996_f) {
            if (entity instanceof EntityParasiteBase) {
                loaded++;
            }
        }
        if (loaded >= this.scentLevel * 10) {
            return;
        }
        double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0D;
        double dist = miniDis + this.field_70146_Z.nextInt(Math.max(1, maxDis - miniDis + 1));
        EntityRof rof = new EntityRof(this.field_70170_p);
        rof.func_70012_b(this.field_70165_t + Math.cos(angle) * dist, this.field_70163_u, this.field_70161_v + Math.sin(angle) * dist, 0.0F, 0.0F);
        rof.setBuried();
        this.field_70170_p.func_72838_d(rof);
        this.activity++;
    }

    public void scentObserver() {
        List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(16.0D));
        for (EntityLivingBase living : list) {
            if (living instanceof EntityParasiteBase || !living.func_70089_S()) {
                continue;
            }
            this.danger++;
            if (this.targetScent == null) {
                this.targetScent = living;
            }
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        if (--this.scentLife <= 0 || (this.dieToE && this.targetScent != null && !this.targetScent.func_70089_S())) {
            this.func_70106_y();
            return;
        }
        if (this.canFollow && this.targetScent != null && this.targetScent.func_70089_S()) {
            this.func_70107_b(this.targetScent.field_70165_t, this.targetScent.field_70163_u, this.targetScent.field_70161_v);
        }
        if (this.field_70173_aa % 20 == 0) {
            this.scentObserver();
        }
        if (this.scentState > 0 && this.field_70173_aa % 200 == 0 && this.danger + this.reaction > this.activity * 10) {
            this.placeWaves(8, 16);
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.scentState = compound.func_74762_e("State");
        this.scentLevel = compound.func_74762_e("Level");
        this.scentLife = compound.func_74762_e("Life");
        this.danger = compound.func_74762_e("Danger");
        this.activity = compound.func_74762_e("Activity");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74768_a("State", this.scentState);
        compound.func_74768_a("Level", this.scentLevel);
        compound.func_74768_a("Life", this.scentLife);
        compound.func_74768_a("Danger", this.danger);
        compound.func_74768_a("Activity", this.activity);
    }
}
