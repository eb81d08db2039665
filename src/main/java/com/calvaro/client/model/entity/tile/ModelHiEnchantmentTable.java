/*
 * Supplies GeckoLib with the geometry, texture and animation files for any block implementing
 * IHiEnchantmentTable, all under the calvaro namespace. Each getter ignores the object it is given
 * and returns a new fixed location, so every instance shares one model and one animation set.
 */
package com.calvaro.client.model.entity.tile;

import com.calvaro.block.IHiEnchantmentTable;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ModelHiEnchantmentTable<T extends IHiEnchantmentTable> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getModelLocation(IHiEnchantmentTable object) {
        return new ResourceLocation("calvaro", "geo/hi_enchanting_table.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(IHiEnchantmentTable object) {
        return new ResourceLocation("calvaro", "textures/blocks/hi_enchanting_table.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(IHiEnchantmentTable animatable) {
        return new ResourceLocation("calvaro", "animations/hi_enchanting_table.anim.json");
    }
}
