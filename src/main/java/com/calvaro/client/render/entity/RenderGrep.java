/*
 * Renders the grep sentinel through GeckoLib, taking geometry and animation from a new ModelGrep.
 */
package com.calvaro.client.render.entity;

import com.calvaro.client.model.entity.ModelGrep;
import com.calvaro.entity.sentinels.EntityGrep;

import net.minecraft.client.renderer.entity.RenderManager;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class RenderGrep extends GeoEntityRenderer<EntityGrep> {
	public RenderGrep(RenderManager renderManager) {
		super(renderManager, new ModelGrep<>());
	}
}
