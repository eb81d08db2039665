// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.entity.RenderSnowball): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RenderSnowball<T extends Entity> extends Render<T> {
    protected final Item field_177084_a;

    public RenderSnowball(RenderManager renderManager, Item item, RenderItem itemRenderer) {
        // The item renderer is ignored here; Minecraft keeps it to draw the item.
        super(renderManager);
        this.field_177084_a = item;
    }

    public ItemStack func_177082_d(T entity) {
        return new ItemStack(this.field_177084_a);
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return TextureMap.field_110575_b;
    }
}
