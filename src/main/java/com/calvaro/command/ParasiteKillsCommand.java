/*
 * Handles a server command that sets, raises or lowers the parasite kill count held in a player's
 * ParasitePlayer capability and pushes the new value to clients. With three or more arguments, the
 * first selects target players, the second is the mode and the third is a non-negative amount.
 * With exactly two, the mode and amount apply to the sender, who must be a server player. After
 * each change, a KillsUpdatePacket goes to the players tracking the target and to the target
 * itself, and then a success message reports the result. A non-numeric amount from either form is
 * reported as the usage error through one shared catch.
 */
package com.calvaro.command;

import com.google.common.collect.Lists;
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
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class ParasiteKillsCommand extends CommandBase {

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        // Returns a single alias that is identical to the command's own name, so it adds no second
        // spelling.
        return Lists.newArrayList("parasitekills");
    }

    @Nonnull
    @Override
    public String func_71517_b() {
        return "parasitekills";
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.parasitekills.usage";
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Fewer than two arguments leaves no room for both a mode and an amount, so the usage
        // error is thrown before anything is parsed.
        if(args.length < 2) {
            throw new WrongUsageException("commands.calvaro.parasitekills.usage");
        } else {
            try {
                // The argument count picks the form. For example, "@a add 5" gives args[0]="@a",
                // args[1]="add" and args[2]="5" and takes this branch, while "set 10" has two
                // arguments and goes to the sender-only branch below. Any arguments past the third
                // are ignored.
                if(args.length > 2) {
                    // The amount is parsed before any player lookup, so "@a add five" fails with
                    // the usage error from the catch below without touching anyone.
                    int change = Integer.parseInt(args[2]);
                    if(change < 0) {
                        throw new WrongUsageException("commands.calvaro.negative");
                    } else {
                        // Resolves the first argument to the list of target players, and each
                        // match is handled in turn.
                        List<EntityPlayerMP> players = func_193513_a(server, sender, args[0]);
                        for (EntityPlayerMP player : players) {
                            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                            // A matched player without the parasite capability is skipped.
                            if (parasitePlayer == null) continue;
                            // The mode is checked per player, after the capability test. An
                            // unknown mode therefore throws on the first matched player that holds
                            // the capability, before any count changes. If no matched player has
                            // the capability, the command ends without an error.
                            switch (args[1]) {
                                case "set":
                                    parasitePlayer.setKills(change);
                                    break;
                                case "add":
                                    parasitePlayer.addKills(change);
                                    break;
                                case "subtract":
                                    parasitePlayer.subtractKills(change);
                                    break;
                                default:
                                    throw new WrongUsageException("commands.calvaro.parasitekills.usage");
                            }
                            // Both the players tracking the target and the target itself receive
                            // the count, which is read back with getKills so the packet carries
                            // whatever value the capability ended up holding.
                            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
                            SRPCNetwork.PACKET_HANDLER.sendTo(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
                            // One success message is sent for each changed player, carrying the
                            // count after the change.
                            func_152373_a(
                                    sender,
                                    this,
                                    "commands.calvaro.parasitekills.success",
                                    player.func_145748_c_(),
                                    parasitePlayer.getKills()
                            );
                        }
                    }
                } else {
                    // The two-argument form acts only on the sender, so a non-player sender gets
                    // the usage error.
                    if(sender instanceof EntityPlayerMP) {
                        EntityPlayerMP player = (EntityPlayerMP) sender;
                        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                        // A sender without the capability ends the command silently, and in that
                        // case the amount is never parsed.
                        if(parasitePlayer != null) {
                            int change = Integer.parseInt(args[1]);
                            if(change < 0) {
                                throw new WrongUsageException("commands.calvaro.negative");
                            } else {
                                // Here the mode is args[0] and the amount is args[1], one position
                                // earlier than in the targeted form.
                                switch (args[0]) {
                                    case "set":
                                        parasitePlayer.setKills(change);
                                        break;
                                    case "add":
                                        parasitePlayer.addKills(change);
                                        break;
                                    case "subtract":
                                        parasitePlayer.subtractKills(change);
                                        break;
                                    default:
                                        throw new WrongUsageException("commands.calvaro.parasitekills.usage");
                                }
                                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
                                SRPCNetwork.PACKET_HANDLER.sendTo(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
                                func_152373_a(
                                        sender,
                                        this,
                                        "commands.calvaro.parasitekills.success",
                                        player.func_145748_c_(),
                                        parasitePlayer.getKills()
                                );
                            }
                        }
                    } else {
                        throw new WrongUsageException("commands.calvaro.parasitekills.usage");
                    }
                }
            } catch (NumberFormatException ex) {
                // Catches a parse failure from either branch and reports it as the usage error.
                throw new WrongUsageException("commands.calvaro.parasitekills.usage");
            }
        }
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        // Use is granted only when the sender passes the check at permission level 2 for this
        // command's name.
        int level = 2;
        return sender.func_70003_b(level, this.func_71517_b());
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Only the three mode words are offered, and only for the first argument. In the targeted
        // form that position holds the player selector, so these suggestions fit only the
        // two-argument form.
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"set", "add", "subtract"});
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        return false;
    }
}
