/*
 * A server command that sets the kill count stored in a player's ParasitePlayer capability and
 * syncs it to clients. With two or more arguments, args[0] selects the targets and args[1] is the
 * count. With one argument, the count applies to the sender. The count must lie between zero and
 * SRPConfigSystems.phaseTenTotalPoints inclusive. Each accepted target gets setKills, a
 * KillsUpdatePacket to tracking players and to itself, and a success notice.
 */
package com.calvaro.command;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.network.KillsUpdatePacket;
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
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class SetKillsCommand extends CommandBase {

    @Override
    @Nonnull
    public String func_71517_b() {
        // Command name; compareTo and the permission check both read it.
        return "setkills";
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        // Usage translation key, also thrown for missing or non-numeric arguments.
        return "commands.calvaro.setKillC.usage";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Only the one-argument branch needs this to be an EntityPlayerMP.
        Entity senderEntity = sender.func_174793_f();
        if (args.length < 1) throw new WrongUsageException("commands.calvaro.setKillC.usage");
        // Targeted form, e.g. "setkills @p 10": args[0] names the players and args[1] holds the
        // count, and later arguments are ignored.
        if (args.length > 1) {
            int value;
            try {
                value = Integer.parseInt(args[1]);
                // The bound is inclusive: with phaseTenTotalPoints at 100, 100 passes and 101
                // throws the "between" message carrying 100; this exception skips the
                // NumberFormatException catch.
                if (value < 0 || value > SRPConfigSystems.phaseTenTotalPoints) throw new WrongUsageException("commands.calvaro.setKillC.between", SRPConfigSystems.phaseTenTotalPoints);
            } catch (NumberFormatException e) {
                // Non-numeric or out-of-int-range text lands here as the usage error.
                throw new WrongUsageException("commands.calvaro.setKillC.usage");
            }
            // The count is checked before players are resolved, so invalid input changes nobody.
            List<EntityPlayerMP> list = func_193513_a(server, sender, args[0]);
            for (EntityPlayerMP player : list) {
                ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                // Players lacking the capability are skipped and produce no message.
                if (parasitePlayer == null) continue;
                parasitePlayer.setKills(value);
                // Kills are read back with getKills() for the packet, so clients get the stored
                // value; sendTo on the next line reaches the player's own client directly.
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
                SRPCNetwork.PACKET_HANDLER.sendTo(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
                func_152373_a(sender, this, "commands.calvaro.setKillC.success", player.func_145748_c_(), parasitePlayer.getKills());
            }
        } else if (senderEntity instanceof EntityPlayerMP) {
            int value;
            try {
                value = Integer.parseInt(args[0]);
                if (value < 0 || value > SRPConfigSystems.phaseTenTotalPoints) throw new WrongUsageException("commands.calvaro.setKillC.between", SRPConfigSystems.phaseTenTotalPoints);
            } catch (NumberFormatException e) {
                throw new WrongUsageException("commands.calvaro.setKillC.usage");
            }
            EntityPlayerMP player = (EntityPlayerMP) senderEntity;
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
            // No capability means a silent return.
            if (parasitePlayer == null) return;
            parasitePlayer.setKills(value);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
            SRPCNetwork.PACKET_HANDLER.sendTo(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
            func_152373_a(sender, this, "commands.calvaro.setKillC.success", player.func_145748_c_(), parasitePlayer.getKills());
        }
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // operator permission level required
        int level = 2;
        // The check receives level 2 together with this command's name.
        return sender.func_70003_b(level, func_71517_b());
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        if (args.length == 1) {
            // Only args[0] is completed, from server.func_71213_z(); the count gets no
            // suggestions.
            return func_71530_a(args, server.func_71213_z());
        }
        return new ArrayList<>();
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        // True for every index, the count position included.
        return true;
    }

    @Override
    public int compareTo(ICommand c) {
        // Sorted by name string only.
        return this.func_71517_b().compareTo(c.func_71517_b());
    }
}
