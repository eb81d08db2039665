// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.BlockModelShapes): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;

/** Baked models by block state. */
public class BlockModelShapes {
    public final Map<IBlockState, IBakedModel> field_178129_a = new HashMap<IBlockState, IBakedModel>();
    private final ModelManager modelManager;

    public BlockModelShapes(ModelManager manager) {
        this.modelManager = manager;
    }

    public ModelManager func_178126_b() {
        return modelManager;
    }

    /** The stored model for the state, or the missing model. */
    public IBakedModel func_178125_b(IBlockState state) {
        IBakedModel model = field_178129_a.get(state);
        return model == null ? modelManager.func_174951_a() : model;
    }
}
