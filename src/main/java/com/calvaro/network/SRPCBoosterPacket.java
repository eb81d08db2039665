/*
 * Carries one player's booster item stack to the client. The capture constructor takes the player
 * id and booster, writePacket and readPacket move them in the same order, and handle finds the
 * target player and stores the booster in its parasite data.
 */
package com.calvaro.network;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import java.io.IOException;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class SRPCBoosterPacket extends ClientPacket
{
    private int playerId;
    private ItemStack booster;
    public SRPCBoosterPacket()
    {

    }
    public SRPCBoosterPacket(EntityPlayer player, ParasitePlayer iPlayer){
        this.playerId = player.func_145782_y();
        this.booster = iPlayer.getBooster();
    }

    @Override
    public void writePacket(@Nonnull final PacketBuffer buf)
    {
        // The int id is written before the stack, and readPacket reads them back in that order.
        buf.writeInt(playerId);
        buf.func_150788_a(booster);
    }

    @Override
    public void readPacket(@Nonnull final PacketBuffer buf)
    {
        playerId = buf.readInt();
        try
        {
            booster = buf.func_150791_c();
        }
        catch (IOException e)
        {
            // A failed stack read sets the booster to this fallback stack instead of leaving it
            // null.
            booster = ItemStack.field_190927_a;
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void handle(EntityPlayer player)
    {
        EntityPlayer target = SRPCNetwork.proxy.getPlayer(player, player.field_70170_p, playerId);
        // If the player or its parasite data isn't found, the packet is dropped.
        if (target == null) return;
        ParasitePlayer iPlayer = ParasiteInteractions.getInstance(target);
        if (iPlayer == null) return;
        iPlayer.setBooster(booster);
    }

}
