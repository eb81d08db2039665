/*
 * Registers the mod's status effects and brewable potion types, and listens to Forge potion and
 * living events to deny, track and react to effects. Config lists of inversion pairs and
 * immunities are rebuilt by buildPotionLists, then read by invertEffects and isBanned. Yielding
 * works in two stages: removing Yielding, or having its application denied, can queue the entity
 * in RETALIATEES, and a later call to retaliate drains that queue and deals auric fire damage
 * scaled by max health. Trauma helpers raise an amplifier on parasite players, and
 * getTraumaMultiplier scales yielding damage by it. Infection tracking packets are sent for
 * non-player mobs when they appear in the world or gain COTH_E.
 */
package com.calvaro.init;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.potion.SRPEffectBase;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.SRPCReference;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.network.InfectionTrackPacket;
import com.calvaro.potion.LatchPotion;
import com.calvaro.potion.PotionAntibodies;
import com.calvaro.potion.PotionDazed;
import com.calvaro.potion.PotionEmbolism;
import com.calvaro.potion.PotionFloatiness;
import com.calvaro.potion.PotionGravity;
import com.calvaro.potion.PotionLatched;
import com.calvaro.potion.PotionPhasing;
import com.calvaro.potion.PotionRecuperation;
import com.calvaro.potion.PotionScrying;
import com.calvaro.potion.PotionTrauma;
import com.calvaro.potion.PotionUnkindling;
import com.calvaro.potion.PotionUnstable;
import com.calvaro.potion.PotionWatched;
import com.calvaro.potion.SRPCPotion;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.ThreatInteractions;

import it.unimi.dsi.fastutil.objects.Object2IntArrayMap;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.PotionTypes;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionHelper;
import net.minecraft.potion.PotionType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "calvaro")
public class SRPCPotions {

    /**
     * Each key effect is replaced by its value effect in invertEffects. The map is cleared and
     * refilled from ConfigMain.inverts by buildInvertMap, and as a HashMap its iteration order is
     * unspecified.
     */
    public static final Map<Potion, Potion> INVERT_MAP = new HashMap<>();
    /**
     * Duration in ticks: a Fear effect lasting this long or less is never inverted, and a longer
     * one is treated as already part of an inversion.
     */
    public static final int FEAR_DURATION = 60;
    /**
     * Reflective handle to Potion's private beneficial flag. The field name is chosen by
     * SRPCReference.DEV, and isBeneficial reads it.
     */
    public static Field beneficial = ObfuscationReflectionHelper.findField(Potion.class, SRPCReference.DEV ? "beneficial" : "field_188415_h");
    /**
     * Pending retaliation queue, keyed by a weak reference so a queued entity can still be
     * collected. Values are the effect amplifier plus one. WeakReference uses identity equality,
     * so each put adds a separate entry even for an entity that is already queued.
     */
    public static Map<WeakReference<EntityLivingBase>, Integer> RETALIATEES = new Object2IntArrayMap<>();

    /**
     * Parasite effects listed in isSecretlyBeneficial always count as beneficial, and anything
     * else uses the vanilla flag. A reflection access failure reads as not beneficial.
     */
    public static boolean isBeneficial(Potion potion) {
        if (isSecretlyBeneficial(potion)) {
            return true;
        }
        try {
            return (Boolean) beneficial.get(potion);
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public static boolean isSecretlyBeneficial(Potion potion) {
        // Only SRPEffectBase instances can match, and the result is true for exactly the six
        // parasite effects compared below.
        if (potion instanceof SRPEffectBase) {
            if (potion == SRPPotions.RAGE_E) {
                return true;
            }
            if (potion == SRPPotions.SENS_E) {
                return true;
            }
            if (potion == SRPPotions.FOSTER_E) {
                return true;
            }
            if (potion == SRPPotions.PIVOT_E) {
                return true;
            }
            if (potion == SRPPotions.LINK_E) {
                return true;
            }
            return potion == SRPPotions.DEBAR_E;
        } else {
            return false;
        }
    }

    public static boolean isTrulyBadEffect(Potion potion) {
        // Vanilla's bad-effect flag, minus the secretly beneficial ones. For example, RAGE_E
        // returns false even if the flag marks it as bad.
        return potion.func_76398_f() && !isSecretlyBeneficial(potion);
    }

    /**
     * Potions that are stripped on inversion and treated as banned
     */
    public static final List<Potion> IMMUNITIES = new ArrayList<>();
    /**
     * applyLatchEffects walks this list in order, so list order is application order.
     */
    public static List<LatchPotion> latchPotions = new ArrayList<>();

    /**
     * Every effect instance is built when the class loads, even if the config disables it. Only
     * registry registration is gated by the config.
     */
    public static final SRPCPotion ANTIBODIES = new PotionAntibodies();
    public static final SRPCPotion LATCHED = new PotionLatched();
    public static final SRPCPotion FLOATINESS = new PotionFloatiness();
    public static final SRPCPotion EMBOLISM = new PotionEmbolism();
    public static final SRPCPotion GRAVITY = new PotionGravity();
    public static final SRPCPotion WATCHED = new PotionWatched();
    public static final SRPCPotion RECUPERATION = new PotionRecuperation().setCurable(true);
    public static final SRPCPotion UNKINDLING = new PotionUnkindling().setCurable(true);
    public static final SRPCPotion DAZED = new PotionDazed();
    public static final SRPCPotion SCRYING = new PotionScrying();
    public static final SRPCPotion PHASING = new PotionPhasing();
    /**
     * Yielding damage and retaliation both compare against this exact instance.
     */
    public static final SRPCPotion YIELDING = new PotionUnstable("yielding", true, 0xFFAE00);
    public static final SRPCPotion CLOTTING = new SRPCPotion("clotting", true, 0x5E0C00);
    public static final SRPCPotion TRAUMA = new PotionTrauma("trauma", true, 0xFFAE00);

    @SubscribeEvent
    public static void registerPotions(RegistryEvent.Register<Potion> event){
        IForgeRegistry<Potion> registry = event.getRegistry();
        registry.register(LATCHED);
        registry.register(DAZED);
        registry.register(WATCHED);

        if (ConfigMain.potions.trauma.enabled) {
            registry.register(TRAUMA);
        }
        if (ConfigMain.potions.gravity.enabled) {
            registry.register(GRAVITY);
        }
        if (ConfigMain.potions.embolism.enabled) {
            registry.register(EMBOLISM);
        }
        if (ConfigMain.potions.antibodies.enabled) {
            registry.register(ANTIBODIES);
        }
        if (ConfigMain.potions.scrying.enabled) { registry.register(SCRYING); }
        if (ConfigMain.potions.recuperation.enabled) { registry.register(RECUPERATION); }
        if (ConfigMain.potions.unkindling.enabled) { registry.register(UNKINDLING); }
        if (ConfigMain.potions.phasing.enabled) { registry.register(PHASING); }
        if (ConfigMain.potions.yielding.enabled) { registry.register(YIELDING); }
        if (ConfigMain.potions.clotting.enabled) { registry.register(CLOTTING); }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPotionApplicationEvent(PotionEvent.PotionApplicableEvent event) {
        if (event.getResult() == Event.Result.DENY) { return; } // if the application was already denied, then we don't care
        EntityLivingBase living = event.getEntityLiving();
        if (ConfigMain.potions.antibodies.enabled) {
            PotionEffect antibodiesEffect = living.func_70660_b(ANTIBODIES);
            if (antibodiesEffect != null &&
                    PotionAntibodies.isBanned(living, event.getPotionEffect(), antibodiesEffect.func_76458_c())) {
                event.setResult(Event.Result.DENY);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPotionAddedEvent(PotionEvent.PotionAddedEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        if (living.field_70170_p.field_72995_K) { return; }
        // Warp/Coth for non-players
        if (!(living instanceof EntityPlayer)) {
            if (living.isAddedToWorld()) {
                if (event.getPotionEffect().func_188419_a() == SRPPotions.COTH_E) {
                    PotionEffect coth = event.getPotionEffect(); // One may argue that replacing this is bad, but it makes way more sense when the new one is applied
                    if (event.getOldPotionEffect() != null) {
                        // The old effect is kept if the new one is weaker in either amplifier or
                        // duration. Example: old has amp 2 and duration 400, new has amp 3 and
                        // duration 200; 200 < 400, so the old one is sent.
                        if (coth.func_76458_c() < event.getOldPotionEffect().func_76458_c()
                                || coth.func_76459_b() < event.getOldPotionEffect().func_76459_b()) {
                            coth = event.getOldPotionEffect(); // try to preserve oldness
                        }
                    }
                    SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new InfectionTrackPacket(living, coth), living);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onWorldJoin(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        if (living.field_70170_p.field_72995_K) { return; }
        // Warp/Coth for non-players
        if (!(living instanceof EntityPlayer) && !(living instanceof EntityArmorStand)) {
            if (living.isAddedToWorld() && living.field_70173_aa <= 1) {
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new InfectionTrackPacket(living), living);
            }
        }
    }

    /**
     * POTION TYPES
     */
    public static PotionType BASE_UNKINDLING;
    public static PotionType LONG_UNKINDLING;
    public static PotionType STRONG_UNKINDLING;
    @SubscribeEvent
    public static void registerPotionTypes(RegistryEvent.Register<PotionType> event) {
        IForgeRegistry<PotionType> registry = event.getRegistry();

        // Dazed: 2400 ticks at amplifier 0.
        DAZED.addDefaultPotionEffect(2400, 0);
        registry.register(DAZED.makePotionType("dazed"));

        // Each default effect is set just before its makePotionType call, so this order pairs
        // 3600/0 with the base type, 9600/0 with the long one and 1800/1 with the strong one.
        UNKINDLING.addDefaultPotionEffect(3600, 0);
        BASE_UNKINDLING = UNKINDLING.makePotionType("unkindling");
        UNKINDLING.addDefaultPotionEffect(9600, 0);
        LONG_UNKINDLING = UNKINDLING.makePotionType("long_unkindling");
        UNKINDLING.addDefaultPotionEffect(1800, 1);
        STRONG_UNKINDLING = UNKINDLING.makePotionType("strong_unkindling");

        if (ConfigMain.potions.unkindling.enabled) {
            registry.registerAll(BASE_UNKINDLING, LONG_UNKINDLING, STRONG_UNKINDLING);
            // The two vanilla base types brewed with DIRTY_NEEDLE give base and long Unkindling.
            // Base Unkindling brewed with two vanilla items upgrades to long or strong.
            PotionHelper.func_193357_a(PotionTypes.field_185241_m, SRPCItems.DIRTY_NEEDLE, BASE_UNKINDLING);
            PotionHelper.func_193357_a(PotionTypes.field_185242_n, SRPCItems.DIRTY_NEEDLE, LONG_UNKINDLING);
            PotionHelper.func_193357_a(BASE_UNKINDLING, Items.field_151137_ax, LONG_UNKINDLING);
            PotionHelper.func_193357_a(BASE_UNKINDLING, Items.field_151114_aO, STRONG_UNKINDLING);
        }
    }

    /**
     * POTION UTILITY METHODS (YAY)
     */
    public static void addToInvertMap(Potion potion1, Potion potion2) {
        // Names the config could not resolve arrive as null and are dropped here. A repeated key
        // overwrites the earlier pair.
        if (potion1 == null || potion2 == null) {
            return;
        }
        INVERT_MAP.put(potion1, potion2);
    }

    public static void buildInvertMap() {
        // Clearing first keeps pairs removed from the config from surviving a rebuild.
        INVERT_MAP.clear();
        for (String string : ConfigMain.inverts) {
            String[] here = string.split(";");
            // Only "a;b" entries are used. Something like "x;y;z" splits into three parts and is
            // skipped.
            if (here.length == 2) {
                Potion potion1 = Potion.func_180142_b(here[0]);
                Potion potion2 = Potion.func_180142_b(here[1]);
                addToInvertMap(potion1, potion2);
            }
        }
    }

    public static void buildPotionLists() {
        // Refreshes the cureables, the inversion pairs and the immunities, in that order. Unknown
        // immunity names are skipped.
        PotionAntibodies.populateCureables();
        buildInvertMap();
        IMMUNITIES.clear();
        for (String string : ConfigMain.immunities) {
            Potion potion = Potion.func_180142_b(string);
            if (potion != null) {
                IMMUNITIES.add(potion);
            }
        }
    }

    public static void invertEffects(EntityLivingBase entity) {
        // Immunities are stripped outright before any inversion.
        for (Potion potion : IMMUNITIES) {
            entity.func_184589_d(potion);
        }
        // For each key effect present, the replacement gets the same duration, amplifier, ambient
        // and particle flags. If a replacement is also a key, the unspecified map order decides
        // whether it is inverted again in the same call.
        for (Potion potion : INVERT_MAP.keySet()) {
            if (potion == null) { continue; }
            PotionEffect old = entity.func_70660_b(potion);
            if (old == null) {
                continue;
            }
            if (old.func_188419_a() == SRPPotions.FEAR_E) {
                // Only Fear is skipped here; the remaining keys are still inverted this call.
                if (old.func_76459_b() <= FEAR_DURATION) {
                    continue; // No, don't even try to invert Fear at or below its base duration.
                }
                // if the duration is larger than fear's base duration, we can assume it's in the midst of inverting.
                // so in this branch we just need to remove our fear and add the inverted potion we've been assigned.
            }
            Potion replacement = INVERT_MAP.get(potion);
            if (replacement == null) { continue; }
            entity.func_70690_d(new PotionEffect(
                    replacement,
                    old.func_76459_b(),
                    old.func_76458_c(),
                    old.func_82720_e(),
                    old.func_188418_e()
            ));
            // For COTH_E the original stays on the entity next to its replacement. Every other key
            // is removed.
            if (potion != SRPPotions.COTH_E) {
                entity.func_184589_d(potion);
            }
        }
    }

    public static void applyLatchEffects(EntityLivingBase entity, int bloom) {
        // The same bloom value goes unchanged to every latch potion.
        for (LatchPotion potion : latchPotions) {
            potion.apply(entity, bloom);
        }
    }

    public static boolean isBanned(Potion potionIn) {
        // Identity comparison by linear scan. An empty list always returns false.
        for (Potion potion : IMMUNITIES) {
            if (potionIn == potion) {
                return true;
            }
        }
        return false;
    }

    public static void traumatize(EntityLivingBase entity, int amplifier) {
        // This overload always announces.
        traumatize(entity, amplifier, true);
    }

    public static void traumatize(EntityLivingBase entity, int amplifier, boolean announce) {
        // Only players that ParasiteInteractions reports as parasites are affected.
        if (entity instanceof EntityPlayer && ParasiteInteractions.isParasite(entity)) {
            if (!ConfigMain.potions.trauma.enabled) { return; }
            // if the parasite has a greater or equal amplifier of trauma, skip
            PotionEffect existing = entity.func_70660_b(TRAUMA);
            if (existing != null) {
                // Trauma never goes down here, and an equal amplifier is not reapplied, so the
                // duration is not refreshed.
                if (existing.func_76458_c() >= amplifier) {
                    return;
                }
            }
            if (announce) {
                // we only warn when trauma is first applied
                if (existing == null && entity instanceof EntityPlayerMP) {
                    // The message carries a countdown of terminalAmp - (amplifier + 1). For
                    // example, terminalAmp 5 and amplifier 0 gives 4.
                    SRPCNetwork.warnParasitePlayer(
                            (EntityPlayerMP)entity,
                            new TextComponentTranslation(
                                    "message.calvaro.trauma",
                                    ConfigMain.potions.trauma.terminalAmp - (amplifier + 1)
                            ),
                            true,
                            3
                    );
                }
            }
            // Lasts the configured duration plus 200 ticks, as a non-ambient effect without
            // particles.
            entity.func_70690_d(new PotionEffect(
                    TRAUMA,
                    ConfigMain.potions.trauma.duration + 200,
                    amplifier,
                    false,
                    false
            ));
        }
    }

    public static float getTraumaMultiplier(EntityLivingBase living) {
        if (!ConfigMain.potions.trauma.enabled) { return 1; }
        PotionEffect effect = living.func_70660_b(TRAUMA);
        if (effect == null) { return 1; }
        // (amp + 1) * multi. For example, amp 1 and multi 0.5 gives 1.0, and amp 0 with multi 0.5
        // gives 0.5, below the neutral 1 returned when disabled or absent.
        return (effect.func_76458_c() + 1) * (float)ConfigMain.potions.trauma.multi;
    }

    public static void reduceTrauma(EntityLivingBase living) {
        if (!ConfigMain.potions.trauma.enabled) { return; }
        PotionEffect effect = living.func_70660_b(TRAUMA);
        if (effect == null) { return; }
        // The fail chance is fail * amplifier, so amplifier 0 never fails. For example, fail 0.2
        // at amplifier 2 gives a 40% chance that nothing changes.
        if (living.func_70681_au().nextDouble() < ConfigMain.potions.trauma.fail * effect.func_76458_c()) {
            return; // it fails this time
        }
        int amp = effect.func_76458_c() - 1;
        living.func_184589_d(TRAUMA);
        if (living instanceof EntityPlayerMP) {
            ((EntityPlayerMP)living).func_146105_b(new TextComponentTranslation("message.calvaro.trauma.reduced"), true);
        }
        // At amplifier 0 Trauma is just removed. Otherwise it is reapplied one level lower without
        // a message and with a fresh duration.
        if (amp < 0) { return; }
        traumatize(living, amp, false);
    }

    public static void dealRetaliationDamage(@Nullable Entity attacker, EntityLivingBase victim, boolean force, int amp) {
        // Goes ahead when forced, when the level reaches terminalAmp, or when there is an
        // attacker.
        if (force || amp >= ConfigMain.potions.yielding.terminalAmp || attacker != null) {
            if (!victim.func_70089_S()) { return; }
            if (victim instanceof EntityPlayer) {
                // Players in creative mode (damage disabled) and spectators take no retaliation.
                if (((EntityPlayer) victim).field_71075_bZ.field_75102_a || ((EntityPlayer) victim).func_175149_v()) {
                    return;
                }
            }
            // retaliate passes the stored value, which is already amplifier plus one, and it grows
            // by one more here. For example, a queued amplifier 0 is stored as 1 and becomes 2.
            amp += 1;
            // The immunity weight drops by invulnReduction per level. For example, amp 2 with
            // reduction 0.25 gives 0.5.
            float immune = 1.0f - ((float)amp * (float) ConfigMain.potions.yielding.invulnReduction);
            float convert = (float) amp * (float) ConfigMain.potions.yielding.damage;
            // A damage fraction that is zero, negative or negligible deals nothing.
            if (convert < 1.0E-7) {
                return;
            }

            EnhancedMob victimMob = ThreatInteractions.getInstance(victim);
            if (victimMob != null) {
                // Mobs with an EnhancedMob instance use their own yielding timer. Example: max
                // hurt time 20, timer 15, immune 0.5; 7.5 is not above 10, so the hit lands and
                // the timer resets to the max.
                if (victimMob.getYieldingResistantTime() * immune > (victim.field_70771_an * 0.5f)) {
                    return;
                }
                victimMob.setYieldingResistantTime(victim.field_70771_an);
            } else {
                if (victim.field_70172_ad * immune > (victim.field_70771_an * 0.5f)) {
                    return;
                }
            }
            // The hurt-resistance timer is saved and restored so this hit doesn't hand the victim
            // fresh immunity frames. The restore happens only if the victim survives.
            int capture = victim.field_70172_ad;
            SRPCAttributes.trueDamage(
                    attacker,
                    victim,
                    EnhancedMobHandler.AURIC_FIRE,
                    victim.func_110138_aP() * convert
            );
            if (victim.func_70089_S()) {
                victim.field_70172_ad = capture;
            }
        }
    }

    public static void dealYieldingDamage(@Nullable Entity attacker, EntityLivingBase victim, DamageSource source) {
        // Not forced.
        dealYieldingDamage(attacker, victim, source, false);
    }

    public static float getProperImmuneTime(float time, float maxTime, int amp) {
        // Uses SuspiciousVariables' reduction, not ConfigMain. Example: time 10, max 20, amp 0,
        // reduction 0.25; original is 7.5, and 17.5 <= 20 returns 99999. With time 15, original is
        // 11.25, 26.25 > 20 returns 20, and the caller's 15 > 10 blocks the hit.
        float original = time;
        float reduction = (float) ((1 + amp) * SuspiciousVariables.yieldingInvulnReduction);
        if (Float.isInfinite(reduction)) {
            // An infinite reduction shrinks the original to 1.
            original = 1; // if the reduction is set too high, we set the original to 1.
        } else if (Float.isNaN(reduction)) {
            return maxTime; // if the reduction is set to an NaN value, we want to act like yielding is turned off, so we just return the max attack speed.
        } else {
            original = Math.max(1, original * (1.0f - reduction)); // also, don't allow the original to drop below 1
        }
        if (time + original > maxTime) {
            return maxTime;
        } else {
            return 99999; // otherwise return a big number so that the immunity check always lets the damage through
        }
    }

    public static void dealYieldingDamage(@Nullable Entity attacker, EntityLivingBase victim, DamageSource source, boolean force) {
        // The auric fire this method deals itself is ignored unless forced.
        if (!ConfigMain.potions.yielding.enabled || (!force && source == EnhancedMobHandler.AURIC_FIRE)) {
            return;
        }
        // With Armageddon enhanced mobs enabled, enhanced victims are exempt.
        if (ConfigArmageddon.enabled && ConfigArmageddon.enhancedMobs.enabled) {
            if (ThreatInteractions.isEnhanced(victim)) {
                return;
            }
        }
        if (attacker instanceof EntityLivingBase) {
            EnhancedMob mob = ThreatInteractions.getInstance((EntityLivingBase)attacker);
            if (mob != null) {
                // An enhanced attacker whose no-attack counter is still running causes no yielding
                // damage.
                if (mob.getNoAttack() > 0) {
                    return;
                }
            }
        }
        if (victim instanceof EntityPlayer) {
            if (((EntityPlayer) victim).field_71075_bZ.field_75102_a || ((EntityPlayer) victim).func_175149_v()) {
                return;
            }
        }
        if (!victim.func_70089_S()) { return; }
        // Fire damage against a fire-resistant victim is skipped unless forced.
        if (source.func_76347_k() && victim.func_70644_a(MobEffects.field_76426_n) && !force) {
            return; // you resist fire damage when you're immune to fire
        }
        PotionEffect yielding = victim.func_70660_b(YIELDING);
        if (yielding == null) { return; }
        int amp = yielding.func_76458_c();
        // Without force, amplifiers below terminalAmp need an attacker.
        if (!force && amp < ConfigMain.potions.yielding.terminalAmp && attacker == null) {
            return;
        }
        // The fraction of max health dealt. For example, amp 1, damage 0.05 and trauma multiplier
        // 1 give 0.1, which is 10% of max health.
        float convert = (yielding.func_76458_c() + 1) * (float) ConfigMain.potions.yielding.damage;
        convert *= getTraumaMultiplier(victim);
        if (convert < 1.0E-7) {
            return;
        }

        EnhancedMob victimMob = ThreatInteractions.getInstance(victim);
        // The timer comes from the EnhancedMob instance if there is one, and otherwise from the
        // vanilla hurt-resistance timer.
        float time = (victimMob != null) ? (float) victimMob.getYieldingResistantTime() : victim.field_70172_ad;
        if (time > getProperImmuneTime(time, victim.field_70771_an, yielding.func_76458_c()) / 2.0f) {
            return;
        }

        if (victimMob != null) {
            victimMob.setYieldingResistantTime(victim.field_70771_an);
        }

        int capture = victim.field_70172_ad;
        SRPCAttributes.trueDamage(
                attacker,
                victim,
                EnhancedMobHandler.AURIC_FIRE,
                victim.func_110138_aP() * convert
        );
        if (victim.func_70089_S()) {
            victim.field_70172_ad = capture; // when dealing auric fire damage, we don't reset their immunity frames.
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onYieldingRemoval(PotionEvent.PotionRemoveEvent event) {
        // Queues retaliation when Yielding is removed from a living, non-enhanced entity that the
        // requiem compat hook returns null for.
        if (!ConfigMain.potions.yielding.enabled || !ConfigMain.potions.yielding.retaliate) { return; }
        if (ConfigArmageddon.enabled && ConfigArmageddon.enhancedMobs.enabled) {
            if (ThreatInteractions.isEnhanced(event.getEntityLiving())) {
                return;
            }
        }
        if (event.getPotionEffect() == null) { return; }
        if (event.getPotion() != YIELDING) { return; }
        // Removals with under 20 ticks, one second, left are ignored.
        if (event.getPotionEffect().func_76459_b() < 20) { return; }
        if (!event.getEntityLiving().func_70089_S()) { return; }
        if (SRPCCompat.requiem.act(event.getEntityLiving()) != null) {
            return;
        }
        RETALIATEES.put(new WeakReference<>(event.getEntityLiving()), event.getPotionEffect().func_76458_c() + 1);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onYieldingApplication(PotionEvent.PotionApplicableEvent event) {
        if (event.getResult() == Event.Result.DENY) {
            if (!event.getEntityLiving().func_70089_S()) { return; }
            if (!ConfigMain.potions.yielding.enabled || !ConfigMain.potions.yielding.retaliate) { return; }
            if (event.getPotionEffect().func_188419_a() != YIELDING) return;
            if (ConfigArmageddon.enabled && ConfigArmageddon.enhancedMobs.enabled) {
                if (ThreatInteractions.isEnhanced(event.getEntityLiving())) {
                    return;
                }
            }
            RETALIATEES.put(new WeakReference<>(event.getEntityLiving()), event.getPotionEffect().func_76458_c() + 1);
        }
    }

    public static void retaliate() {
        // Drains the whole queue each call. Every entry is removed, even when its entity has been
        // collected, and each hit is forced and has no attacker.
        Iterator<Map.Entry<WeakReference<EntityLivingBase>, Integer>> iterator = RETALIATEES.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<WeakReference<EntityLivingBase>, Integer> entry = iterator.next();
            WeakReference<EntityLivingBase> ref = entry.getKey();
            if (ref.get() != null) {
                dealRetaliationDamage(null, ref.get(), true, entry.getValue());
            }
            iterator.remove();
        }
    }

    /**
     * For clotting, returns whether the healed entity is clotted this time.
     */
    public static boolean isClotted(@Nonnull EntityLivingBase healee) {
        if (ConfigMain.potions.clotting.enabled) {
            PotionEffect current = healee.func_70660_b(CLOTTING);
            if (current == null) {
                return false;
            }
            // The chance is healFail * (amp + 1), and a value of 1 or more always clots. For
            // example, healFail 0.3 at amp 1 gives a 60% chance.
            double chance = ConfigMain.potions.clotting.healFail * (current.func_76458_c() + 1.0);
            return chance >= 1 || healee.func_70681_au().nextDouble() <= chance;
        }
        return false;
    }
}
