// Stand-in for Minecraft 1.12.2 (net.minecraft.command.ICommandManager): written from the mod's calls; not the real class.
package net.minecraft.command;

import java.util.Map;

public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String rawCommand);

    Map<String, ICommand> func_71555_a();
}
