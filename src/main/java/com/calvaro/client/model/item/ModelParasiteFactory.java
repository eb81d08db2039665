/*
 * Gives GeckoLib the geometry, texture and animation files used for IParasiteFactory
 * implementations, all in the calvaro namespace. The argument is never consulted, so the texture
 * stays factory0.png whatever state the object is in.
 */
package com.calvaro.client.model.item;

import com.calvaro.util.IParasiteFactory;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelParasiteFactory<T extends IParasiteFactory> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getModelLocation(IParasiteFactory object) {
        return new ResourceLocation("calvaro", "geo/factory.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(IParasiteFactory object) {
        return new ResourceLocation("calvaro", "textures/items/factory0.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(IParasiteFactory animatable) {
        return new ResourceLocation("calvaro", "animations/factory.anim.json");
    }
}
