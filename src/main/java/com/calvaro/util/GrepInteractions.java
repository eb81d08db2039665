/*
 * Static helpers for the enhanced-mob capability. One returns the capability or null, and the
 * other reports whether a living entity is enhanced, giving false for a null entity or a missing
 * capability.
 */
package com.calvaro.util;

import com.calvaro.capability.CapabilityEnhancedMob;
import com.calvaro.capability.EnhancedMob;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;

public class GrepInteractions {

    @Nullable
    public static EnhancedMob getInstance(EntityLivingBase living) {
        return CapabilityEnhancedMob.getEnhancedMob(living);
    }

    public static boolean isEnhanced(EntityLivingBase living) {
        if(living == null) return false;
        EnhancedMob enhanced = CapabilityEnhancedMob.getEnhancedMob(living);
        return enhanced != null && enhanced.isEnhanced();
    }
}
