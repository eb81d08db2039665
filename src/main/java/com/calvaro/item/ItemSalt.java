/*
 * Applies a periodic salt effect, on the server side only, to parasites that carry the item. Each
 * subclass chooses the amplifier of the clotting effect it hands out.
 */
package com.calvaro.item;

import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SaltUtil;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
public abstract class ItemSalt extends SRPCItem {
    /**
     * Amplifier passed to the CLOTTING effect that parasite holders receive.
     */
    protected final int amplifier;

    public ItemSalt(String name, boolean creative, int amp) {
        super(name, creative ? 2 : 0);
        this.amplifier = amp;
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        if (entityIn.field_70170_p.field_72995_K) return;
        // Checks run only when field_70173_aa is a multiple of 40, and a parasite then has a 1 in
        // 50 chance, which averages one hit per 2000 counts.
        if (entityIn.field_70173_aa % 40 != 0) return;
        if (!ConfigMain.items.saltItemEffects) return;
        if (!(entityIn instanceof EntityLivingBase)) return;
        if (entityIn instanceof EntityPlayer && ((EntityPlayer)entityIn).field_71075_bZ.field_75102_a) {
            return;
        }
        EntityLivingBase living = (EntityLivingBase) entityIn;
        if (ParasiteInteractions.isParasite(living)) {
            if (living.func_70681_au().nextInt(50) == 0) {
                if (SaltUtil.cannotSpread(worldIn, entityIn.func_180425_c(), false)) return;
                if (ConfigArmageddon.salt.touchDamage > 0.0) {
                    // Deals 2.0 only while func_110143_aJ is above half of func_110138_aP. For
                    // example, with 20 as func_110138_aP, 12 drops to 10 and stops there, while 11
                    // drops to 9.
                    if (living.func_110143_aJ() > living.func_110138_aP() * 0.5F) {
                        living.func_70097_a(SaltUtil.SALT_DAMAGE_SOURCE, 2.0F);
                    }
                }
                if (ConfigArmageddon.salt.touchClotting && ConfigMain.potions.clotting.enabled) {
                    // Lasts 15 with the subclass amplifier; this runs even when touchDamage is
                    // zero.
                    living.func_70690_d(new PotionEffect(SRPCPotions.CLOTTING, 15, this.amplifier));
                }
            }
        }
    }
}
