package com.calvaro.client.render.entity.tile;

import javax.annotation.Nonnull;

import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * GeckoLib block renderer with a postRender hook, called in the same render pass right after the
 * model, so subclasses can draw extras such as held items at the block's position.
 */
public abstract class PatchedGeoBlockRenderer<T extends TileEntity & IAnimatable> extends GeoBlockRenderer<T> {

    public PatchedGeoBlockRenderer(AnimatedGeoModel<T> modelProvider) {
        super(modelProvider);
    }

    @Override
    public void func_192841_a(@Nonnull T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
        postRender(te, x, y, z, partialTicks, destroyStage);
    }

    /**
     * Draws nothing unless overridden.
     */
    public void postRender(@Nonnull T te, double x, double y, double z, float partialTicks, int destroyStage) {
    }
}
