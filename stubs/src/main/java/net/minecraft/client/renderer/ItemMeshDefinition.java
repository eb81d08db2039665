// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.ItemMeshDefinition): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;

public interface ItemMeshDefinition {
    ModelResourceLocation func_178113_a(ItemStack stack);
}
