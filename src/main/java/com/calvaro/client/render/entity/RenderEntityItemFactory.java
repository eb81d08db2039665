/*
 * Wraps the vanilla dropped-item renderer so the factory item renderer can tell when it is drawing
 * a stack lying in the world.
 */
package com.calvaro.client.render.entity;

import com.calvaro.client.render.item.RenderParasiteFactoryItem;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderEntityItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.item.EntityItem;

public class RenderEntityItemFactory extends RenderEntityItem {

	public RenderEntityItemFactory(RenderManager renderManagerIn) {
		this(renderManagerIn, Minecraft.func_71410_x().func_175599_af());
	}

	public RenderEntityItemFactory(RenderManager renderManagerIn, RenderItem renderItemIn) {
		super(renderManagerIn, renderItemIn);
	}

	@Override
	@ParametersAreNonnullByDefault
	public void func_76986_a(EntityItem entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// A counter rather than a flag stays correct if dropped items render nested. It returns to
		// its earlier value once the parent render finishes.
		RenderParasiteFactoryItem.renderingDroppedItem++;
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
		RenderParasiteFactoryItem.renderingDroppedItem--;
	}

}
