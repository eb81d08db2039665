/*
 * Builds a spiky latch model and draws it at a size set by the entity being drawn. The model is a
 * 4-unit cube with twenty-three thin rotated boxes around it. The constructor builds every part
 * once into final fields: each tooth is passed to spikes.func_78792_a, and core and spikes are
 * passed to body.func_78792_a, so render only ever calls body directly. For an EntityLatch that
 * has an owner and no victim, render measures how far the latch is from a point on the owner and
 * shrinks the model once that distance drops below 1.9. A small term driven by ageInTicks makes
 * the size pulse.
 */
package com.calvaro.client.model.entity;

import com.calvaro.entity.parasites.EntityLatch;

import javax.annotation.Nonnull;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;

public class ModelLatch extends ModelBase
{
	/**
	 * Root of the part tree; it carries no box of its own and only groups core and spikes.
	 */
	private final ModelRenderer body;
	private final ModelRenderer core;
	private final ModelRenderer spikes;
	/**
	 * Each tooth field holds one 1-wide, 1-high box with its own pivot and angles. The _r1 and _r2
	 * fields with the same number are unrelated spikes with different poses, not mirrored copies.
	 */
	private final ModelRenderer tooth2_r1;
	private final ModelRenderer tooth3_r1;
	private final ModelRenderer tooth4_r1;
	private final ModelRenderer tooth5_r1;
	private final ModelRenderer tooth6_r1;
	private final ModelRenderer tooth7_r1;
	private final ModelRenderer tooth8_r1;
	private final ModelRenderer tooth9_r1;
	private final ModelRenderer tooth10_r1;
	private final ModelRenderer tooth11_r1;
	private final ModelRenderer tooth12_r1;
	private final ModelRenderer tooth12_r2;
	private final ModelRenderer tooth11_r2;
	private final ModelRenderer tooth10_r2;
	private final ModelRenderer tooth9_r2;
	private final ModelRenderer tooth8_r2;
	private final ModelRenderer tooth7_r2;
	private final ModelRenderer tooth6_r2;
	private final ModelRenderer tooth5_r2;
	private final ModelRenderer tooth4_r2;
	private final ModelRenderer tooth3_r2;
	private final ModelRenderer tooth2_r2;
	private final ModelRenderer tooth1_r1;

	/**
	 * Each parent part is built before any child is passed to it. Every tooth uses the same steps:
	 * pivot via func_78793_a, attach to spikes, set angles (within ±π), then add one box.
	 */
	public ModelLatch()
	{
		// Both set to 64, the grid that texture offsets such as (35,35) fall within.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		

		core = new ModelRenderer(this);
		core.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78792_a(core);
		// A 4x4x4 box starting at -2 on every axis, so it is centred on the pivot, with texture
		// offset (0,17).
		core.field_78804_l.add(new ModelBox(core, 0, 17, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F, false));

		spikes = new ModelRenderer(this);
		spikes.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78792_a(spikes);
		

		// The box runs 7 units along z from -4.5, so most of the spike lies on the negative-z side
		// of its pivot before rotation.
		tooth2_r1 = new ModelRenderer(this);
		tooth2_r1.func_78793_a(-2.9949F, -0.8418F, -0.7417F);
		spikes.func_78792_a(tooth2_r1);
		setRotationAngle(tooth2_r1, -1.377F, 0.3611F, -1.2475F);
		tooth2_r1.field_78804_l.add(new ModelBox(tooth2_r1, 0, 0, -0.5F, -0.5F, -4.5F, 1, 1, 7, 0.0F, false));

		tooth3_r1 = new ModelRenderer(this);
		tooth3_r1.func_78793_a(-0.3363F, -0.4862F, 0.6019F);
		spikes.func_78792_a(tooth3_r1);
		setRotationAngle(tooth3_r1, -0.8834F, 0.2273F, 1.1793F);
		tooth3_r1.field_78804_l.add(new ModelBox(tooth3_r1, 34, 0, -1.0F, -0.5F, 0.5F, 1, 1, 5, 0.0F, false));

		tooth4_r1 = new ModelRenderer(this);
		tooth4_r1.func_78793_a(-0.5922F, -2.3852F, -0.2999F);
		spikes.func_78792_a(tooth4_r1);
		setRotationAngle(tooth4_r1, -1.7379F, -1.1029F, -0.3953F);
		tooth4_r1.field_78804_l.add(new ModelBox(tooth4_r1, 0, 8, -0.5F, -1.4F, -5.5F, 1, 1, 7, 0.0F, false));

		tooth5_r1 = new ModelRenderer(this);
		// Uses the same pivot as tooth4_r1, so the two spikes fan out from one point at different
		// angles. tooth8_r1, tooth11_r2, tooth6_r2 and tooth3_r2 pair up the same way.
		tooth5_r1.func_78793_a(-0.5922F, -2.3852F, -0.2999F);
		spikes.func_78792_a(tooth5_r1);
		setRotationAngle(tooth5_r1, -0.5338F, -1.3533F, -0.5297F);
		tooth5_r1.field_78804_l.add(new ModelBox(tooth5_r1, 16, 17, -0.5F, 2.0F, -5.1F, 1, 1, 6, 0.0F, false));

		tooth6_r1 = new ModelRenderer(this);
		tooth6_r1.func_78793_a(0.1404F, -1.4222F, 2.7414F);
		spikes.func_78792_a(tooth6_r1);
		setRotationAngle(tooth6_r1, 2.7547F, -0.1208F, 2.5795F);
		tooth6_r1.field_78804_l.add(new ModelBox(tooth6_r1, 18, 0, -0.5F, -0.8F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth7_r1 = new ModelRenderer(this);
		tooth7_r1.func_78793_a(-0.3343F, 2.3879F, -0.6992F);
		spikes.func_78792_a(tooth7_r1);
		setRotationAngle(tooth7_r1, -1.0587F, -0.2918F, -3.0106F);
		tooth7_r1.field_78804_l.add(new ModelBox(tooth7_r1, 18, 9, -0.5F, 0.3F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth8_r1 = new ModelRenderer(this);
		tooth8_r1.func_78793_a(-0.3343F, 2.3879F, -0.6992F);
		spikes.func_78792_a(tooth8_r1);
		setRotationAngle(tooth8_r1, -1.8883F, -0.3848F, 3.013F);
		tooth8_r1.field_78804_l.add(new ModelBox(tooth8_r1, 9, 1, -0.5F, -2.5F, -5.5F, 1, 1, 7, 0.0F, false));

		tooth9_r1 = new ModelRenderer(this);
		tooth9_r1.func_78793_a(1.7363F, -0.4721F, -1.6655F);
		spikes.func_78792_a(tooth9_r1);
		setRotationAngle(tooth9_r1, -0.7858F, -0.1505F, 1.3007F);
		tooth9_r1.field_78804_l.add(new ModelBox(tooth9_r1, 10, 24, -0.5F, -0.5F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth10_r1 = new ModelRenderer(this);
		tooth10_r1.func_78793_a(2.4181F, -1.3276F, 1.0203F);
		spikes.func_78792_a(tooth10_r1);
		setRotationAngle(tooth10_r1, -1.2927F, -0.2724F, 1.4285F);
		tooth10_r1.field_78804_l.add(new ModelBox(tooth10_r1, 24, 16, 1.1F, 1.0F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth11_r1 = new ModelRenderer(this);
		tooth11_r1.func_78793_a(2.2527F, 0.8587F, 1.8159F);
		spikes.func_78792_a(tooth11_r1);
		setRotationAngle(tooth11_r1, -2.1319F, 0.1917F, 1.6735F);
		tooth11_r1.field_78804_l.add(new ModelBox(tooth11_r1, 24, 23, -0.5F, -0.5F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth12_r1 = new ModelRenderer(this);
		tooth12_r1.func_78793_a(0.9063F, 0.0F, -0.4226F);
		spikes.func_78792_a(tooth12_r1);
		setRotationAngle(tooth12_r1, -0.1553F, 0.3611F, -1.2475F);
		tooth12_r1.field_78804_l.add(new ModelBox(tooth12_r1, 34, 8, -0.8F, -1.0F, -6.6F, 1, 1, 5, 0.0F, false));

		tooth12_r2 = new ModelRenderer(this);
		tooth12_r2.func_78793_a(0.0F, 0.0F, -1.0F);
		spikes.func_78792_a(tooth12_r2);
		setRotationAngle(tooth12_r2, -2.8349F, -0.089F, -2.1387F);
		tooth12_r2.field_78804_l.add(new ModelBox(tooth12_r2, 35, 35, -0.8F, 0.1F, -7.8F, 1, 1, 5, 0.0F, false));

		tooth11_r2 = new ModelRenderer(this);
		tooth11_r2.func_78793_a(0.0F, 0.0F, -1.0F);
		spikes.func_78792_a(tooth11_r2);
		setRotationAngle(tooth11_r2, -1.3068F, 0.5169F, -1.8909F);
		tooth11_r2.field_78804_l.add(new ModelBox(tooth11_r2, 34, 29, -0.8F, -1.0F, -6.2F, 1, 1, 5, 0.0F, false));

		tooth10_r2 = new ModelRenderer(this);
		tooth10_r2.func_78793_a(2.4092F, 1.2967F, -1.2742F);
		spikes.func_78792_a(tooth10_r2);
		setRotationAngle(tooth10_r2, -1.0085F, -0.0107F, 1.9622F);
		tooth10_r2.field_78804_l.add(new ModelBox(tooth10_r2, 26, 31, -0.5F, -0.5F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth9_r2 = new ModelRenderer(this);
		tooth9_r2.func_78793_a(2.1476F, -0.9694F, -1.7603F);
		spikes.func_78792_a(tooth9_r2);
		setRotationAngle(tooth9_r2, -0.3529F, -0.0211F, 1.2673F);
		tooth9_r2.field_78804_l.add(new ModelBox(tooth9_r2, 0, 25, 1.1F, 1.0F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth8_r2 = new ModelRenderer(this);
		tooth8_r2.func_78793_a(-0.6818F, -0.5996F, -2.2775F);
		spikes.func_78792_a(tooth8_r2);
		setRotationAngle(tooth8_r2, 0.3153F, 0.3013F, 1.5324F);
		tooth8_r2.field_78804_l.add(new ModelBox(tooth8_r2, 0, 32, -0.5F, -0.5F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth7_r2 = new ModelRenderer(this);
		tooth7_r2.func_78793_a(-1.1779F, 2.2171F, 0.0075F);
		spikes.func_78792_a(tooth7_r2);
		setRotationAngle(tooth7_r2, -0.7545F, -1.4421F, 2.1308F);
		tooth7_r2.field_78804_l.add(new ModelBox(tooth7_r2, 9, 9, -0.5F, -2.5F, -5.5F, 1, 1, 7, 0.0F, false));

		tooth6_r2 = new ModelRenderer(this);
		tooth6_r2.func_78793_a(-1.1779F, 2.2171F, 0.0075F);
		spikes.func_78792_a(tooth6_r2);
		setRotationAngle(tooth6_r2, -2.0884F, -1.3815F, -2.2396F);
		tooth6_r2.field_78804_l.add(new ModelBox(tooth6_r2, 26, 8, -0.5F, -0.5F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth5_r2 = new ModelRenderer(this);
		tooth5_r2.func_78793_a(2.7522F, -0.9589F, 1.0313F);
		spikes.func_78792_a(tooth5_r2);
		setRotationAngle(tooth5_r2, -2.553F, -0.9479F, 2.1802F);
		tooth5_r2.field_78804_l.add(new ModelBox(tooth5_r2, 32, 15, -0.5F, -0.8F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth4_r2 = new ModelRenderer(this);
		tooth4_r2.func_78793_a(-0.1F, -2.4397F, 0.41F);
		spikes.func_78792_a(tooth4_r2);
		setRotationAngle(tooth4_r2, -1.2471F, 0.3323F, 0.109F);
		tooth4_r2.field_78804_l.add(new ModelBox(tooth4_r2, 18, 30, -0.5F, 1.0F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth3_r2 = new ModelRenderer(this);
		tooth3_r2.func_78793_a(-0.1F, -2.4397F, 0.41F);
		spikes.func_78792_a(tooth3_r2);
		setRotationAngle(tooth3_r2, -1.9328F, 0.7456F, 0.0684F);
		tooth3_r2.field_78804_l.add(new ModelBox(tooth3_r2, 32, 22, -0.5F, -1.4F, -4.5F, 1, 1, 6, 0.0F, false));

		tooth2_r2 = new ModelRenderer(this);
		tooth2_r2.func_78793_a(0.4817F, -0.4087F, 0.5591F);
		spikes.func_78792_a(tooth2_r2);
		setRotationAngle(tooth2_r2, 0.3082F, 0.4469F, 1.7976F);
		tooth2_r2.field_78804_l.add(new ModelBox(tooth2_r2, 26, 1, -1.0F, -0.5F, 0.5F, 1, 1, 6, 0.0F, false));

		tooth1_r1 = new ModelRenderer(this);
		tooth1_r1.func_78793_a(-1.7623F, -1.1655F, 2.4009F);
		spikes.func_78792_a(tooth1_r1);
		setRotationAngle(tooth1_r1, -2.5313F, 0.432F, -1.6122F);
		tooth1_r1.field_78804_l.add(new ModelBox(tooth1_r1, 8, 31, -0.5F, -0.5F, -4.5F, 1, 1, 6, 0.0F, false));
	}

	/**
	 * Returns nothing. It scales the whole body tree uniformly from the passed scale, the latch's
	 * distance to its owner, and ageInTicks.
	 */
	@Override
	public void func_78088_a(@Nonnull Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Any other entity type gets body drawn at the given scale, with no offset, shrink or
		// pulse, and skips the paired GlStateManager calls entirely.
		if(!(entityIn instanceof EntityLatch))
		{
			body.func_78785_a(scale);
			return;
		}
		// Opened here and closed by func_179121_F at the end, so the two calls stay balanced on
		// the latch path.
		GlStateManager.func_179094_E();
		// Shifts the drawing origin 1.35 along y before the body is drawn.
		GlStateManager.func_179109_b(0, 1.35f, 0);
		// Defaults to 2.0, which is at or above the 1.9 threshold, so a latch with no owner or
		// with a victim is drawn without shrinking.
		float distance = 2.0f;
		EntityLatch latch = (EntityLatch)entityIn;
		EntityPlayer owner = latch.getOwner();
		// Only a latch that has an owner and no victim is measured against its owner.
		if(owner != null && latch.getVictim() == null)
		{
			// Aims at a point 0.6 of the owner's field_70131_O above its field_70163_u, rather
			// than at the owner's feet.
			final double y = owner.field_70163_u + owner.field_70131_O * 0.6F;
			// The length of the vector between the latch's func_174791_d and the point (owner x,
			// y, owner z).
			distance = (float)latch.func_174791_d().func_178786_a(owner.field_70165_t, y, owner.field_70161_v).func_72433_c();
		}
		// Shrink the latch as it gets close to its unattached owner
		if(distance < 1.9)
			scale *= (distance / 2.0f) + 0.1f;
		// Adds 0.002 times func_76126_a of ageInTicks. It is applied after the shrink, so the
		// pulse is not scaled down with the body. With a shrink factor of 0.1 and scale 0.0625,
		// for example, scale is 0.00625 plus the pulse term.
		scale += MathHelper.func_76126_a(ageInTicks) * 0.002f;
		// Keeps the final scale non-negative even if the pulse term outweighs a heavily shrunk
		// scale.
		scale = Math.abs(scale);
		body.func_78785_a(scale);
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Writes x, y and z into the three angle fields in that order, overwriting any earlier values.
	 * Both classes call it only while building their parts.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
