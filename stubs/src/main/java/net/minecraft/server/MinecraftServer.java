// Stand-in for Minecraft 1.12.2 (net.minecraft.server.MinecraftServer): written from the mod's calls; not the real class.
// The host creates one, puts its worlds into field_71305_c and logs players in through the PlayerList.
package net.minecraft.server;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements ICommandSender {
    public WorldServer[] field_71305_c = new WorldServer[0];
    private final ServerCommandManager commandManager = new ServerCommandManager(this);
    private final PlayerList playerList = new PlayerList(this);

    public ICommandManager func_71187_D() {
        return this.commandManager;
    }

    public int func_110455_j() {
        return 4;
    }

    public PlayerList func_184103_al() {
        return this.playerList;
    }

    public String[] func_71213_z() {
        return this.playerList.func_72369_d();
    }

    /**
     * Runs the task at once on the calling thread, whereas Minecraft queues tasks from other
     * threads to run on the server thread.
     */
    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        runnableToSchedule.run();
        return Futures.<Object>immediateFuture(null);
    }

    public String func_70005_c_() {
        return "Server";
    }

    public void func_145747_a(ITextComponent component) {
        System.out.println(component.func_150260_c());
    }

    public boolean func_70003_b(int permLevel, String commandName) {
        return true;
    }

    public World func_130014_f_() {
        return this.field_71305_c.length > 0 ? this.field_71305_c[0] : null;
    }
}
