package com.calvaro.mixin.entity;

import com.calvaro.entity.IFearRandom;
import com.calvaro.util.SyncedRandom;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every player its own fear RNG, filled with fresh values when the player is made. The
 * server's values reach clients through RandomSyncPacket and SRPCStartPacket.
 */
@Mixin(EntityPlayer.class)
public abstract class EntityPlayerMixin implements IFearRandom {

    @Unique
    private final SyncedRandom calvaro$fearRNG = calvaro$newFearRNG();

    @Unique
    private static SyncedRandom calvaro$newFearRNG() {
        SyncedRandom random = new SyncedRandom();
        random.init();
        return random;
    }

    @Nonnull
    @Override
    public SyncedRandom calvaro$getFearRNG() {
        return calvaro$fearRNG;
    }
}
