// Stand-in for Minecraft 1.12.2 (net.minecraft.client.util.ITooltipFlag): written from the mod's calls; not the real class.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
