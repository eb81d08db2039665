/*
 * Mirrors itself onto fire resistance. On each performed tick, a non-parasite entity without fire
 * resistance gets a fire-resistance effect that copies this effect's remaining duration,
 * amplifier, ambient flag and particle flag.
 */
package com.calvaro.potion;

import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

public class PotionUnkindling extends SRPCPotion {

    public PotionUnkindling() {
        super("unkindling", false, 0xB0E2FF);
    }

    @Override
    public void func_76394_a(@Nonnull EntityLivingBase living, int amplifier) {
        PotionEffect effect = living.func_70660_b(this);
        // An existing fire resistance is left untouched, so the copy is not refreshed while it
        // runs.
        if (effect == null || living.func_70644_a(MobEffects.field_76426_n)) return;
        if (ParasiteInteractions.isParasite(living)) return;
        living.func_70690_d(new PotionEffect(MobEffects.field_76426_n, effect.func_76459_b(), effect.func_76458_c(), effect.func_82720_e(), effect.func_188418_e()));
    }
}
