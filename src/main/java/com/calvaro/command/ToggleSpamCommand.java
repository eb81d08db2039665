/*
 * A server command, registered under the name "togglenote", that flips the received-spam flag in
 * each target's ParasitePlayer capability. With an argument, args[0] selects the targets. Without
 * one, the sender is toggled if it is a player. After each flip, an SRPCTrackPlayerPacket is sent
 * to the player and to players tracking them, and the sender is notified of the new flag value.
 */
package com.calvaro.command;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.network.SRPCTrackPlayerPacket;
import com.calvaro.util.ParasiteInteractions;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class ToggleSpamCommand extends CommandBase {

    @Override
    @Nonnull
    public String func_71517_b() {
        // This name, not the class name, is what compareTo and the permission check use.
        return "togglenote";
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        // Usage translation key; no branch here throws it.
        return "commands.calvaro.togglenote.usage";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Only the no-argument branch needs this to be an EntityPlayerMP.
        Entity senderEntity = sender.func_174793_f();
        // Only args[0] is read; any later arguments are ignored.
        if (args.length > 0) {
            List<EntityPlayerMP> list = func_193513_a(server, sender, args[0]);
            for (EntityPlayerMP player : list) {
                ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                // Players lacking the capability are skipped and get no notice.
                if (parasitePlayer == null) continue;
                // The flag is inverted from its current value, so running the command twice
                // restores the original state.
                parasitePlayer.setReceivedSpam(!parasitePlayer.hasReceivedSpam());
                // The whole capability goes out in the tracking packet, read after the flip; the
                // first send targets the player's own client and the second targets tracking
                // players.
                SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
                // Reports the flag's new value as "true" or "false".
                func_152373_a(sender, this, "commands.calvaro.togglenote.success", player.func_145748_c_(), String.valueOf(parasitePlayer.hasReceivedSpam()));
            }
        } else if (senderEntity instanceof EntityPlayerMP){
            EntityPlayerMP player = (EntityPlayerMP) senderEntity;
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
            // Without a capability the command returns silently.
            if (parasitePlayer == null) return;
            parasitePlayer.setReceivedSpam(!parasitePlayer.hasReceivedSpam());
            SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
            func_152373_a(sender, this, "commands.calvaro.togglenote.success", player.func_145748_c_(), String.valueOf(parasitePlayer.hasReceivedSpam()));
        }
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        if(args.length == 1)
        {
            // Only the first argument is completed, from server.func_71213_z().
            return CommandBase.func_71530_a(args, server.func_71213_z());
        }
        return new ArrayList<>();
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // operator permission level required
        int level = 2;
        // Level 2 and the command name go to the sender's check.
        return sender.func_70003_b(level, func_71517_b());
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        // True for every index, although only args[0] is used.
        return true;
    }

    @Override
    public int compareTo(ICommand c) {
        // Commands compare by name string alone.
        return this.func_71517_b().compareTo(c.func_71517_b());
    }
}
