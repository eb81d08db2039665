/*
 * Admin command "dendritus" that lists, clears, adds or removes dendritus entries kept in
 * SRPCWorldData, each with a position, range, stage and active flag. "add" places the DENDRITUS
 * block (state 2) unless that exact state is already there, then records the entry as active with
 * the given stage, which also lets it change the stage of an existing entry. Unlike the other
 * commands, no config switch gates it. Every path that doesn't throw ends with a call to
 * func_76185_a on the data.
 */
package com.calvaro.command;

import com.google.common.collect.Lists;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.RomanNumeralHelper;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SRPCWorldData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

//admin command: register/manage dendriti
public class DendritusCommand extends CommandBase {

	@Nonnull
	@Override
	public List<String> func_71514_a() {
		return new ArrayList<>();
	}

	@ParametersAreNonnullByDefault
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		if(args.length == 0) throw new WrongUsageException("commands.calvaro.dendritus.usage");
		World world = sender.func_130014_f_();
		SRPCWorldData data = SRPCWorldData.get(world);
		String sel = args[0];
		// An unknown subcommand matches no case and only reaches the final func_76185_a call.
		switch(sel) {
		case "list":
			// With no entries the "none" message is sent and the loop below runs zero times.
			if(data.getNumDendritus() == 0) func_152373_a(sender, this, "commands.calvaro.dendritus.noneactive");
			for(int i=0; i<data.getNumDendritus(); i++) {
				BlockPos pos = data.getDendritusPos(i);
				int range = data.getDendritusRange(i);
				int stage = data.getDendritusStage(i);
				// The stage is shown as a Roman numeral built by RomanNumeralHelper.
				String stg = RomanNumeralHelper.generate(stage);
				if(data.getDendritusActive(i)) func_152373_a(sender, this, "commands.calvaro.dendritus.active", stg, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), range);
				else func_152373_a(sender, this, "commands.calvaro.dendritus.inactive", stg, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), range);
			}
			break;
		case "clear":
			data.clearDendriti();
			func_152373_a(sender, this, "commands.calvaro.dendritus.clear");
			break;
		case "add":
			if(args.length < 4) throw new WrongUsageException("commands.calvaro.dendritus.usage");
			BlockPos pos = func_175757_a(sender, args, 1, false);
			// The stage is an optional fifth argument defaulting to 1, parsed by func_175755_a.
			int stage = args.length > 4 ? func_175755_a(args[4]) : 1;
			// canPlaceDendritus returns the index of a dendritus closer than minDendritusDistance,
			// or -1. A hit at exactly the same position is allowed, so adding at (0,64,0) where
			// one already sits goes on to update its stage.
			int closest = data.canPlaceDendritus(pos, ConfigMain.blocks.minDendritusDistance, false);
			if(closest > -1) {
				BlockPos pos1 = data.getDendritusPos(closest);
				if(!pos.equals(pos1)) throw new WrongUsageException("message.dendritus.add.inrange", pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p());
			}
			// New dendriti are refused once the world is post-armageddon, even at an existing
			// position.
			if(SRPCSaveData.isPostArmageddon(world)) throw new WrongUsageException("commands.calvaro.dendritus.armageddon");
			if(!world.func_175667_e(pos)) throw new WrongUsageException("commands.calvaro.dendritus.add.notloaded");
			// If the exact state is already present, placement is skipped and a "modify" message
			// is sent. Otherwise the current block must pass func_176196_c and setting the state
			// must succeed.
			if(!world.func_180495_p(pos).equals(SRPCBlocks.DENDRITUS.func_176203_a(2))) {
				if(!world.func_180495_p(pos).func_177230_c().func_176196_c(world, pos) || !world.func_175656_a(pos, SRPCBlocks.DENDRITUS.func_176203_a(2))) throw new WrongUsageException("commands.calvaro.dendritus.add.notloaded");
				func_152373_a(sender, this, "commands.calvaro.dendritus.add.success", stage, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			} else {
				func_152373_a(sender, this, "commands.calvaro.dendritus.add.modify", stage, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			}
			// Both the placement and modify paths record the entry as active with the parsed
			// stage.
			data.setDendritus(pos, stage, true);
			break;
		case "remove":
			if(args.length < 4) throw new WrongUsageException("commands.calvaro.dendritus.usage");
			// pos reuses the variable declared in the "add" case, since the whole switch shares
			// one scope.
			pos = func_175757_a(sender, args, 1, false);
			if(data.removeDendritus(pos)) {
				func_152373_a(sender, this, "commands.calvaro.dendritus.remove", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
				data.func_76185_a();
			} else func_152373_a(sender, this, "commands.calvaro.dendritus.remove.none");
			break;
		}
		data.func_76185_a();
	}

	@ParametersAreNonnullByDefault
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		int level = 2;
		return sender.func_70003_b(level, this.func_71517_b());
	}

	@Nonnull
	@ParametersAreNonnullByDefault
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
		switch(args.length) {
		case 1:
			return Lists.newArrayList("list", "clear", "add", "remove");
		case 2:
			if(args[0].equals("add") || args[0].equals("remove")) {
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
		case 5:
			if(args[0].equals("add")) {
				// Only 1 to 4 are suggested, though execution accepts any integer the parse
				// allows.
				return Lists.newArrayList("1", "2", "3", "4");
			}
			break;
		}
		return new ArrayList<>();
	}

	@Override
	public boolean func_82358_a(@Nonnull String[] args, int index) {
		// No argument of this command is treated as a player selector.
		return false;
	}

	@Override
	@Nonnull
	public String func_71517_b() {
		return "dendritus";
	}

	@ParametersAreNonnullByDefault
	@Nonnull
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.calvaro.dendritus.usage";
	}

}
