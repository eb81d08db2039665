// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.EntityBody): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityBody extends Entity {
    private EntityParasiteBase father;

    public EntityBody(World worldIn) {
        super(worldIn);
    }

    public EntityParasiteBase getFather() {
        return this.father;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return this.father != null && this.father.func_70097_a(source, amount);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && (this.father == null || !this.father.func_70089_S())) {
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }
}
