// Stand-in for Minecraft 1.12.2 (net.minecraft.item.Item): written from the mod's calls; not the real class.
package net.minecraft.item;

public class Item extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Item> {
    public static enum ToolMaterial {
        WOOD, STONE, IRON, DIAMOND, GOLD
    }
}
