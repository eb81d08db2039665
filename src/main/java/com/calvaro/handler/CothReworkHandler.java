/*
 * Runs the reworked Call of the Hive rules as Forge event hooks that share state through integer
 * tags in each entity's data. A RESISTANT value above 1 marks breakable resistance: onCOTHApplied
 * denies the COTH effect, and onUpdateCOTHRework strips it every 10 ticks until health falls to
 * the configured threshold. At that point removeCOTHImmunity writes 1 to both tags, credits a
 * parasite player and notifies tracking clients. Other hooks copy factory manager ids onto
 * attacked mobs and between merging leshes, hand lycanites mobs to a compat handler from the
 * attack and avoid lists, and manage the Debar effect on young parasites.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityLesh;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.potion.SRPEffectBase;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.network.COTHResistBrokenPacket;
import com.calvaro.network.InfectionTrackPacket;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.ThreatInteractions;
import com.calvaro.util.XPManager;

import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Reworks Call of the Hive immunity: mobs tagged as resistant have COTH denied or removed until their
 * health drops below the configured threshold, after which the resistance is broken.
 */
@Mod.EventBusSubscriber(modid = "calvaro")
public class CothReworkHandler {

    /**
     * Entity-data key whose integer value marks breakable resistance when greater than 1.
     */
    public static final String RESISTANT = "srpcothresistant";
    /**
     * Entity-data key read by isCOTHImmune. Per the comment in isBreakablyCOTHImmune an absent tag
     * reads as 0, so such mobs count as immune until removeCOTHImmunity writes 1 here.
     */
    public static final String SRP_COTH = "srpcothimmunity";
    /**
     * Entity-data key under which onEntityAttacked stores the attacking parasite's manager UUID.
     */
    public static final String MANAGER = "manager";

    // When set, parasites past their first ticks get a short hidden Debar effect every 10 ticks
    public static boolean DEBAR = false;

    public static boolean isCOTHImmune(EntityLivingBase living) {
        NBTTagCompound tags = living.getEntityData();
        // Only an exact 0 counts as immune; the value 1 written by removeCOTHImmunity, or any
        // other nonzero value, does not.
        return tags.func_74762_e(SRP_COTH) == 0;
    }

    public static boolean isBreakablyCOTHImmune(EntityLivingBase living) {
        if(!ConfigMain.cothRework.enabled) {
            // With the rework disabled no mob is breakably immune, whatever its tag holds.
            return false;
        }
        NBTTagCompound tags = living.getEntityData();
        // Only values above 1 count as breakable immunity; an absent tag reads as 0.
        // removeCOTHImmunity writes 1 to end it.
        return tags.func_74762_e(RESISTANT) > 1;
    }

    // Removes the Most/Least pair a UUID is stored as
    public static void removeUniqueId(NBTTagCompound tag, String id) {
        // For example id "inflictor" removes "inflictorMost" and "inflictorLeast".
        tag.func_82580_o(id + "Most");
        tag.func_82580_o(id + "Least");
    }

    public static boolean hasUniqueId(NBTTagCompound tag, String id) {
        // Both halves must be present; a lone half does not count.
        return tag.func_74764_b(id + "Most") && tag.func_74764_b(id + "Least");
    }

    /**
     * Ends resistance permanently: RESISTANT becomes 1, so every later "> 1" check in this class
     * fails. SRP_COTH becomes 1, so isCOTHImmune returns false. The tags are written before the
     * check on living, so they change even when the rest is skipped.
     */
    public static void removeCOTHImmunity(EntityLivingBase living, NBTTagCompound tags) {
        tags.func_74768_a(RESISTANT, 1);
        tags.func_74768_a(SRP_COTH, 1);
        if(!living.func_70089_S()) {
            return;
        }
        EntityPlayer player = XPManager.getAttackingPlayer(living);
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
        // When the attacking player is a parasite, that player inflicts COTH directly and the
        // break packet is sent. Otherwise the packet goes out only if the mob's last attacker is a
        // parasite.
        if(parasitePlayer != null && parasitePlayer.isParasite()) {
            parasitePlayer.inflictCOTH(player, living, true);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new COTHResistBrokenPacket(living.field_70165_t, living.field_70163_u, living.field_70161_v, living.field_70130_N, living.field_70131_O, true), living);
        } else {
            if(ParasiteInteractions.isParasite((EntityLivingBase)living.func_70643_av())) {
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new COTHResistBrokenPacket(living.field_70165_t, living.field_70163_u, living.field_70161_v, living.field_70130_N, living.field_70131_O, true), living);
            }
        }
        // The infection packet is sent on every path that passes the check on living, even when no
        // break packet was sent.
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new InfectionTrackPacket(living), living);
    }

    /**
     * Records the manager of a factory-spawned parasite on the mob it attacks.
     */
    @SubscribeEvent
    public static void onEntityAttacked(LivingAttackEvent event) {
        EntityLivingBase target = event.getEntityLiving();
        if(target instanceof EntityPlayer) {
            return;
        }
        // Only attacks whose source entity is a parasite are considered; the manager is written
        // only for factory-spawned parasites with a non-null manager, overwriting any earlier one.
        if(event.getSource() != null && event.getSource().func_76346_g() instanceof EntityParasiteBase) {
            EntityParasiteBase parasite = (EntityParasiteBase)event.getSource().func_76346_g();
            if(ParasiteInteractions.isFactorySpawned(parasite)) {
                // The cast assumes every factory-spawned EntityParasiteBase also implements
                // IParasite.
                UUID manager = ((IParasite)parasite).calvaro$getManagerUUID();
                if(manager != null) {
                    target.getEntityData().func_186854_a(MANAGER, manager);
                }
            }
        } else {
            return;
        }
    }

    /**
     * When one lesh attacks another, factory ownership is carried over so both share the same manager.
     */
    @SubscribeEvent
    public static void onLeshMerge(LivingAttackEvent event) {
        if(event.getSource().func_76346_g() instanceof EntityLesh && event.getEntityLiving() instanceof EntityLesh) {
            EntityLesh seeker = (EntityLesh)event.getSource().func_76346_g();
            EntityLesh food = (EntityLesh)event.getEntityLiving();
            // The food is checked first, so when both leshes are factory-spawned the seeker takes
            // the food's manager. When neither is, nothing changes.
            if(ParasiteInteractions.isFactorySpawned(food)) {
                ParasiteInteractions.setFactorySpawned(seeker, true);
                ParasiteInteractions.setManager(seeker, ParasiteInteractions.getManagerString(food));
            } else if(ParasiteInteractions.isFactorySpawned(seeker)) {
                ParasiteInteractions.setFactorySpawned(food, true);
                ParasiteInteractions.setManager(food, ParasiteInteractions.getManagerString(seeker));
            }
        }
    }

    @SubscribeEvent
    public static void onCOTHApplied(PotionEvent.PotionAddedEvent event) {
        // With the COTH system off, no effect is denied here, including after the armageddon.
        if(!SRPConfigSystems.cothActive) {
            return;
        }
        EntityLivingBase living = event.getEntityLiving();
        if((living instanceof EntityPlayer || !living.isAddedToWorld()) || living.field_70170_p.field_72995_K) {
            return;
        }
        PotionEffect effect = event.getPotionEffect();
        NBTTagCompound tags = living.getEntityData();
        // Deny parasite effects on enhanced mobs, and any effect after the armageddon
        if((effect.func_188419_a() instanceof SRPEffectBase && ThreatInteractions.isEnhanced(living))
                || SRPCSaveData.isPostArmageddon(living.field_70170_p)) {
            event.setResult(Event.Result.DENY);
            return;
        }
        // While resistance is active, COTH is denied.
        if(ConfigMain.cothRework.enabled && effect.func_188419_a() == SRPPotions.COTH_E && tags.func_74762_e(RESISTANT) > 1) {
            event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public static void onUpdateCOTHRework(LivingEvent.LivingUpdateEvent event) {
        if(!SRPConfigSystems.cothActive) {
            return;
        }
        EntityLivingBase living = event.getEntityLiving();
        // The tick-count check limits the remaining work to one tick in ten per mob, which is also
        // how often COTH gets stripped from resistant mobs.
        if(living.field_70170_p.field_72995_K || living instanceof EntityParasiteBase
                || living instanceof EntityArmorStand || living instanceof EntityPlayer
                || living.field_70173_aa % 10 != 0) {
            return;
        }
        // This branch runs even when the rework is disabled, because that check comes later. An
        // amplifier above 1 sends the mob to func_70106_y, while a lower one only removes the
        // effect.
        if(SRPCSaveData.isPostArmageddon(living.field_70170_p)) {
            PotionEffect coth = living.func_70660_b(SRPPotions.COTH_E);
            if(coth != null) {
                if(coth.func_76458_c() > 1) {
                    living.func_70106_y();
                } else {
                    living.func_184589_d(SRPPotions.COTH_E);
                }
            }
            return;
        }
        if(!ConfigMain.cothRework.enabled) {
            return;
        }
        // Enhanced mobs are skipped, so they keep any COTH they already carry.
        if(ThreatInteractions.isEnhanced(living)) {
            return;
        }

        NBTTagCompound tags = living.getEntityData();
        if(tags.func_74762_e(RESISTANT) > 1) {
            // thresholdType true compares the health ratio, for example 6/20 = 0.3 against a
            // percentThreshold of 0.35, which breaks resistance. False compares raw health against
            // numThreshold.
            if(ConfigMain.cothRework.thresholdType) {
                float ratio = living.func_110143_aJ()/living.func_110138_aP();
                if(ratio <= ConfigMain.cothRework.percentThreshold) {
                    removeCOTHImmunity(living, tags);
                } else {
                    // Above the threshold, COTH is stripped along with the stored inflictor UUID
                    // pair, so the effect cannot linger between checks.
                    living.func_184589_d(SRPPotions.COTH_E);
                    removeUniqueId(living.getEntityData(), "inflictor");
                }
            } else {
                // For example with numThreshold 10, health 8 breaks resistance, while health 15
                // keeps stripping COTH every tenth tick.
                if(living.func_110143_aJ() <= ConfigMain.cothRework.numThreshold) {
                    removeCOTHImmunity(living, tags);
                } else {
                    living.func_184589_d(SRPPotions.COTH_E);
                    removeUniqueId(living.getEntityData(), "inflictor");
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinWorldEvent event) {
        if(!ConfigMain.modCompatibility.lycanitesmobs) {
            return;
        }
        if(event.getWorld().field_72995_K) {
            return;
        }

        // Only EntityLiving instances that are not EntityCreature qualify. The attack list is
        // checked first, so a mob named on both lists is passed true.
        if(event.getEntity() != null && event.getEntity() instanceof EntityLiving && !(event.getEntity() instanceof EntityCreature)) {
            EntityLiving entity = (EntityLiving)event.getEntity();
            ResourceLocation nme = EntityList.func_191301_a(entity);
            if(nme == null) {
                return;
            }
            String mobname = nme.toString();
            if(ParasiteEventEntity.checkName(mobname, SRPConfig.entitiesWillAttack, SRPConfig.entitiesWillAttackWhite)) {
                if(ConfigMain.modCompatibility.lycanitesmobs) {
                    SRPCCompat.lycanitesMobs.act(entity, true);
                }
            } else if(ParasiteEventEntity.checkName(mobname, SRPConfig.entitiesWillAvoid, SRPConfig.entitiesWillAvoidWhite)) {
                if(ConfigMain.modCompatibility.lycanitesmobs) {
                    SRPCCompat.lycanitesMobs.act(entity, false);
                }
            }
        }
    }


    @SubscribeEvent
    public static void onDebarUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        if(living instanceof IParasite) {
            IParasite para = (IParasite)living;
            // During a parasite's first three ticks, the salvageable flag is cleared only if it
            // already carries Debar, its age is at most 3 and it was not factory-spawned.
            if(living.field_70173_aa < 3) {
                if(!living.func_70644_a(SRPPotions.DEBAR_E)) {
                    return;
                }
                if(para.calvaro$getAge() > 3) {
                    return;
                }
                if(para.calvaro$isFactorySpawned()) {
                    return;
                }
                if(para.calvaro$isSalvageable()) {
                    para.calvaro$setSalvageable(false);
                }
            } else {
                // Once past those ticks, Debar is reapplied only while DEBAR is set and only on
                // every tenth tick.
                if(!DEBAR || living.field_70173_aa % 10 != 0) {
                    return;
                }
                // Reapply a short, hidden Debar effect
                living.func_70690_d(new PotionEffect(SRPPotions.DEBAR_E, 20, 0, true, false));
            }
        }
    }


}
