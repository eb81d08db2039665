// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.IInventory): written from the mod's calls; not the real class.
package net.minecraft.inventory;

public interface IInventory extends net.minecraft.world.IWorldNameable {
}
