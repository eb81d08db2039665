// Stand-in for Minecraft 1.12.2 (net.minecraft.command.ICommandSender): written from the mod's calls; not the real class.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public interface ICommandSender {
    String func_70005_c_();

    default ITextComponent func_145748_c_() {
        return new TextComponentString(this.func_70005_c_());
    }

    default void func_145747_a(ITextComponent component) {
    }

    boolean func_70003_b(int permLevel, String commandName);

    default BlockPos func_180425_c() {
        return new BlockPos(0, 0, 0);
    }

    default Vec3d func_174791_d() {
        return new Vec3d(0.0D, 0.0D, 0.0D);
    }

    World func_130014_f_();

    default Entity func_174793_f() {
        return null;
    }

    default void func_174794_a(CommandResultStats.Type type, int amount) {
    }
}
