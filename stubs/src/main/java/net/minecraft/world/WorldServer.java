// Stand-in for Minecraft 1.12.2 (net.minecraft.world.WorldServer): written from the mod's calls; not the real class.
package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server, WorldProvider provider) {
        super(provider, false);
        this.server = server;
    }

    public MinecraftServer func_73046_m() {
        return this.server;
    }

    public boolean func_73056_e() {
        if (this.field_73010_i.isEmpty()) {
            return false;
        }
        for (EntityPlayer player : this.field_73010_i) {
            if (!player.func_175149_v() && !player.func_70608_bn()) {
                return false;
            }
        }
        return true;
    }

    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        return this.server.func_152344_a(runnableToSchedule);
    }
}
