/*
 * Forge event handlers that tie salt blocks and salt biomes to parasite behaviour. Spawn checks
 * deny parasites on salt, a per-world tick settles pending grudge kills against the evolution
 * total, and a server tick runs two shared static counters. Hurt events rescale damage between
 * parasites and non-parasites inside salt biomes, and parasite deaths caused by enhanced killers
 * can place saltine under the body. The static counters are shared by every world and are only
 * counted down or reset here.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.biomes.BiomeSalt;
import com.calvaro.block.ISalt;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.mixin.entity.EntityParasiteBaseAccessor;
import com.calvaro.util.EvolutionPhaseData;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.SaltUtil;
import com.calvaro.util.ThreatInteractions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "calvaro")
public class SaltEventHandler {

    /**
     * Compared against blockSaltLimit each server tick and cleared once it has stayed above that
     * limit for long enough.
     */
    public static int saltBlockCount = 0;
    /**
     * Counts consecutive server ticks with saltBlockCount above the limit.
     */
    public static int saltBlockCooldown = 0;
    /**
     * Counted down by one per server tick and never goes below zero here.
     */
    public static int saltDendritusCooldown = 0;

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void checkSpawn(LivingSpawnEvent.CheckSpawn event) {
        // Acts only when no other handler has already set a result, so an explicit ALLOW or DENY
        // is kept.
        if (ConfigArmageddon.salt.noParasites && ParasiteInteractions.isParasite((Entity) event.getEntity()) && event.getResult() == Event.Result.DEFAULT) {
            // Denies when the entity's position is in a salt biome or when the block directly
            // beneath it implements ISalt.
            if (BiomeSalt.isSaltBiome(event.getWorld(), event.getEntity().func_180425_c()) || event.getWorld().func_180495_p(event.getEntity().func_180425_c().func_177977_b()).func_177230_c() instanceof ISalt) event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void serverTick(TickEvent.WorldTickEvent event) {
        // Work runs in the START phase only, so it happens once per tick.
        if (event.phase == TickEvent.Phase.END) return;
        if (event.world.field_72995_K) return;
        SRPCWorldData data = SRPCWorldData.get(event.world);
        // While the feature is off, pending grudge kills are dropped so they cannot be applied
        // later in one burst.
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.salt.enabled || !ConfigArmageddon.salt.grudge) {
            data.setGrudgeKills(0);
            return;
        }

        // Pending grudge kills are subtracted from the evolution total once the phase cooldown is over
        if (SRPConfigSystems.useEvolution) {
            EvolutionPhaseData phase = EvolutionPhaseManager.get(event.world, null, null);
            if (phase.getCooldown() <= 0 && data.getGrudgeKills() > 0) {
                // At most a fifth of the total is removed, for example a total of 100 and 30
                // grudge kills removes min(20, 30) = 20 and the other 10 are discarded below. With
                // integer division, a total under 5 removes nothing.
                phase.setTotalKills(-Math.min(phase.getTotalKills() / 5, data.getGrudgeKills()), true, event.world, true);
                data.setGrudgeKills(0);
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void serverTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) return;

        if (!ConfigArmageddon.enabled || !ConfigArmageddon.salt.enabled) return;

        if (saltDendritusCooldown > 0) saltDendritusCooldown--;

        // With a limit of 10 and a cooldown setting of 20, a count of 11 raises the cooldown each
        // tick until it reaches 21, and then both counters reset.
        if (saltBlockCount > ConfigArmageddon.salt.blockSaltLimit) {
            saltBlockCooldown++;
            if (saltBlockCooldown > ConfigArmageddon.salt.blockSaltLimitCD) {
                saltBlockCooldown = 0;
                saltBlockCount = 0;
            }
        } else {
            // Dropping to the limit or below restarts the wait, so the reset needs consecutive
            // ticks over the limit.
            saltBlockCooldown = 0;
        }
    }

    @SubscribeEvent
    public static void onAttackFromParasite(LivingHurtEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.salt.enabled) return;
        if (living.field_70170_p.field_72995_K) return;
        if (BiomeSalt.isSaltBiome(living.field_70170_p, living.func_180425_c())) {
            // A non-parasite hit by a parasite takes damage times biomeDR, for example 10 damage
            // with biomeDR 0.5 becomes 5.
            if (!ParasiteInteractions.isParasite(living) && ParasiteInteractions.isParasite((Entity) event.getSource().func_76346_g())) {
                event.setAmount(event.getAmount() * (float) ConfigArmageddon.salt.biomeDR);
            } else if (ParasiteInteractions.isParasite(living) && !ParasiteInteractions.isParasite((Entity) event.getSource().func_76346_g())) {
                event.setAmount(event.getAmount() * (float) ConfigArmageddon.salt.biomeDI);
            }
        }
    }

    @SubscribeEvent
    public static void onParasiteDeath(LivingDeathEvent event) {
        EntityLivingBase living = event.getEntityLiving();
        if (!ParasiteInteractions.isParasite(living)) return;
        if (living.field_70170_p.field_72995_K) return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled) return;
        if (event.getSource().func_76346_g() instanceof EntityLivingBase && ThreatInteractions.isEnhanced((EntityLivingBase) event.getSource().func_76346_g())) {
            if (living instanceof EntityParasiteBase) {
                EntityParasiteBase parasite = (EntityParasiteBase) living;
                EntityParasiteBaseAccessor accessor = (EntityParasiteBaseAccessor)parasite;
                // With saltineAdaptOnly set, an EntityParasiteBase that is not an EntityPMalleable
                // drops nothing, while parasites outside EntityParasiteBase skip this check.
                if (ConfigArmageddon.salt.saltineAdaptOnly && !(living instanceof EntityPMalleable)) return;
            }

            if (ConfigArmageddon.salt.enabled) {
                // Architects whose age is over 300 drop no saltine.
                if (living instanceof EntityPStationaryArchitect && living instanceof IParasite && ((IParasite)living).calvaro$getAge() > 300L) return;
                boolean nexus = living instanceof EntityPStationaryArchitect || living instanceof EntityPlayer || living instanceof EntityParasiteFactory;
                double chance = nexus ? ConfigArmageddon.salt.saltineChanceEnhancedNexus : ConfigArmageddon.salt.saltineChanceEnhanced;
                // Saltine is placed at the block below the dead entity using its own random
                // source, and the chance depends on the nexus kind.
                SaltUtil.placeSaltine(living.field_70170_p, living.func_180425_c().func_177977_b(), living.func_70681_au(), chance, true);
            }

        }
    }
}
