// Stand-in for Minecraft 1.12.2 (net.minecraft.util.EntitySelectors): written from the mod's calls; not the real class.
package net.minecraft.util;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public final class EntitySelectors {
    public static final Predicate<Entity> field_94557_a = new Predicate<Entity>() {
        public boolean apply(Entity entity) {
            return entity != null && entity.func_70089_S();
        }
    };

    public static final Predicate<Entity> field_180132_d = new Predicate<Entity>() {
        public boolean apply(Entity entity) {
            return !(entity instanceof EntityPlayer) || !((EntityPlayer) entity).func_175149_v();
        }
    };
}
