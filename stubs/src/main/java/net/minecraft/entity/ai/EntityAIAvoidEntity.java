// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityAIAvoidEntity): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import java.util.List;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.BlockPos;

public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase {
    protected final EntityCreature entity;
    private final double farSpeed, nearSpeed;
    private final float avoidDistance;
    private final Class<T> classToAvoid;
    private final Predicate<T> avoidTargetSelector;
    protected T closestLivingEntity;
    private Path path;

    public EntityAIAvoidEntity(EntityCreature entityIn, Class<T> classToAvoidIn, final Predicate<? super T> avoidTargetSelectorIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn) {
        this.entity = entityIn;
        this.classToAvoid = classToAvoidIn;
        this.avoidDistance = avoidDistanceIn;
        this.farSpeed = farSpeedIn;
        this.nearSpeed = nearSpeedIn;
        this.avoidTargetSelector = new Predicate<T>() {
            public boolean apply(@Nullable T e) {
                return e != null && e.func_70089_S() && entity.func_70635_at().func_75522_a(e) && avoidTargetSelectorIn.apply(e);
            }
        };
        this.func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        List<T> list = this.entity.field_70170_p.func_175647_a(this.classToAvoid, this.entity.func_174813_aQ().func_72314_b(this.avoidDistance, 3.0D, this.avoidDistance), this.avoidTargetSelector);
        if (list.isEmpty()) return false;
        T closest = list.get(0);
        for (T e : list) {
            if (this.entity.func_70068_e(e) < this.entity.func_70068_e(closest)) closest = e;
        }
        this.closestLivingEntity = closest;
        double dx = this.entity.field_70165_t - closest.field_70165_t, dz = this.entity.field_70161_v - closest.field_70161_v;
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0E-4D) {
            dx = 1.0D;
            len = 1.0D;
        }
        // Minecraft picks a random reachable spot away from the threat and gives up if that spot
        // is nearer to it; this stub always aims at the point 16 blocks straight away at the same
        // height, with no such check.
        BlockPos away = new BlockPos(this.entity.field_70165_t + dx / len * 16.0D, this.entity.field_70163_u, this.entity.field_70161_v + dz / len * 16.0D);
        this.path = this.entity.func_70661_as().func_179680_a(away);
        return this.path != null;
    }

    @Override
    public boolean func_75253_b() {
        return !this.entity.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        this.entity.func_70661_as().func_75484_a(this.path, this.farSpeed);
    }

    @Override
    public void func_75251_c() {
        this.closestLivingEntity = null;
    }

    @Override
    public void func_75246_d() {
        PathNavigate nav = this.entity.func_70661_as();
        nav.setSpeed(this.entity.func_70068_e(this.closestLivingEntity) < 49.0D ? this.nearSpeed : this.farSpeed);
    }
}
