/*
 * Injects targeting goals into Lycanites creatures so that they react to parasites and to visibly
 * infected players. act takes either a creature plus a Boolean, which chooses between hunting and
 * fleeing parasites, or a creature alone, which adds a goal gated by the enhanced-mob rules. The
 * nested goal classes configure the Lycanites target finders and narrow which players count as
 * targets.
 */
package com.calvaro.compat;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.lycanitesmobs.core.entity.BaseCreatureEntity;
import com.lycanitesmobs.core.entity.goals.targeting.FindAttackTargetGoal;
import com.lycanitesmobs.core.entity.goals.targeting.FindAvoidTargetGoal;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.util.EmptyCompat;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class LycanitesMobsCompat extends EmptyCompat {
    @Nullable
    @Override
    public Object act(Object... input) {
        // Input that fits neither shape matches neither branch and changes nothing; null is always
        // returned.
        if (input.length == 2 && input[0] != null && input[1] != null && input[0] instanceof BaseCreatureEntity && input[1] instanceof Boolean) {
            BaseCreatureEntity creature = (BaseCreatureEntity)input[0];
            // The post-increment gives each new goal its own priority slot and advances the
            // creature's counter so that later goals do not collide. The false case uses two
            // slots, one for parasites and one for infected players.
            if ((Boolean)input[1]) creature.field_70715_bh.func_75776_a(creature.nextFindTargetIndex++, new FindParasitesAttackGoal(creature));
            else {
                creature.field_70715_bh.func_75776_a(creature.nextSpecialTargetIndex++, new FindParasitesAvoidGoal(creature));
                creature.field_70715_bh.func_75776_a(creature.nextSpecialTargetIndex++, new FindParasitePlayersAvoidGoal(creature));
            }
        }
        else if (input.length == 1 && input[0] != null && input[0] instanceof BaseCreatureEntity) {
            BaseCreatureEntity creature = (BaseCreatureEntity)input[0];
            creature.field_70715_bh.func_75776_a(creature.nextFindTargetIndex++, new EnhancedMobAttackGoal(creature));
        }

        return null;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    /**
     * Targets any living entity that passes the base checks, but only if EnhancedMobHandler also
     * accepts it for this host. Tame targeting and help calls are enabled.
     */
    public static class EnhancedMobAttackGoal extends FindAttackTargetGoal
    {
        public EnhancedMobAttackGoal(BaseCreatureEntity setHost)
        {
            super(setHost);

            // Targets:
            this.addTargets(EntityLivingBase.class);

            // Settings:
            this.setTameTargetting(true);
            this.setHelpCall(true);
        }

        /**
         * Returns true if the target is valid.
         * @param target The target to check.
         * @return Whether or not the specified target is valid at this time.
         */
        @Override
        protected boolean isValidTarget(EntityLivingBase target) {
            if(!super.isValidTarget(target)) return false;

            if (!EnhancedMobHandler.canEnhancedTarget(this.host, target, false)) return false;

            return true;
        }
    }

    /**
     * Hunts parasites and players. Parasites need only the base checks, while a player must also
     * be visibly infected, so uninfected players are ignored.
     */
    public static class FindParasitesAttackGoal extends FindAttackTargetGoal
    {
        public FindParasitesAttackGoal(BaseCreatureEntity setHost)
        {
            super(setHost);

            // Targets:
            this.addTargets(EntityParasiteBase.class, EntityPlayer.class);

            // Settings:
            this.setTameTargetting(true);
            this.setHelpCall(true);
        }

        /**
         * Returns true if the target is valid.
         * @param target The target to check.
         * @return Whether or not the specified target is valid at this time.
         */
        @Override
        protected boolean isValidTarget(EntityLivingBase target)
        {
            boolean flag = super.isValidTarget(target);
            if (target instanceof EntityPlayer) return flag && ParasiteInteractions.isVisiblyInfected((EntityPlayer) target);
            return flag;
        }
    }

    /**
     * Makes the creature flee from any parasite that passes the base checks.
     */
    public static class FindParasitesAvoidGoal extends FindAvoidTargetGoal
    {
        public FindParasitesAvoidGoal(BaseCreatureEntity setHost)
        {
            super(setHost);

            // Targets:
            this.setTargetClass(EntityParasiteBase.class);

            // Settings:
            this.setHelpCall(true);
            this.setTameTargetting(true);
        }
    }

    /**
     * Makes the creature flee from players, but only from those who are visibly infected.
     */
    public static class FindParasitePlayersAvoidGoal extends FindAvoidTargetGoal
    {
        public FindParasitePlayersAvoidGoal(BaseCreatureEntity setHost)
        {
            super(setHost);

            // Targets:
            this.setTargetClass(EntityPlayer.class);

            // Settings:
            this.setHelpCall(true);
            this.setTameTargetting(true);
        }

        /**
         * Returns true if the target is valid.
         * @param target The target to check.
         * @return Whether or not the specified target is valid at this time.
         */
        @Override
        protected boolean isValidTarget(EntityLivingBase target)
        {
            boolean flag = super.isValidTarget(target);
            if (target instanceof EntityPlayer) return flag && ParasiteInteractions.isVisiblyInfected((EntityPlayer) target);
            return flag;
        }
    }
}
