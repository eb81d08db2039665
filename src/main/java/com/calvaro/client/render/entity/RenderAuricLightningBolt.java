/*
 * Renders the auric lightning bolt through the base Render class; the only thing it adds is a
 * texture lookup, and that lookup returns null.
 */
package com.calvaro.client.render.entity;

import com.calvaro.entity.sentinels.EntityAuricLightningBolt;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/**
 * Lightning is drawn untextured, so there is no texture to bind.
 */
public class RenderAuricLightningBolt extends Render<EntityAuricLightningBolt> {

	/**
	 * Passes the render manager on unchanged; nothing else is set up.
	 */
	public RenderAuricLightningBolt(RenderManager renderManager) {
		super(renderManager);
	}

	@Override
	@Nullable
	protected ResourceLocation func_110775_a(@Nonnull EntityAuricLightningBolt entity) {
		return null;
	}
}
