/*
 * Reads or changes the ante kept in SRPCSaveData for the sender's world. Both the armageddon
 * switch and the ante switch in ConfigArmageddon must be on; otherwise every call fails with the
 * disabled message. The first argument picks the action: query and recalibrate need nothing more,
 * while set, setminimum, add and subtract need a non-negative integer as the second argument.
 * Changing actions call func_76185_a on the save data and send its update packet before reporting
 * the new ante and minimum.
 */
package com.calvaro.command;

import com.google.common.collect.Lists;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.util.SRPCSaveData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class AnteCommand extends CommandBase {

    @Nonnull
    @Override
    public String func_71517_b() {
        return "ante";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return Lists.newArrayList("ante");
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.ante.usage";
    }

    @ParametersAreNonnullByDefault
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (ConfigArmageddon.enabled && ConfigArmageddon.ante.enabled) {
            if (args.length < 1) {
                throw new WrongUsageException("commands.calvaro.ante.usage");
            } else {
                // The try guards Integer.parseInt: a non-numeric amount such as "ten" is turned
                // into the usage error instead of escaping.
                try {
                    SRPCSaveData data = SRPCSaveData.get(sender.func_130014_f_());
                    if ("query".equals(args[0])) {
                        // Query stores the current ante as the command's result value, then
                        // reports both ante and minimum.
                        sender.func_174794_a(CommandResultStats.Type.QUERY_RESULT, data.getAnte());
                        func_152373_a(sender, this, "commands.calvaro.ante.query", data.getAnte(), data.getMinAnte());
                    } else if ("recalibrate".equals(args[0])) {
                        // Recalibrate recomputes the ante from the world and then reports it like
                        // a query; this branch does not call func_76185_a or send the update
                        // packet itself.
                        data.calibrateAnte(sender.func_130014_f_());
                        func_152373_a(sender, this, "commands.calvaro.ante.recalibrate");
                        sender.func_174794_a(CommandResultStats.Type.QUERY_RESULT, data.getAnte());
                        func_152373_a(sender, this, "commands.calvaro.ante.query", data.getAnte(), data.getMinAnte());
                    } else {
                        // Mutating actions need the amount in args[1]; an unknown action word
                        // given without an amount also ends here with the usage error.
                        if (args.length <= 1) {
                            throw new WrongUsageException("commands.calvaro.ante.usage");
                        }
                        int change = Integer.parseInt(args[1]);
                        // Amounts below zero are refused, so the direction comes only from the
                        // action word, e.g. "subtract 5" rather than "add -5".
                        if (change < 0) {
                            throw new WrongUsageException("commands.calvaro.negative");
                        }
                        if ("set".equals(args[0])) {
                            data.setAnte(change);
                        } else if ("setminimum".equals(args[0])) {
                            data.setMinAnte(change);
                        } else if ("add".equals(args[0])) {
                            data.addAnte(change);
                        } else if ("subtract".equals(args[0])) {
                            // Subtraction goes through subtractAnteForced rather than a plain
                            // subtract.
                            data.subtractAnteForced(change);
                        } else {
                            // An unknown action reaches this point only after its amount was
                            // parsed and checked, so "foo -1" reports the negative message, not
                            // usage.
                            throw new WrongUsageException("commands.calvaro.ante.usage");
                        }
                        // Runs only after a successful change, keeping the saved state and clients
                        // in step; the unknown-action throw above skips it.
                        data.func_76185_a();
                        data.sendUpdatePacket();
                        func_152373_a(sender, this, "commands.calvaro.ante.success", data.getAnte(), data.getMinAnte());
                    }
                } catch (NumberFormatException e) {
                    throw new WrongUsageException("commands.calvaro.ante.usage");
                }
            }
        } else {
            throw new WrongUsageException("commands.calvaro.ante.disabled");
        }
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        int level = 2;
        return sender.func_70003_b(level, func_71517_b());
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        if (args.length == 1) {
            // Completes only the action word; the amount gets no suggestions.
            return func_71530_a(args, "set", "setminimum", "add", "subtract", "query", "recalibrate");
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        // No argument index returns true.
        return false;
    }

    @Override
    public int compareTo(@Nonnull ICommand c) {
        return func_71517_b().compareTo(c.func_71517_b());
    }
}
