/*
 * Points GeckoLib at the fixed geometry, texture and animation resources for TileEntityOsmosis
 * under the calvaro namespace. The tile entity passed to each getter is not read, so all osmosis
 * tiles render and animate from the same three files.
 */
package com.calvaro.client.model.entity.tile;

import com.calvaro.entity.tile.TileEntityOsmosis;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelOsmosis extends AnimatedGeoModel<TileEntityOsmosis> {
    @Override
    public ResourceLocation getModelLocation(TileEntityOsmosis object) {
        return new ResourceLocation("calvaro", "geo/osmosis.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TileEntityOsmosis object) {
        return new ResourceLocation("calvaro", "textures/blocks/osmosis.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TileEntityOsmosis animatable) {
        return new ResourceLocation("calvaro", "animations/osmosis.anim.json");
    }
}
