/*
 * Draws a cloud entity as an additive, full-bright model that grows with the entity's height and a
 * flash counter. The parent render runs first. The glow state is then set, the model is drawn
 * inside its own matrix, and the lightmap and blending are restored. The texture switches while
 * the entity is calling.
 */
package com.calvaro.client.render.entity;

import com.calvaro.client.model.entity.ModelCloud;
import com.calvaro.entity.EntityCloud;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
public class RenderCloud extends Render<EntityCloud> {

	public RenderCloud(RenderManager renderManager) {
		super(renderManager);
	}

	public static ResourceLocation TEXTURE = new ResourceLocation("calvaro", "textures/entity/cloud.png");
	public static ResourceLocation CALLING_TEXTURE = new ResourceLocation("calvaro", "textures/entity/cloud_calling.png");

	protected ModelCloud model = new ModelCloud();

	@Override
	public void func_76986_a(@Nonnull EntityCloud entity, double x, double y, double z, float entityYaw, float partialTicks) {
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);

		// Interpolates from the previous size to the current height, then pulses it. With oldSize
		// 1, height 2, partialTicks 0.5 and flash 0 this gives 1.5 × 0.825 = 1.2375.
		float size = (entity.oldSize + (entity.field_70131_O - entity.oldSize) * partialTicks);
		size *= (0.8f + ((entity.flash + partialTicks) * 0.05f));

		float initj = OpenGlHelper.lastBrightnessX;
		float initk = OpenGlHelper.lastBrightnessY;
		// full-bright lightmap coordinates
		int i = 0x00F0F0;
		int j = i % 65536;
		int k = i / 65536;
		GlStateManager.func_187401_a(
				GlStateManager.SourceFactor.ONE,
				GlStateManager.DestFactor.ONE
		);
		OpenGlHelper.func_77475_a(
				OpenGlHelper.field_77476_b,
				j,
				k
		);
		GlStateManager.func_179147_l();
		GlStateManager.func_179141_d();

		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		GlStateManager.func_179152_a(size, size, size);
		// Comes after the scale, so the model drops by half a unit times size.
		GlStateManager.func_179137_b(0, -0.5, 0);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(
				func_110775_a(entity)
		);
		// Ticks plus partial ticks give a smooth animation time; 0.0625 is the one-sixteenth model
		// unit.
		model.func_78088_a(entity, 0, 0, entity.field_70173_aa + partialTicks, 0, 0, 0.0625f);
		GlStateManager.func_179121_F();

		OpenGlHelper.func_77475_a(
				OpenGlHelper.field_77476_b,
				initj,
				initk
		);
		GlStateManager.func_179084_k();
	}

	@Override
	@Nullable
	protected ResourceLocation func_110775_a(@Nonnull EntityCloud entity) {
		return entity.calling ? CALLING_TEXTURE : TEXTURE;
	}
}
