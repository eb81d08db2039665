// Stand-in for Minecraft 1.12.2 (net.minecraft.inventory.IContainerListener): written from the mod's calls; not the real class.
package net.minecraft.inventory;

public interface IContainerListener {
}
