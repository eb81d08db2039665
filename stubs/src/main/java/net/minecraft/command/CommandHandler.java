// Stand-in for Minecraft 1.12.2 (net.minecraft.command.CommandHandler): written from the mod's calls; not the real class.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public abstract class CommandHandler implements ICommandManager {
    private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();

    protected abstract MinecraftServer func_184879_a();

    public int func_71556_a(ICommandSender sender, String rawCommand) {
        rawCommand = rawCommand.trim();
        if (rawCommand.startsWith("/")) {
            rawCommand = rawCommand.substring(1);
        }
        String[] parts = rawCommand.split(" ");
        String name = parts[0];
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        ICommand command = this.commandMap.get(name);
        if (command == null) {
            sender.func_145747_a(new TextComponentTranslation("commands.generic.notFound"));
            return 0;
        }
        if (!command.func_184882_a(this.func_184879_a(), sender)) {
            sender.func_145747_a(new TextComponentTranslation("commands.generic.permission"));
            return 0;
        }
        // Unlike Minecraft, no Forge command event is posted and no command result stats are set
        // on the sender.
        int index = -1;
        for (int i = 0; i < args.length; ++i) {
            if (command.func_82358_a(args, i) && args[i].startsWith("@")) {
                index = i;
                break;
            }
        }
        // An empty target list makes this return 0 with no message; Minecraft reports that the
        // selector matched nothing.
        if (index < 0) {
            return this.tryExecute(sender, args, command) ? 1 : 0;
        }
        List<Entity> targets;
        try {
            targets = CommandBase.func_184890_c(this.func_184879_a(), sender, args[index]);
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
            return 0;
        }
        int done = 0;
        String selector = args[index];
        for (Entity target : targets) {
            // Each target's name goes into the argument here; Minecraft puts in the target's UUID
            // string.
            args[index] = target.func_70005_c_();
            if (this.tryExecute(sender, args, command)) {
                ++done;
            }
        }
        args[index] = selector;
        return done;
    }

    protected boolean tryExecute(ICommandSender sender, String[] args, ICommand command) {
        try {
            command.func_184881_a(this.func_184879_a(), sender, args);
            return true;
        } catch (WrongUsageException e) {
            ITextComponent usage = new TextComponentTranslation(e.getMessage(), e.func_74844_a());
            sender.func_145747_a(new TextComponentTranslation("commands.generic.usage", usage));
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
        } catch (Throwable t) {
            sender.func_145747_a(new TextComponentTranslation("commands.generic.exception"));
            // Minecraft logs this failure; this stub prints the stack trace instead.
            t.printStackTrace();
        }
        return false;
    }

    public ICommand func_71560_a(ICommand command) {
        this.commandMap.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) {
            ICommand existing = this.commandMap.get(alias);
            if (existing == null || !existing.func_71517_b().equals(alias)) {
                this.commandMap.put(alias, command);
            }
        }
        return command;
    }

    public Map<String, ICommand> func_71555_a() {
        return this.commandMap;
    }
}
