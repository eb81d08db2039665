/*
 * Carries no data, since both read and write are empty; on arrival handle reloads the secondary
 * config values through ConfigHandler, then rebuilds the BiomassManager caches from the player's
 * field_70170_p.
 */
package com.calvaro.network;

import com.calvaro.handler.ConfigHandler;
import com.calvaro.util.biomass.BiomassManager;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;

public class SecondaryConfigPacket extends ClientPacket
{
    public SecondaryConfigPacket()
    {

    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {

    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {

    }

    @Override
    public void handle(EntityPlayer player)
    {
        ConfigHandler.updateSecondaryConfigValues();
        BiomassManager.setCaches(player.field_70170_p);
    }
}
