// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.init.SRPPotions): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.init;

import com.dhanantry.scapeandrunparasites.potion.SRPEffectBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class SRPPotions {
    public static final Potion BLEED_E = new SRPEffectBase("bleed", true, 0x8A0303);
    public static final Potion CORRO_E = new SRPEffectBase("corrosive", true, 0x5A7D2A);
    public static final Potion COTH_E = new SRPEffectBase("coth", true, 0x7A4E6B);
    public static final Potion DEBAR_E = new SRPEffectBase("debar", true, 0x3B3B3B);
    public static final Potion DLER_E = new SRPEffectBase("dler", true, 0x6B3A2A);
    public static final Potion EPEL_E = new SRPEffectBase("epel", false, 0x9FA86B);
    public static final Potion FEAR_E = new SRPEffectBase("fear", true, 0x2A2A5A);
    public static final Potion FOSTER_E = new SRPEffectBase("foster", false, 0xC47A9B);
    public static final Potion LINK_E = new SRPEffectBase("link", false, 0x4A8C8C);
    public static final Potion PIVOT_E = new SRPEffectBase("pivot", false, 0xB0B0B0);
    public static final Potion PREY_E = new SRPEffectBase("prey", true, 0xA03030);
    public static final Potion RAGE_E = new SRPEffectBase("rage", false, 0xD02020);
    public static final Potion RES_E = new SRPEffectBase("resistance", false, 0x707070);
    public static final Potion SENS_E = new SRPEffectBase("sense", false, 0xE0C040);
    public static final Potion VIRA_E = new SRPEffectBase("viral", true, 0x4E7A3A);

    // Adds the effect, or raises an existing one by amplifier + 1 levels with the new duration.
    public static void applyStackPotion(Potion potion, EntityLivingBase entity, int duration, int amplifier) {
        PotionEffect current = entity.func_70660_b(potion);
        int level = current == null ? amplifier : current.func_76458_c() + amplifier + 1;
        entity.func_70690_d(new PotionEffect(potion, duration, level, false, false));
    }

    // Gives the sense effect when the target lies within range; closer targets give a higher level.
    public static void applySense(EntityLivingBase entity, int duration, double distanceSq, int range) {
        double maxSq = (double) range * range;
        if (range <= 0 || distanceSq > maxSq) return;
        int level = (int) (3 * (1.0D - distanceSq / maxSq));
        entity.func_70690_d(new PotionEffect(SENS_E, duration, level, false, false));
    }
}
