// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityPInfected extends EntityPMalleable {
    protected String feralID = "";

    public EntityPInfected(World worldIn) {
        super(worldIn);
    }

    public EntityPFeral getFeral() {
        EntityPFeral feral = new EntityPFeral(this.field_70170_p);
        feral.func_82149_j(this);
        return feral;
    }

    public void transform() {
        if (this.field_70170_p.field_72995_K || this.feralID.isEmpty()) {
            return;
        }
        Entity next = EntityList.createEntityByIDFromName(new ResourceLocation(this.feralID), this.field_70170_p);
        if (next != null) {
            next.func_82149_j(this);
            this.field_70170_p.func_72838_d(next);
            this.func_70106_y();
        }
    }

    public void melt() {
        this.spawnCyst();
        this.func_70106_y();
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.field_70173_aa == 12000) {
            this.transform();
        }
    }
}
