// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.item.EntityTNTPrimed): written from the mod's calls; not the real class.
package net.minecraft.entity.item;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Has no fuse here and never explodes; the game's primed TNT explodes after an 80-tick fuse.
 */
public class EntityTNTPrimed extends Entity {
    private EntityLivingBase tntPlacedBy;

    public EntityTNTPrimed(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.98F, 0.98F);
    }

    public EntityTNTPrimed(World worldIn, double x, double y, double z, @Nullable EntityLivingBase igniter) {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.tntPlacedBy = igniter;
    }

    @Nullable
    public EntityLivingBase func_94083_c() {
        return tntPlacedBy;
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
