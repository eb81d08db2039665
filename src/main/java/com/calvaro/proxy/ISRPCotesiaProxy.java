/*
 * Contract shared by the client and server proxies: FML lifecycle hooks, player lookups, a
 * client-thread runner, config payload sending, overlay messages and a flag check. Because it
 * extends IGuiHandler, each implementation must also supply the server and client GUI elements.
 */
package com.calvaro.proxy;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;

public interface ISRPCotesiaProxy extends IGuiHandler {
	
	void preInit(FMLPreInitializationEvent event);
	
	void init(FMLInitializationEvent event);
	
	void loadComplete(FMLLoadCompleteEvent event);
	
	void serverStop(FMLServerStoppedEvent event);
	
	void postInit(FMLPostInitializationEvent event);
	
	void serverLoad(FMLServerStartingEvent event);	
	
	@Nullable
	EntityPlayer getClientPlayer();
	
	@Nullable
	EntityPlayer getPlayer(@Nullable EntityPlayer askingFor, World worldClient, int id);
	
	/**CLIENT ONLY**/	
	void runClientThread(Runnable r);
	
	void sendPayload();
	
	void receiveMessage(String mes, int div, int read, boolean translate);
	
	boolean optifine();
}
