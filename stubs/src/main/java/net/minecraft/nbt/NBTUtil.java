// Stand-in for Minecraft 1.12.2 (net.minecraft.nbt.NBTUtil): written from the mod's calls; not the real class.
package net.minecraft.nbt;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;

public final class NBTUtil {
    public static UUID func_186860_b(NBTTagCompound tag) {
        return new UUID(tag.func_74763_f("M"), tag.func_74763_f("L"));
    }

    public static NBTTagCompound func_186862_a(UUID uuid) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74772_a("M", uuid.getMostSignificantBits());
        tag.func_74772_a("L", uuid.getLeastSignificantBits());
        return tag;
    }

    public static BlockPos func_186861_c(NBTTagCompound tag) {
        return new BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z"));
    }

    public static NBTTagCompound func_186859_a(BlockPos pos) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("X", pos.func_177958_n());
        tag.func_74768_a("Y", pos.func_177956_o());
        tag.func_74768_a("Z", pos.func_177952_p());
        return tag;
    }
}
