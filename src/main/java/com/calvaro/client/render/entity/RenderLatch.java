/*
 * Renders a latch parasite plus a glowing chain of ten segments reaching from it to its owning
 * player. The body is hidden from the player it is latched onto, unless that player counts as a
 * parasite; the Forge render events still fire. The chain is drawn after the body whenever there
 * is an owner, with additive blending and a fixed lightmap.
 */
package com.calvaro.client.render.entity;

import com.dhanantry.scapeandrunparasites.client.renderer.RenderMalleable;
import com.calvaro.client.model.entity.ModelLatch;
import com.calvaro.client.model.entity.ModelLatchSegment;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.util.MiscMath;
import com.calvaro.util.ParasiteInteractions;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderLatch extends RenderMalleable<EntityLatch> {

	/**
	 * The segment count sets the chain's step size in doRender.
	 */
	List<ModelLatchSegment> segments = new ArrayList<>();

	private static final ResourceLocation TEXTURE = new ResourceLocation("calvaro", "textures/entity/latch.png");
	private static final ResourceLocation SEGMENT_TEXTURE = new ResourceLocation("calvaro", "textures/entity/segment.png");

	public RenderLatch(RenderManager renderManager, ModelLatch mainModel) {
		super(renderManager, mainModel, 0.5f);
		for (int i = 0; i < 10; ++i) {
			segments.add(new ModelLatchSegment(i));
		}
	}

	@Override
	protected void func_77041_b(EntityLatch entitylivingbaseIn, float partialTickTime) {
		float f = entitylivingbaseIn.getSelfeFlashIntensity(partialTickTime);
		// At full flash f = 1 the sine wobble gives f1 ≈ 0.995, so f2 ≈ 1.39 widens X and Z and f3
		// ≈ 1.11 stretches Y. At f = 0 both are 1. The wobble uses f before clamping.
		float f1 = 1.0F + MathHelper.func_76126_a(f * 100.0F) * f * 0.01F;
		f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
		f = f * f;
		f = f * f;
		float f2 = (1.0F + f * 0.4F) * f1;
		float f3 = (1.0F + f * 0.1F) / f1;
		GlStateManager.func_179152_a(f2, f3, f2);
	}

	@Override
	@ParametersAreNonnullByDefault
	public boolean func_177071_a(EntityLatch livingEntity, ICamera camera, double camX, double camY, double camZ) {
		// Nothing draws in the first three ticks. An off-screen latch still renders while its
		// owner's box is visible, so the chain toward the owner is not culled.
		if (super.func_177071_a(livingEntity, camera, camX, camY, camZ)) return livingEntity.field_70173_aa > 3;
		else if (livingEntity.getOwner() != null)
			return livingEntity.field_70173_aa > 3 && camera.func_78546_a(livingEntity.getOwner().func_184177_bl());
		return false;
	}


	@Override
	public void func_76986_a(@Nonnull EntityLatch latch, double x, double y, double z, float entityYaw, float partialTicks) {
		// True unless the local player is the victim and not a parasite.
		boolean renderorig = Minecraft.func_71410_x().field_71439_g != latch.getVictim() || ParasiteInteractions.isParasite(
				Minecraft.func_71410_x().field_71439_g
		);
		if (renderorig) {
			super.func_76986_a(latch, x, y, z, entityYaw, partialTicks);
		} else {
			// the victim doesn't see the latch itself, but the render events still fire
			if (!MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(latch, this, partialTicks, x, y, z))) {
				MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(
						latch,
						this,
						partialTicks,
						x,
						y,
						z
				));
			}
		}

		EntityPlayer owner = latch.getOwner();
		if (owner == null) return;
		Vec3d latchLastTick = new Vec3d(latch.field_70142_S, latch.field_70137_T, latch.field_70136_U);
		Vec3d ownerLastTick = new Vec3d(owner.field_70142_S, owner.field_70137_T, owner.field_70136_U);
		// Both ends are interpolated by partialTicks. The chain runs from the latch's mid-height
		// to 60% of the owner's height.
		Vec3d partialVec1 = MiscMath.lerp(
				latchLastTick,
				latch.func_174791_d(),
				partialTicks
		).func_72441_c(0, latch.field_70131_O / 2f, 0);
		Vec3d partialVec2 = MiscMath.lerp(
				ownerLastTick,
				owner.func_174791_d(),
				partialTicks
		).func_72441_c(0, owner.field_70131_O * 0.6f, 0);
		Vec3d
				stepVec = partialVec2.func_178788_d(partialVec1);
		// With the owner's point 5 blocks above, each of the 10 steps moves 0.5.
		double step = 1.0 / segments.size();
		stepVec = stepVec.func_186678_a(step);

		GlStateManager.func_179094_E();
		{
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

			GlStateManager.func_179137_b(x, y + latch.field_70131_O / 2f, z);
			GlStateManager.func_179147_l();
			GlStateManager.func_179118_c();
			GlStateManager.func_187401_a(
					GlStateManager.SourceFactor.ONE,
					GlStateManager.DestFactor.ONE
			);
			GlStateManager.func_179132_a(true);

			// full-bright lightmap coordinates
			int i = 0x00F0F0;
			int j = i % 65536;
			int k = i / 65536;
			OpenGlHelper.func_77475_a(
					OpenGlHelper.field_77476_b,
					j,
					k
			);

			// Translations add up inside the pushed matrix, so segment n sits (n + 1)/10 of the
			// way along, and the last reaches the owner's point.
			for (ModelLatchSegment segment : segments) {
				GlStateManager.func_179137_b(stepVec.field_72450_a, stepVec.field_72448_b, stepVec.field_72449_c);
				func_110776_a(SEGMENT_TEXTURE);
				segment.func_78088_a(latch, 0, 0, latch.field_70173_aa + partialTicks, entityYaw, 0, 0.03125f);
			}

			// The lightmap is set to the latch's own brightness, not to the value it held before.
			i = latch.func_70070_b();
			j = i % 65536;
			k = i / 65536;
			OpenGlHelper.func_77475_a(
					OpenGlHelper.field_77476_b,
					j,
					k
			);

			GlStateManager.func_179084_k();
			GlStateManager.func_179141_d();
		}
		GlStateManager.func_179121_F();
	}

	@Override
	@Nullable
	protected ResourceLocation func_110775_a(@Nonnull EntityLatch entity) {
		return TEXTURE;
	}
}
