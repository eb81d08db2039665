// Stand-in for Forge 1.12.2 (net.minecraftforge.client.ForgeHooksClient): written from the mod's calls; not the real class.
package net.minecraftforge.client;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class ForgeHooksClient {
    /** No GL transform is applied here; the model itself is used for every perspective. */
    public static IBakedModel handleCameraTransforms(IBakedModel model, ItemCameraTransforms.TransformType cameraTransformType, boolean leftHandHackery) {
        return model;
    }
}
