/*
 * Builds a single 6-unit cube centred on the origin and turns it about the vertical axis in step
 * with the entity's age.
 */
package com.calvaro.client.model.entity;

import javax.annotation.Nonnull;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Render model for the parasitic scent: a small cube that turns slowly, on a 32x32 texture.
 */
public class ModelScent extends ModelBase
{
	private final ModelRenderer body;

	public ModelScent()
	{
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		// Spans -3 to 3 on every axis, so the turn is about its own centre.
		body.field_78804_l.add(new ModelBox(body, 0, 0, -3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F, false));
	}

	@Override
	public void func_78088_a(@Nonnull Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// 0.05 radians per tick: a full turn takes 2π / 0.05 ≈ 126 ticks, about 6.3 seconds at 20
		// ticks per second.
		body.field_78796_g = ageInTicks * 0.05F;
		body.func_78785_a(scale);
	}
}
