// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.EntityAIInfectedSearch): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityLesh;
import java.util.List;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAIInfectedSearch extends EntityAIBase {
    private final EntityParasiteBase parent;
    private boolean canmelt;

    public EntityAIInfectedSearch(EntityParasiteBase parent) {
        this.parent = parent;
    }

    @Override
    public boolean func_75250_a() {
        return !this.parent.field_70170_p.field_72995_K && this.parent.func_70638_az() == null && this.parent.field_70173_aa % 100 == 0;
    }

    @Override
    public boolean func_75253_b() {
        return false;
    }

    @Override
    public void func_75249_e() {
        this.func_75246_d();
    }

    @Override
    public void func_75246_d() {
        List<EntityPInfected> near = this.parent.field_70170_p.getEntitiesWithinAABB(EntityPInfected.class, this.parent.func_174813_aQ().func_186662_g(8.0D));
        this.canmelt = near.size() >= 3 && this.LeshCount();
        if (this.canmelt && this.parent instanceof EntityPInfected) {
            ((EntityPInfected) this.parent).melt();
        }
    }

    private boolean LeshCount() {
        List<EntityLesh> leshes = this.parent.field_70170_p.getEntitiesWithinAABB(EntityLesh.class, this.parent.func_174813_aQ().func_186662_g(32.0D));
        return leshes.size() < 4;
    }
}
