// Stand-in for Minecraft 1.12.2 (net.minecraft.command.CommandBase): written from the mod's calls; not the real class.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public abstract class CommandBase implements ICommand {
    private static final Random SELECTOR_RANDOM = new Random();

    public int func_82362_a() {
        return 4;
    }

    public List<String> func_71514_a() {
        return Collections.<String>emptyList();
    }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender.func_70003_b(this.func_82362_a(), this.func_71517_b());
    }

    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        return Collections.<String>emptyList();
    }

    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

    public int compareTo(ICommand other) {
        return this.func_71517_b().compareTo(other.func_71517_b());
    }

    public static int func_175755_a(String input) throws NumberInvalidException {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException("commands.generic.num.invalid", input);
        }
    }

    private static double parseCoordinate(double base, String input, boolean centerBlock) throws NumberInvalidException {
        boolean relative = input.startsWith("~");
        String number = relative ? input.substring(1) : input;
        double value = relative ? base : 0.0D;
        if (!number.isEmpty()) {
            try {
                value += Double.parseDouble(number);
            } catch (NumberFormatException e) {
                throw new NumberInvalidException("commands.generic.num.invalid", number);
            }
            if (!relative && centerBlock && !number.contains(".")) {
                value += 0.5D;
            }
        }
        if (value < -30000000.0D) {
            throw new NumberInvalidException("commands.generic.num.tooSmall", value, -30000000);
        }
        if (value > 30000000.0D) {
            throw new NumberInvalidException("commands.generic.num.tooBig", value, 30000000);
        }
        return value;
    }

    public static BlockPos func_175757_a(ICommandSender sender, String[] args, int startIndex, boolean centerBlock) throws NumberInvalidException {
        if (args.length < startIndex + 3) {
            throw new NumberInvalidException("commands.generic.num.invalid", String.join(" ", args));
        }
        BlockPos origin = sender.func_180425_c();
        // The height is bounded by ±30000000 like x and z; Minecraft limits it to 0 to 256.
        return new BlockPos(parseCoordinate(origin.func_177958_n(), args[startIndex], centerBlock),
                parseCoordinate(origin.func_177956_o(), args[startIndex + 1], false),
                parseCoordinate(origin.func_177952_p(), args[startIndex + 2], centerBlock));
    }

    public static String func_180529_a(String[] args, int index) {
        StringBuilder sb = new StringBuilder();
        for (int i = index; i < args.length; ++i) {
            if (i > index) {
                sb.append(' ');
            }
            sb.append(args[i]);
        }
        return sb.toString();
    }

    public static List<String> func_71530_a(String[] args, String... possibilities) {
        List<String> list = new ArrayList<String>();
        for (String s : possibilities) {
            list.add(s);
        }
        return func_175762_a(args, list);
    }

    public static List<String> func_175762_a(String[] inputArgs, Collection<?> possibleCompletions) {
        String last = inputArgs.length == 0 ? "" : inputArgs[inputArgs.length - 1];
        List<String> list = new ArrayList<String>();
        for (Object o : possibleCompletions) {
            String s = String.valueOf(o);
            // Minecraft, when no full string matches, also tries each resource location by its
            // path; this stub does not.
            if (s.regionMatches(true, 0, last, 0, last.length())) {
                list.add(s);
            }
        }
        return list;
    }

    private static List<EntityPlayerMP> onlinePlayers(MinecraftServer server) {
        return server.func_184103_al().func_181057_v();
    }

    private static List<Entity> selectEntities(MinecraftServer server, ICommandSender sender, String token, boolean playersOnly) {
        List<Entity> found = new ArrayList<Entity>();
        // Only the first two characters count here; Minecraft's selectors also read bracketed
        // arguments such as distance, type or name filters.
        String kind = token.length() >= 2 ? token.substring(0, 2) : token;
        if (kind.equals("@s")) {
            Entity self = sender.func_174793_f();
            if (self != null && (!playersOnly || self instanceof EntityPlayerMP)) {
                found.add(self);
            }
        } else if (kind.equals("@e") && !playersOnly) {
            World world = sender.func_130014_f_();
            if (world != null) {
                found.addAll(world.field_72996_f);
            }
        } else if (kind.equals("@a") || kind.equals("@e")) {
            found.addAll(onlinePlayers(server));
        } else if (kind.equals("@p")) {
            BlockPos at = sender.func_180425_c();
            EntityPlayerMP best = null;
            double bestSq = Double.MAX_VALUE;
            for (EntityPlayerMP player : onlinePlayers(server)) {
                double d = player.func_70092_e(at.func_177958_n() + 0.5D, at.func_177956_o(), at.func_177952_p() + 0.5D);
                if (d < bestSq) {
                    bestSq = d;
                    best = player;
                }
            }
            if (best != null) {
                found.add(best);
            }
        } else if (kind.equals("@r")) {
            List<EntityPlayerMP> players = onlinePlayers(server);
            if (!players.isEmpty()) {
                found.add(players.get(SELECTOR_RANDOM.nextInt(players.size())));
            }
        }
        return found;
    }

    private static EntityPlayerMP playerByNameOrId(MinecraftServer server, String target) {
        EntityPlayerMP player = server.func_184103_al().func_152612_a(target);
        if (player != null) {
            return player;
        }
        for (EntityPlayerMP p : onlinePlayers(server)) {
            if (target.equalsIgnoreCase(String.valueOf(p.getPersistentID()))) {
                return p;
            }
        }
        return null;
    }

    public static List<EntityPlayerMP> func_193513_a(MinecraftServer server, ICommandSender sender, String target) throws CommandException {
        List<EntityPlayerMP> list = new ArrayList<EntityPlayerMP>();
        if (target.startsWith("@")) {
            for (Entity e : selectEntities(server, sender, target, true)) {
                list.add((EntityPlayerMP) e);
            }
            if (list.isEmpty()) {
                throw new PlayerNotFoundException("commands.generic.selector.notFound", target);
            }
            return list;
        }
        EntityPlayerMP player = playerByNameOrId(server, target);
        if (player == null) {
            throw new PlayerNotFoundException("commands.generic.player.notFound", target);
        }
        list.add(player);
        return list;
    }

    public static List<Entity> func_184890_c(MinecraftServer server, ICommandSender sender, String target) throws CommandException {
        List<Entity> list = new ArrayList<Entity>();
        if (target.startsWith("@")) {
            list.addAll(selectEntities(server, sender, target, false));
            if (list.isEmpty()) {
                throw new EntityNotFoundException("commands.generic.selector.notFound", target);
            }
            return list;
        }
        EntityPlayerMP player = playerByNameOrId(server, target);
        if (player != null) {
            list.add(player);
            return list;
        }
        UUID id;
        try {
            id = UUID.fromString(target);
        } catch (IllegalArgumentException e) {
            throw new EntityNotFoundException("commands.generic.entity.invalidUuid", target);
        }
        for (net.minecraft.world.WorldServer world : server.field_71305_c) {
            for (Entity e : world.field_72996_f) {
                if (id.equals(e.getPersistentID())) {
                    list.add(e);
                    return list;
                }
            }
        }
        throw new EntityNotFoundException("commands.generic.entity.notFound", target);
    }

    public static void func_152373_a(ICommandSender sender, ICommand command, String translationKey, Object... translationArgs) {
        // Goes to the sender alone; Minecraft passes it to the command listener, which, by game
        // rules, may also tell operators and the server log, or not tell the sender.
        sender.func_145747_a(new TextComponentTranslation(translationKey, translationArgs));
    }
}
