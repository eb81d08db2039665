// Stand-in for Minecraft 1.12.2 (net.minecraft.tileentity.TileEntity): written from the mod's calls; not the real class.
package net.minecraft.tileentity;

public abstract class TileEntity {
}
