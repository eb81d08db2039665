// Stand-in for Minecraft 1.12.2 (net.minecraft.util.EntityDamageSource): written from the mod's calls; not the real class.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class EntityDamageSource extends DamageSource {
    protected Entity damageSourceEntity;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.damageSourceEntity = source;
    }

    @Override
    public Entity func_76346_g() {
        return damageSourceEntity;
    }

    @Override
    public Vec3d func_188404_v() {
        return damageSourceEntity == null ? null : new Vec3d(damageSourceEntity.field_70165_t, damageSourceEntity.field_70163_u, damageSourceEntity.field_70161_v);
    }
}
