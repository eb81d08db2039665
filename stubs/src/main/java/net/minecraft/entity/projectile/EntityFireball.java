// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.projectile.EntityFireball): written from the mod's calls; not the real class.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class EntityFireball extends Entity {
    public EntityLivingBase field_70235_a;
    private int ticksInAir;

    public EntityFireball(World worldIn) {
        super(worldIn);
        this.func_70105_a(1.0F, 1.0F);
    }

    @Override
    protected void func_70088_a() {
    }

    protected abstract void func_70227_a(RayTraceResult result);

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        ++this.ticksInAir;
        RayTraceResult result = ProjectileHelper.func_188802_a(this, true, this.ticksInAir >= 25, this.field_70235_a);
        if (result != null && !ForgeEventFactory.onProjectileImpact(this, result)) this.func_70227_a(result);
        if (this.field_70128_L) return;
        this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        ProjectileHelper.func_188803_a(this, 0.2F);
        // Unlike the game, no acceleration is added to the motion before drag. A fireball here
        // only slows down and keeps no push.
        float drag = this.func_70090_H() ? 0.8F : 0.95F;
        this.field_70159_w *= drag;
        this.field_70181_x *= drag;
        this.field_70179_y *= drag;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
    }
}
