// Stand-in for Minecraft 1.12.2 (net.minecraft.util.ResourceLocation): written from the mod's calls; not the real class.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    public int compareTo(ResourceLocation other) {
        return 0;
    }
}
