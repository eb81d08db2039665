/*
 * Narrows the targeting of Epic Siege Mod's nearest-attackable-target AI task. The task's private
 * selector field is found once when the class loads, and a missing field fails the load with a
 * RuntimeException. act takes the task and an extra predicate, and replaces the selector with one
 * that also requires that predicate.
 */
package com.calvaro.compat;

import com.calvaro.util.EmptyCompat;

import funwayguy.epicsiegemod.ai.ESM_EntityAINearestAttackableTarget;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;

public class EpicSiegeCompat extends EmptyCompat {
    
    private static final Field targetEntitySelector;
    
    static {
        try {
            targetEntitySelector = ESM_EntityAINearestAttackableTarget.class.getDeclaredField("targetEntitySelector");
            targetEntitySelector.setAccessible(true);
        } catch(NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }
    
    @Override
    public @Nullable Object act(Object... args) {
        // Needs the task and the extra predicate; anything else is a no-op.
        if(args.length < 2) return null;
        
        if(args[0] instanceof ESM_EntityAINearestAttackableTarget) {
            try {
                Predicate<EntityLivingBase> pred = (Predicate<EntityLivingBase>)targetEntitySelector.get(args[0]);
                // The new selector rejects null, then asks the old selector, then the caller's
                // predicate. Each call wraps the current selector again, so repeated calls stack
                // their filters.
                targetEntitySelector.set(args[0], (Predicate<EntityLivingBase>) living -> living != null && pred.test(living) && ((Predicate<EntityLivingBase>)args[1]).test(living));
            } catch(IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }
    
    @Override
    public boolean isLoaded() {
        return true;
    }
}
