// Stand-in for Minecraft 1.12.2 (net.minecraft.util.IStringSerializable): written from the mod's calls; not the real class.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
