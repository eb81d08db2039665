/*
 * Drives shared timers from the server, world and client tick loops, each acting only in the END
 * phase. The server tick counts SuspiciousVariables.breakPause down and runs
 * SRPCSaveData.tickAgnostic. Each world tick where field_72995_K is false runs
 * SRPCPotions.retaliate, then that world's checkDebar and parseTimer, then tickAmbiguous. The
 * client tick runs tickAmbiguous on the client's own world, and a living-update hook calls
 * func_70106_y on every EntityParasiteBase once the world is post-armageddon.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SuspiciousVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "calvaro")
public class ArmageddonEventHandler {
    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onArmageddonTickServer(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // breakPause stops at 0; while it is above 0, CollisionHandler denies block breaking by
        // parasites and by their projectiles.
        if (SuspiciousVariables.breakPause > 0) SuspiciousVariables.breakPause--;
        SRPCSaveData.tickAgnostic();
    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onArmageddonTickWorld(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.world.field_72995_K) return;
        SRPCPotions.retaliate();
        // Save data is fetched per world on every world tick, so checkDebar and parseTimer act on
        // the data of the world being ticked.
        SRPCSaveData dat = SRPCSaveData.get(event.world);
        dat.checkDebar(event.world);
        dat.parseTimer(event.world);
        SRPCSaveData.tickAmbiguous(event.world);
    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    @SideOnly(Side.CLIENT)
    public static void onArmageddonTickClient(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        World overworld = Minecraft.func_71410_x().field_71441_e;
        if (overworld == null) return;

        // The tick is skipped when both func_71356_B and func_147113_T hold, which freezes the
        // cooldown and tickAmbiguous in that state.
        if (Minecraft.func_71410_x().func_71356_B() && Minecraft.func_71410_x().func_147113_T()) return;

        // phaseCooldown counts down only while the doDaylightCycle game rule is on, and it stops
        // at 0.
        if (SuspiciousVariables.phaseCooldown > 0
                && Minecraft.func_71410_x().field_71441_e.func_82736_K().func_82766_b("doDaylightCycle"))
            SuspiciousVariables.phaseCooldown--;
        SRPCSaveData.tickAmbiguous(overworld);
    }

    @SubscribeEvent
    public static void onPostArmageddonTick(LivingEvent.LivingUpdateEvent event) {
        World world = event.getEntityLiving().field_70170_p;
        if (world == null || world.field_72995_K) return;
        // Runs on every living update, so isPostArmageddon is checked before the type test for
        // each entity.
        if (SRPCSaveData.isPostArmageddon(world) && event.getEntityLiving() instanceof EntityParasiteBase)
            event.getEntityLiving().func_70106_y();
    }
}
