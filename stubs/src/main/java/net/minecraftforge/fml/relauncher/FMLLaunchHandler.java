// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.relauncher.FMLLaunchHandler): written from the mod's calls; not the real class.
package net.minecraftforge.fml.relauncher;

public class FMLLaunchHandler {
    /** Set by the host with -Dfml.deobfuscatedEnvironment=true. */
    public static boolean isDeobfuscatedEnvironment() { return Boolean.getBoolean("fml.deobfuscatedEnvironment"); }
}
