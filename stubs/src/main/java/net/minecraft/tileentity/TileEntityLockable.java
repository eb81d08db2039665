// Stand-in for Minecraft 1.12.2 (net.minecraft.tileentity.TileEntityLockable): written from the mod's calls; not the real class.
package net.minecraft.tileentity;

public abstract class TileEntityLockable extends TileEntity implements net.minecraft.world.IInteractionObject, net.minecraft.world.ILockableContainer {
}
