/*
 * Copies a cloud entity's lifetime, age, acceleration, size range and calling flag into a packet.
 * On the receiving client it writes them back onto the entity that has the same network id. The
 * constructor that takes a cloud fills the fields on the sending side. The no-argument constructor
 * lets the network layer create an empty instance, which readPacket fills before handle runs.
 */
package com.calvaro.network;

import com.calvaro.SRPCReference;
import com.calvaro.entity.EntityCloud;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class SRPCTrackCloudPacket extends ClientPacket {

    /**
     * Network entity id of the cloud, which handle uses to find the matching entity in the
     * receiving player's world.
     */
    int id;
    private int lifetime;
    private int ticksAlive;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    public double minSize;
    public double maxSize;
    private boolean calling;

    public SRPCTrackCloudPacket() {
    }

    public SRPCTrackCloudPacket(EntityCloud cloud) {
        id = cloud.func_145782_y();
        lifetime = cloud.getLifetime();
        ticksAlive = cloud.getTicksAlive();
        accelerationX = cloud.accelerationX;
        accelerationY = cloud.accelerationY;
        accelerationZ = cloud.accelerationZ;
        minSize = cloud.minSize;
        maxSize = cloud.maxSize;
        calling = cloud.calling;
    }

    @Override
    public void writePacket(@Nonnull PacketBuffer buffer) {
        // The write order must match readPacket exactly: three ints, five doubles and one boolean,
        // 53 bytes in all (12 + 40 + 1). Reordering either side shifts every later value.
        buffer.writeInt(id);
        buffer.writeInt(lifetime);
        buffer.writeInt(ticksAlive);
        buffer.writeDouble(accelerationX);
        buffer.writeDouble(accelerationY);
        buffer.writeDouble(accelerationZ);
        buffer.writeDouble(minSize);
        buffer.writeDouble(maxSize);
        buffer.writeBoolean(calling);
    }

    @Override
    public void readPacket(@Nonnull PacketBuffer buffer) {
        id = buffer.readInt();
        lifetime = buffer.readInt();
        ticksAlive = buffer.readInt();
        accelerationX = buffer.readDouble();
        accelerationY = buffer.readDouble();
        accelerationZ = buffer.readDouble();
        minSize = buffer.readDouble();
        maxSize = buffer.readDouble();
        calling = buffer.readBoolean();
    }

    @Override
    public void handle(EntityPlayer player) {
        World world = player.field_70170_p;
        Entity entity = world.func_73045_a(id);
        // If the id resolves to nothing or to an entity of another type, the update is dropped and
        // only an error is logged.
        if (entity instanceof EntityCloud) {
            EntityCloud cloud = (EntityCloud)entity;
            cloud.setLifetime(lifetime);
            cloud.setTicksAlive(ticksAlive);
            cloud.accelerationX = accelerationX;
            cloud.accelerationY = accelerationY;
            cloud.accelerationZ = accelerationZ;
            cloud.minSize = minSize;
            cloud.maxSize = maxSize;
            cloud.calling = calling;
        } else {
            SRPCReference.logger.error("INVALID ENTITY ID");
        }

    }
}
