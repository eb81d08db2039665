/*
 * Renders every mote with one fixed texture, whatever the mote's state.
 */
package com.calvaro.client.render.entity;

import com.calvaro.entity.EntityMote;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderMote extends Render<EntityMote> {

	/**
	 * Built once when the class loads and shared by all motes.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("calvaro", "textures/entity/mote.png");

	public RenderMote(RenderManager renderManager) {
		super(renderManager);
	}

	@Override
	@Nullable
	protected ResourceLocation func_110775_a(@Nonnull EntityMote entity) {
		// Returns the same instance on each call.
		return TEXTURE;
	}
}
