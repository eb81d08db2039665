// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.entity.projectile.EntitySRPProjectile): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.entity.projectile;

import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntitySRPProjectile extends EntityFireball {
    protected float damage = 4.0F;

    public EntitySRPProjectile(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        if (result.field_72308_g != null && result.field_72308_g != this.field_70235_a) {
            result.field_72308_g.func_70097_a(DamageSource.func_76354_b(this, this.field_70235_a), this.damage);
        }
        this.func_70106_y();
    }
}
