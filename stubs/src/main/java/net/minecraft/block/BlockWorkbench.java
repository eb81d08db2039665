// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockWorkbench): written from the mod's calls; not the real class.
package net.minecraft.block;

public class BlockWorkbench extends Block {
    public static class InterfaceCraftingTable implements net.minecraft.world.IInteractionObject {
    }
}
