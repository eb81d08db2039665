/*
 * Keeps a ring of five random doubles that both sides can read in the same order: init fills it,
 * get(player) hands out the slot at index and advances it, and on one side refills the used slot
 * and notifies randomPacketSender. The static writeDoubles and readDoubles move the array through
 * a PacketBuffer, and set and setIndex load received values.
 */
package com.calvaro.util;

import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.util.FakePlayer;

public class SyncedRandom
{
    
    // number of doubles to store and keep synced between server and client
    private static final int DOUBLE_LENGTH = 5;
    /**
     * No-op by default; it is called only after a slot is refilled, and only for a non-fake player
     * already added to the world.
     */
    public static Consumer<EntityPlayer> randomPacketSender = ent -> {};

    private final double[] DOUBLES = new double[DOUBLE_LENGTH];
    private final Random RAND = new Random();
    private int index = 0;

    public void init()
    {
        for (int i = 0; i < DOUBLES.length; i++)
            DOUBLES[i] = RAND.nextDouble();
    }

    public static void writeDoubles(PacketBuffer buffer, double[] doubles)
    {
        for (double val : doubles)
            buffer.writeDouble(val);
    }

    public static double[] readDoubles(PacketBuffer buffer)
    {
        return readDoubles(buffer, DOUBLE_LENGTH);
    }

    public static double[] readDoubles(PacketBuffer buffer, int len)
    {
        double[] out = new double[len];
        for (int i = 0; i < len; i++)
            out[i] = buffer.readDouble();
        return out;
    }

    public double get(int i)
    {
        return DOUBLES[i];
    }

    public double[] get()
    {
        // Returns the backing array itself, so writes to it change this ring.
        return DOUBLES;
    }

    public int getIndex()
    {
        return this.index;
    }

    public double get(EntityPlayer player)
    {
        double val = DOUBLES[index];
        // With field_72995_K set, the value is read without being replaced, so this side only
        // replays stored values. For example, index 4 returns slot 4 and wraps index to 0.
        if (player.field_70170_p.field_72995_K)
        {
            index++;

            if (index >= DOUBLES.length)
                index = 0;

            return val;
        }
        // The stored slot is overwritten only after val has been read, so the value returned is
        // the old one.
        DOUBLES[index] = RAND.nextDouble();
        index++;
        if (index >= DOUBLES.length)
            index = 0;
        // no tainting the player with fakeplayers
        if (!(player instanceof FakePlayer))
            // only sync players already added to the world
            if (player.isAddedToWorld())
                randomPacketSender.accept(player);
        return val;
    }

    public void set(double[] val)
    {
        // Copies exactly five values, so val must hold at least five.
        System.arraycopy(val, 0, this.DOUBLES, 0, this.DOUBLES.length);
    }
    
    public void set(int i, double val)
    {
        this.DOUBLES[i] = val;
    }

    public void setIndex(int randIndex)
    {
        index = randIndex;
    }
    
}
