// Stand-in for Minecraft 1.12.2 (net.minecraft.creativetab.CreativeTabs): written from the mod's calls; not the real class.
package net.minecraft.creativetab;

public abstract class CreativeTabs {
}
