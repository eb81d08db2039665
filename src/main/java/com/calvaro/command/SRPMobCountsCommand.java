/*
 * Counts the parasite entities in the sender's world by their concrete class and prints a ranked
 * report to the sender. The command method gathers counts into a map, sorts the entries from most
 * to least common, and picks how many rows to show from the optional first argument. The two
 * sendParasiteCounts overloads then print the header, the totals and one line per class. Classes
 * with an entity registration are shown by translated name and registry id, and others by their
 * simple class name.
 */
package com.calvaro.command;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentTranslation;

@ParametersAreNonnullByDefault
public class SRPMobCountsCommand extends CommandBase {
    @Nonnull
    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Nonnull
    @Override
    public String func_71517_b() {
        return "srpmobcounts";
    }

    @Nonnull
    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.calvaro.srpmobcounts.usage";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Scans the entity list of the world the sender is in, so only that world's entities are
        // counted.
        List<Entity> serverList = sender.func_130014_f_().field_72996_f;
        Map<Class<? extends EntityParasiteBase>, Integer> paraCounts = new HashMap<>();
        int total = 0;
        for(Entity entity : serverList) {
            if(entity instanceof EntityParasiteBase) {
                // Keying by the runtime class gives each parasite subclass its own counter, and
                // all instances of the same subclass share one counter.
                Class<? extends EntityParasiteBase> clazz = ((EntityParasiteBase) entity).getClass();
                if(paraCounts.containsKey(clazz)) {
                    paraCounts.put(clazz, paraCounts.get(clazz) + 1);
                } else {
                    paraCounts.put(clazz, 1);
                }
                total++;
            }
        }
        // Entries are sorted by count, largest first. For example, counts {A=5, B=12, C=3} give
        // the order B, A, C, with a total of 20. Ties keep the map's iteration order, which
        // HashMap leaves undefined.
        List<Map.Entry<Class<? extends EntityParasiteBase>, Integer>> sorted = new ArrayList<>(paraCounts.entrySet());
        Comparator<Map.Entry<Class<? extends EntityParasiteBase>, Integer>> comparer = Comparator.comparingInt(Map.Entry::getValue);
        sorted.sort(comparer.reversed());

        if(args.length > 0) {
            if(args[0].equals("all")) {
                sendParasiteCounts(sender, total, sorted);
            } else {
                int count;
                try {
                    // A numeric argument is clamped into the range 0 to the number of classes.
                    // With three classes, "50" shows all three, while "-4" shows none but still
                    // prints the header lines.
                    count = MathHelper.func_76125_a(Integer.parseInt(args[0]), 0, sorted.size());
                } catch (NumberFormatException ex) {
                    throw new WrongUsageException("commands.calvaro.srpmobcounts.usage");
                }
                sendParasiteCounts(sender, total, sorted, count);
            }
        } else {
            // With no argument, at most ten rows are shown.
            sendParasiteCounts(sender, total, sorted, Math.min(10, sorted.size()));
        }
    }

    /**
     * Shows every entry by passing the full list size as the count.
     */
    private static void sendParasiteCounts(ICommandSender sender, int total, List<Map.Entry<Class<? extends EntityParasiteBase>, Integer>> sorted) {
        sendParasiteCounts(sender, total, sorted, sorted.size());
    }
    @ParametersAreNonnullByDefault
    private static void sendParasiteCounts(ICommandSender sender, int total, List<Map.Entry<Class<? extends EntityParasiteBase>, Integer>> sorted, int count) {
        sender.func_145747_a(new TextComponentTranslation("command.calvaro.srpmobcounts.top"));
        sender.func_145747_a(new TextComponentTranslation("command.calvaro.srpmobcounts.info", sorted.size(), total));
        // The "displaying" line appears only when rows are cut off. With three classes and a count
        // of 2 it reports 2, and with a count of 3 it is skipped.
        if(count < sorted.size()) sender.func_145747_a(new TextComponentTranslation("command.calvaro.srpmobcounts.displaying", count));
        for(int i = 0; i < count; i++) {
            Map.Entry<Class<? extends EntityParasiteBase>, Integer> entry = sorted.get(i);
            // A null key means the class has no entity registration, so the simple class name is
            // shown in place of a translated name.
            ResourceLocation location = EntityList.func_191306_a(entry.getKey());
            if(location == null) {
                sender.func_145747_a(new TextComponentTranslation("command.calvaro.srpmobcounts.class", entry.getKey().getSimpleName(), entry.getValue()));
            } else {
                // Builds a translation key of the form entity.<name>.name from the registry's name
                // for the entry, and passes it as a nested component together with the registry id
                // and the count.
                TextComponentTranslation entName = new TextComponentTranslation("entity." + EntityList.func_191302_a(location) + ".name");
                sender.func_145747_a(new TextComponentTranslation("command.calvaro.srpmobcounts.name", entName, location.toString(), entry.getValue()));
            }
        }
    }

    @ParametersAreNonnullByDefault
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        int level = 2;
        // Requires permission level 2 for this command's name.
        return sender.func_70003_b(level, this.func_71517_b());
    }

    @Nonnull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        // Only "all" is suggested for the first argument, and no numbers are offered.
        return args.length == 1 ? func_71530_a(args, "all") : new ArrayList<>();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

    @Override
    public int compareTo(ICommand c) {return this.func_71517_b().compareTo(c.func_71517_b());}
}
