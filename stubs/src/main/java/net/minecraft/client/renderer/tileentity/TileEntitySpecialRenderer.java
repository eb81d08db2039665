// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}
}
