/*
 * A server command that sets the bloom value stored in a player's ParasitePlayer capability and
 * syncs it to clients. With two or more arguments, args[0] selects the target players and args[1]
 * is the value. With one argument, the value applies to the sender. For each target, the command
 * stores the value, calls updateMaxBiomass and then updateMallFields, sends a BloomUpdatePacket to
 * tracking players and to the player, and reports success. Only non-negative integers are
 * accepted, and bad input raises WrongUsageException with a translation key.
 */
package com.calvaro.command;

import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.network.BloomUpdatePacket;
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

public class SetBloomCommand extends CommandBase {

    @Override
    @Nonnull
    public String func_71517_b() {
        // Command name string; compareTo and the permission check both use it, so changing it
        // changes sort order and the permission lookup.
        return "setbloom";
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        // Translation key rather than literal text; execution throws the same key for missing or
        // non-numeric arguments.
        return "commands.calvaro.setbloom.usage";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Null or a non-player for senders that are not entities or players; only the one-argument
        // branch needs it to be an EntityPlayerMP.
        Entity senderEntity = sender.func_174793_f();
        if (args.length < 1) throw new WrongUsageException("commands.calvaro.setbloom.usage");
        // Two or more arguments, e.g. "setbloom @a 5": args[0] picks the targets and args[1] is
        // the value, and any further arguments are ignored.
        if (args.length > 1) {
            int value;
            try {
                // A number past int range, such as 3000000000, throws NumberFormatException and
                // ends up as the usage error.
                value = Integer.parseInt(args[1]);
                // This exception is not a NumberFormatException, so it passes the catch below and
                // reaches the sender as the "positive" message; zero is accepted.
                if (value < 0) throw new WrongUsageException("commands.calvaro.setbloom.positive");
            } catch (NumberFormatException e) {
                throw new WrongUsageException("commands.calvaro.setbloom.usage");
            }
            // The value is parsed before targets are resolved, so a bad value fails before any
            // player is changed.
            List<EntityPlayerMP> list = func_193513_a(server, sender, args[0]);
            for (EntityPlayerMP player : list) {
                ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                // Players without the capability are skipped with no message, and the loop
                // continues with the rest.
                if (parasitePlayer == null) continue;
                parasitePlayer.setBloom(value);
                // Both updates run after setBloom, so they see the new bloom already stored.
                parasitePlayer.updateMaxBiomass();
                parasitePlayer.updateMallFields();
                // The packet carries getBloom() read back, not the parsed value, so clients
                // receive what the capability holds; the sendTo on the next line addresses the
                // player's own client directly.
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BloomUpdatePacket(player.func_145782_y(), parasitePlayer.getBloom(), false), player);
                SRPCNetwork.PACKET_HANDLER.sendTo(new BloomUpdatePacket(player.func_145782_y(), parasitePlayer.getBloom(), false), player);
                func_152373_a(sender, this, "commands.calvaro.setbloom.success", player.func_145748_c_(), parasitePlayer.getBloom());
            }
        } else if (senderEntity instanceof EntityPlayerMP) {
            int value;
            try {
                value = Integer.parseInt(args[0]);
                if (value < 0) throw new WrongUsageException("commands.calvaro.setbloom.positive");
            } catch (NumberFormatException e) {
                throw new WrongUsageException("commands.calvaro.setbloom.usage");
            }
            EntityPlayerMP player = (EntityPlayerMP) senderEntity;
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
            // Without a capability the command returns silently.
            if (parasitePlayer == null) return;
            parasitePlayer.setBloom(value);
            parasitePlayer.updateMaxBiomass();
            parasitePlayer.updateMallFields();
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BloomUpdatePacket(player.func_145782_y(), parasitePlayer.getBloom(), false), player);
            SRPCNetwork.PACKET_HANDLER.sendTo(new BloomUpdatePacket(player.func_145782_y(), parasitePlayer.getBloom(), false), player);
            func_152373_a(sender, this, "commands.calvaro.setbloom.success", player.func_145748_c_(), parasitePlayer.getBloom());
        }
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // operator permission level required
        int level = 2;
        // The level and the name from func_71517_b are both handed to the sender's check.
        return sender.func_70003_b(level, func_71517_b());
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        if (args.length == 1) {
            // Only the first argument is completed, from the list server.func_71213_z() returns;
            // the value position gets no suggestions.
            return func_71530_a(args, server.func_71213_z());
        }
        return new ArrayList<>();
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        // True for every index, including the numeric value position.
        return true;
    }

    @Override
    public int compareTo(ICommand c) {
        // Orders commands by their name strings alone.
        return this.func_71517_b().compareTo(c.func_71517_b());
    }
}
