/*
 * Starts the cutscene from ClickedOnTrojanPacket on players who pass a series of checks, and
 * reports the outcome for each. With a first argument, the players it resolves are handled in
 * turn, and an optional second argument is passed as the cutscene's boolean flag. With no
 * arguments, the sender itself is the target when its entity is an EntityPlayerMP. Each target is
 * checked in order: capability present, not already a parasite, SRPCCompat.requiem.act returning
 * null, then the two player state checks. Only a player passing all of them begins the cutscene.
 */
package com.calvaro.command;

import com.calvaro.SRPCCompat;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.network.ClickedOnTrojanPacket;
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
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class AssimilatePlayerCommand extends CommandBase {

    @Nonnull
    @Override
    public String func_71517_b() {
        return "assimilateplayer";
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
        return "commands.calvaro.assimilateplayer.usage";
    }

    @ParametersAreNonnullByDefault
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Read up front but used only when no argument is given; if it is not an EntityPlayerMP
        // then, nothing happens and no message is sent.
        Entity entity = sender.func_174793_f();
        if (args.length > 0) {
            List<EntityPlayerMP> players = func_193513_a(server, sender, args[0]);
            for (EntityPlayerMP player : players) {
                ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                // A player without the capability ends the whole command at once, so players after
                // it in the list are not processed and get no message.
                if (parasitePlayer == null) {
                    return;
                }
                if (parasitePlayer.isParasite()) {
                    func_152373_a(sender, this, "commands.calvaro.assimilateplayer.alreadyparasite", player.func_145748_c_());
                } else if (SRPCCompat.requiem.act(player, true, true) != null) {
                    func_152373_a(sender, this, "commands.calvaro.assimilateplayer.possessing", player.func_145748_c_());
                } else if (player.func_70089_S() && !player.func_175149_v()) {
                    if (args.length > 1) {
                        // Boolean.parseBoolean yields true only for "true" in any letter case; any
                        // other text, such as "yes", passes false.
                        ClickedOnTrojanPacket.beginCutscene(player, null, Boolean.parseBoolean(args[1]), parasitePlayer, player.field_70170_p);
                    } else {
                        ClickedOnTrojanPacket.beginCutscene(player, null, false, parasitePlayer, player.field_70170_p);
                    }
                    func_152373_a(sender, this, "commands.calvaro.assimilateplayer.success", player.func_145748_c_());
                } else {
                    // Players failing the state checks on func_70089_S and func_175149_v get the
                    // dead message instead.
                    func_152373_a(sender, this, "commands.calvaro.assimilateplayer.dead", player.func_145748_c_());
                }
            }
        } else if (entity instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) entity;
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
            if (parasitePlayer == null) {
                return;
            }
            if (parasitePlayer.isParasite()) {
                func_152373_a(sender, this, "commands.calvaro.assimilateplayer.alreadyparasite", player.func_145748_c_());
            } else if (SRPCCompat.requiem.act(player, true, true) != null) {
                func_152373_a(sender, this, "commands.calvaro.assimilateplayer.possessing", player.func_145748_c_());
            } else if (player.func_70089_S() && !player.func_175149_v()) {
                // The self-targeted form always passes false, since there is no second argument to
                // read.
                ClickedOnTrojanPacket.beginCutscene(player, null, false, parasitePlayer, player.field_70170_p);
                func_152373_a(sender, this, "commands.calvaro.assimilateplayer.success", player.func_145748_c_());
            } else {
                func_152373_a(sender, this, "commands.calvaro.assimilateplayer.dead", player.func_145748_c_());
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
            // Completes the first argument from the list the server returns.
            return func_71530_a(args, server.func_71213_z());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        // Returns true for every argument index.
        return true;
    }

    @Override
    public int compareTo(@Nonnull ICommand c) {
        return func_71517_b().compareTo(c.func_71517_b());
    }
}
