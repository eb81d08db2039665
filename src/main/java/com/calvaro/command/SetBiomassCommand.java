/*
 * Sets the biomass value in players' ParasitePlayer capability and sends the result to clients.
 * With two or more arguments, the first selects target players and the second is the value. With a
 * single argument, the value applies to the sender, but only if the sender is a server player.
 * Each change goes through setBiomassClamped. A BiomassUpdatePacket built from the capability then
 * goes to the tracking players and to the player, and a success message reports the stored
 * biomass.
 */
package com.calvaro.command;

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
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class SetBiomassCommand extends CommandBase {

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Nonnull
    @Override
    public String func_71517_b() {
        return "setbiomass";
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.setbiomass.usage";
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // The sender's entity is fetched up front but is used only by the one-argument form.
        Entity entity = sender.func_174793_f();
        if(args.length < 1) {
            throw new WrongUsageException("commands.calvaro.setbiomass.usage");
        } else {
            // For example, "@p 40" targets players, while "40" alone targets the sender; any
            // arguments past the second are ignored.
            if(args.length > 1) {
                int value;
                try {
                    // The value is parsed before players are looked up, so a non-number fails with
                    // the usage error and nothing changes. Negative numbers are not rejected here
                    // and are passed on to setBiomassClamped.
                    value = Integer.parseInt(args[1]);
                } catch(NumberFormatException ex) {
                    throw new WrongUsageException("commands.calvaro.setbiomass.usage");
                }
                List<EntityPlayerMP> players = func_193513_a(server, sender, args[0]);
                for (EntityPlayerMP player : players) {
                    ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                    // A matched player without the capability is skipped.
                    if(parasitePlayer == null) continue;
                    // The stored value can differ from the requested one, which is why the success
                    // message reads getBiomass back instead of reusing value.
                    parasitePlayer.setBiomassClamped(value);

                    // The tracking players and the player itself both get the packet, which is
                    // built from the capability after the change.
                    SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
                    SRPCNetwork.PACKET_HANDLER.sendTo(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
                    func_152373_a(
                            sender,
                            this,
                            "commands.calvaro.setbiomass.success",
                            player.func_145748_c_(),
                            parasitePlayer.getBiomass()
                    );
                }
            } else {
                // In the one-argument form, a sender that is not a server player gets no error and
                // nothing changes.
                if(entity instanceof EntityPlayerMP) {
                    int value;
                    try {
                        value = Integer.parseInt(args[0]);
                    } catch(NumberFormatException ex) {
                        throw new WrongUsageException("commands.calvaro.setbiomass.usage");
                    }
                    EntityPlayerMP player = (EntityPlayerMP) entity;
                    ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                    // A player without the capability ends the command silently rather than with a
                    // usage error.
                    if (parasitePlayer == null) return;
                    parasitePlayer.setBiomassClamped(value);
                    SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
                    SRPCNetwork.PACKET_HANDLER.sendTo(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
                    func_152373_a(
                            sender,
                            this,
                            "commands.calvaro.setbiomass.success",
                            player.func_145748_c_(),
                            parasitePlayer.getBiomass()
                    );
                }
            }
        }
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        int level = 2;
        // Requires permission level 2 for this command's name.
        return sender.func_70003_b(level, this.func_71517_b());
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        if(args.length == 1) {
            // The first argument completes against the online player names, matching its role as
            // the target in the two-argument form.
            return func_71530_a(args, server.func_71213_z());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        // Answers true for every index, where the other commands answer false.
        return true;
    }

    @Override
    public int compareTo(ICommand c) {return this.func_71517_b().compareTo(c.func_71517_b());}
}
