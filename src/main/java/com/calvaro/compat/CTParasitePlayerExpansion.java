/*
 * Exposes a player's parasite state to CraftTweaker scripts as properties on IPlayer: isParasite,
 * corpseBloom, parasiteKillC, parasiteBiomass and parasiteMaxBiomass. Each getter looks up the
 * ParasitePlayer through ParasiteInteractions and returns false or 0 when there is none. The
 * bloom, kill and biomass setters hand the value straight to ParasiteInteractions. The isParasite
 * setter does more itself: it hands back a stored chestplate when the flag is turned off, switches
 * the scale modifiers and sends the new state to the player and to everyone tracking them.
 */
package com.calvaro.compat;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCAttributes;
import com.calvaro.network.SRPCParasiteInvPacket;
import com.calvaro.network.SRPCTrackPlayerPacket;
import com.calvaro.util.ParasiteInteractions;

import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.minecraft.CraftTweakerMC;
import crafttweaker.api.player.IPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

import stanhebben.zenscript.annotations.ZenExpansion;
import stanhebben.zenscript.annotations.ZenGetter;
import stanhebben.zenscript.annotations.ZenSetter;

/**
 * Compatibility handler for CraftTweaker
 */
@ZenExpansion("crafttweaker.player.IPlayer")
@ZenRegister
public class CTParasitePlayerExpansion {
    
    @ZenSetter("isParasite")
    public static void setParasite(IPlayer player, boolean value) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(mcPlayer);
        // Returns early when the player has no parasite data or the value is unchanged, so no
        // packets are sent and no items are moved.
        if(parasitePlayer == null || parasitePlayer.isParasite() == value)
            return;
        parasitePlayer.setIsParasite(value);
        
        // Only when the flag has just gone off and a removed chestplate is stored.
        if(!parasitePlayer.isParasite() && !parasitePlayer.getRemovedChestplate().func_190926_b()) {
            ItemStack chestplate = parasitePlayer.getRemovedChestplate();
            // The stored stack is cleared before it is returned, so the same chestplate cannot be
            // handed back twice.
            parasitePlayer.setRemovedChestplate(ItemStack.field_190927_a);
            // Puts the chestplate back on if the chest slot is empty and marks the inventory
            // changed; otherwise it goes through giveItem.
            if(mcPlayer.func_184582_a(EntityEquipmentSlot.CHEST).func_190926_b()) {
                mcPlayer.func_184201_a(EntityEquipmentSlot.CHEST, chestplate);
                mcPlayer.field_71071_by.func_70296_d();
            } else {
                //try to add item into inventory
                ParasiteInteractions.giveItem(mcPlayer, chestplate);
            }
            // Inventory packets are sent only for a server-side player, to that player and to
            // every client tracking them.
            if(mcPlayer instanceof EntityPlayerMP) {
                SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCParasiteInvPacket(mcPlayer, parasitePlayer, 1), (EntityPlayerMP) mcPlayer);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCParasiteInvPacket(mcPlayer, parasitePlayer, 1), mcPlayer);
            }
        }
    
        // Scale modifiers stay on only while the player is a parasite and scaling is enabled in
        // the config; turning the flag off always removes them.
        SRPCAttributes.toggleScaleModifiers(mcPlayer, parasitePlayer.isParasite() && ConfigMain.scaling.doScaling);
        
        if(mcPlayer instanceof EntityPlayerMP) { // Sync to client
            // The track packet carries the entity id so each receiving client can find the player.
            SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackPlayerPacket(mcPlayer.func_145782_y(), parasitePlayer),
                    (EntityPlayerMP) mcPlayer);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(
                    new SRPCTrackPlayerPacket(mcPlayer.func_145782_y(), parasitePlayer), mcPlayer);
        }
    }
    @ZenGetter("isParasite")
    public static boolean isParasite(IPlayer player) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(mcPlayer);
        return parasitePlayer != null && parasitePlayer.isParasite();
    }
    
    @ZenSetter("corpseBloom")
    public static void setParasiteBloom(IPlayer player, int value) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        // The value is passed straight through without a capability lookup here.
        ParasiteInteractions.setBloom(mcPlayer, value);
    }
    @ZenGetter("corpseBloom")
    public static int getParasiteBloom(IPlayer player) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(mcPlayer);
        // 0 when the player has no parasite data, as with the other getters.
        return parasitePlayer == null? 0 : parasitePlayer.getBloom();
    }
    
    @ZenSetter("parasiteKillC")
    public static void setParasiteKillC(IPlayer player, int value) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        ParasiteInteractions.setKills(mcPlayer, value);
    }
    @ZenGetter("parasiteKillC")
    public static int getParasiteKillC(IPlayer player) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(mcPlayer);
        return parasitePlayer == null? 0 : parasitePlayer.getKills();
    }
    
    @ZenSetter("parasiteBiomass")
    public static void setParasiteBiomass(IPlayer player, int value) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        ParasiteInteractions.setBiomass(mcPlayer, value);
    }
    @ZenGetter("parasiteBiomass")
    public static int getParasiteBiomass(IPlayer player) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(mcPlayer);
        return parasitePlayer == null? 0 : parasitePlayer.getBiomass();
    }
    
    @ZenSetter("parasiteMaxBiomass")
    public static void setParasiteMaxBiomass(IPlayer player, int value) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        ParasiteInteractions.setMaxBiomass(mcPlayer, value);
    }
    @ZenGetter("parasiteMaxBiomass")
    public static int getParasiteMaxBiomass(IPlayer player) {
        EntityPlayer mcPlayer = CraftTweakerMC.getPlayer(player);
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(mcPlayer);
        return parasitePlayer == null? 0 : parasitePlayer.getMaxBiomass();
    }
}
