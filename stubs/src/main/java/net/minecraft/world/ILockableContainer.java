// Stand-in for Minecraft 1.12.2 (net.minecraft.world.ILockableContainer): written from the mod's calls; not the real class.
package net.minecraft.world;

public interface ILockableContainer extends net.minecraft.inventory.IInventory {
}
