// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityDropPod): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityDropPod extends EntityParasiteBase {
    public EntityDropPod(World worldIn) {
        super(worldIn);
    }

    public void selfExplode() {
        List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(3.0D));
        for (EntityLivingBase living : list) {
            if (living == this || living instanceof EntityParasiteBase) {
                continue;
            }
            living.func_70097_a(DamageSource.func_76358_a(this), this.MiniDamage * 4.0F);
        }
        this.func_70106_y();
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!this.field_70170_p.field_72995_K && this.field_70122_E && this.field_70173_aa > 20) {
            this.selfExplode();
        }
    }
}
