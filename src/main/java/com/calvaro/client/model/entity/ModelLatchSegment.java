/*
 * Builds a smaller latch segment and draws it with a size that pulses over time. The segment is a
 * 4-unit cube with eleven rotated three-long boxes. Each instance holds pulseAdd, which is added
 * to the time input of the pulse, so segments built with different values pulse out of step with
 * one another. render reads no entity state and applies no translation.
 */
package com.calvaro.client.model.entity;

import javax.annotation.Nonnull;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class ModelLatchSegment extends ModelBase
{
	private final ModelRenderer body;
	private final ModelRenderer core;
	private final ModelRenderer spikes;
	private final ModelRenderer tooth11_r1;
	private final ModelRenderer tooth10_r1;
	private final ModelRenderer tooth9_r1;
	private final ModelRenderer tooth8_r1;
	private final ModelRenderer tooth7_r1;
	private final ModelRenderer tooth6_r1;
	private final ModelRenderer tooth5_r1;
	private final ModelRenderer tooth4_r1;
	private final ModelRenderer tooth3_r1;
	private final ModelRenderer tooth2_r1;
	private final ModelRenderer tooth1_r1;
	/**
	 * Public and mutable, so a caller can change it after construction. Each new value is read on
	 * the next render call.
	 */
	public float pulseAdd;

	public ModelLatchSegment()
	{
		// Defaults pulseAdd to 0, so render evaluates the pulse at ageInTicks + 1.
		this(0);
	}

	public ModelLatchSegment(float pulseAdd)
	{
		// A 32x32 grid, half the size of ModelLatch's, which fits the smaller texture offsets used
		// here, all under 20.
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		this.pulseAdd = pulseAdd;

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		

		core = new ModelRenderer(this);
		core.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78792_a(core);
		// Same centred 4x4x4 cube as ModelLatch, but with texture offset (0,0).
		core.field_78804_l.add(new ModelBox(core, 0, 0, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F, false));

		spikes = new ModelRenderer(this);
		spikes.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78792_a(spikes);

		// Several teeth here reuse ModelLatch pivots and angles; tooth10_r1 here matches
		// tooth10_r2 there exactly. Every box is only 3 long, mostly from z -1.5 to 1.5, so the
		// spikes sit closer to the core.
		tooth11_r1 = new ModelRenderer(this);
		tooth11_r1.func_78793_a(0.0F, 0.0F, -1.0F);
		spikes.func_78792_a(tooth11_r1);
		setRotationAngle(tooth11_r1, -1.3968F, 0.432F, -1.6122F);
		tooth11_r1.field_78804_l.add(new ModelBox(tooth11_r1, 17, 1, -0.8F, -1.0F, -4.2F, 1, 1, 3, 0.0F, false));

		tooth10_r1 = new ModelRenderer(this);
		tooth10_r1.func_78793_a(2.4092F, 1.2967F, -1.2742F);
		spikes.func_78792_a(tooth10_r1);
		setRotationAngle(tooth10_r1, -1.0085F, -0.0107F, 1.9622F);
		tooth10_r1.field_78804_l.add(new ModelBox(tooth10_r1, 0, 8, -0.5F, -0.5F, -1.5F, 1, 1, 3, 0.0F, false));

		tooth9_r1 = new ModelRenderer(this);
		tooth9_r1.func_78793_a(2.1476F, -0.9694F, -1.7603F);
		spikes.func_78792_a(tooth9_r1);
		setRotationAngle(tooth9_r1, -0.1793F, 0.0101F, 1.439F);
		tooth9_r1.field_78804_l.add(new ModelBox(tooth9_r1, 13, 5, 1.1F, 1.0F, -1.5F, 1, 1, 3, 0.0F, false));

		tooth8_r1 = new ModelRenderer(this);
		tooth8_r1.func_78793_a(-0.6818F, -0.5996F, -2.2775F);
		spikes.func_78792_a(tooth8_r1);
		setRotationAngle(tooth8_r1, 0.3007F, 0.0101F, 1.439F);
		tooth8_r1.field_78804_l.add(new ModelBox(tooth8_r1, 8, 12, -0.5F, -0.5F, -1.5F, 1, 1, 3, 0.0F, false));

		tooth7_r1 = new ModelRenderer(this);
		tooth7_r1.func_78793_a(-1.1779F, 2.2171F, 0.0075F);
		spikes.func_78792_a(tooth7_r1);
		setRotationAngle(tooth7_r1, -0.7545F, -1.4421F, 2.1308F);
		tooth7_r1.field_78804_l.add(new ModelBox(tooth7_r1, 0, 12, -0.5F, -2.5F, -1.5F, 1, 1, 3, 0.0F, false));

		tooth6_r1 = new ModelRenderer(this);
		tooth6_r1.func_78793_a(-1.1779F, 2.2171F, 0.0075F);
		spikes.func_78792_a(tooth6_r1);
		setRotationAngle(tooth6_r1, -2.0884F, -1.3815F, -2.2396F);
		tooth6_r1.field_78804_l.add(new ModelBox(tooth6_r1, 12, 0, -0.5F, -0.5F, -1.5F, 1, 1, 3, 0.0F, false));

		tooth5_r1 = new ModelRenderer(this);
		tooth5_r1.func_78793_a(2.7522F, -0.9589F, 1.0313F);
		spikes.func_78792_a(tooth5_r1);
		setRotationAngle(tooth5_r1, -2.553F, -0.9479F, 2.1802F);
		tooth5_r1.field_78804_l.add(new ModelBox(tooth5_r1, 8, 8, -0.5F, -0.8F, -1.5F, 1, 1, 3, 0.0F, false));

		tooth4_r1 = new ModelRenderer(this);
		tooth4_r1.func_78793_a(-0.1F, -2.4397F, 0.41F);
		spikes.func_78792_a(tooth4_r1);
		setRotationAngle(tooth4_r1, -1.2471F, 0.3323F, 0.109F);
		tooth4_r1.field_78804_l.add(new ModelBox(tooth4_r1, 13, 9, -0.5F, 1.0F, -1.5F, 1, 1, 3, 0.0F, false));

		tooth3_r1 = new ModelRenderer(this);
		tooth3_r1.func_78793_a(-0.1F, -2.4397F, 0.41F);
		spikes.func_78792_a(tooth3_r1);
		// Unlike the other teeth, this one is rotated about x only.
		setRotationAngle(tooth3_r1, -2.0944F, 0.0F, 0.0F);
		tooth3_r1.field_78804_l.add(new ModelBox(tooth3_r1, 13, 13, -0.5F, -1.4F, -1.5F, 1, 1, 3, 0.0F, false));

		tooth2_r1 = new ModelRenderer(this);
		tooth2_r1.func_78793_a(0.4817F, -0.4087F, 0.5591F);
		spikes.func_78792_a(tooth2_r1);
		setRotationAngle(tooth2_r1, 0.3082F, 0.4469F, 1.7976F);
		tooth2_r1.field_78804_l.add(new ModelBox(tooth2_r1, 0, 16, -1.0F, -0.5F, 0.5F, 1, 1, 3, 0.0F, false));

		tooth1_r1 = new ModelRenderer(this);
		tooth1_r1.func_78793_a(-1.7623F, -1.1655F, 2.4009F);
		spikes.func_78792_a(tooth1_r1);
		setRotationAngle(tooth1_r1, -2.3131F, 0.432F, -1.6122F);
		tooth1_r1.field_78804_l.add(new ModelBox(tooth1_r1, 8, 16, -0.5F, -0.5F, -1.5F, 1, 1, 3, 0.0F, false));
	}

	@Override
	public void func_78088_a(@Nonnull Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Adds 0.002 times func_76126_a of (ageInTicks + pulseAdd + 1) to the passed scale. For
		// example, with pulseAdd 2 and ageInTicks 10, the sine input is 13. Unlike ModelLatch, the
		// result is not passed through Math.abs.
		body.func_78785_a(scale + MathHelper.func_76126_a(ageInTicks + pulseAdd + 1) * 0.002f);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
