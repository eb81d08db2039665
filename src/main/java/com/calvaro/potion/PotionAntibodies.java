/*
 * Potion that strips listed harmful effects from an entity when their level does not exceed its
 * own, with mob-specific levels and durations read from config. The shared CUREABLES list is
 * filled by populateCureables and read by removeNegatives and isBanned, so those find nothing
 * until it has run.
 */
package com.calvaro.potion;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityEmanaAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityElvia;
import com.calvaro.config.ConfigMain;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class PotionAntibodies extends SRPCPotion {

    /**
     * Shared by every instance and static method; only populateCureables adds to it.
     */
    public static final ArrayList<Potion> CUREABLES = new ArrayList<>();

    public PotionAntibodies() {
        super("antibodies", false, 0xFFFFFF);
    }

    @Override
    public void func_76394_a(@Nonnull EntityLivingBase entity, int amplifier) {
        removeNegatives(entity, amplifier);
    }

    /**
     * Amplifiers compare directly: antibodies at amplifier 1 remove a listed effect at amplifier 0
     * or 1 but leave one at 2. Listed potions the entity lacks are skipped.
     */
    public static void removeNegatives(@Nonnull EntityLivingBase entity, int amplifier) {
        for (Potion potion : CUREABLES) {
            PotionEffect effect = entity.func_70660_b(potion);
            if (effect != null && effect.func_76458_c() <= amplifier) {
                entity.func_184589_d(potion);
            }
        }
    }

    /**
     * True only when the incoming effect's potion is in the list and its amplifier is no
     * higher than the given one.
     */
    public static boolean isBanned(@Nonnull EntityLivingBase entity, PotionEffect effect, int amplifier) {
        for (Potion potion : CUREABLES) {
            if (potion != effect.func_188419_a()) continue;
            if (effect.func_76458_c() <= amplifier) {
                return true;
            }
        }
        return false;
    }

    public static void populateCureables() {
        // Unknown ids from the config are skipped; each call appends again, so entries repeat if
        // it runs twice.
        for (String cureable : ConfigMain.potions.antibodies.cureables) {
            Potion potion = Potion.func_180142_b(cureable);
            if (potion != null)
                CUREABLES.add(potion);
        }
    }

    /**
     * The cast to Object lets instanceof compile even where the compiler sees the types as
     * unrelated. The adapted check runs first, then Elvia, and every other mob gets the emana
     * value.
     */
    public static int getAmpForMob(EntityPMalleable parasite) {
        if ((Object) parasite instanceof EntityEmanaAdapted)
            return ConfigMain.potions.antibodies.emanaAdaptedAmp;
        if ((Object) parasite instanceof EntityElvia)
            return ConfigMain.potions.antibodies.elviaAmp;
        return ConfigMain.potions.antibodies.emanaAmp;
    }

    /**
     * Uses the same type order as getAmpForMob, so a mob's duration and amplifier always come from
     * the same config group.
     */
    public static int getDurationForMob(EntityPMalleable parasite) {
        if ((Object) parasite instanceof EntityEmanaAdapted)
            return ConfigMain.potions.antibodies.emanaAdaptedDuration;
        if ((Object) parasite instanceof EntityElvia)
            return ConfigMain.potions.antibodies.elviaDuration;
        return ConfigMain.potions.antibodies.emanaDuration;
    }
}
