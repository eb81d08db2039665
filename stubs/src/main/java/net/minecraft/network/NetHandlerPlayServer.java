// Stand-in for Minecraft 1.12.2 (net.minecraft.network.NetHandlerPlayServer): written from the mod's calls; not the real class.
package net.minecraft.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.client.CPacketVehicleMove;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer implements net.minecraft.network.play.INetHandlerPlayServer, net.minecraft.util.ITickable {
    private final NetworkManager netManager;
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManager, EntityPlayerMP player) {
        this.netManager = networkManager;
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    /**
     * Empty here; Minecraft's per-tick update handles keep-alive timing and idle kicks.
     */
    public void func_73660_a() {
    }

    public void func_147359_a(Packet<?> packet) {
        netManager.func_179290_a(packet);
    }

    public void processVehicleMove(CPacketVehicleMove packet) {
        Entity vehicle = field_147369_b.func_184208_bv();
        if (vehicle == field_147369_b || vehicle.func_184179_bs() != field_147369_b) {
            return;
        }
        double fromX = vehicle.field_70165_t;
        double fromY = vehicle.field_70163_u;
        double fromZ = vehicle.field_70161_v;
        double dx = packet.func_187004_a() - fromX;
        double dy = packet.func_187002_b() - fromY;
        double dz = packet.func_187003_c() - fromZ;
        double motionSq = vehicle.field_70159_w * vehicle.field_70159_w + vehicle.field_70181_x * vehicle.field_70181_x + vehicle.field_70179_y * vehicle.field_70179_y;
        if (dx * dx + dy * dy + dz * dz - motionSq > 100.0D) {
            // Too-fast moves are dropped silently; Minecraft also sends the vehicle's server
            // position back to the client.
            return;
        }
        vehicle.func_70091_d(MoverType.SELF, dx, dy, dz);
        double ex = packet.func_187004_a() - vehicle.field_70165_t;
        double ey = packet.func_187002_b() - vehicle.field_70163_u;
        double ez = packet.func_187003_c() - vehicle.field_70161_v;
        if (ex * ex + ey * ey + ez * ez > 0.0625D) {
            vehicle.func_70080_a(fromX, fromY, fromZ, packet.func_187006_d(), packet.func_187005_e());
        } else {
            vehicle.func_70080_a(packet.func_187004_a(), packet.func_187002_b(), packet.func_187003_c(), packet.func_187006_d(), packet.func_187005_e());
        }
    }
}
