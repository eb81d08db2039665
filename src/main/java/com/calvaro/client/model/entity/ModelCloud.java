/*
 * Builds a two-box model, a 16-unit cube with an 8-unit cube at its centre, and renders both boxes
 * unchanged each frame.
 */
package com.calvaro.client.model.entity;

import javax.annotation.Nonnull;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Render model for EntityCloud: a one-block cube around a smaller core, on a 64x64 texture.
 */
public class ModelCloud extends ModelBase
{
	private final ModelRenderer body;

	public ModelCloud()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		// Spans -8 to 8 in x and z and 0 to 16 in y; its unwrapped texture fills 64 by 32, so the
		// inner box starts at v 32.
		body.field_78804_l.add(new ModelBox(body, 0, 0, -8.0F, 0.0F, -8.0F, 16, 16, 16, 0.0F, false));
		// Runs from -4 to 4 in x and z and 4 to 12 in y, exactly centred in the outer cube.
		body.field_78804_l.add(new ModelBox(body, 0, 32, -4.0F, 4.0F, -4.0F, 8, 8, 8, 0.0F, false));
	}

	@Override
	public void func_78088_a(@Nonnull Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		body.func_78785_a(scale);
	}
}
