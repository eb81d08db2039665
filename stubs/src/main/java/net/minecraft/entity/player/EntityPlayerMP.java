// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.player.EntityPlayerMP): written from the mod's calls; not the real class.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameType;
import net.minecraft.world.IInteractionObject;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public final PlayerInteractionManager field_71134_c;
    private final MinecraftServer server;
    private Entity spectatingEntity;
    private int currentWindowId;

    public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, String name, PlayerInteractionManager interactionManagerIn) {
        super(worldIn, name);
        this.server = server;
        this.field_71134_c = interactionManagerIn;
        interactionManagerIn.field_73090_b = this;
    }

    /** Operators may run commands up to the server's op permission level; this host's player is its operator. */
    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        // Unlike the game, which checks the ops list and lets anyone run tell, help, me and
        // trigger, this stub allows any command up to the server's op level for every player.
        return permLevel <= this.server.func_110455_j();
    }

    public WorldServer func_71121_q() {
        return (WorldServer) this.field_70170_p;
    }

    @Override
    public boolean func_175149_v() {
        return this.field_71134_c.func_73081_b() == GameType.SPECTATOR;
    }

    @Override
    public boolean func_184812_l_() {
        return this.field_71134_c.func_73081_b() == GameType.CREATIVE;
    }

    @Override
    public void func_71033_a(GameType gameType) {
        this.field_71134_c.func_73076_a(gameType);
        boolean creative = gameType == GameType.CREATIVE, spectator = gameType == GameType.SPECTATOR;
        this.field_71075_bZ.field_75101_c = creative || spectator;
        this.field_71075_bZ.field_75098_d = creative;
        this.field_71075_bZ.field_75102_a = creative || spectator;
        this.field_71075_bZ.field_75100_b = spectator || (this.field_71075_bZ.field_75101_c && this.field_71075_bZ.field_75100_b);
        if (!spectator) this.func_175399_e(this);
    }

    public Entity func_175398_C() {
        return this.spectatingEntity == null ? this : this.spectatingEntity;
    }

    public void func_175399_e(Entity entityToSpectate) {
        this.spectatingEntity = entityToSpectate == null ? this : entityToSpectate;
        if (this.spectatingEntity != this) {
            this.func_70634_a(this.spectatingEntity.field_70165_t, this.spectatingEntity.field_70163_u, this.spectatingEntity.field_70161_v);
        }
    }

    @Override
    public void func_180468_a(IInteractionObject guiOwner) {
        // The game also sends an open-window packet and adds the player as a listener to the
        // container; this stub only builds the container and numbers it.
        this.currentWindowId = this.currentWindowId % 100 + 1;
        this.field_71070_bA = guiOwner.func_174876_a(this.field_71071_by, this);
        this.field_71070_bA.field_75152_c = this.currentWindowId;
    }
}
