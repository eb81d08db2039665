// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.common.ModContainer): written from the mod's calls; not the real class.
package net.minecraftforge.fml.common;

public interface ModContainer {
    String getModId();

    String getName();

    String getVersion();
}
