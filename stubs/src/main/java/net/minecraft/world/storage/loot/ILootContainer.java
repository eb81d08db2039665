// Stand-in for Minecraft 1.12.2 (net.minecraft.world.storage.loot.ILootContainer): written from the mod's calls; not the real class.
package net.minecraft.world.storage.loot;

public interface ILootContainer {
}
