/*
 * A server command that sends raw text to chosen players. args[0] selects the players, and the
 * text built from the remaining arguments is passed to SRPCNetwork.sendPlayerMessageRaw for each
 * of them. Fewer than two arguments throws the usage error, and no success notice is sent back to
 * the sender.
 */
package com.calvaro.command;

import com.calvaro.SRPCNetwork;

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
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class TellStrangeCommand extends CommandBase {

    @Override
    @Nonnull
    public String func_71517_b() {
        // Command name; compareTo and the permission check both use it.
        return "tellstrange";
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.tellStrange.usage";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // A target and at least one word are required; "tellstrange @a hello there" targets "@a"
        // and builds the message from "hello" and "there".
        if (args.length < 2) throw new WrongUsageException("commands.calvaro.tellStrange.usage");
        // An empty result from resolving args[0] sends nothing and reports nothing.
        List<EntityPlayerMP> list = func_193513_a(server, sender, args[0]);
        // The message is rebuilt inside the lambda for every player rather than once.
        list.forEach(player -> SRPCNetwork.sendPlayerMessageRaw(player, func_180529_a(args, 1)));
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // operator permission level required
        int level = 2;
        // Level 2 and the command name go to the sender's check.
        return sender.func_70003_b(level, func_71517_b());
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Completion draws on server.func_71213_z() at every position, so words of the message get
        // these suggestions too.
        return func_71530_a(args, server.func_71213_z());
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_82358_a(String[] args, int index) {
        // Only index 0 is flagged, the same position that func_193513_a resolves into players.
        return index == 0;
    }

    @Override
    public int compareTo(ICommand c) {
        // Commands compare by name string alone.
        return this.func_71517_b().compareTo(c.func_71517_b());
    }
}
