package com.calvaro.item;

import com.calvaro.capability.EnhancedMob;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Item left behind by the Threat. Once the ante unlocks yielding, parasites carrying it are given
 * yielding at the stored amplifier.
 */
@ParametersAreNonnullByDefault
public abstract class ItemThreat extends SRPCItem {
    protected final int amplifier;

    public ItemThreat(String name, boolean creative, int amp) {
        super(name, creative ? 2 : 0);
        this.amplifier = amp;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        if (worldIn.field_72995_K) return;
        if (entityIn.field_70173_aa % 40 != 0) return;
        if (!ConfigArmageddon.enabled) return;
        if (!(entityIn instanceof EntityLivingBase)) return;
        if (entityIn instanceof EntityPlayer && ((EntityPlayer) entityIn).field_71075_bZ.field_75102_a) {
            return;
        }
        EntityLivingBase living = (EntityLivingBase) entityIn;
        // 60 ticks outlast the 40-tick gap, so the effect holds while the item is carried.
        if (ParasiteInteractions.isParasite(living) && EnhancedMob.canUse(SRPCSaveData.getAnte(worldIn), ConfigArmageddon.ante.yieldingUnlock)) {
            EnhancedMobHandler.applyEnhancedYielding(living, 60, this.amplifier);
        }
    }
}
