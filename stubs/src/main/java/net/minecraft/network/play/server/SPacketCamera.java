// Stand-in for Minecraft 1.12.2 (net.minecraft.network.play.server.SPacketCamera): written from the mod's calls; not the real class.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;

public class SPacketCamera implements Packet<INetHandlerPlayClient> {
    private final int entityId;

    public SPacketCamera(Entity entity) {
        this.entityId = entity.func_145782_y();
    }
}
