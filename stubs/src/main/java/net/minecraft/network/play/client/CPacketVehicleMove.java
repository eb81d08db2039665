// Stand-in for Minecraft 1.12.2 (net.minecraft.network.play.client.CPacketVehicleMove): written from the mod's calls; not the real class.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;

/**
 * Only holds the entity's position and rotation: unlike Minecraft's packet, it has no read, write
 * or handler dispatch.
 */
public class CPacketVehicleMove implements Packet<INetHandlerPlayServer> {
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public CPacketVehicleMove(Entity entity) {
        this.x = entity.field_70165_t;
        this.y = entity.field_70163_u;
        this.z = entity.field_70161_v;
        this.yaw = entity.field_70177_z;
        this.pitch = entity.field_70125_A;
    }

    public double func_187004_a() {
        return x;
    }

    public double func_187002_b() {
        return y;
    }

    public double func_187003_c() {
        return z;
    }

    public float func_187006_d() {
        return yaw;
    }

    public float func_187005_e() {
        return pitch;
    }
}
