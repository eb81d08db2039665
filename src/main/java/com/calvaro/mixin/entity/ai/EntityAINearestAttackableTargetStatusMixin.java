/*
 * Adjusts the parasite status-targeting AI in two places. During construction, the first write of
 * targetEntitySelector is redirected. For the exact classes EntityPlayer, EntityLiving and
 * EntityLivingBase, a predicate from ParasiteInteractions is joined to the given selector with a
 * logical and, or used alone when no selector was given. Any other target class keeps the given
 * selector. The overridden func_75296_a first asks the superclass. Under restrictedSight, a loyal
 * parasite parent may then still reject a non-parasite target that fails both its own check and a
 * nearby manager player's check.
 */
package com.calvaro.mixin.entity.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.EntityAINearestAttackableTargetStatus;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAITarget;
import net.minecraft.entity.player.EntityPlayer;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = EntityAINearestAttackableTargetStatus.class)
public abstract class EntityAINearestAttackableTargetStatusMixin<T extends EntityLivingBase> extends EntityAITarget
{
    /**
     * Branches are chosen by identity, so a target class that only extends EntityPlayer or another
     * of the three classes takes the last branch and keeps the given selector unchanged.
     */
    @Shadow(remap = false) @Final protected Class<T> targetClass;

    @Shadow(remap = false) @Final @Mutable protected Predicate<? super T> targetEntitySelector;

    public EntityAINearestAttackableTargetStatusMixin(EntityCreature creature, boolean checkSight)
    {
        super(creature, checkSight);
    }

    /**
     * ordinal = 0 limits the redirect to the first write of the field in that constructor. The
     * handler replaces the original write, so every branch below must assign the field itself,
     * including the plain pass-through of value.
     */
    @Redirect(method = "<init>(Lcom/dhanantry/scapeandrunparasites/entity/ai/misc/EntityParasiteBase;Ljava/lang/Class;IZZLcom/google/common/base/Predicate;DF)V",
            at = @At(value = "FIELD", target = "Lcom/dhanantry/scapeandrunparasites/entity/ai/EntityAINearestAttackableTargetStatus;targetEntitySelector:Lcom/google/common/base/Predicate;", opcode = Opcodes.PUTFIELD, ordinal = 0, remap = false),
            remap = false, require = 1)
    private void calvaro$selectorOverrideMixin(EntityAINearestAttackableTargetStatus<?> owner, @Nullable Predicate<? super T> value)
    {
        if (this.targetClass == EntityPlayer.class)
        {
            // Example: a player target built with a selector gets and(given, player predicate), so
            // a player is accepted only when both predicates accept it; with a null selector the
            // player predicate alone decides.
            if (value == null)
            {
                this.targetEntitySelector = (Predicate) ParasiteInteractions.newPlayerPredicate();
            }
            else this.targetEntitySelector = Predicates.and(value, (Predicate) ParasiteInteractions.newPlayerPredicate());
        }
        else if (this.targetClass == EntityLiving.class)
        {
            if (value == null)
            {
                this.targetEntitySelector = (Predicate) ParasiteInteractions.newParasitePredicate();
            }
            else this.targetEntitySelector = Predicates.and(value, (Predicate) ParasiteInteractions.newParasitePredicate());
        }
        else if (this.targetClass == EntityLivingBase.class)
        {
            if (value == null)
            {
                //noinspection unchecked
                this.targetEntitySelector = (Predicate<? super T>) ParasiteInteractions.newLivingBasePredicate();
            }
            else this.targetEntitySelector = Predicates.and(value, ParasiteInteractions.newLivingBasePredicate());
        }
        else this.targetEntitySelector = value;
    }


    /**
     * Returns false whenever the superclass check rejects the target, so the restriction below can
     * only turn an accepted target into a rejected one.
     */
    @Override
    protected boolean func_75296_a(@Nullable EntityLivingBase target, boolean includeInvincibles)
    {
        if (super.func_75296_a(target, includeInvincibles))
        {
            // loyal parasites without their own line of sight rely on their manager's sight
            if (ConfigMain.restrictedSight && target != null && !this.field_75297_f && this.field_75299_d instanceof EntityParasiteBase && !ParasiteInteractions.isParasite(target))
            {
                EntityParasiteBase parent = (EntityParasiteBase) this.field_75299_d;
                if (ParasiteInteractions.isLoyal(parent))
                {
                    // Passing the parent's own func_75522_a check accepts the target without
                    // looking for a manager.
                    if (parent.func_70635_at().func_75522_a(target))
                    {
                        return true;
                    }
                    EntityPlayer player = ParasiteInteractions.getManager(parent, 32D);
                    // With no manager found within 32D the target is accepted. Otherwise the
                    // manager's func_70685_l check decides the result.
                    return player == null || player.func_70685_l(target);
                }
            }
        }
        else
        {
            return false;
        }
        // Reached when the superclass accepts and the restriction does not apply, for example for
        // a parasite target or a parent that is not loyal.
        return true;
    }
}
