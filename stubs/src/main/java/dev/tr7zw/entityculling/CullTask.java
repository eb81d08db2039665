// Stand-in for Entity Culling (dev.tr7zw.entityculling.CullTask): written from the mod's calls; not the real class.
package dev.tr7zw.entityculling;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityArmorStand;

public class CullTask {
    public boolean isSkippableArmorstand(Entity entity) {
        return entity instanceof EntityArmorStand;
    }
}
