// Stand-in for Minecraft 1.12.2 (net.minecraft.network.play.server.SPacketExplosion): written from the mod's calls; not the real class.
package net.minecraft.network.play.server;

import java.util.List;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** The blast a client is sent; the stand-in's client does not read it, so it holds nothing. */
public class SPacketExplosion implements Packet<INetHandlerPlayClient> {
    public SPacketExplosion(double x, double y, double z, float strength, List<BlockPos> affectedBlockPositions, Vec3d knockback) {
    }
}
