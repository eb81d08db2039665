// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityRof): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.deterrent;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityRof extends EntityPStationary {
    private String mob = "";

    public EntityRof(World worldIn) {
        super(worldIn);
    }

    public String getMob() {
        return this.mob;
    }

    public void spawnWaves() {
        String id = this.getMob();
        if (id == null || id.isEmpty()) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            Entity ent = EntityList.createEntityByIDFromName(new ResourceLocation(id), this.field_70170_p);
            if (ent == null) {
                return;
            }
            ent.func_70012_b(this.field_70165_t + this.field_70146_Z.nextInt(5) - 2, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextInt(5) - 2, this.field_70146_Z.nextFloat() * 360.0F, 0.0F);
            this.field_70170_p.func_72838_d(ent);
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!this.field_70170_p.field_72995_K && this.func_70638_az() != null && this.field_70173_aa % 200 == 0) {
            this.spawnWaves();
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74778_a("Mob", this.mob);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        this.mob = compound.func_74779_i("Mob");
    }
}
