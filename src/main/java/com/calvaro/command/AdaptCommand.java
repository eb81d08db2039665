/*
 * Applies a named resistance to each entity resolved from the first argument, then reports how
 * many took it. Players go through their ParasitePlayer capability. Each changed player has an
 * AdaptationUpdatePacket sent to themselves and to those tracking them. Malleable parasites take
 * the resistance directly. The command needs exactly two arguments, the target and the resistance
 * name, and checks the sender at level 2.
 */
package com.calvaro.command;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.entity.parasites.EntityPConditionalMalleable;
import com.calvaro.network.AdaptationUpdatePacket;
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
import net.minecraft.util.text.TextComponentTranslation;

public class AdaptCommand extends CommandBase {

    @Nonnull
    @Override
    public String func_71517_b() {
        return "adapt";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.adapt.usage";
    }

    @ParametersAreNonnullByDefault
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Exactly two arguments are accepted; one or three both fall into the usage error before
        // any entity is resolved.
        if (args.length != 2) {
            throw new WrongUsageException("commands.calvaro.adapt.usage");
        } else {
            // Counts the resolved entities that were skipped, so the summary can subtract them:
            // with 5 resolved and 2 skipped, the adapted message reports 3.
            int unaffected = 0;
            List<Entity> mals = func_184890_c(server, sender, args[0]);
            for (Entity mal : mals) {
                if (mal instanceof EntityPlayerMP) {
                    EntityPlayerMP player = (EntityPlayerMP) mal;
                    ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                    // A player is skipped when it has no capability, is not a parasite or cannot
                    // adapt; none of these cases throws.
                    if (parasitePlayer == null || !parasitePlayer.isParasite() || !parasitePlayer.canAdapt()) {
                        unaffected++;
                        continue;
                    }
                    parasitePlayer.addResistance(player, args[1]);
                    // The same packet type goes both to the player and to everyone tracking them,
                    // so the player's own client and other clients all receive the new state.
                    SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(player, parasitePlayer), player);
                    SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(player, parasitePlayer), player);
                } else if (mal instanceof EntityPMalleable) {
                    // A conditional malleable that refuses adaptation ends the whole command with
                    // an error; entities earlier in the list keep the resistance they were already
                    // given.
                    if (mal instanceof EntityPConditionalMalleable && !((EntityPConditionalMalleable) mal).canAdapt()) {
                        throw new WrongUsageException("commands.calvaro.adapt.cant", mal.func_145748_c_());
                    }
                    ((EntityPMalleable) mal).addResistance(args[1]);
                } else {
                    // Entities that are neither players nor malleable parasites are counted as
                    // skipped.
                    unaffected++;
                }
            }
            sender.func_145747_a(new TextComponentTranslation("commands.calvaro.adapt.adapted", mals.size() - unaffected, args[1]));
            if (unaffected > 0) {
                // This second message appears only when at least one entity was skipped, and it
                // carries that count.
                sender.func_145747_a(new TextComponentTranslation("commands.calvaro.adapt.cant", unaffected));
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
            // Completion is offered only for the first argument, drawn from the list the server
            // returns; the resistance name gets none.
            return func_71530_a(args, server.func_71213_z());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        // Only index 0, the target argument, returns true.
        return index == 0;
    }

    @Override
    public int compareTo(@Nonnull ICommand c) {
        // Orders commands by their name string.
        return func_71517_b().compareTo(c.func_71517_b());
    }
}
