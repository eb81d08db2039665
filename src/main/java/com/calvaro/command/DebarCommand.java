/*
 * Admin command "srpcdebar" that reads, sets or clears a per-dimension long value stored in
 * SRPCSaveData. It runs only when evolution and lure behaviour are both enabled in config. "get"
 * and "set" take an optional dimension id that defaults to the sender's world, and they need that
 * dimension's world to be loaded. Shown values are divided by 20 and formatted, and unparsable
 * numbers become usage errors through the two parse helpers.
 */
package com.calvaro.command;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.google.common.collect.Lists;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SuspiciousVariables;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class DebarCommand extends CommandBase {

	@Nonnull
	@Override
	public List<String> func_71514_a() {
		return new ArrayList<>();
	}

	@ParametersAreNonnullByDefault
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		if(!SRPConfigSystems.useEvolution || !ConfigMain.blocks.lureBehavior.doLure) throw new WrongUsageException("commands.calvaro.srpcdebar.disabled");
		if(args.length == 0) throw new WrongUsageException("commands.calvaro.srpcdebar.usage");
		World world = sender.func_130014_f_();
		SRPCSaveData data = SRPCSaveData.get(world);
		String sel = args[0];
		// With a dimension argument only that dimension is cleared; without one, the no-argument
		// clearDebar overload is used.
		if(sel.equals("clear")) {
			if(args.length > 1) {
				// A non-numeric dimension gives a usage error. The same holds for the other
				// numeric arguments below.
				int dim = parseDim(args[1]);
				data.clearDebar(dim);
			} else {
				data.clearDebar();
			}
			data.func_76185_a();
			func_152373_a(sender, this, "commands.calvaro.srpcdebar.clear");
		} else if(sel.equals("get")) {
			// DimensionManager.getWorld returns null for a dimension that isn't loaded, which
			// gives the notloaded error.
			World w = args.length > 1 ? DimensionManager.getWorld(parseDim(args[1])) : world;
			if(w == null) throw new WrongUsageException("commands.calvaro.srpcdebar.notloaded");
			int dim = w.field_73011_w.getDimension();
			long deb = data.getDebar(w);
			// The long is cast to int for the query result, which keeps only its low 32 bits,
			// while the chat message uses the full value.
			sender.func_174794_a(CommandResultStats.Type.QUERY_RESULT, (int) deb);
			// The stored value is shown divided by 20.0, so 1200 is reported as 60 through
			// FORMATTER.
			func_152373_a(sender, this, "commands.calvaro.srpcdebar.get", dim, SuspiciousVariables.FORMATTER.format(deb/20.0));
		} else if(sel.equals("set")) {
			if(args.length < 2) throw new WrongUsageException("commands.calvaro.srpcdebar.usage");
			// The value comes first and the dimension second. The dimension is parsed before the
			// value, and either one failing to parse gives a usage error.
			int dim = args.length > 2 ? parseDim(args[2]) : world.field_73011_w.getDimension();
			long set = parseValue(args[1]);
			World w = DimensionManager.getWorld(dim);
			if(w == null) throw new WrongUsageException("commands.calvaro.srpcdebar.notloaded");
			data.setDebar(w, set);
			data.func_76185_a();
			func_152373_a(sender, this, "commands.calvaro.srpcdebar.set", dim, SuspiciousVariables.FORMATTER.format(set/20.0));
		} else {
			// Unlike a number of the other commands, an unknown subcommand here is reported as a
			// usage error.
			throw new WrongUsageException("commands.calvaro.srpcdebar.usage");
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
		switch(args.length) {
		case 1:
			return Lists.newArrayList("get", "set", "clear");
		case 2:
			// The sender's current dimension id is offered at the dimension position, which is
			// argument 2 for "get" and "clear" and argument 3 for "set".
			if(args[0].equals("get") || args[0].equals("clear")) {
				return Lists.newArrayList(String.valueOf(world.field_73011_w.getDimension()));
			}
			break;
		case 3:
			if(args[0].equals("set")) {
				return Lists.newArrayList(String.valueOf(world.field_73011_w.getDimension()));
			}
			break;
		}
		return new ArrayList<>();
	}

	@Override
	public boolean func_82358_a(@Nonnull String[] args, int index) {
		return false;
	}

	/**
	 * Integer.parseInt accepts negative ids such as "-1"; decimals, empty text and out-of-range
	 * values become a usage error.
	 */
	private static int parseDim(String s) throws WrongUsageException {
		try {
			return Integer.parseInt(s);
		} catch(NumberFormatException e) {
			throw new WrongUsageException("commands.calvaro.srpcdebar.usage");
		}
	}

	/**
	 * Long.parseLong accepts negative values, and those are passed on to setDebar unchanged.
	 */
	private static long parseValue(String s) throws WrongUsageException {
		try {
			return Long.parseLong(s);
		} catch(NumberFormatException e) {
			throw new WrongUsageException("commands.calvaro.srpcdebar.usage");
		}
	}

	@Override
	@Nonnull
	public String func_71517_b() {
		return "srpcdebar";
	}

	@ParametersAreNonnullByDefault
	@Nonnull
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.calvaro.srpcdebar.usage";
	}

	@Override
	public int compareTo(@Nonnull ICommand c) {
		return this.func_71517_b().compareTo(c.func_71517_b());
	}

}
