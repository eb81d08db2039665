// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.relauncher.Side): written from the mod's calls; not the real class.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
