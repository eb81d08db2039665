// Stand-in for Minecraft 1.12.2 (net.minecraft.util.ITickable): written from the mod's calls; not the real class.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
