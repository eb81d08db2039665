// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntitySenses): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntitySenses {
    private final EntityLiving entity;

    public EntitySenses(EntityLiving entityIn) {
        this.entity = entityIn;
    }

    public boolean func_75522_a(Entity entityIn) {
        return this.entity.func_70685_l(entityIn);
    }
}
