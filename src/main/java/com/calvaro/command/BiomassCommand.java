/*
 * Sets, raises or lowers the biomass stored in players' ParasitePlayer capability. Each changed
 * player, and everyone tracking them, is sent a BiomassUpdatePacket. Two shapes are accepted. With
 * three or more arguments they are target, action and amount, and each player resolved from the
 * target is changed. With exactly two they are action and amount, applied to the sender, which
 * must itself be an EntityPlayerMP. Amounts must be non-negative integers, and the action word
 * decides the direction.
 */
package com.calvaro.command;

import com.google.common.collect.Lists;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.network.BiomassUpdatePacket;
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
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class BiomassCommand extends CommandBase {

    @Nonnull
    @Override
    public String func_71517_b() {
        return "biomass";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return Lists.newArrayList("biomass");
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.biomass.usage";
    }

    @ParametersAreNonnullByDefault
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Fewer than two arguments fits neither shape.
        if (args.length < 2) {
            throw new WrongUsageException("commands.calvaro.biomass.usage");
        } else {
            try {
                // A third argument switches to the targeted shape, so "biomass @a add 10" changes
                // every resolved player while "biomass add 10" changes the sender.
                if (args.length > 2) {
                    // The amount is parsed and checked before any player is resolved, so a
                    // malformed or negative amount changes nobody.
                    int change = Integer.parseInt(args[2]);
                    if (change < 0) {
                        throw new WrongUsageException("commands.calvaro.negative");
                    }
                    List<EntityPlayerMP> players = func_193513_a(server, sender, args[0]);
                    for (EntityPlayerMP player : players) {
                        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                        if (parasitePlayer == null) {
                            // A player without the capability ends the command at once; players
                            // after it are left unchanged and unreported.
                            return;
                        }
                        switch (args[1]) {
                            case "set":
                                // Warns when the request exceeds getMaxBiomass, then still calls
                                // setBiomassClamped, which receives the full requested value.
                                if (change > parasitePlayer.getMaxBiomass()) {
                                    func_152373_a(sender, this, "commands.calvaro.biomass.clamped", player.func_145748_c_());
                                }
                                parasitePlayer.setBiomassClamped(change);
                                break;
                            case "add":
                                if (parasitePlayer.hasMaxBiomass()) {
                                    func_152373_a(sender, this, "commands.calvaro.biomass.max", player.func_145748_c_());
                                    // A player already at maximum is reported and skipped without
                                    // packets or a success message, and the loop moves on to the
                                    // next player.
                                    continue;
                                }
                                parasitePlayer.addBiomass(change);
                                break;
                            case "subtract":
                                // When spendBiomass returns false, the biomass is set to 0
                                // instead, so a subtraction that cannot be spent empties the
                                // player rather than leaving them unchanged.
                                if (!parasitePlayer.spendBiomass(change)) {
                                    parasitePlayer.setBiomassClamped(0);
                                }
                                break;
                            default:
                                // An unknown action throws on the first player, before anything is
                                // changed or sent.
                                throw new WrongUsageException("commands.calvaro.biomass.usage");
                        }
                        // Tracking players and the player themself are both sent the new value, so
                        // every client showing this player agrees with the server.
                        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
                        SRPCNetwork.PACKET_HANDLER.sendTo(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
                        func_152373_a(sender, this, "commands.calvaro.biomass.success", player.func_145748_c_(), parasitePlayer.getBiomass());
                    }
                } else {
                    // The two-argument shape applies only when the sender is a player; any other
                    // sender gets the usage error.
                    if (sender instanceof EntityPlayerMP) {
                        EntityPlayerMP player = (EntityPlayerMP) sender;
                        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                        if (parasitePlayer == null) {
                            return;
                        }
                        // Here args[1] is the amount, since there is no target argument.
                        int change = Integer.parseInt(args[1]);
                        if (change < 0) {
                            throw new WrongUsageException("commands.calvaro.negative");
                        }
                        switch (args[0]) {
                            case "set":
                                if (change > parasitePlayer.getMaxBiomass()) {
                                    func_152373_a(sender, this, "commands.calvaro.biomass.clamped", player.func_145748_c_());
                                }
                                parasitePlayer.setBiomassClamped(change);
                                break;
                            case "add":
                                if (parasitePlayer.hasMaxBiomass()) {
                                    func_152373_a(sender, this, "commands.calvaro.biomass.max", player.func_145748_c_());
                                    // With a single target, being at maximum ends the command;
                                    // unlike the looped shape there is no other player to continue
                                    // with.
                                    return;
                                }
                                parasitePlayer.addBiomass(change);
                                break;
                            case "subtract":
                                if (!parasitePlayer.spendBiomass(change)) {
                                    parasitePlayer.setBiomassClamped(0);
                                }
                                break;
                            default:
                                throw new WrongUsageException("commands.calvaro.biomass.usage");
                        }
                        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
                        SRPCNetwork.PACKET_HANDLER.sendTo(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
                        func_152373_a(sender, this, "commands.calvaro.biomass.success", player.func_145748_c_(), parasitePlayer.getBiomass());
                    } else {
                        throw new WrongUsageException("commands.calvaro.biomass.usage");
                    }
                }
            } catch (NumberFormatException e) {
                // Catches a non-numeric amount in either shape and turns it into the usage error.
                throw new WrongUsageException("commands.calvaro.biomass.usage");
            }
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
            // Completion offers the action words for the first argument, which matches the
            // two-argument shape where the action comes first.
            return func_71530_a(args, "set", "add", "subtract");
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
