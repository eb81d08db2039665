/*
 * Runs Random Point Loss, which subtracts evolution points from each server world at random
 * moments. At the end of a world tick it rolls against the configured chance, which the armageddon
 * ante can raise. It then stops if the evolution data is on cooldown or no parasites are loaded.
 * Otherwise it takes each sampled parasite's death value from the kill total, may add a burning
 * loss that depends on the phase, alerts parasite players and optionally logs the sum. The
 * armageddon handlers share SRPCSaveData: the server, world and client ticks advance it, and after
 * the armageddon every parasite is removed as it updates.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.EvolutionPhaseData;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class RPLEventHandler {

    /**
     * Looked up once when the class loads and read for each sampled parasite. The value is unboxed
     * to int, so the field must hold an integer, and any IllegalAccessException propagates out of
     * onWorldTick.
     */
    public static Field deathPoints = ObfuscationReflectionHelper.findField(EntityParasiteBase.class, "valueEvDeath"); /* valueEvDeath */

    // These four armageddon tick handlers are ArmageddonEventHandler's, subscribed there only.
    public static void onArmageddonTickServer(TickEvent.ServerTickEvent event) {
        // Each tick handler acts only in the END phase, so it runs once per tick and not twice.
        if(event.phase != TickEvent.Phase.END)
            return;
        // Only dimension 0 drives this server-side tick, so the call happens once per server tick
        // whatever the number of worlds.
        final World world = DimensionManager.getWorld(0);
        if(world != null && !world.field_72995_K) {
            SRPCSaveData.tickAmbiguous(world);
        }
    }

    public static void onArmageddonTickWorld(TickEvent.WorldTickEvent event) {
        if(event.phase != TickEvent.Phase.END)
            return;
        if(event.world.field_72995_K)
            return;
        final SRPCSaveData saveData = SRPCSaveData.get(event.world);
        saveData.parseTimer(event.world);
    }

    @SideOnly(value = Side.CLIENT)
    public static void onArmageddonTickClient(TickEvent.ClientTickEvent event) {
        if(event.phase != TickEvent.Phase.END)
            return;
        final World world = Minecraft.func_71410_x().field_71441_e;
        if(world == null)
            return;
        // Stops while a singleplayer game is paused, so the client-side tick does not advance.
        if(Minecraft.func_71410_x().func_147113_T() && Minecraft.func_71410_x().func_71356_B())
            return;
        SRPCSaveData.tickAmbiguous(world);
    }

    public static void onPostArmageddonTick(LivingEvent.LivingUpdateEvent event) {
        World world = event.getEntityLiving().field_70170_p;
        if(world == null || world.field_72995_K)
            return;
        // Once SRPCSaveData reports the post-armageddon state, each server-side parasite is
        // removed on its next update.
        if(SRPCSaveData.isPostArmageddon(world)) {
            if(event.getEntityLiving() instanceof EntityParasiteBase)
                event.getEntityLiving().func_70106_y();
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) throws IllegalAccessException {
        if(event.phase != TickEvent.Phase.END)
            return;
        World world = event.world;
        if(world == null || world.field_72995_K)
            return;
        if(!ConfigMain.rpl.enabled)
            return;
        double chance = ConfigMain.rpl.chance;

        /* Ante up mechanic */
        final boolean ant = ConfigMain.armageddon.enabled && ConfigMain.armageddon.doAnte;
        // The ante is read only when both armageddon flags are on, and it scales the trigger
        // chance, the death cap and the burn cap.
        final int ante = ant ? SRPCSaveData.getAnte(world) : 0;
        if(ant)
            chance = EnhancedMobHandler.applyAnte(chance, ConfigMain.armageddon.anteRplChance, ConfigMain.armageddon.maxRplChance, ante);

        // nextDouble returns a value in [0,1). With a chance of 0.25, the loss runs only on rolls
        // of 0.25 or below, and a chance of 1 or more triggers on every tick.
        if(world.field_73012_v.nextDouble() > chance)
            return;
        EvolutionPhaseData data = EvolutionPhaseManager.get(world, null, null);
        // Any positive cooldown blocks the whole loss, including the burning part.
        if(data.getCooldown() > 0)
            return;
        List<EntityParasiteBase> parasites = world.func_175644_a(EntityParasiteBase.class, parasite -> true);
        if(parasites.isEmpty())
            return;
        int phase = data.getEvolutionPhase();
        int totalLoss = 0;
        int maxDeaths = ConfigMain.rpl.maxDeaths;

        if(ant)
            maxDeaths = (int) EnhancedMobHandler.applyAnte(maxDeaths, ConfigMain.armageddon.anteRplDeath, ConfigMain.armageddon.maxRplDeath, ante);

        // nextInt(max) + 1 yields a value from 1 to max, so maxDeaths 3 gives 1, 2 or 3 deaths,
        // and a cap of 0 or less makes nextInt throw. The ante result is truncated to int by the
        // cast.
        int deaths = world.field_73012_v.nextInt(maxDeaths) + 1;
        for(int i = 0; i < deaths; i++) {
            // The index is drawn independently on each pass, so the same parasite can be counted
            // more than once.
            EntityParasiteBase parasite = parasites.get(world.field_73012_v.nextInt(parasites.size()));
            data.setTotalKills(-(int) deathPoints.get(parasite), true, world, false);
            totalLoss += (int) deathPoints.get(parasite);
        }

        // Rolled separately from the trigger, so burning only stacks on a loss that has already
        // happened, and at most maxBurns extra losses of 1..maxBurns are applied.
        final boolean burning = world.field_73012_v.nextDouble() <= ConfigMain.rpl.burningChance;

        /* Burning: extra point loss depending on the evolution phase */
        if(burning) {
            int maxBurns = ConfigMain.rpl.maxBurns;

            if(ant)
                maxBurns = (int) EnhancedMobHandler.applyAnte(maxBurns, ConfigMain.armageddon.anteRplBurn, ConfigMain.armageddon.maxRplBurn, ante);

            int burns = world.field_73012_v.nextInt(maxBurns) + 1;
            for(int i = 0; i < burns; i++) {
                int loss = 0;
                // A phase outside 0 to 10 leaves loss at 0, and the zero check below then skips
                // both the subtraction and the total.
                switch(phase) {
                    case 0: loss = ConfigMain.rpl.phaseZero; break;
                    case 1: loss = ConfigMain.rpl.phaseOne; break;
                    case 2: loss = ConfigMain.rpl.phaseTwo; break;
                    case 3: loss = ConfigMain.rpl.phaseThree; break;
                    case 4: loss = ConfigMain.rpl.phaseFour; break;
                    case 5: loss = ConfigMain.rpl.phaseFive; break;
                    case 6: loss = ConfigMain.rpl.phaseSix; break;
                    case 7: loss = ConfigMain.rpl.phaseSeven; break;
                    case 8: loss = ConfigMain.rpl.phaseEight; break;
                    case 9: loss = ConfigMain.rpl.phaseNine; break;
                    case 10: loss = ConfigMain.rpl.phaseTen; break;
                }
                if(loss != 0) {
                    totalLoss += loss;
                    data.setTotalKills(-loss, true, world, true);
                }
            }
        }
        /* Notify to players */
        for(EntityPlayer player : world.field_73010_i) {
            // Players who are not parasites get no message, and the boolean argument selects a
            // status-line message over a chat line.
            if(ParasiteInteractions.isParasite(player))
                player.func_146105_b(new TextComponentTranslation(burning ? "message.calvaro.rpl.burning" : "message.calvaro.rpl"), true);
        }

        /* Config related feature : logging */
        if(ConfigMain.rpl.logging)
            SRPCReference.logger.info("Random Point Loss subtracted " + totalLoss + " points");
    }

}
