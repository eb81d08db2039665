// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.entity.RenderEntityItem): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.ResourceLocation;

public class RenderEntityItem extends Render<EntityItem> {
    public RenderEntityItem(RenderManager renderManager, RenderItem itemRenderer) {
        super(renderManager);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityItem entity) {
        return TextureMap.field_110575_b;
    }
}
