// Stand-in for Forge 1.12.2 (net.minecraftforge.client.model.IModel): written from the mod's calls; not the real class.
package net.minecraftforge.client.model;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.Collection;
import java.util.Optional;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelBlock;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

public interface IModel {
    IBakedModel bake(IModelState state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter);

    default Collection<ResourceLocation> getTextures() { return ImmutableList.of(); }

    /**
     * Forge's default is the identity transformation, but here it is an empty multi-model state,
     * which carries no transform.
     */
    default IModelState getDefaultState() { return new MultiModelState(ImmutableList.of()); }

    default Optional<ModelBlock> asVanillaModel() { return Optional.empty(); }

    default IModel retexture(ImmutableMap<String, String> textures) { return this; }
}
