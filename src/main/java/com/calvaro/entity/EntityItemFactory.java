package com.calvaro.entity;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Item entity of a dropped factory, so that it gets its own renderer.
 */
public class EntityItemFactory extends EntityItem
{
    public EntityItemFactory(World worldIn)
    {
        super(worldIn);
    }

    public EntityItemFactory(World worldIn, double x, double y, double z, ItemStack stack)
    {
        super(worldIn, x, y, z, stack);
    }
}
