/*
 * A server command that flips whether players count as parasites in their ParasitePlayer
 * capability. It then applies or removes scale modifiers and syncs the result to clients. With
 * arguments, args[0] picks the targets and an optional "true" in args[1] makes hiding follow the
 * new state. With no arguments, the sender is toggled if it is a player. When parasite mode turns
 * off, a chestplate stored in the capability is returned to the player. Each toggle ends with an
 * SRPCTrackPlayerPacket to the player and to tracking players, and a success notice.
 */
package com.calvaro.command;

import com.google.common.collect.Lists;
import com.calvaro.SRPCNetwork;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCAttributes;
import com.calvaro.network.SRPCParasiteInvPacket;
import com.calvaro.network.SRPCTrackPlayerPacket;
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
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class ToggleParasiteCommand extends CommandBase {

    @Override
    @Nonnull
    public String func_71517_b() {
        // Command name; compareTo and the permission check use it.
        return "toggleparasite";
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.toggleparasite.usage";
    }

    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        Entity senderEntity = sender.func_174793_f();
        // Any argument selects the targeted branch; with none, only a player sender is affected.
        if (args.length > 0) {
            List<EntityPlayerMP> list = func_193513_a(server, sender, args[0]);
            for (EntityPlayerMP player : list) {
                ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
                // Players without the capability are skipped with no notice.
                if (parasitePlayer == null) continue;
                // Flips the state; every later check in this iteration reads the new value.
                parasitePlayer.setIsParasite(!parasitePlayer.isParasite());
                // Scale modifiers are enabled only when the player is now a parasite and
                // ConfigMain.scaling.doScaling is set; a toggle to non-parasite always passes
                // false.
                SRPCAttributes.toggleScaleModifiers(player, parasitePlayer.isParasite() && ConfigMain.scaling.doScaling);
                // Boolean.parseBoolean is true only for "true" ignoring case; hiding then copies
                // the new parasite state, so toggling off also clears hiding, and any other second
                // argument leaves hiding untouched.
                if (args.length > 1 && Boolean.parseBoolean(args[1])) {
                    parasitePlayer.setIsHiding(parasitePlayer.isParasite());
                }
                // Runs only when the toggle turned parasite mode off and a chestplate is stored.
                if (!parasitePlayer.isParasite() && !parasitePlayer.getRemovedChestplate().func_190926_b()) {
                    ItemStack chestplate = parasitePlayer.getRemovedChestplate();
                    // The stored stack is cleared before the item is handed back, so a later
                    // toggle finds nothing to restore and cannot return the same stack twice.
                    parasitePlayer.setRemovedChestplate(ItemStack.field_190927_a);
                    // An empty chest slot takes the chestplate directly and the inventory is
                    // marked changed; an occupied slot sends it through
                    // ParasiteInteractions.giveItem instead.
                    if (player.func_184582_a(EntityEquipmentSlot.CHEST).func_190926_b()) {
                        player.func_184201_a(EntityEquipmentSlot.CHEST, chestplate);
                        player.field_71071_by.func_70296_d();
                    } else {
                        ParasiteInteractions.giveItem(player, chestplate);
                    }
                    // The inventory packet goes to the player and to tracking players, and only
                    // when a chestplate was returned.
                    SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCParasiteInvPacket(player, parasitePlayer, (byte) 1), player);
                    SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCParasiteInvPacket(player, parasitePlayer, (byte) 1), player);
                }
                // The tracking packet is built after all changes above, so it carries the final
                // capability state.
                SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
                // Reports the new parasite state as "true" or "false".
                func_152373_a(sender, this, "commands.calvaro.toggleparasite.success", player.func_145748_c_(), String.valueOf(parasitePlayer.isParasite()));
            }
        } else if (senderEntity instanceof EntityPlayerMP) {
            // The self form has no hiding argument; the other steps match the targeted form.
            EntityPlayerMP player = (EntityPlayerMP) senderEntity;
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
            // Without a capability the command returns silently.
            if (parasitePlayer == null) return;
            parasitePlayer.setIsParasite(!parasitePlayer.isParasite());
            SRPCAttributes.toggleScaleModifiers(player, parasitePlayer.isParasite() && ConfigMain.scaling.doScaling);
            if (!parasitePlayer.isParasite() && !parasitePlayer.getRemovedChestplate().func_190926_b()) {
                ItemStack chestplate = parasitePlayer.getRemovedChestplate();
                parasitePlayer.setRemovedChestplate(ItemStack.field_190927_a);
                if (player.func_184582_a(EntityEquipmentSlot.CHEST).func_190926_b()) {
                    player.func_184201_a(EntityEquipmentSlot.CHEST, chestplate);
                    player.field_71071_by.func_70296_d();
                } else {
                    ParasiteInteractions.giveItem(player, chestplate);
                }
                SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCParasiteInvPacket(player, parasitePlayer, (byte) 1), player);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCParasiteInvPacket(player, parasitePlayer, (byte) 1), player);
            }
            SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
            func_152373_a(sender, this, "commands.calvaro.toggleparasite.success", player.func_145748_c_(), String.valueOf(parasitePlayer.isParasite()));
        }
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
        if (args.length == 1) {
            // The first argument completes from server.func_71213_z().
            return CommandBase.func_71530_a(args, server.func_71213_z());
        }
        else if(args.length == 2)
        {
            // The second argument is offered "true" and "false", the values that the hiding check
            // tests.
            return CommandBase.func_175762_a(args, Lists.newArrayList("true", "false"));
        }
        // Positions beyond the second get no suggestions.
        return new ArrayList<>();
    }

    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        // True for every index, including the true/false position.
        return true;
    }

    @Override
    public int compareTo(ICommand c) {
        // Ordering uses the name string only.
        return this.func_71517_b().compareTo(c.func_71517_b());
    }
}
