/*
 * Implements the server command "srpcwell", whose first argument picks one of get, clear, fix, add
 * or remove to read or change the wells kept in the sender's world save data. Wells live in two
 * parallel lists, the wells and their dimension ids, read at the same index, so each loop walks
 * both together. Add and remove take x and z plus an optional dimension that defaults to the
 * sender's own. Running it needs permission level 2 and both config switches on. Tab completion
 * offers the subcommands and values taken from the sender's position and dimension.
 */
package com.calvaro.command;

import com.google.common.collect.Lists;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.network.WarnPlayersPacket;
import com.calvaro.util.MiscArray;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.Well;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class WellCommand extends CommandBase {
    
    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }
    
    @Override
    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Both the well feature and the global switch must be on, or every subcommand fails with
        // the disabled message.
        if(!ConfigArmageddon.well.enabled || !ConfigArmageddon.enabled) throw new WrongUsageException("commands.calvaro.srpcwell.disabled");
        if(args.length == 0) throw new WrongUsageException("commands.calvaro.srpcwell.usage");
        
        World world = sender.func_130014_f_();
        SRPCSaveData data = SRPCSaveData.get(world);
        
        String sel = args[0];
    
        if(sel.equals("get")) {
            // Optional dimension filter: null means every dimension, and a non-numeric second
            // argument makes the integer parse throw a command error.
            Integer dimbase = args.length > 1 ? func_175755_a(args[1]) : null;
            
            for(int i = 0; i < data.getNumWells(); i++) {
                Well well = data.getWells().get(i);
                int dim = data.getWellDimensions().get(i);
                // Comparing with a non-null dimbase unboxes it, so the null check must come first.
                if(dimbase != null && dim != dimbase) {
                    continue;
                }
                String name =  DimensionManager.getProviderType(dim).func_186065_b();;
                // Sends the translated line with x, z, health, provider name and id for each well
                // that passes the filter.
                func_152373_a(sender, this, "commands.calvaro.srpcwell.get", well.x, well.z, well.health, name, dim);
            }
        } else if(sel.equals("clear")) {
            // Clear uses the same optional filter; with no dimension given, every well is removed.
            Integer dimbase = args.length > 1 ? func_175755_a(args[1]) : null;
            
            for(int i = 0; i < data.getNumWells(); i++) {
                int dim = data.getWellDimensions().get(i);
                if(dimbase == null || dim == dimbase) {
                    // After a removal the later entries shift down one slot, so i is stepped back
                    // to recheck the same index. For dimensions [0, 0, -1] with filter 0: i=0
                    // removes, rechecks 0, removes again, then the remaining -1 is kept.
                    data.removeWell(i);
                    i--;
                }
            }
            
            // Players are warned with no message once the wells are gone.
            SRPCNetwork.warnAllParasitePlayers(world, null, true, 0);
            if(dimbase == null) {
                func_152373_a(sender, this, "commands.calvaro.srpcwell.clear");
            } else {
                String name =  DimensionManager.getProviderType(dimbase).func_186065_b();
                func_152373_a(sender, this, "commands.calvaro.srpcwell.clear.dim", name, dimbase);
            }
        } else if(sel.equals("fix")) {
            Integer dimbase = args.length > 1 ? func_175755_a(args[1]) : null;
            
            // The "nofix" message is sent only when fixWells returns false; otherwise nothing is
            // reported.
            if(!data.fixWells(world, dimbase)) {
                func_152373_a(sender, this, "commands.calvaro.srpcwell.nofix");
            }
        } else if(sel.equals("add")) {
            // get the position of the player and fix y. this struct allows for manual parsing
            if(args.length < 3) {
                throw new WrongUsageException("commands.calvaro.srpcwell.usage");
            }
            // Builds a three-part position with y fixed at "0", so x and z accept the usual
            // absolute or sender-relative forms while y is ignored.
            BlockPos pos = func_175757_a(sender, new String[]{args[1], "0", args[2]}, 0, false);
            int x = pos.func_177958_n();
            int z = pos.func_177952_p();
            // Exactly three arguments means the sender's current dimension; a fourth is parsed as
            // the dimension id.
            int dim = args.length == 3? world.field_73011_w.getDimension() : func_175755_a(args[3]);
            
            // make sure the number of wells is within a cap if there is one
            if(ConfigArmageddon.well.maxWells >= 0 && data.getNumWells() + 1 > ConfigArmageddon.well.maxWells) {
                // A negative maxWells disables the cap. With maxWells 5 and five wells stored, 5 +
                // 1 > 5 rejects the add.
                throw new WrongUsageException("commands.calvaro.srpcwell.toomany");
            }
            
            // make sure the number of wells in the dimension is within a cap if there is one
            if(ConfigArmageddon.well.maxDimWells >= 0) {
                // Starts at 1 to count the well being added. With maxDimWells 2 and one well
                // already in the dimension the count reaches 2 and passes; with two it reaches 3
                // and fails.
                int count = 1;
                for(Integer d : data.getWellDimensions()) {
                    // Objects.equals boxes dim and compares by value, not by Integer identity.
                    if(Objects.equals(d, dim)) count++;
                }
                
                if(count > ConfigArmageddon.well.maxDimWells) {
                    throw new WrongUsageException("commands.calvaro.srpcwell.toomanydim", DimensionManager.getProviderType(dim).func_186065_b(), dim);
                }
            }
            
            // The dimension id is checked as a string against the configured blacklist and
            // whitelist.
            boolean banned = MiscArray.isBanned(String.valueOf(dim), ConfigArmageddon.well.dimBlacklist, ConfigArmageddon.well.dimWhitelist);
            if(banned) {
                // make sure the well can be generated in the chosen dimension
                throw new WrongUsageException("commands.calvaro.srpcwell.incorrectdim");
            }
            
            String name =  DimensionManager.getProviderType(dim).func_186065_b();
            data.addWell(x, z, dim);
            // Marks the save data dirty so the new well is written to disk.
            data.func_76185_a();
            
            SRPCNetwork.warnAllParasitePlayers(world, new TextComponentTranslation("message.calvaro.well.created"), true, 0);
            
            func_152373_a(sender, this, "commands.calvaro.srpcwell.add", x, z, name, dim);
            
            // Also shows the creation message on each online player's action bar, besides the
            // warning call and the packet sent to every client.
            for(EntityPlayer player : server.func_184103_al().func_181057_v()) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.well.created"), true);
            }
            SRPCNetwork.PACKET_HANDLER.sendToAll(new WarnPlayersPacket(0));
        } else if(sel.equals("remove")) {
            if(args.length < 3) {
                throw new WrongUsageException("commands.calvaro.srpcwell.usage");
            }
            BlockPos pos = func_175757_a(sender, new String[]{args[1], "0", args[2]}, 0, false);
            int x = pos.func_177958_n();
            int z = pos.func_177952_p();
            int dim = args.length == 3? world.field_73011_w.getDimension() : func_175755_a(args[3]);
            
            boolean success = false;
            // Every well at that x, z and dimension is removed, not just the first; i is stepped
            // back after each removal for the same reason as in clear.
            for(int i = 0; i < data.getNumWells(); i++) {
                Well well = data.getWells().get(i);
                int dimw = data.getWellDimensions().get(i);
                if(dim == dimw && well.x == x && well.z == z) {
                    success = true;
                    data.removeWell(world, i);
                    i--;
                    
                    String name =  DimensionManager.getProviderType(dim).func_186065_b();;
                    // Reports from the Well object read before removal, so its coordinates and
                    // health are still available.
                    func_152373_a(sender, this, "commands.calvaro.srpcwell.remove", well.x, well.z, well.health, name, dim);
                }
            }
            // Save data is marked dirty only if something was removed; otherwise the sender gets
            // the "none" message.
            if(success) {
                data.func_76185_a();
            } else {
                func_152373_a(sender, this, "commands.calvaro.srpcwell.remove.none");
            }
        }
    }
    
    @Override
    @ParametersAreNonnullByDefault
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        int level = 2;
        // Checks the sender against level 2 under this command's name.
        return sender.func_70003_b(level, func_71517_b());
    }
    
    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        World world = sender.func_130014_f_();
        
        // The array length includes the argument being typed, so case 1 completes the subcommand
        // and cases 2 to 4 its positional arguments.
        switch(args.length) {
        case 1:
            return Lists.newArrayList("get", "clear", "add", "remove", "fix");
        case 2:
            if(args[0].equals("get") || args[0].equals("clear")) {
                return Lists.newArrayList(String.valueOf(world.field_73011_w.getDimension()));
            } else if(args[0].equals("add") || args[0].equals("remove")) {
                // Suggests the sender's block x for add and remove; case 3 suggests z the same
                // way.
                return Lists.newArrayList(String.valueOf(sender.func_180425_c().func_177958_n()));
            }
            break;
        case 3:
            if(args[0].equals("add") || args[0].equals("remove")) {
                return Lists.newArrayList(String.valueOf(sender.func_180425_c().func_177952_p()));
            }
            break;
        case 4:
            if(args[0].equals("add") || args[0].equals("remove")) {
                return Lists.newArrayList(String.valueOf(world.field_73011_w.getDimension()));
            }
            break;
        }
        return new ArrayList<>();
    }
    
    @Override
    public boolean func_82358_a(@Nonnull String[] args, int index) {
        // No argument index is treated as a player name.
        return false;
    }
    
    @Nonnull
    @Override
    public String func_71517_b() {
        // The same name is used for the permission check and for ordering in compareTo.
        return "srpcwell";
    }
    
    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.srpcwell.usage";
    }
    
    @Override
    public int compareTo(ICommand c) {
        return this.func_71517_b().compareTo(c.func_71517_b());
    }
}
