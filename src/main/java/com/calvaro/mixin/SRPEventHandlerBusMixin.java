/*
 * Hooks the parasite mod's event handler so that players who have become parasites are treated
 * apart from ordinary players, and adds a wake-up lock and a reworked COTH resistance rule.
 * Parasite players skip the handler's death, heal and late hurt logic, and kills credited to them
 * earn no normal loot. Mobs named in the attack or avoid lists also react to visibly infected
 * players. Each hook either cancels the rest of the original method or runs just before one of its
 * calls, so the original code still runs whenever nothing is cancelled.
 */
package com.calvaro.mixin;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.handlers.SRPEventHandlerBus;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.init.SRPCEnchantments;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SRPEventHandlerBus.class)
public abstract class SRPEventHandlerBusMixin {

    /**
     * Resolves to the handler's own loot routine, which rolls a configured drop list into the
     * event, so modded mobs and parasite players use the same drop logic.
     */
    @Shadow(remap = false) protected abstract void loot(LivingDropsEvent event, String[] loot);

    /**
     * Runs before the original task setup and never cancels it, so the mod's own tasks are still
     * added afterwards.
     */
    @Inject(method = "setNewCreatureTask(Lnet/minecraft/entity/EntityCreature;Ljava/lang/String;)V",
            at = @At("HEAD"), remap = false, require = 1)
    public void calvaro$onAddTargetTaskMixin(EntityCreature entity, String mobname, CallbackInfo ci) {
        // The attack list wins over the avoid list: a mob matching both only gets the targeting
        // task.
        if (ParasiteEventEntity.checkName(mobname, SRPConfig.entitiesWillAttack, SRPConfig.entitiesWillAttackWhite)) {
            // Priority 4 target task on the mob's target-task list, with a target chance of 10, a
            // sight check and the nearby-only check, filtered so that only visibly infected
            // players qualify.
            entity.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget<>(entity, EntityPlayer.class, 10,
                    true, true, target -> ParasiteInteractions.isVisiblyInfected((EntityPlayer) target)));
        } else if (ParasiteEventEntity.checkName(mobname, SRPConfig.entitiesWillAvoid, SRPConfig.entitiesWillAvoidWhite)) {
            // Flees visibly infected players within 12 blocks at 0.8 speed for both walk and
            // sprint.
            entity.field_70714_bg.func_75776_a(4, new EntityAIAvoidEntity<>(entity, EntityPlayer.class,
                    target -> ParasiteInteractions.isVisiblyInfected((EntityPlayer) target), 12f, 0.8d, 0.8d));
        }
    }

    /**
     * Cancelling only stops the rest of this handler method for parasite players, not the death
     * event itself.
     */
    @Inject(method = "playerDeath", at = @At("HEAD"), remap = false, cancellable = true)
    public void calvaro$onPlayerDeathMixin(LivingDeathEvent event, CallbackInfo ci) {
        if (event.getEntityLiving() instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) event.getEntityLiving())) {
            ci.cancel();
        }
    }

    @Inject(method = "entityHeal", at = @At("HEAD"), remap = false, cancellable = true, require = 1)
    public void calvaro$entityHealMixin(LivingHealEvent event, CallbackInfo ci) {
        // An already cancelled heal lets the original method run unchanged.
        if (!event.isCanceled() && event.getEntityLiving() instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) event.getEntityLiving()))
            ci.cancel();
    }

    /**
     * Injects just before the second setAmount call, so the first damage change still applies to
     * parasite players and everything from the second call on is skipped.
     */
    @Inject(method = "entityHurt", at = @At(value = "INVOKE",
            target = "Lnet/minecraftforge/event/entity/living/LivingHurtEvent;setAmount(F)V", ordinal = 1), remap = false,
            cancellable = true)
    public void calvaro$entityHurtMixin(LivingHurtEvent event, CallbackInfo ci) {
        if (!event.isCanceled() && event.getEntityLiving() instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) event.getEntityLiving())) {
            ci.cancel();
        }
    }

    @Inject(method = "setLoot", at = @At("HEAD"), remap = false, cancellable = true)
    public void calvaro$onLootMixin(LivingDropsEvent event, CallbackInfo ci) {
        Entity trueSource;
        // The true source is the entity credited with the kill, for example the shooter of an
        // arrow.
        if (event.getSource() != null && (trueSource = event.getSource().func_76346_g()) != null) {
            if (trueSource instanceof EntityPlayer) {
                if (ParasiteInteractions.isParasite((EntityPlayer) trueSource)) {
                    ci.cancel();
                    return;
                }
            } else if (trueSource instanceof EntityParasiteBase) {
                // A kill by a latch, or by a parasite that can be traced back to a player, yields
                // no drops from the original handler.
                if (trueSource instanceof EntityLatch || (ParasiteInteractions.getResponsiblePlayer(event.getEntityLiving(), (EntityParasiteBase) trueSource) != null)) {
                    ci.cancel();
                    return;
                }
            }
        }
        // Only tier-above-zero factory parasites and parasite players get extra drops here. Other
        // entities fall through to the original method with nothing added.
        if (event.getEntityLiving() instanceof EntityParasiteBase) {
            if (event.getEntityLiving() instanceof EntityParasiteFactory) {
                if (((EntityParasiteFactory) event.getEntityLiving()).getTier() > 0) {
                    // Each drop path honours the doMobLoot game rule, the DEBAR potion effect and,
                    // for factories, the undying enchantment.
                    if (!event.getEntityLiving().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
                        return;
                    }
                    if (event.getEntityLiving().func_70644_a(SRPPotions.DEBAR_E)) {
                        return;
                    }
                    if (ConfigMain.enchantments.undying.enabled && ((EntityParasiteFactory) event.getEntityLiving()).hasEnchantment(SRPCEnchantments.UNDYING)) {
                        return;
                    }
                    loot(event, ConfigMobs.factory.drops);
                }
            }
        } else if (event.getEntityLiving() instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityLivingBase) event.getEntityLiving())) {
            // A parasite player only drops loot when the drop list is not empty and a living
            // entity caused the death.
            if (ConfigMain.drops.length == 0 || event.getSource() == null || !(event.getSource().func_76346_g() instanceof EntityLivingBase)) {
                return;
            }
            if (!event.getEntityLiving().field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
                return;
            }
            if (event.getEntityLiving().func_70644_a(SRPPotions.DEBAR_E)) {
                return;
            }
            loot(event, ConfigMain.drops);
        }
    }

    /**
     * Runs just before the original looks up its save data. Cancelling skips the rest of the
     * wake-up handling.
     */
    @Inject(method = "playerUp",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/dhanantry/scapeandrunparasites/world/SRPSaveData;get(Lnet/minecraft/world/World;)Lcom/dhanantry/scapeandrunparasites/world/SRPSaveData;"),
            remap = false,
            cancellable = true
    )
    public void calvaro$playerUpMixin(PlayerWakeUpEvent event, CallbackInfo ci) {
        // Client-side worlds return at once, so the ante is only read from the server's save data.
        if (event.getEntityPlayer().field_70170_p.field_72995_K) return;
        if (EnhancedMob.canUseStrict(
                SRPCSaveData.get(event.getEntityPlayer().field_70170_p).getAnte(),
                ConfigArmageddon.ante.anteNoSleep)
        ) ci.cancel();
    }

    /**
     * Runs just before setCOTH is called, so the tag values written here are already in place when
     * that call runs.
     */
    @Inject(method = "writeCOTHTag",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/dhanantry/scapeandrunparasites/util/handlers/SRPEventHandlerBus;setCOTH(Lnet/minecraft/entity/EntityLivingBase;B)V",
                    remap = false),
            remap = false
    )
    public void calvaro$writeCOTHTagMixin(EntityLivingBase entity, String mobname, NBTTagCompound tags, CallbackInfo ci) {
        if (!ConfigMain.cothRework.enabled) return;
        if (entity instanceof EntityArmorStand || entity instanceof EntityPlayer) return;
        // Once srpcothresistant exists, later calls leave both tags untouched.
        if (tags.func_74764_b("srpcothresistant")) return;
        int canCoth = tags.func_74762_e("srpcothimmunity");
        // An immunity of 1 with COTH already above amplifier 1 marks the mob resistant (1) and
        // stops. Otherwise the mob is set to resistant 2 with immunity cleared, unless the health
        // check below applies.
        if (canCoth == 1) {
            PotionEffect effect = entity.func_70660_b(SRPPotions.COTH_E);
            if (effect != null && effect.func_76458_c() > 1) {
                tags.func_74768_a("srpcothresistant", 1);
                return;
            }
            tags.func_74768_a("srpcothresistant", 2);
            tags.func_74768_a("srpcothimmunity", 0);
            // below the health threshold the mob stays resistant
            if (ConfigMain.cothRework.thresholdType) {
                // Percentage mode compares the health fraction, for example 5 of 20 health gives
                // 0.25, which is at or below a 0.3 threshold.
                float percentHealth = entity.func_110143_aJ() / entity.func_110138_aP();
                if (percentHealth <= ConfigMain.cothRework.percentThreshold) {
                    tags.func_74768_a("srpcothresistant", 1);
                    tags.func_74768_a("srpcothimmunity", 1);
                }
            } else {
                if (entity.func_110143_aJ() <= ConfigMain.cothRework.numThreshold) {
                    tags.func_74768_a("srpcothresistant", 1);
                    tags.func_74768_a("srpcothimmunity", 1);
                }
            }
        } else {
            // Any immunity value other than 1 records the mob as not resistant (0).
            tags.func_74768_a("srpcothresistant", 0);
        }
    }

}
