// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPRooster): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class EntityPRooster extends EntityPStationaryArchitect {
    public EntityPRooster(World worldIn) {
        super(worldIn);
        this.stage = 1;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.field_70170_p.field_72995_K || this.field_70173_aa % 100 != 0) {
            return;
        }
        AxisAlignedBB box = new AxisAlignedBB(this.field_70165_t - 16, this.field_70163_u - 8, this.field_70161_v - 16, this.field_70165_t + 16, this.field_70163_u + 8, this.field_70161_v + 16);
        List<EntityParasiteBase> around = this.field_70170_p.func_72872_a(EntityParasiteBase.class, box);
        for (EntityLivingBase parasite : around) {
            parasite.func_70690_d(new PotionEffect(SRPPotions.PIVOT_E, 300, Math.max(0, this.stage - 1)));
        }
    }
}
