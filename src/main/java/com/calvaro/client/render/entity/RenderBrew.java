/*
 * Renders a thrown brew like a snowball sprite. The stack shown comes from the entity's getBrew
 * instead of the fixed BREW_SAC item given to the parent.
 */
package com.calvaro.client.render.entity;

import com.calvaro.entity.EntityBrew;
import com.calvaro.init.SRPCItems;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.item.ItemStack;

public class RenderBrew extends RenderSnowball<EntityBrew> {
	public RenderBrew(RenderManager manager, RenderItem renderItem) {
		super(manager, SRPCItems.BREW_SAC, renderItem);
	}

	public RenderBrew(RenderManager manager) {
		// Falls back to the game's shared item renderer.
		this(manager, Minecraft.func_71410_x().func_175599_af());
	}

	@Nonnull
	@Override
	public ItemStack func_177082_d(EntityBrew entityIn) {
		return entityIn.getBrew();
	}
}
