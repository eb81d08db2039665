/*
 * Server-side proxy: most client hooks here are empty or return null or false, so calls from
 * shared code have no effect on this side. postInit makes the same func_111184_a call as the
 * client proxy and then refreshes derived config values. A player lookup that misses is logged,
 * and sendPayload pushes config through ConfigSyncer.
 */
package com.calvaro.proxy;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigSyncer;
import com.calvaro.entity.tile.TileEntityHiEnchantmentTable;
import com.calvaro.handler.ConfigHandler;
import com.calvaro.inventory.ContainerBooster;
import com.calvaro.inventory.ContainerHiEnchantmentTable;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;

public class ServerProxyCalvaRo implements ISRPCotesiaProxy {
	
	@Override
	public void preInit(FMLPreInitializationEvent event) {}
	
	@Override
	public void serverStop(FMLServerStoppedEvent event) {}

	@Override
	public void init(FMLInitializationEvent event) {}
	
	@Override
	public void loadComplete(FMLLoadCompleteEvent event) {}

	@Override
	public void postInit(FMLPostInitializationEvent event) {
		// Same arguments as ClientProxyCalvaRo.postInit; the secondary config refresh then
		// follows, and only on this side.
		SRPPotions.PIVOT_E.func_111184_a(SharedMonsterAttributes.field_188790_f, "648D7064-6A60-4F59-8ABE-CFC23A6DD7A9", 2, 2);
		
		//refresh the config values derived from the main config
		ConfigHandler.updateSecondaryConfigValues();
	}
	
	@Override
	public void serverLoad(FMLServerStartingEvent event) {
	}

	@Override
	@Nullable
	public EntityPlayer getClientPlayer() {
		// No client player exists on this side, so callers always get null.
		return null;
	}
	
	@Override
	@Nullable
	public EntityPlayer getPlayer(@Nullable EntityPlayer asker, World world, int id) {
		// The same lookup as the client proxy, but a miss is logged as an error before null is
		// returned; a null asker simply skips the shortcut.
		if (asker != null && asker.func_145782_y() == id) return asker;
		Entity entity = world.func_73045_a(id);
		if (entity instanceof EntityPlayer)
			return (EntityPlayer) entity;
		SRPCReference.logger.error("Invalid entity ID for syncing player");
		return null;
	}
	
	@Override
	public void runClientThread(Runnable r) {
		//do nothing
	}
	
	@Override
	public void sendPayload() {
		// Here the server pushes config through ConfigSyncer, whereas the client proxy requests it
		// with a packet.
		ConfigSyncer.sendPayload();
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// No screens exist on this side, so every ID yields null.
		return null;
	}

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// BOOSTER_GUI and HI_ENCHANTING_TABLE_GUI must match the client proxy's mapping. For
		// HI_ENCHANTING_TABLE_GUI the block at x, y, z must hold a TileEntityHiEnchantmentTable.
		if(ID == SRPCReference.BOOSTER_GUI) return new ContainerBooster(player.field_70170_p, x, y, z, player);
		else if(ID == SRPCReference.HI_ENCHANTING_TABLE_GUI) {
			TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
			return new ContainerHiEnchantmentTable(player.field_71071_by, (TileEntityHiEnchantmentTable) tile, world);
		}		
		return null;
	}
	
	@Override
	public void receiveMessage(String mes, int div, int read, boolean translate) {}

	@Override
	public boolean optifine() {
		// Always false on this side.
		return false;
	}
}
