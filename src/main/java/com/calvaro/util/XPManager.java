package com.calvaro.util;

import com.calvaro.SRPCReference;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * Reflection helpers for entity XP fields and the player XP curve.
 */
public class XPManager {

    /**
     * The DEV flag picks which of the two member names is looked up. All handles are resolved
     * once, when the class loads.
     */
    private static final Method getXP = ObfuscationReflectionHelper.findMethod(EntityLiving.class, SRPCReference.DEV ? "getExperiencePoints" : "func_70693_a", int.class, EntityPlayer.class);
    private static final Field attackingPlayer = ObfuscationReflectionHelper.findField(EntityLivingBase.class, SRPCReference.DEV ? "attackingPlayer" : "field_70717_bb");
    private static final Field recentlyHit = ObfuscationReflectionHelper.findField(EntityLivingBase.class, SRPCReference.DEV ? "recentlyHit" : "field_70718_bc");

    /**
     * Gets the XP points dropped by the entity for the player
     */
    public static int getXPDrop(EntityLivingBase living, EntityPlayer player) {
        // Only EntityLiving subclasses have the reflected method. Players drop a flat 5, and any
        // other entity drops 0.
        if (living instanceof EntityLiving) {
            try {
                return ((int) getXP.invoke(living, player));
            } catch (InvocationTargetException | IllegalAccessException ignored) {
                return 0;
            }
        } else if(living instanceof EntityPlayer) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * Gets the attacking player.
     */
    @Nullable
    public static EntityPlayer getAttackingPlayer(EntityLivingBase living) {
        try {
            return (EntityPlayer) attackingPlayer.get(living);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static void setAttackingPlayer(EntityLivingBase living, EntityPlayer player) {
        try {
            attackingPlayer.set(living, player);
            // recentlyHit is written together with the attacker so both fields change as a pair.
            recentlyHit.set(living, 100);
        } catch (IllegalAccessException ignored) {}
    }

    /**
     * Total XP needed to reach a level, using three curves. Level 16 needs 352, 17 needs 394, 30
     * needs 1395 and 32 needs 1628. Negative levels fall through to the last curve.
     */
    public static int getExperienceForLevels(int level) {
        if (level == 0) {
            return 0;
        } else if (level > 0 && level < 17) {
            return level * level + 6 * level;
        } else if (level > 16 && level < 32) {
            return (int) (2.5D * (double) level * (double) level - 40.5D * (double) level + 360.0D);
        } else {
            return (int) (4.5D * (double) level * (double) level - 162.5D * (double) level + 2220.0D);
        }
    }

    /**
     * Linear search for the highest level whose threshold is at most experience. 352 gives 16 and
     * 351 gives 15. Negative input gives -1.
     */
    public static int getLevelForExperience(int experience) {
        int level = 0;
        while(getExperienceForLevels(level) <= experience) {
            level++;
        }
        return level - 1;
    }

    /**
     * Gets how many levels will be remaining if an XP cost is subtracted
     * @param player    the player
     * @param amount    the cost
     * @return  the player's new level if they spent the XP
     */
    public static int getLevelsAfter(EntityPlayer player, int amount) {
        // Total XP is the level threshold plus the bar fraction times func_71050_bK. When the cost
        // exceeds it, the result is clamped to level 0.
        int xp = (int)((float)XPManager.getExperienceForLevels(player.field_71068_ca) + player.field_71106_cc * player.func_71050_bK()) - amount;
        if(xp < 0) return 0;
        return XPManager.getLevelForExperience(xp);
    }

    /**
     * spends XP off of a player's experience bar
     * @param player    the player
     * @param amount    the amount of XP to spend (in XP, not levels)
     * @return          true on payment success, false on failure
     */
    public static boolean spendXP(EntityPlayer player, int amount) {
        int xp = (int)((float)XPManager.getExperienceForLevels(player.field_71068_ca) + player.field_71106_cc * player.func_71050_bK()) - amount;
        // The player is left unchanged when they cannot pay.
        if(xp < 0) return false;
        player.field_71067_cb = xp;
        // The level has to be set before the fraction, because the fraction is measured from the
        // new level's threshold and uses func_71050_bK as it is then.
        player.field_71068_ca = XPManager.getLevelForExperience(player.field_71067_cb);
        player.field_71106_cc = (float)(player.field_71067_cb - XPManager.getExperienceForLevels(player.field_71068_ca)) / player.func_71050_bK();
        return true;
    }

    /**
     * determines if a player has more than a given amount of XP
     * @param player    the player
     * @param threshold the XP threshold
     * @return          true if the player has more than the threshold, false if not
     */
    public static boolean hasEnoughXP(EntityPlayer player, int threshold) {
        int xp = (int)((float)XPManager.getExperienceForLevels(player.field_71068_ca) + player.field_71106_cc * player.func_71050_bK()) - threshold;
        // Strictly greater, so XP exactly equal to the threshold returns false.
        return xp > 0;
    }

    public static int getRecentlyHit(EntityLivingBase living) {
        try {
            return (int) recentlyHit.get(living);
        } catch (IllegalAccessException ignored) {
            return 0;
        }
    }
}
