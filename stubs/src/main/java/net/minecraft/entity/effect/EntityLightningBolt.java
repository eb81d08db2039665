// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.effect.EntityLightningBolt): written from the mod's calls; not the real class.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity {
    private final boolean effectOnly;
    private int lightningState = 2;

    public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnlyIn) {
        super(worldIn);
        this.effectOnly = effectOnlyIn;
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Only counts down here; the game's bolt also sounds thunder, can set fires and strikes
        // entities nearby.
        if (--this.lightningState < 0) this.func_70106_y();
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }
}
