// Stand-in for Minecraft 1.12.2 (net.minecraft.block.ITileEntityProvider): written from the mod's calls; not the real class.
package net.minecraft.block;

public interface ITileEntityProvider {
}
