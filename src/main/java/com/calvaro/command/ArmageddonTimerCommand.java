/*
 * Reads or changes the armageddon timer held in SRPCSaveData for the sender's world. It is refused
 * with the disabled message unless both ConfigArmageddon.enabled and timer.enabled are set. The
 * first argument is query, set, add or subtract; all but query take a non-negative long amount.
 * After a change the save data gets func_76185_a and an update packet is sent, then the new timer
 * is reported.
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

public class ArmageddonTimerCommand extends CommandBase {

    @Nonnull
    @Override
    public String func_71517_b() {
        return "atimer";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return Lists.newArrayList("atimer", "armageddontimer");
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.atimer.usage";
    }

    @ParametersAreNonnullByDefault
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (ConfigArmageddon.enabled && ConfigArmageddon.timer.enabled) {
            if (args.length < 1) {
                throw new WrongUsageException("commands.calvaro.atimer.usage");
            } else {
                try {
                    SRPCSaveData data = SRPCSaveData.get(sender.func_130014_f_());
                    if ("query".equals(args[0])) {
                        // The timer is a long but the result value is an int, so it is reduced
                        // modulo Integer.MAX_VALUE: a timer of 3,000,000,000 stores 852,516,353,
                        // while the chat report shows the full long.
                        sender.func_174794_a(CommandResultStats.Type.QUERY_RESULT, (int) (data.getTimer() % Integer.MAX_VALUE));
                        func_152373_a(sender, this, "commands.calvaro.atimer.query", data.getTimer());
                    } else {
                        if (args.length < 2) {
                            throw new WrongUsageException("commands.calvaro.atimer.usage");
                        }
                        // Parsed as a long, so amounts beyond int range are accepted; a malformed
                        // number is caught below and becomes the usage error.
                        long change = Long.parseLong(args[1]);
                        // Negative amounts are refused; subtraction is requested by the action
                        // word instead.
                        if (change < 0) {
                            throw new WrongUsageException("commands.calvaro.negative");
                        }
                        if ("set".equals(args[0])) {
                            data.setTimer(change);
                        } else if ("add".equals(args[0])) {
                            data.addTime(change);
                        } else if ("subtract".equals(args[0])) {
                            // Subtract reuses addTime with the negated amount, so "subtract 100"
                            // is the same as adding -100.
                            data.addTime(-change);
                        } else {
                            // An unknown action is reported only after its amount was parsed and
                            // checked.
                            throw new WrongUsageException("commands.calvaro.atimer.usage");
                        }
                        // Reached only after set, add or subtract succeeded, so query never calls
                        // func_76185_a or sends a packet.
                        data.func_76185_a();
                        data.sendUpdatePacket();
                        func_152373_a(sender, this, "commands.calvaro.atimer.success", data.getTimer());
                    }
                } catch (NumberFormatException e) {
                    throw new WrongUsageException("commands.calvaro.atimer.usage");
                }
            }
        } else {
            throw new WrongUsageException("commands.calvaro.atimer.disabled");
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
            // Only the action word is completed.
            return func_71530_a(args, "set", "add", "subtract", "query");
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
