/*
 * Admin command "srpcbounty" that manages two sets kept in SRPCWorldData for the sender's world:
 * bounty block positions and the UUIDs of known parasite players. The first argument picks a
 * subcommand. "list", "clear", "add" and "remove" act on bounty positions, and "listtargets",
 * "cleartargets", "addtarget" and "removetarget" act on the UUID set. "add" places a BOUNTY block
 * at the given coordinates before recording the position, then warns parasite players in that
 * dimension. Three config switches gate execution, and the command needs permission level 2.
 */
package com.calvaro.command;

import com.google.common.collect.Lists;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCWorldData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class BountyCommand extends CommandBase {

	@Nonnull
	@Override
	public List<String> func_71514_a() {
		return new ArrayList<>();
	}

	@ParametersAreNonnullByDefault
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// All three switches must be on; if any is off, every subcommand is refused before its
		// arguments are read.
		if(!ConfigArmageddon.enhancedMobs.bountiesEnabled || !ConfigArmageddon.enhancedMobs.enabled || !ConfigArmageddon.enabled) throw new WrongUsageException("commands.calvaro.srpcbounty.disabled");
		if(args.length == 0) throw new WrongUsageException("commands.calvaro.srpcbounty.usage");
		World world = sender.func_130014_f_();
		// All state is read from and written to data fetched for the sender's own world.
		SRPCWorldData data = SRPCWorldData.get(world);
		String sel = args[0];
		// Subcommand names are compared exactly and case-sensitively, and an unrecognised name
		// falls through every branch and does nothing.
		if(sel.equals("list")) {
			if(data.getNumBounties() == 0) func_152373_a(sender, this, "commands.calvaro.srpcbounty.list.none");
			else {
				for(BlockPos pos : data.getBounties()) func_152373_a(sender, this, "commands.calvaro.srpcbounty.list", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
				// A non-negative bountyTerminal switches to the terminal message once the count
				// passes it, and a negative value turns that check off. Otherwise the range is
				// count times bountyRange: 3 bounties with a range of 16 report 48.
				if(ConfigArmageddon.enhancedMobs.bountyTerminal >= 0 && data.getNumBounties() > ConfigArmageddon.enhancedMobs.bountyTerminal) func_152373_a(sender, this, "commands.calvaro.srpcbounty.list.terminal");
				else func_152373_a(sender, this, "commands.calvaro.srpcbounty.list.range", data.getNumBounties()*ConfigArmageddon.enhancedMobs.bountyRange);
			}
		} else if(sel.equals("clear")) {
			data.clearBounties();
			func_152373_a(sender, this, "commands.calvaro.srpcbounty.clear");
		} else if(sel.equals("add")) {
			// "add" and "remove" need x, y and z after the subcommand, so at least four arguments.
			if(args.length < 4) throw new WrongUsageException("commands.calvaro.srpcbounty.usage");
			BlockPos pos = func_175757_a(sender, args, 1, false);
			// The dimension id is used only for the dimension blacklist and whitelist check and
			// its error message.
			int dim = world.field_73011_w.getDimension();
			// A non-negative result indexes an existing bounty that conflicts with pos. Nothing is
			// placed, and that bounty's coordinates are reported.
			int conflict = data.getClosestBounty(pos, -1.0);
			if(conflict >= 0) {
				BlockPos offending = data.getBounty(conflict);
				throw new WrongUsageException("commands.calvaro.srpcbounty.add.inrange", offending.func_177958_n(), offending.func_177956_o(), offending.func_177952_p());
			}
			if(MiscArray.isBanned(String.valueOf(dim), ConfigArmageddon.enhancedMobs.bountyDimBlacklist, ConfigArmageddon.enhancedMobs.bountyDimWhitelist)) throw new WrongUsageException("commands.calvaro.srpcbounty.add.incorrectdim", dim);
			// The checks short-circuit in order: the position is loaded, the block there passes
			// func_176196_c, and setting the BOUNTY state (built from value 1) succeeds. Every
			// failure gives the same notloaded error.
			if(!world.func_175667_e(pos) || !world.func_180495_p(pos).func_177230_c().func_176196_c(world, pos) || !world.func_175656_a(pos, SRPCBlocks.BOUNTY.func_176203_a(1))) throw new WrongUsageException("commands.calvaro.srpcbounty.add.notloaded");
			// The position is recorded only after the block is placed, so a failed placement
			// leaves the data unchanged.
			data.addBounty(pos);
			SRPCNetwork.warnAllParasitePlayersInDim(world, new TextComponentTranslation("message.calvaro.bounty.created"), true, 1);
			func_152373_a(sender, this, "commands.calvaro.srpcbounty.add.success", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		} else if(sel.equals("remove")) {
			if(args.length < 4) throw new WrongUsageException("commands.calvaro.srpcbounty.usage");
			BlockPos pos = func_175757_a(sender, args, 1, false);
			// removeBounty reports whether an entry matched, and func_76185_a is called only in
			// that case.
			if(data.removeBounty(pos)) {
				func_152373_a(sender, this, "commands.calvaro.srpcbounty.remove", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
				data.func_76185_a();
			} else func_152373_a(sender, this, "commands.calvaro.srpcbounty.remove.none");
		} else if(sel.equals("listtargets")) {
			func_152373_a(sender, this, "commands.calvaro.srpcbounty.listtargets");
			// Each stored UUID is looked up in the world, and one whose player isn't found there
			// is listed as the raw UUID.
			for(UUID id : data.getKnownParasites()) {
				EntityPlayer target = world.func_152378_a(id);
				if(target == null) func_152373_a(sender, this, "commands.calvaro.srpcbounty.listtargets.uuid", id.toString());
				else func_152373_a(sender, this, "commands.calvaro.srpcbounty.listtargets.player", target.func_145748_c_());
			}
		} else if(sel.equals("cleartargets")) {
			data.clearKnownParasites();
			func_152373_a(sender, this, "commands.calvaro.srpcbounty.cleartargets");
		} else if(sel.equals("addtarget")) {
			if(args.length < 2) throw new WrongUsageException("commands.calvaro.srpcbounty.usage");
			// The argument is resolved as a player selector. Matched players who aren't parasites
			// are skipped silently, and totalfail appears only if none of them is a parasite. With
			// three matches where one parasite is already known, that player gets a fail message
			// and totalfail is not shown.
			List<EntityPlayerMP> known = func_193513_a(server, sender, args[1]);
			boolean found = false;
			for(EntityPlayerMP play : known)  {
				if(!ParasiteInteractions.isParasite(play)) continue;
				found = true;
				if(data.addKnownParasite(play)) func_152373_a(sender, this, "commands.calvaro.srpcbounty.addtarget", play.func_145748_c_());
				else func_152373_a(sender, this, "commands.calvaro.srpcbounty.addtarget.fail", play.func_145748_c_());
			}
			if(!found) func_152373_a(sender, this, "commands.calvaro.srpcbounty.addtarget.totalfail");
			data.func_76185_a();
		} else if(sel.equals("removetarget")) {
			if(args.length < 2) throw new WrongUsageException("commands.calvaro.srpcbounty.usage");
			try {
				// The argument is tried first as a literal UUID, so entries for absent players can
				// still be removed. A malformed UUID is ignored. A removed UUID is reported alone;
				// otherwise the selector lookup below runs.
				UUID id = UUID.fromString(args[1]);
				// On a successful UUID removal the method returns here, so the selector lookup
				// below never runs.
				if(data.removeKnownParasite(id)) { func_152373_a(sender, this, "commands.calvaro.srpcbounty.removetarget",  id.toString()); return; }
				else func_152373_a(sender, this, "commands.calvaro.srpcbounty.removetarget.fail",  id.toString());
			} catch(IllegalArgumentException e) {}
			// Reached when the argument isn't a UUID or the UUID wasn't in the set; the same text
			// is then resolved as a player selector.
			List<EntityPlayerMP> known = func_193513_a(server, sender, args[1]);
			boolean found = false;
			for(EntityPlayerMP play : known)  {
				if(!ParasiteInteractions.isParasite(play)) continue;
				found = true;
				if(data.removeKnownParasite(play)) func_152373_a(sender, this, "commands.calvaro.srpcbounty.removetarget", play.func_145748_c_());
				else func_152373_a(sender, this, "commands.calvaro.srpcbounty.removetarget.fail", play.func_145748_c_());
			}
			if(!found) func_152373_a(sender, this, "commands.calvaro.srpcbounty.removetarget.totalfail");
			data.func_76185_a();
		}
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
		World world = sender.func_130014_f_();
		// Suggestions depend on how many arguments have been typed. For "add" and "remove", the
		// sender's x, y and z are offered in turn. For "addtarget" and "removetarget", the second
		// argument is matched against online player names.
		switch(args.length) {
		case 1:
			return Lists.newArrayList("list", "clear", "add", "remove", "listtargets", "cleartargets", "addtarget", "removetarget");
		case 2:
			if(args[0].equals("add") || args[0].equals("remove")) {
				return Lists.newArrayList(String.valueOf(sender.func_180425_c().func_177958_n()));
			} else if(args[0].equals("addtarget") || args[0].equals("removetarget")) {
				return func_71530_a(args, server.func_71213_z());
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
		// Returns true only for argument 1 of "addtarget" and "removetarget", the one execution
		// resolves as a player selector.
		return index == 1 && (args[0].equals("addtarget") || args[0].equals("removetarget"));
	}

	@Override
	@Nonnull
	public String func_71517_b() {
		return "srpcbounty";
	}

	@ParametersAreNonnullByDefault
	@Nonnull
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.calvaro.srpcbounty.usage";
	}

	@Override
	public int compareTo(@Nonnull ICommand c) {
		// Commands are ordered by comparing their name strings.
		return this.func_71517_b().compareTo(c.func_71517_b());
	}

}
