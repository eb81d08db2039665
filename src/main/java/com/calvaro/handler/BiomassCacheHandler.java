package com.calvaro.handler;

import com.calvaro.SRPCCompat;
import com.calvaro.util.biomass.BiomassManager;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "calvaro")
public class BiomassCacheHandler {
    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Only the local player's own logout clears the client caches, so stale biomass data does
        // not carry over to the next world.
        if (Minecraft.func_71410_x().field_71439_g != null && event.player.getPersistentID().equals(Minecraft.func_71410_x().field_71439_g.getPersistentID())) {
            BiomassManager.flushCaches();
            SRPCCompat.jei.actClient(1);
        }
    }
}
