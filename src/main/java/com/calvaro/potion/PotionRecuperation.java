/*
 * Every 30 ticks on the server, heals a live entity by the configured amount times (amplifier +
 * 1), or deals that much true damage when the configured amount is negative.
 */
package com.calvaro.potion;

import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCAttributes;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class PotionRecuperation extends SRPCPotion {
    public PotionRecuperation() {
        super("recuperation", false, 0xAD03FC);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return duration % 30 == 0;
    }

    @Override
    public void func_76394_a(@Nonnull EntityLivingBase living, int amplifier) {
        super.func_76394_a(living, amplifier);
        if (!living.field_70170_p.field_72995_K && living.func_70089_S()) {
            // Amplifier -1 would scale the amount to zero, so that tick does nothing.
            if (amplifier == -1) return;
            // For example, healing 2 at amplifier 1 gives 4.
            float amount = (float) ConfigMain.potions.recuperation.healing * (amplifier + 1);
            if (amount < 0) {
                SRPCAttributes.trueDamage(null, living, DamageSource.field_76376_m, -amount);
            } else living.func_70691_i(amount);
        }
    }
}
