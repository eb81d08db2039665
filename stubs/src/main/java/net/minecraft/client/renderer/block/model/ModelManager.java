// Stand-in for Minecraft 1.12.2 (net.minecraft.client.renderer.block.model.ModelManager): written from the mod's calls; not the real class.
package net.minecraft.client.renderer.block.model;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.EnumFacing;

/** No model files are baked here; every lookup that finds nothing gives the one missing model. */
public class ModelManager {
    private final IBakedModel defaultModel;

    public ModelManager(final TextureMap textureMap) {
        this.defaultModel = new IBakedModel() {
            public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) { return Collections.emptyList(); }
            public boolean func_177555_b() { return false; }
            public boolean func_177556_c() { return false; }
            public boolean func_188618_c() { return false; }
            public TextureAtlasSprite func_177554_e() { return textureMap.func_110572_b("missingno"); }
            public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }
        };
    }

    public IBakedModel func_174951_a() {
        return defaultModel;
    }
}
