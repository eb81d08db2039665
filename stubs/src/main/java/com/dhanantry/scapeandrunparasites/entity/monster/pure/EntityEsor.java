// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityEsor): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPure;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityEsor extends EntityPPure {
    private int border;

    public EntityEsor(World worldIn) {
        super(worldIn);
    }

    public void smash() {
        List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_186662_g(4.0D));
        for (EntityLivingBase living : list) {
            if (living == this || living instanceof EntityParasiteBase) {
                continue;
            }
            living.func_70097_a(DamageSource.func_76358_a(this), this.MiniDamage * 4.0F);
            living.field_70181_x += 0.5D;
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.field_70170_p.field_72995_K || this.func_70638_az() == null) {
            return;
        }
        if (++this.border > 99 && this.field_70122_E) {
            this.smash();
            this.border = 0;
        }
    }

    @Override
    public int getParasiteIDRegister() {
        return 50;
    }
}
