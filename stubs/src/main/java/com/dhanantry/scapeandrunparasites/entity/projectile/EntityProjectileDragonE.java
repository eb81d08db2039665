// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntityProjectileDragonE): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityProjectileDragonE extends EntitySRPProjectile {
    public EntityProjectileDragonE(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        if (!this.field_70170_p.field_72995_K) {
            EntityToxicCloud cloud = new EntityToxicCloud(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v);
            cloud.setParticle(EnumParticleTypes.DRAGON_BREATH);
            cloud.addEffect(new PotionEffect(MobEffects.field_76436_u, 100, 1));
            this.field_70170_p.func_72838_d(cloud);
        }
        super.func_70227_a(result);
    }
}
