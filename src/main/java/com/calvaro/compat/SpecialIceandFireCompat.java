/*
 * Ties weapon coatings to Ice and Fire dragon swords through one act method that picks its job by
 * argument count. With no arguments it looks up the ice and lightning swords in the Forge
 * registry, caches them as stacks and sets CoatingHelper's dragonblood flags. This call must come
 * before any hit call, or those calls find no stack and do nothing. With one argument it returns
 * the target only if it is an EntityDragonBase. With three arguments it runs the matching sword's
 * hit effect.
 */
package com.calvaro.compat;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.item.IHitEffect;
import com.calvaro.util.EmptyCompat;
import com.calvaro.util.guandao.Coating;
import com.calvaro.util.guandao.CoatingHelper;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SpecialIceandFireCompat extends EmptyCompat
{

    /**
     * Set only by the no-argument call and read by each hit call; null means the item was not
     * registered.
     */
    private static ItemStack ICE_STACK = null;
    private static ItemStack SHOCK_STACK = null;

    @Override
    public @Nullable Object act(Object... args)
    {
        if(args.length == 0)
        {
            Item ICED_DRAGONBONE_SWORD = ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire:dragonbone_sword_ice"));
            // The dragonsteel ice sword is the fallback when the dragonbone id is absent.
            if(ICED_DRAGONBONE_SWORD == null) ICED_DRAGONBONE_SWORD = ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire:dragonsteel_sword_ice"));
            if(ICED_DRAGONBONE_SWORD != null) ICE_STACK = new ItemStack(ICED_DRAGONBONE_SWORD);
            Item SPARK_DRAGONBONE_SWORD = ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire:dragonbone_sword_lightning"));
            if(SPARK_DRAGONBONE_SWORD != null) SHOCK_STACK = new ItemStack(SPARK_DRAGONBONE_SWORD);

            // Each flag is true only when its sword stack was found.
            CoatingHelper.iceDragonblood = ICE_STACK != null;
            CoatingHelper.lightningDragonblood = SHOCK_STACK != null;
            return null;
        }
        if(args.length == 1)
        {
            EntityLivingBase target = (EntityLivingBase) args[0];
            return target instanceof EntityDragonBase ? target : null;
        }
        // Expects the player, the coating and the target in that order; this path always returns
        // null.
        EntityPlayer player = (EntityPlayer) args[0];
        Coating coat = (Coating) args[1];
        EntityLivingBase target = (EntityLivingBase) args[2];
        // Coatings are matched by substring, so any name containing "iced_dragon" qualifies.
        if(coat.getName().contains("iced_dragon"))
        {
            if(ICE_STACK != null && ICE_STACK.func_77973_b() instanceof IHitEffect)
            {
                ((IHitEffect) ICE_STACK.func_77973_b()).doHitEffect(target, player);
            }
            else {
                return null;
            }
        }
        if(coat.getName().contains("lightning_dragon"))
        {
            if(SHOCK_STACK != null && SHOCK_STACK.func_77973_b() instanceof IHitEffect)
            {
                ((IHitEffect) SHOCK_STACK.func_77973_b()).doHitEffect(target, player);
            }
            else {
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean isLoaded()
    {
        return true;
    }
}
