// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.BlockRendererDispatcher): written from the mod's calls; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;

public class BlockRendererDispatcher {
    private final BlockModelShapes blockModelShapes;

    public BlockRendererDispatcher(BlockModelShapes shapes) {
        this.blockModelShapes = shapes;
    }

    public BlockModelShapes func_175023_a() {
        return blockModelShapes;
    }

    public IBakedModel func_184389_a(IBlockState state) {
        return blockModelShapes.func_178125_b(state);
    }
}
