// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.RenderItem): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Draws nothing; no item models are baked here, so every item has the missing model. */
public class RenderItem {
    public float field_77023_b;
    private final ModelManager modelManager;

    public RenderItem(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public IBakedModel func_184393_a(ItemStack stack, World world, EntityLivingBase entity) {
        return modelManager.func_174951_a();
    }

    public void func_180454_a(ItemStack stack, IBakedModel model) {}

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transformType) {}
}
