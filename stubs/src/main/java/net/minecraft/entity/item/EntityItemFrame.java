// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.item.EntityItemFrame): written from the mod's calls; not the real class.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity {
    public EnumFacing field_174860_b;

    public EntityItemFrame(World worldIn) {
        super(worldIn);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }
}
