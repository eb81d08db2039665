// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityAISwimming): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving entity;

    public EntityAISwimming(EntityLiving entityIn) {
        this.entity = entityIn;
        this.func_75248_a(4);
    }

    @Override
    public boolean func_75250_a() {
        return this.entity.func_70090_H();
    }

    @Override
    public void func_75246_d() {
        if (this.entity.func_70681_au().nextFloat() < 0.8F) this.entity.field_70181_x += 0.04D;
    }
}
