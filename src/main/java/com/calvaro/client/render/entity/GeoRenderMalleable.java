package com.calvaro.client.render.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * GeckoLib renderer for malleable parasites, the Geo counterpart of the parent mod's malleable
 * renderer.
 */
@SideOnly(Side.CLIENT)
public abstract class GeoRenderMalleable<T extends EntityPMalleable & IAnimatable> extends GeoEntityRenderer<T> {

    public GeoRenderMalleable(RenderManager renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager, modelProvider);
    }

    /**
     * The glow texture sits beside the base texture with "_glow" before the extension, so
     * textures/entity/vagrant.png glows with textures/entity/vagrant_glow.png.
     */
    public static ResourceLocation getGlowTexture(ResourceLocation texture) {
        String path = texture.func_110623_a();
        int dot = path.lastIndexOf('.');
        String glow = dot < 0 ? path + "_glow" : path.substring(0, dot) + "_glow" + path.substring(dot);
        return new ResourceLocation(texture.func_110624_b(), glow);
    }
}
