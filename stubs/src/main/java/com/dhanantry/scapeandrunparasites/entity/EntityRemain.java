// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityRemain): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityRemain extends Entity {
    private String parasite = "";
    private byte skin;
    private int goal;
    private int timer;

    public EntityRemain(World worldIn) {
        super(worldIn);
    }

    public void setParasite(String parasite) {
        this.parasite = parasite;
    }

    public void setSkin(byte skin) {
        this.skin = skin;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_70170_p.field_72995_K || ++this.timer < this.goal) {
            return;
        }
        Entity ent = this.parasite.isEmpty() ? null : EntityList.func_188429_b(new ResourceLocation(this.parasite), this.field_70170_p);
        if (ent != null) {
            ent.func_82149_j(this);
            if (ent instanceof EntityParasiteBase) {
                ((EntityParasiteBase) ent).setSkin(this.skin);
            }
            this.field_70170_p.func_72838_d(ent);
        }
        this.func_70106_y();
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.parasite = compound.func_74779_i("Parasite");
        this.skin = compound.func_74771_c("Skin");
        this.goal = compound.func_74762_e("Goal");
        this.timer = compound.func_74762_e("Timer");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74778_a("Parasite", this.parasite);
        compound.func_74774_a("Skin", this.skin);
        compound.func_74768_a("Goal", this.goal);
        compound.func_74768_a("Timer", this.timer);
    }
}
