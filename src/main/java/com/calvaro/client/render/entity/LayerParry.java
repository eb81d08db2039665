/*
 * Draws an extra additive, full-bright model pass over a living entity, stretched to that entity's
 * size. The render method pushes a matrix, switches to ONE/ONE blending and a fixed lightmap
 * value, and draws the model with the cloud texture. It then restores the saved lightmap and
 * blending before popping the matrix.
 */
package com.calvaro.client.render.entity;

import com.calvaro.client.model.entity.ModelParry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public class LayerParry<T extends EntityLivingBase> implements LayerRenderer<T> {

	ModelParry model = new ModelParry();

	/**
	 * The renderer argument is not kept; the layer needs nothing from it.
	 */
	public LayerParry(RenderLivingBase<T> render) {}

	public static ResourceLocation TEXTURE = new ResourceLocation("calvaro", "textures/entity/cloud.png");

	@Override
	public void func_177141_a(
			T entityIn,
			float limbSwing,
			float limbSwingAmount,
			float partialTicks,
			float ageInTicks,
			float netHeadYaw,
			float headPitch,
			float scale
	) {
		GlStateManager.func_179094_E();
		// Half the width on X and Z and the full height on Y make the model track the entity's
		// hitbox. This scale sits inside the push, so later layers are unaffected.
		GlStateManager.func_179152_a(entityIn.field_70130_N / 2f, entityIn.field_70131_O, entityIn.field_70130_N / 2f);

		// Saved so the lightmap can be put back after the glowing pass.
		float prevBrightnessX = OpenGlHelper.lastBrightnessX;
		float prevBrightnessY = OpenGlHelper.lastBrightnessY;
		// full-bright lightmap coordinates
		int brightness = 0x00F0F0;
		int lightX = brightness % 65536;
		int lightY = brightness / 65536;

		GlStateManager.func_187401_a(
				GlStateManager.SourceFactor.ONE,
				GlStateManager.DestFactor.ONE
		);

		OpenGlHelper.func_77475_a(
				OpenGlHelper.field_77476_b,
				lightX,
				lightY
		);
		GlStateManager.func_179147_l();
		GlStateManager.func_179141_d();

		Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE);
		model.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

		OpenGlHelper.func_77475_a(
				OpenGlHelper.field_77476_b,
				prevBrightnessX,
				prevBrightnessY
		);
		GlStateManager.func_179084_k();

		GlStateManager.func_179121_F();
	}

	@Override
	public boolean func_177142_b() {
		// Returning false keeps the entity's hurt tint off this layer.
		return false;
	}

}
