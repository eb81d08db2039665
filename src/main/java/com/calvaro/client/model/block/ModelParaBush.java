/*
 * Pairs a normal model with a transparent counterpart and bakes both into one BakedModelParaBush,
 * which chooses between them at render time. Only the normal half follows the caller's bake
 * arguments and retexture requests.
 */
package com.calvaro.client.model.block;

import com.google.common.collect.ImmutableMap;

import java.util.function.Function;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.model.IModelState;

/**
 This is the {@link IModel} that pairs a normal model with its transparent counterpart and
 bakes both into a {@link BakedModelParaBush}.
 */
public class ModelParaBush implements IModel {

    private IModel normal;
    private IModel transparent;

    public ModelParaBush(IModel normal, IModel transparent) {
        this.normal = normal;
        this.transparent = transparent;
    }

    @Override
    public IBakedModel bake(IModelState state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter) {
        // The transparent half uses its own default state, DefaultVertexFormats.field_176600_a and
        // ModelLoader.defaultTextureGetter(), ignoring the passed state, format and texture
        // getter.
        return new BakedModelParaBush(normal.bake(state, format, bakedTextureGetter), transparent.bake(transparent.getDefaultState(), DefaultVertexFormats.field_176600_a, ModelLoader.defaultTextureGetter()));
    }

    @Override
    public IModel retexture(ImmutableMap<String, String> textures) {
        // Mutates this instance and returns it rather than a new model, so every holder sees the
        // new textures, while transparent keeps its old ones.
        normal = normal.retexture(textures);
        return this;
    }

}
