/*
 * Static entry points that build EvolutionPhaseData and state update packets. Each one first calls
 * checkSide, which only logs and never stops the call. The player and position overload asks the
 * srpmixins compat for alternative save data and falls back to the world's own data.
 */
package com.calvaro.util;

import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;
import com.calvaro.SRPCCompat;
import com.calvaro.network.EvolutionStateUpdatePacket;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EvolutionPhaseManager {
    public static SRPWorldData getWorldData(World world) {
        checkSide(world);
        return SRPWorldData.get(world);
    }

    /**
     * Only logs. The caller goes on to read the save data either way.
     */
    private static void checkSide(World world) {
        if(world.field_72995_K) {
            ReflectionUtil.logSideConflict("Cotesia Glomerata tried to get SRP data on the client!");
        }
    }

    public static EvolutionStateUpdatePacket getPacket(World world, @Nullable EntityPlayer player, @Nullable BlockPos pos) {
        checkSide(world);
        return new EvolutionStateUpdatePacket(get(world, player, pos), world);
    }

    public static EvolutionStateUpdatePacket getPacket(SRPSaveData data, World world) {
        checkSide(world);
        return new EvolutionStateUpdatePacket(get(data, world), world);
    }

    public static EvolutionPhaseData get(World world, @Nullable EntityPlayer player, @Nullable BlockPos pos) {
        checkSide(world);
        // The hook receives the world, player and position. Only a returned SRPSaveData is used;
        // null or any other type falls back to SRPSaveData.get(world).
        Object obj = SRPCCompat.srpmixins.act(world, player, pos);
        if(obj instanceof SRPSaveData) {
            return new EvolutionPhaseData(((SRPSaveData)obj), world);
        }
        return new EvolutionPhaseData(world);
    }
    public static EvolutionPhaseData get(SRPSaveData data, World world) {
        checkSide(world);
        return new EvolutionPhaseData(data, world);
    }

    public static boolean canAddKills(SRPSaveData dat, int in, boolean plus, World world, boolean cooldown) {
        EvolutionPhaseData data = get(dat, world);
        return data.canAddKills(in, plus, world, cooldown);
    }
    public static byte getEvolutionPhase(World world, EntityPlayer player, BlockPos position) {
        return get(world, player, position).getEvolutionPhase();
    }
}
