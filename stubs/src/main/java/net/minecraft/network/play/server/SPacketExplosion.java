// Stand-in for Minecraft 1.12.2 (net.minecraft.network.play.server.SPacketExplosion): written from the mod's calls; not the real class.
package net.minecraft.network.play.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class SPacketExplosion implements Packet<INetHandlerPlayClient> {
    private final double x;
    private final double y;
    private final double z;
    private final float strength;
    private final List<BlockPos> affectedBlockPositions;
    private final Vec3d knockback;

    public SPacketExplosion(double x, double y, double z, float strength, List<BlockPos> affectedBlockPositions, Vec3d knockback) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.strength = strength;
        this.affectedBlockPositions = new ArrayList<BlockPos>(affectedBlockPositions);
        this.knockback = knockback == null ? new Vec3d(0.0D, 0.0D, 0.0D) : knockback;
    }
}
