// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPAdapted): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import net.minecraft.world.World;

public class EntityPAdapted extends EntityPMalleable {
    public EntityPAdapted(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70623_bb() {
        if (this.func_70692_ba() && !this.func_104002_bU() && this.field_70708_bq > 600
                && this.field_70170_p.func_184137_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, 32.0D, true) == null) {
            if (!this.field_70170_p.field_72995_K) {
                SRPSaveData.get(this.field_70170_p).setTotalKills(this.field_70170_p.field_73011_w.getDimension(), -this.valueEvDeath, true, this.field_70170_p, false);
            }
            this.spawnCyst();
            this.func_70106_y();
            return;
        }
        super.func_70623_bb();
    }
}
