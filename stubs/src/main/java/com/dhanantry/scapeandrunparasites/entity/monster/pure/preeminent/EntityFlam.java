// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityFlam): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPreeminent;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.world.World;

public class EntityFlam extends EntityPPreeminent {
    public EntityFlam(World worldIn) {
        super(worldIn);
        this.field_70714_bg.func_75776_a(4, new AIChargeAttack());
        this.field_70714_bg.func_75776_a(8, new AIMoveRandom());
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_70181_x *= 0.6D;
    }

    class AIMoveRandom extends EntityAIBase {
        @Override
        public boolean func_75250_a() {
            return EntityFlam.this.func_70638_az() == null && EntityFlam.this.field_70146_Z.nextInt(7) == 0;
        }

        @Override
        public void func_75249_e() {
            EntityFlam flam = EntityFlam.this;
            flam.func_70605_aq().func_75642_a(flam.field_70165_t + flam.field_70146_Z.nextInt(15) - 7, flam.field_70163_u + flam.field_70146_Z.nextInt(11) - 5,
                    flam.field_70161_v + flam.field_70146_Z.nextInt(15) - 7, 0.25D);
        }
    }

    class AIChargeAttack extends EntityAIBase {
        @Override
        public boolean func_75250_a() {
            EntityLivingBase target = EntityFlam.this.func_70638_az();
            return target != null && target.func_70089_S() && EntityFlam.this.field_70146_Z.nextInt(7) == 0;
        }

        @Override
        public void func_75249_e() {
            EntityLivingBase target = EntityFlam.this.func_70638_az();
            EntityFlam.this.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u + target.field_70131_O / 2.0F, target.field_70161_v, 1.0D);
        }

        @Override
        public void func_75246_d() {
            EntityLivingBase target = EntityFlam.this.func_70638_az();
            if (target != null && EntityFlam.this.func_174813_aQ().func_72326_a(target.func_174813_aQ())) {
                EntityFlam.this.func_70652_k(target);
            }
        }
    }
}
