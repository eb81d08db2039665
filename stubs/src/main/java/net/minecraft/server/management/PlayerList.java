// Stand-in for Minecraft 1.12.2 (net.minecraft.server.management.PlayerList): written from the mod's calls; not the real class.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> playerEntityList = new ArrayList<EntityPlayerMP>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Unlike the real method, the player is not put in a UUID map and no player-list packets are
     * sent.
     */
    public void func_72377_c(EntityPlayerMP playerIn) {
        this.playerEntityList.add(playerIn);
        playerIn.func_71121_q().func_72838_d(playerIn);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(playerIn));
    }

    public List<EntityPlayerMP> func_181057_v() {
        return this.playerEntityList;
    }

    public EntityPlayerMP func_152612_a(String username) {
        for (EntityPlayerMP player : this.playerEntityList) {
            if (player.func_70005_c_().equalsIgnoreCase(username)) {
                return player;
            }
        }
        return null;
    }

    public String[] func_72369_d() {
        String[] names = new String[this.playerEntityList.size()];
        for (int i = 0; i < names.length; ++i) {
            names[i] = this.playerEntityList.get(i).func_70005_c_();
        }
        return names;
    }
}
