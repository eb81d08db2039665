// Stand-in for Forge 1.12.2 (net.minecraftforge.event.entity.ProjectileImpactEvent): written from the mod's calls; not the real class.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
    private final RayTraceResult ray;

    public ProjectileImpactEvent(Entity entity, RayTraceResult ray) {
        super(entity);
        this.ray = ray;
    }

    public RayTraceResult getRayTraceResult() { return ray; }

    @Cancelable
    public static class Arrow extends ProjectileImpactEvent {
        private final EntityArrow arrow;

        public Arrow(EntityArrow arrow, RayTraceResult ray) {
            super(arrow, ray);
            this.arrow = arrow;
        }

        public EntityArrow getArrow() { return arrow; }
    }

    @Cancelable
    public static class Fireball extends ProjectileImpactEvent {
        private final EntityFireball fireball;

        public Fireball(EntityFireball fireball, RayTraceResult ray) {
            super(fireball, ray);
            this.fireball = fireball;
        }

        public EntityFireball getFireball() { return fireball; }
    }

    @Cancelable
    public static class Throwable extends ProjectileImpactEvent {
        private final EntityThrowable throwable;

        public Throwable(EntityThrowable throwable, RayTraceResult ray) {
            super(throwable, ray);
            this.throwable = throwable;
        }

        public EntityThrowable getThrowable() { return throwable; }
    }
}
