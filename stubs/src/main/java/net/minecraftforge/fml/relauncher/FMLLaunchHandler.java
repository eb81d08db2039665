// Stand-in for Forge 1.12.2 (net.minecraftforge.fml.relauncher.FMLLaunchHandler): written from the mod's calls; not the real class.
package net.minecraftforge.fml.relauncher;

public class FMLLaunchHandler {
    private static boolean deobfuscated = Boolean.getBoolean("fml.deobfuscatedEnvironment");

    public static boolean isDeobfuscatedEnvironment() { return deobfuscated; }

    public static void setDeobfuscatedEnvironment(boolean value) { deobfuscated = value; }
}
