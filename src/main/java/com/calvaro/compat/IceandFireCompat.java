/*
 * Bridges coatings to Ice and Fire dragon swords through a switch on the argument count of act. A
 * zero-argument call must come first: it resolves the ice and lightning sword items from the
 * registry, caches one stack of each in static fields and reports their availability to
 * CoatingHelper. Later three-argument calls reuse the hit behaviour of those cached stacks on a
 * target, and a one-argument call filters for dragon entities.
 */
package com.calvaro.compat;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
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

public class IceandFireCompat extends EmptyCompat {
    @Nullable
    private static ItemStack ICE_STACK = null;
    @Nullable
    private static ItemStack SPARK_STACK = null;

    @Override
    @Nullable
    public Object act(Object... input) {
        if (input.length == 0) {
            // The dragonbone ice sword id is tried first, falling back to the dragonsteel id. If
            // neither is registered, ICE_STACK stays null.
            Item ICED_DRAGONBONE_SWORD = ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire:dragonbone_sword_ice"));
            if (ICED_DRAGONBONE_SWORD == null) {
                ICED_DRAGONBONE_SWORD = ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire:dragonsteel_sword_ice"));
            }
            if (ICED_DRAGONBONE_SWORD != null) {
                ICE_STACK = new ItemStack(ICED_DRAGONBONE_SWORD);
            }

            Item SPARK_DRAGONBONE_SWORD = ForgeRegistries.ITEMS.getValue(new ResourceLocation("iceandfire:dragonbone_sword_lightning"));
            if (SPARK_DRAGONBONE_SWORD != null) {
                SPARK_STACK = new ItemStack(SPARK_DRAGONBONE_SWORD);
            }

            CoatingHelper.iceDragonblood = ICE_STACK != null;
            CoatingHelper.lightningDragonblood = SPARK_STACK != null;

            return null;
        }
        else if (input.length == 1) {
            EntityLivingBase target = (EntityLivingBase)input[0];
            // Returns the target itself when it is a dragon and null otherwise, so callers can
            // test the result for null.
            if (target instanceof EntityDragonBase) {
                return target;
            }
            return null;
        }
        else {
            EntityPlayer player = (EntityPlayer) input[0];
            Coating coat = (Coating) input[1];
            EntityLivingBase target = (EntityLivingBase)input[2];
            // A coating whose name contains the element key triggers the cached sword's on-hit
            // effect, with the player as attacker. A missing stack returns null before any later
            // check runs.
            if (coat.getName().contains("iced_dragon")) {
                if (ICE_STACK == null) return null;
                ICE_STACK.func_77961_a(target, player);
            }
            if (coat.getName().contains("lightning_dragon")) {
                if (SPARK_STACK == null) return null;
                SPARK_STACK.func_77961_a(target, player);
            }

            return null;
        }
    }

    @Override
    public boolean isLoaded() {
        return true;
    }
}
