// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityItemStackRenderer {

    public void func_192838_a(ItemStack stack, float partialTicks) {}
}
