// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.EntityBiomass): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityBiomass extends EntityParasiteBase {
    private EntityParasiteBase entityin;

    public EntityBiomass(World worldIn) {
        super(worldIn);
    }

    public EntityBiomass(World worldIn, EntityParasiteBase in) {
        this(worldIn);
        this.entityin = in;
    }

    public void explode() {
        ResourceLocation key = this.entityin == null ? null : EntityList.func_191301_a(this.entityin);
        if (key != null) {
            Entity ent = EntityList.createEntityByIDFromName(key, this.field_70170_p);
            if (ent != null) {
                ent.func_82149_j(this);
                this.field_70170_p.func_72838_d(ent);
            }
        }
        this.func_70106_y();
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa > 200) {
            this.explode();
        }
    }

    @Override
    protected void func_70623_bb() {
    }
}
