// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityOrch): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.EntityBiomass;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityOrch extends EntityPPure {
    public EntityOrch(World worldIn) {
        super(worldIn);
    }

    protected void attackEntityAsMobAOE(double range) {
        List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(range));
        for (EntityLivingBase living : list) {
            if (living == this || living instanceof EntityParasiteBase) {
                continue;
            }
            this.attackEntityAsMobMinimum(living);
        }
    }

    @Override
    public void skillLeap() {
        super.skillLeap();
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(3.0D));
        for (EntityLivingBase living : list) {
            if (living == this || living instanceof EntityParasiteBase) {
                continue;
            }
            living.func_70097_a(DamageSource.func_76358_a(this), this.MiniDamage * 3.0F);
            if (!living.func_70089_S()) {
                EntityBiomass biomass = new EntityBiomass(this.field_70170_p, this);
                biomass.func_82149_j(living);
                this.field_70170_p.spawnEntity(biomass);
            }
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (!this.field_70170_p.field_72995_K && this.func_70638_az() != null && this.field_70173_aa % 60 == 0) {
            this.attackEntityAsMobAOE(2.0D);
        }
    }

    @Override
    public int getParasiteIDRegister() {
        return 84;
    }
}
