/*
 * Manages the saltine positions stored in the world's SRPCWorldData through four subcommands:
 * clear, add, remove and list. The whole command refuses to run unless three config switches are
 * all on. Adding checks the distance to existing saltines, the dimension lists and the world
 * before recording a position, then may strike thunder and warns the parasite players in the
 * dimension. Removing and listing work only on the stored data. Tab completion suggests the
 * subcommand words and the sender's own coordinates.
 */
package com.calvaro.command;

import com.google.common.collect.Lists;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.MiscArray;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.ThreatInteractions;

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
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SaltineCommand extends CommandBase {
    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Nonnull
    @Override
    public String func_71517_b() {
        return "srpcsaltine";
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.srpcsaltine.usage";
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // The general Armageddon switch and both salt switches must all be true; if any one is
        // off, every subcommand is rejected with the disabled message.
        if(!ConfigArmageddon.salt.enabled || !ConfigArmageddon.salt.saltineEnabled || !ConfigArmageddon.enabled) {
            throw new WrongUsageException("commands.calvaro.srpcsaltine.disabled");
        } else {
            // Without a subcommand word there is nothing to dispatch.
            if(args.length == 0) {
                throw new WrongUsageException("commands.calvaro.srpcsaltine.usage");
            }
            World world = sender.func_130014_f_();
            // The stored data belongs to the sender's world, so positions are recorded per world.
            SRPCWorldData data = SRPCWorldData.get(world);
            String sel = args[0];
            // A first argument other than the four known words matches no case, and the command
            // ends without a message.
            switch(sel) {
                case "clear":
                    data.clearSaltines();
                    func_152373_a(sender, this, "commands.calvaro.srpcsaltine.clear");
                    break;
                case "add":
                    // Add and remove take the subcommand word plus x, y and z, so fewer than four
                    // arguments cannot form a position.
                    if(args.length < 4) throw new WrongUsageException("commands.calvaro.srpcsaltine.usage");
                    // Parses the block position from arguments 1 through 3.
                    BlockPos pos = func_175757_a(sender, args, 1, false);
                    int dim = world.field_73011_w.getDimension();
                    // The closest-saltine lookup runs only when the position is in range, so -1
                    // stands for no conflict.
                    int conflict = data.isInRangeOfSaltine(pos) ? data.getClosestSaltine(pos) : -1;
                    // A non-negative result identifies an existing saltine too close to the new
                    // position, and its coordinates are reported.
                    if(conflict >= 0) {
                        BlockPos offending = data.getSaltine(conflict);
                        throw new WrongUsageException("commands.calvaro.srpcsaltine.add.inrange", offending.func_177958_n(), offending.func_177956_o(), offending.func_177952_p());
                    }
                    // The dimension id is checked as a string against the configured blacklist and
                    // whitelist before anything in the world changes.
                    if(MiscArray.isBanned(String.valueOf(dim), ConfigArmageddon.salt.saltineDimBlacklist, ConfigArmageddon.salt.saltineDimWhitelist))
                        throw new WrongUsageException("commands.calvaro.srpcsaltine.add.incorrectdim", dim);
                    // Because || short-circuits, the saltine block state from func_176203_a(1) is
                    // placed only after the position is loaded and its current block accepts it. A
                    // false result from any of the three steps gives the same not-loaded message,
                    // and the position is not recorded.
                    if(!world.func_175667_e(pos) || !world.func_180495_p(pos).func_177230_c().func_176196_c(world, pos) || !world.func_175656_a(pos, SRPCBlocks.SALTINE.func_176203_a(1)))
                        throw new WrongUsageException("commands.calvaro.srpcsaltine.add.notloaded");
                    // Thunder and the recorded position come only after a block was placed, so the
                    // data lists only positions where a block was actually set.
                    if(ConfigArmageddon.salt.thunder) ThreatInteractions.thunder(world, pos);
                    data.addSaltine(pos);
                    // Every parasite player in this dimension is warned once the new saltine is
                    // stored.
                    SRPCNetwork.warnAllParasitePlayersInDim(world, null, true, 2);
                    func_152373_a(sender, this, "commands.calvaro.srpcsaltine.add.success", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                    break;
                case "remove":
                    if(args.length < 4) throw new WrongUsageException("commands.calvaro.srpcsaltine.usage");
                    pos = func_175757_a(sender, args, 1, false);
                    // removeSaltine reports whether a stored position matched, and func_76185_a is
                    // called only when one did.
                    if(data.removeSaltine(pos)) {
                        func_152373_a(sender, this, "commands.calvaro.srpcsaltine.remove", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                        data.func_76185_a();
                    } else {
                        func_152373_a(sender, this, "commands.calvaro.srpcsaltine.remove.none");
                    }
                    break;
                case "list":
                    if(data.getNumSaltines() == 0) {
                        func_152373_a(sender, this, "commands.calvaro.srpcsaltine.list.none");
                    } else {
                        for(BlockPos entry : data.getSaltines()) {
                            func_152373_a(sender, this, "commands.calvaro.srpcsaltine.list", entry.func_177958_n(), entry.func_177956_o(), entry.func_177952_p());
                        }
                        // A non-negative saltineTerminal caps the count: with a terminal of 2 and
                        // three saltines, the terminal message is shown instead of a range.
                        // Otherwise the range is the count times saltineRange, for example 3 × 64
                        // = 192. A negative terminal always takes the range branch.
                        if(ConfigArmageddon.salt.saltineTerminal >= 0 && data.getNumSaltines() > ConfigArmageddon.salt.saltineTerminal) {
                            func_152373_a(sender, this, "commands.calvaro.srpcsaltine.list.terminal");
                        } else {
                            func_152373_a(sender, this, "commands.calvaro.srpcsaltine.list.range", data.getNumSaltines() * ConfigArmageddon.salt.saltineRange);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Requires permission level 2 for this command's name.
        int level = 2;
        return sender.func_70003_b(level, this.func_71517_b());
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        sender.func_130014_f_();
        switch(args.length) {
            // The first argument gets all four subcommand words, unfiltered by what has been
            // typed.
            case 1: return Lists.newArrayList("list", "clear", "add", "remove");
            case 2:
                if(args[0].equals("add") || args[0].equals("remove")) {
                    // For add and remove, argument positions 2 to 4 suggest the sender's own x, y
                    // and z in turn, so accepting every suggestion targets the sender's block.
                    return Lists.newArrayList(String.valueOf(sender.func_180425_c().func_177958_n()));
                }
                break;
            case 3:
                if(args[0].equals("add") || args[0].equals("remove")) {
                    return Lists.newArrayList(String.valueOf(sender.func_180425_c().func_177956_o()));
                }
                break;
            case 4:
                if(args[0].equals("add") || args[0].equals("remove")) {
                    return Lists.newArrayList(String.valueOf(sender.func_180425_c().func_177952_p()));
                }
                break;
        }
        return new ArrayList<>();
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        return false;
    }

    @Override
    public int compareTo(ICommand c) {return this.func_71517_b().compareTo(c.func_71517_b());}
}
