package com.calvaro.handler;

import com.calvaro.SRPCCompat;
import com.calvaro.util.biomass.BiomassManager;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "calvaro")
public class BiomassCacheHandler {
    @SubscribeEvent
    public static void onLogout(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        // Disconnecting from any server clears the client caches, so stale biomass data does
        // not carry over to the next world.
        Minecraft.func_71410_x().func_152344_a(() -> {
            BiomassManager.flushCaches();
            SRPCCompat.jei.actClient(1);
        });
    }
}
