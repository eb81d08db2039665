// Stand-in for Minecraft 1.12.2 (net.minecraft.block.BlockBush): written from the mod's calls; not the real class.
package net.minecraft.block;

public class BlockBush extends Block implements net.minecraftforge.common.IPlantable {
}
