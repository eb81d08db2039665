/*
 * Renders a primed clutch entity with a half-block shadow and picks its texture from the entity's
 * skin number.
 */
package com.calvaro.client.render.entity;

import com.calvaro.entity.EntityClutchPrimed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderClutchPrimed extends Render<EntityClutchPrimed> {

	public RenderClutchPrimed(RenderManager renderManager) {
		super(renderManager);
		// Shadow radius of half a block, read by the base Render when it draws the shadow.
		this.field_76989_e = 0.5F;
	}

	/**
	 * One texture per skin, e.g. skin 0 gives clutch_0.png.
	 */
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(@Nonnull EntityClutchPrimed entity) {
		// The skin is used as it stands, so skin 3 gives calvaro:textures/entity/clutch_3.png, and
		// a new location is built on each call.
		return new ResourceLocation("calvaro", "textures/entity/clutch_" + entity.getSkin() + ".png");
	}
}
