/*
 * Builds and animates an extra layer of boxes for a player model. The constructor attaches a tree
 * of ModelRenderer parts under the biped's field_78116_c and field_78115_e parts. Each frame,
 * func_78088_a toggles and re-angles those parts from the player's ParasitePlayer state and
 * ageInTicks, then draws. The parent field picks one of two drawing paths: with no parent the
 * ModelBiped superclass renders, and with a ModelPlayer set by pushModelPlayer the body and head
 * are drawn through the renderWithPost helpers against the parent's matching parts. parent
 * persists between calls, so pushModelPlayer must come before func_78088_a and popModelPlayer
 * after it.
 */
package com.calvaro.client.model.entity;

import com.calvaro.SRPCCompat;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.math.MathHelper;

public class ModelParasitePlayer extends ModelBiped {
	/**
	 * Root of the extra head layer. The constructor passes it to field_78116_c's func_78792_a with
	 * zero func_78793_a values, and head and every head-side part below descend from it.
	 */
	private final ModelRenderer paraHead;
	private final ModelRenderer head;
	private final ModelRenderer tendrils;
	/**
	 * tendril1, tendril2 and tendril3 share one layout: a cube_r box plus a g, cube_r and g chain.
	 * func_78088_a sets the field_78806_j of all three from the same helm value.
	 */
	private final ModelRenderer tendril1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer g;
	private final ModelRenderer cube_r2;
	private final ModelRenderer g1;
	private final ModelRenderer tendril2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer g2;
	private final ModelRenderer cube_r4;
	private final ModelRenderer g3;
	private final ModelRenderer tendril3;
	private final ModelRenderer cube_r5;
	private final ModelRenderer g4;
	/**
	 * cube_r36 fills the same slot in tendril3 that cube_r2 and cube_r4 fill in tendril1 and
	 * tendril2.
	 */
	private final ModelRenderer cube_r36;
	private final ModelRenderer g5;
	/**
	 * slicer1 heads the chain s, s1 through s10, then cube_r37 and scythe. func_78088_a rewrites
	 * several of these angles every frame, using the constructor values as its bases.
	 */
	private final ModelRenderer slicer1;
	private final ModelRenderer s;
	private final ModelRenderer s1;
	private final ModelRenderer s2;
	private final ModelRenderer s3;
	private final ModelRenderer s4;
	private final ModelRenderer s5;
	private final ModelRenderer s6;
	private final ModelRenderer s7;
	private final ModelRenderer s8;
	private final ModelRenderer s9;
	private final ModelRenderer s10;
	private final ModelRenderer cube_r37;
	private final ModelRenderer scythe;
	private final ModelRenderer cube_r38;
	/**
	 * Holds the nine growth parts. func_78088_a sets its field_78806_j from bloom and shifts its
	 * field_82906_o each frame.
	 */
	private final ModelRenderer outcropping;
	private final ModelRenderer growth1;
	private final ModelRenderer cube_r39;
	private final ModelRenderer growth9;
	private final ModelRenderer growth7;
	private final ModelRenderer growth6;
	private final ModelRenderer growth8;
	private final ModelRenderer cube_r40;
	private final ModelRenderer growth5;
	private final ModelRenderer growth3;
	private final ModelRenderer cube_r41;
	private final ModelRenderer growth4;
	private final ModelRenderer cube_r42;
	private final ModelRenderer growth2;
	private final ModelRenderer cube_r43;
	/**
	 * Root of the extra body layer, passed to field_78115_e's func_78792_a. front, back and the
	 * three sore parts are passed to its own func_78792_a.
	 */
	private final ModelRenderer parabody;
	private final ModelRenderer front;
	/**
	 * Of all the front parts, func_78088_a moves only leftJaw and rightJaw, writing their y angles
	 * from jawAngleChange.
	 */
	private final ModelRenderer leftJaw;
	private final ModelRenderer bottomGum_r1;
	private final ModelRenderer bottomGum_r2;
	private final ModelRenderer leftJawTeeth;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer rightJaw;
	private final ModelRenderer bottomGum_r3;
	private final ModelRenderer bottomGum_r4;
	private final ModelRenderer bottomGum_r5;
	private final ModelRenderer rightJawTeeth;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer mouth;
	private final ModelRenderer back;
	private final ModelRenderer opening;
	private final ModelRenderer spine;
	private final ModelRenderer spinalTap;
	private final ModelRenderer cube_r17;
	/**
	 * v1 through v6 form a chain, each passed to the previous one's func_78792_a, and each carries
	 * three cube_r children.
	 */
	private final ModelRenderer v1;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer v2;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer v3;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer v4;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer v5;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer v6;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	/**
	 * Start of the t1 to t5 chain that ends in head2. func_78088_a sets ten's field_78806_j from
	 * headOff and animates ten, t2, t4 and t5.
	 */
	private final ModelRenderer ten;
	private final ModelRenderer t1;
	private final ModelRenderer t2;
	private final ModelRenderer cube_r48;
	private final ModelRenderer t3;
	private final ModelRenderer t4;
	private final ModelRenderer cube_r49;
	private final ModelRenderer t5;
	private final ModelRenderer head2;
	private final ModelRenderer headTeeth2;
	private final ModelRenderer cube_r44;
	private final ModelRenderer cube_r45;
	private final ModelRenderer cube_r46;
	private final ModelRenderer cube_r47;
	private final ModelRenderer brain2;
	private final ModelRenderer brain2_r1;
	private final ModelRenderer sore1;
	private final ModelRenderer sore2;
	private final ModelRenderer sore3;

	public ModelParasitePlayer(float modelSize, boolean smallArms) {
		// Both values are assigned before the first ModelRenderer is made from this model. The UV
		// offsets used below reach at most u 97 and v 45, within 128 and 64.
		field_78090_t = 128;
		field_78089_u = 64;
		// Seven superclass parts are created here with their own UV offsets. None of them receives
		// a ModelBox in this constructor, and only field_78116_c and field_78115_e receive
		// children below.
		field_78116_c = new ModelRenderer(this, 0, 0);
		field_178720_f = new ModelRenderer(this, 32, 0);
		field_78115_e = new ModelRenderer(this, 16, 16);
		field_178723_h = new ModelRenderer(this, 40, 16);
		field_178724_i = new ModelRenderer(this, 40, 16);
		// field_178724_i and field_178722_k get field_78809_i set to true. Their counterparts
		// field_178723_h and field_178721_j use the same UV offsets, 40,16 and 0,16, without it.
		field_178724_i.field_78809_i = true;
		field_178721_j = new ModelRenderer(this, 0, 16);
		field_178722_k = new ModelRenderer(this, 0, 16);
		field_178722_k.field_78809_i = true;

		// paraHead gets zero func_78793_a values and no boxes, so it only links head to
		// field_78116_c.
		paraHead = new ModelRenderer(this);
		paraHead.func_78793_a(0.0F, 0.0F, 0.0F);
		field_78116_c.func_78792_a(paraHead);

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 24.0F, 0.0F);
		paraHead.func_78792_a(head);
		// ModelBox arguments are the owning renderer, texture u and v, the corner x, y and z, the
		// width, height and depth, an inflation of 0 and a mirror flag of false. All six head
		// boxes lie in the x range from -0.2094 to 3.7906.
		head.field_78804_l.add(new ModelBox(head, 74, 29, -0.2094F, -31.9991F, 3.0F, 4, 8, 1, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 64, 26, -0.2094F, -31.9991F, -4.0F, 4, 8, 1, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 80, 7, -0.2094F, -24.9991F, -3.0F, 3, 1, 6, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 78, 0, -0.2094F, -31.9991F, -3.0F, 3, 1, 6, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 64, 0, 2.7906F, -31.9991F, -3.0F, 1, 8, 6, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 72, 8, 0.0906F, -30.9991F, -3.0F, 1, 6, 6, 0.0F, false));

		// tendrils has zero func_78793_a values, no angles and no boxes. It only groups the three
		// tendrils and slicer1 under head.
		tendrils = new ModelRenderer(this);
		tendrils.func_78793_a(0.0F, 0.0F, 0.0F);
		head.func_78792_a(tendrils);

		// Each tendril repeats the same three boxes, 3x1x1, 2x1x1 and 1x1x2, with identical box
		// offsets. Only the tendril's own func_78793_a values and angles and the y angles of its g
		// parts differ, so an edit to one tendril's boxes must be repeated in the other two to
		// keep them alike.
		tendril1 = new ModelRenderer(this);
		tendril1.func_78793_a(0.0F, -25.7F, 1.6F);
		tendrils.func_78792_a(tendril1);
		setRotationAngle(tendril1, -0.3054F, 0.2182F, 0.0F);

		// cube_r1, cube_r3 and cube_r5 each hold one 3x1x1 box at a fixed y angle of 0.5236.
		// func_78088_a never rewrites them.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-0.7912F, -0.6F, 0.2137F);
		tendril1.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.5236F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 64, 14, -1.0F, 0.0F, 0.0F, 3, 1, 1, 0.0F, false));

		// g nests cube_r2 and g1. The y angles of g, g2 and g4 are 0.48, 0.6545 and 0.6545, and
		// those of g1, g3 and g5 are 0.3927, 0.6545 and 0.48. These are the only angle differences
		// between the tendrils below tendril level.
		g = new ModelRenderer(this);
		g.func_78793_a(-1.1912F, -0.2F, 0.9137F);
		tendril1.func_78792_a(g);
		setRotationAngle(g, 0.0F, 0.48F, 0.0F);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.6F, -0.2F);
		g.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 1.1345F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 80, 7, -2.0F, -1.0F, -0.4F, 2, 1, 1, 0.0F, false));

		g1 = new ModelRenderer(this);
		g1.func_78793_a(-0.7F, -0.4F, 1.5F);
		g.func_78792_a(g1);
		setRotationAngle(g1, 0.0F, 0.3927F, 0.0F);
		g1.field_78804_l.add(new ModelBox(g1, 64, 0, -0.4652F, 0.0F, -0.1141F, 1, 1, 2, 0.0F, false));

		// tendril2 differs from tendril1 in its func_78793_a values (0, -29.4, 2.2) and in its x
		// angle, 0.4363 against -0.3054.
		tendril2 = new ModelRenderer(this);
		tendril2.func_78793_a(0.0F, -29.4F, 2.2F);
		tendrils.func_78792_a(tendril2);
		setRotationAngle(tendril2, 0.4363F, 0.2182F, 0.0F);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.7912F, -0.6F, 0.2137F);
		tendril2.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.5236F, 0.0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 64, 14, -1.0F, 0.0F, 0.0F, 3, 1, 1, 0.0F, false));

		g2 = new ModelRenderer(this);
		g2.func_78793_a(-1.1912F, -0.2F, 0.9137F);
		tendril2.func_78792_a(g2);
		setRotationAngle(g2, 0.0F, 0.6545F, 0.0F);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 0.6F, -0.2F);
		g2.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 1.1345F, 0.0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 80, 7, -2.0F, -1.0F, -0.4F, 2, 1, 1, 0.0F, false));

		g3 = new ModelRenderer(this);
		g3.func_78793_a(-0.7F, -0.4F, 1.5F);
		g2.func_78792_a(g3);
		setRotationAngle(g3, 0.0F, 0.6545F, 0.0F);
		g3.field_78804_l.add(new ModelBox(g3, 64, 0, -0.4652F, 0.0F, -0.1141F, 1, 1, 2, 0.0F, false));

		// tendril3 shares tendril2's y of -29.4 but uses z -1.9, a large x angle of 2.5045 and
		// small y and z angles.
		tendril3 = new ModelRenderer(this);
		tendril3.func_78793_a(0.0F, -29.4F, -1.9F);
		tendrils.func_78792_a(tendril3);
		setRotationAngle(tendril3, 2.5045F, 0.0437F, 0.1323F);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-0.7912F, -0.6F, 0.2137F);
		tendril3.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.5236F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 64, 14, -1.0F, 0.0F, 0.0F, 3, 1, 1, 0.0F, false));

		g4 = new ModelRenderer(this);
		g4.func_78793_a(-1.1912F, -0.2F, 0.9137F);
		tendril3.func_78792_a(g4);
		setRotationAngle(g4, 0.0F, 0.6545F, 0.0F);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(0.0F, 0.6F, -0.2F);
		g4.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.0F, 1.1345F, 0.0F);
		cube_r36.field_78804_l.add(new ModelBox(cube_r36, 80, 7, -2.0F, -1.0F, -0.4F, 2, 1, 1, 0.0F, false));

		g5 = new ModelRenderer(this);
		g5.func_78793_a(-0.7F, -0.4F, 1.5F);
		g4.func_78792_a(g5);
		setRotationAngle(g5, 0.0F, 0.48F, 0.0F);
		g5.field_78804_l.add(new ModelBox(g5, 64, 0, -0.4652F, 0.0F, -0.1141F, 1, 1, 2, 0.0F, false));

		// func_78088_a overwrites slicer1's z angle with -0.0825 plus an offset and its x angle
		// with 1.8958 plus an offset every frame. Change these constants here and there together.
		slicer1 = new ModelRenderer(this);
		slicer1.func_78793_a(0.0F, -26.0F, -0.3F);
		tendrils.func_78792_a(slicer1);
		setRotationAngle(slicer1, 1.8958F, 0.0501F, -0.0825F);
		slicer1.field_78804_l.add(new ModelBox(slicer1, 64, 16, -2.8F, -0.5F, -0.5F, 3, 1, 1, 0.0F, false));

		// func_78088_a overwrites the z angle of s with 0.48 plus 0.1 times armFactor, using the
		// same 0.48 as its base.
		s = new ModelRenderer(this);
		s.func_78793_a(-3.0F, 0.0F, 0.0F);
		slicer1.func_78792_a(s);
		setRotationAngle(s, 0.0F, 0.0F, 0.48F);
		s.field_78804_l.add(new ModelBox(s, 64, 14, -2.6F, -0.5F, -0.5F, 3, 1, 1, 0.0F, false));

		// s1 through s4 have z angles 0.612, 1.0036, 0.6545 and 0.6109. func_78088_a repeats these
		// as literals in both branches of its slicerHit check, so all three places must stay
		// equal.
		s1 = new ModelRenderer(this);
		s1.func_78793_a(-2.7F, 0.0F, 0.0F);
		s.func_78792_a(s1);
		setRotationAngle(s1, 0.0172F, 0.1298F, 0.612F);
		s1.field_78804_l.add(new ModelBox(s1, 86, 14, -3.7F, -0.5F, -0.5F, 4, 1, 1, 0.0F, false));

		s2 = new ModelRenderer(this);
		s2.func_78793_a(-3.8F, 0.0F, 0.0F);
		s1.func_78792_a(s2);
		setRotationAngle(s2, 0.0F, 0.0F, 1.0036F);
		s2.field_78804_l.add(new ModelBox(s2, 86, 14, -3.7F, -0.5F, -0.5F, 4, 1, 1, 0.0F, false));

		s3 = new ModelRenderer(this);
		s3.func_78793_a(-3.8F, 0.0F, 0.0F);
		s2.func_78792_a(s3);
		setRotationAngle(s3, 0.0F, -0.1309F, 0.6545F);
		s3.field_78804_l.add(new ModelBox(s3, 86, 14, -3.7F, -0.5F, -0.5F, 4, 1, 1, 0.0F, false));

		s4 = new ModelRenderer(this);
		s4.func_78793_a(-3.8F, 0.0F, 0.0F);
		s3.func_78792_a(s4);
		setRotationAngle(s4, 0.0F, 0.0F, 0.6109F);
		s4.field_78804_l.add(new ModelBox(s4, 86, 14, -3.7F, -0.5F, -0.5F, 4, 1, 1, 0.0F, false));

		s5 = new ModelRenderer(this);
		s5.func_78793_a(-3.6F, 0.0F, 0.0F);
		s4.func_78792_a(s5);
		setRotationAngle(s5, 0.0F, 0.2182F, 0.4363F);
		s5.field_78804_l.add(new ModelBox(s5, 86, 14, -3.7F, -0.5F, -0.5F, 4, 1, 1, 0.0F, false));

		s6 = new ModelRenderer(this);
		s6.func_78793_a(-3.8F, 0.0F, 0.0F);
		s5.func_78792_a(s6);
		setRotationAngle(s6, 0.0F, 0.0F, 0.3054F);
		s6.field_78804_l.add(new ModelBox(s6, 86, 14, -3.7F, -0.5F, -0.5F, 4, 1, 1, 0.0F, false));

		s7 = new ModelRenderer(this);
		s7.func_78793_a(-3.6F, 0.0F, 0.0F);
		s6.func_78792_a(s7);
		setRotationAngle(s7, 0.0F, 0.2618F, 0.2618F);
		s7.field_78804_l.add(new ModelBox(s7, 86, 14, -3.7F, -0.5F, -0.5F, 4, 1, 1, 0.0F, false));

		s8 = new ModelRenderer(this);
		s8.func_78793_a(-3.6F, 0.0F, 0.0F);
		s7.func_78792_a(s8);
		setRotationAngle(s8, 0.0F, 0.1745F, 0.3491F);
		s8.field_78804_l.add(new ModelBox(s8, 86, 14, -3.7F, -0.5F, -0.5F, 4, 1, 1, 0.0F, false));

		s9 = new ModelRenderer(this);
		s9.func_78793_a(-3.7F, 0.0F, 0.0F);
		s8.func_78792_a(s9);
		setRotationAngle(s9, 0.0115F, 0.1316F, 0.2202F);
		s9.field_78804_l.add(new ModelBox(s9, 86, 14, -3.7F, -0.5F, -0.5F, 4, 1, 1, 0.0F, false));

		// s10 carries the longest box of the s chain, 7 units along x. s through s9 use 3 or 4
		// units.
		s10 = new ModelRenderer(this);
		s10.func_78793_a(-3.6F, 0.0F, 0.0F);
		s9.func_78792_a(s10);
		setRotationAngle(s10, 0.0F, 0.0F, 0.48F);
		s10.field_78804_l.add(new ModelBox(s10, 97, 20, -6.7F, -0.5F, -0.5F, 7, 1, 1, 0.0F, false));

		// cube_r37 and scythe are both passed to s10's func_78792_a at the same x of -3.5, so they
		// are siblings rather than links in the chain.
		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(-3.5F, 0.0F, 0.0F);
		s10.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.0F, 0.0F, -0.7854F);
		cube_r37.field_78804_l.add(new ModelBox(cube_r37, 64, 3, -2.2F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		// scythe keeps zero angles and no boxes. Its single child cube_r38 carries the 3x9x1 box
		// at a z angle of -0.3491.
		scythe = new ModelRenderer(this);
		scythe.func_78793_a(-3.5F, 0.0F, 0.0F);
		s10.func_78792_a(scythe);


		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(0.0F, 0.0F, 0.0F);
		scythe.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.0F, 0.0F, -0.3491F);
		cube_r38.field_78804_l.add(new ModelBox(cube_r38, 96, 29, -3.2F, -1.2F, -0.5F, 3, 9, 1, 0.0F, false));

		// outcropping is passed to head at y -28 and holds nine growth parts. func_78088_a shows
		// it only for bloom above 1 and moves it through field_82906_o every frame.
		outcropping = new ModelRenderer(this);
		outcropping.func_78793_a(0.0F, -28.0F, 0.0F);
		head.func_78792_a(outcropping);


		// growth1, growth8, growth3, growth4 and growth2 hold their box through a cube_r child
		// with zero func_78793_a values that carries the angle. growth9, growth7, growth6 and
		// growth5 hold their box directly. Every growth ends up with exactly one box.
		growth1 = new ModelRenderer(this);
		growth1.func_78793_a(-0.8F, 0.0F, 0.0F);
		outcropping.func_78792_a(growth1);


		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(0.0F, 0.0F, 0.0F);
		growth1.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, 0.0F, 0.0F, -0.0698F);
		cube_r39.field_78804_l.add(new ModelBox(cube_r39, 89, 23, -3.0F, -1.5F, -1.5F, 4, 3, 3, 0.0F, false));

		// growth9 is the only growth with angles on all three axes set on itself rather than on a
		// cube_r child.
		growth9 = new ModelRenderer(this);
		growth9.func_78793_a(-0.8F, 1.6F, -1.8F);
		outcropping.func_78792_a(growth9);
		setRotationAngle(growth9, 0.1862F, -0.1212F, -0.5622F);
		growth9.field_78804_l.add(new ModelBox(growth9, 72, 0, -1.5F, -1.5F, -1.5F, 3, 3, 3, 0.0F, false));

		growth7 = new ModelRenderer(this);
		growth7.func_78793_a(-0.8F, 2.0F, 1.0F);
		outcropping.func_78792_a(growth7);
		setRotationAngle(growth7, 0.0F, 0.6458F, -0.4363F);
		growth7.field_78804_l.add(new ModelBox(growth7, 92, 7, -2.0F, -1.5F, -1.5F, 3, 3, 3, 0.0F, false));

		// growth6 keeps the default angles, since setRotationAngle is never called for it.
		growth6 = new ModelRenderer(this);
		growth6.func_78793_a(-0.8F, -1.0F, -0.2F);
		outcropping.func_78792_a(growth6);
		growth6.field_78804_l.add(new ModelBox(growth6, 84, 29, -1.5F, -1.5F, -1.5F, 3, 3, 3, 0.0F, false));

		growth8 = new ModelRenderer(this);
		growth8.func_78793_a(-0.8F, 1.0F, 0.0F);
		outcropping.func_78792_a(growth8);


		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(0.0F, 0.0F, 0.0F);
		growth8.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, 0.0F, -0.2182F, 0.0F);
		cube_r40.field_78804_l.add(new ModelBox(cube_r40, 90, 0, -2.0F, -1.5F, -1.5F, 3, 3, 3, 0.0F, false));

		growth5 = new ModelRenderer(this);
		growth5.func_78793_a(0.2F, 0.0F, -1.4F);
		outcropping.func_78792_a(growth5);
		setRotationAngle(growth5, 0.0F, -0.4363F, 0.0F);
		growth5.field_78804_l.add(new ModelBox(growth5, 83, 17, -3.0F, -1.5F, -1.5F, 4, 3, 3, 0.0F, false));

		growth3 = new ModelRenderer(this);
		growth3.func_78793_a(0.3F, -1.7F, 1.1F);
		outcropping.func_78792_a(growth3);


		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(0.0F, 0.0F, 0.0F);
		growth3.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 0.0786F, 0.3405F, 0.2317F);
		cube_r41.field_78804_l.add(new ModelBox(cube_r41, 94, 14, -2.0F, -1.5F, -1.5F, 3, 3, 3, 0.0F, false));

		growth4 = new ModelRenderer(this);
		growth4.func_78793_a(0.9F, -1.7F, -1.2F);
		outcropping.func_78792_a(growth4);


		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(0.0F, 0.0F, 0.0F);
		growth4.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, 0.0F, -0.3054F, 0.2182F);
		cube_r42.field_78804_l.add(new ModelBox(cube_r42, 64, 20, -3.0F, -1.5F, -1.5F, 4, 3, 3, 0.0F, false));

		// growth2 is the only growth with angles set both on itself, y 0.2618, and on its cube_r
		// child, y 0.1745.
		growth2 = new ModelRenderer(this);
		growth2.func_78793_a(0.7F, 0.0F, 1.4F);
		outcropping.func_78792_a(growth2);
		setRotationAngle(growth2, 0.0F, 0.2618F, 0.0F);


		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(0.0F, 0.0F, 0.0F);
		growth2.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, 0.0F, 0.1745F, 0.0F);
		cube_r43.field_78804_l.add(new ModelBox(cube_r43, 75, 23, -3.0F, -1.5F, -1.5F, 4, 3, 3, 0.0F, false));

		// parabody is passed to field_78115_e at y 12. When parent is set, func_78088_a draws
		// field_78115_e through renderWithPost.
		parabody = new ModelRenderer(this);
		parabody.func_78793_a(0.0F, 12.0F, 0.0F);
		field_78115_e.func_78792_a(parabody);


		// front and back are box-less groups with zero func_78793_a values. front takes the jaws
		// and mouth, and back takes the opening, spine and ten chain.
		front = new ModelRenderer(this);
		front.func_78793_a(0.0F, 0.0F, 0.0F);
		parabody.func_78792_a(front);


		// leftJaw's y angle of 0.5236 and rightJaw's -0.1309 are the bases func_78088_a adds
		// jawAngleChange to and subtracts it from. The two jaws therefore change by the same
		// amount in opposite directions.
		leftJaw = new ModelRenderer(this);
		leftJaw.func_78793_a(-1.2F, -5.0F, -1.1F);
		front.func_78792_a(leftJaw);
		setRotationAngle(leftJaw, 0.0F, 0.5236F, 0.0F);


		// The two gum parts and the teeth group keep their own fixed func_78793_a values and
		// angles. func_78088_a animates only leftJaw itself.
		bottomGum_r1 = new ModelRenderer(this);
		bottomGum_r1.func_78793_a(4.6332F, -0.6F, -8.7092F);
		leftJaw.func_78792_a(bottomGum_r1);
		setRotationAngle(bottomGum_r1, 0.1214F, -0.0656F, 0.1734F);
		bottomGum_r1.field_78804_l.add(new ModelBox(bottomGum_r1, 12, 28, -6.9118F, -4.0748F, 5.9727F, 4, 6, 2, 0.0F, false));

		bottomGum_r2 = new ModelRenderer(this);
		bottomGum_r2.func_78793_a(5.3332F, -0.6F, -9.2092F);
		leftJaw.func_78792_a(bottomGum_r2);
		setRotationAngle(bottomGum_r2, 0.0588F, -0.1701F, -0.0885F);
		bottomGum_r2.field_78804_l.add(new ModelBox(bottomGum_r2, 0, 27, -6.8764F, -1.2293F, 6.8245F, 4, 6, 2, 0.0F, false));

		// leftJawTeeth holds six cube_r parts with seven 2x1x1 boxes between them, two of them on
		// cube_r9.
		leftJawTeeth = new ModelRenderer(this);
		leftJawTeeth.func_78793_a(5.8285F, -2.4F, -8.7906F);
		leftJaw.func_78792_a(leftJawTeeth);


		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
		leftJawTeeth.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.1891F, 0.0477F, 0.215F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 44, 42, -5.4872F, -0.8199F, 5.5231F, 2, 1, 1, 0.0F, false));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		leftJawTeeth.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.1925F, 0.0311F, 0.3008F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 44, 33, -5.1907F, 0.7197F, 5.5231F, 2, 1, 1, 0.0F, false));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 0.0F, 0.0F);
		leftJawTeeth.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.191F, 0.0394F, 0.2579F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 21, 44, -4.8926F, 1.7521F, 5.5231F, 2, 1, 1, 0.0F, false));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-0.2713F, 3.0F, -0.2374F);
		leftJawTeeth.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0057F, -0.1308F, -0.044F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 15, 44, -3.7817F, -2.1214F, 6.8058F, 2, 1, 1, 0.0F, false));
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 44, 10, -3.6817F, -0.8214F, 6.8058F, 2, 1, 1, 0.0F, false));

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-4.9899F, 4.2F, 6.6111F);
		leftJawTeeth.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0285F, -0.1278F, -0.22F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 43, 39, -0.2F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-5.003F, 5.6F, 6.7102F);
		leftJawTeeth.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0229F, -0.1289F, -0.176F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 38, 43, -0.4F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		// rightJaw's three gum parts share the func_78793_a values (-2.8211, 5.4583, -7.3065) and
		// differ only in angles and box placement.
		rightJaw = new ModelRenderer(this);
		rightJaw.func_78793_a(0.8541F, -5.8583F, -0.9968F);
		front.func_78792_a(rightJaw);
		setRotationAngle(rightJaw, 0.0F, -0.1309F, 0.0F);


		bottomGum_r3 = new ModelRenderer(this);
		bottomGum_r3.func_78793_a(-2.8211F, 5.4583F, -7.3065F);
		rightJaw.func_78792_a(bottomGum_r3);
		setRotationAngle(bottomGum_r3, 0.2184F, -0.4462F, -0.2651F);
		bottomGum_r3.field_78804_l.add(new ModelBox(bottomGum_r3, 24, 28, 5.8631F, -9.0822F, 2.2213F, 4, 5, 2, 0.0F, false));

		bottomGum_r4 = new ModelRenderer(this);
		bottomGum_r4.func_78793_a(-2.8211F, 5.4583F, -7.3065F);
		rightJaw.func_78792_a(bottomGum_r4);
		setRotationAngle(bottomGum_r4, 0.0898F, -0.5235F, -0.0066F);
		bottomGum_r4.field_78804_l.add(new ModelBox(bottomGum_r4, 34, 33, 4.636F, -6.2469F, 1.871F, 4, 4, 2, 0.0F, false));

		bottomGum_r5 = new ModelRenderer(this);
		bottomGum_r5.func_78793_a(-2.8211F, 5.4583F, -7.3065F);
		rightJaw.func_78792_a(bottomGum_r5);
		setRotationAngle(bottomGum_r5, -0.0364F, -0.437F, 0.1885F);
		bottomGum_r5.field_78804_l.add(new ModelBox(bottomGum_r5, 32, 8, 3.8244F, -4.2448F, 2.1367F, 4, 3, 2, 0.0F, false));

		// rightJawTeeth holds five cube_r parts with seven 2x1x1 boxes. cube_r12 and cube_r16
		// carry two boxes each, and cube_r14 and cube_r16 share func_78793_a values.
		rightJawTeeth = new ModelRenderer(this);
		rightJawTeeth.func_78793_a(0.0002F, -3.0819F, -3.3831F);
		rightJaw.func_78792_a(rightJawTeeth);


		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 0.0F, 0.0F);
		rightJawTeeth.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.2464F, -0.4451F, -0.3485F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 32, 43, -1.0F, -1.9F, -0.5F, 2, 1, 1, 0.0F, false));
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 43, 31, -1.3F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0136F, 1.5816F, 0.164F);
		rightJawTeeth.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.1831F, -0.473F, -0.2059F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 26, 43, -1.0F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-2.8212F, 8.5402F, -3.9234F);
		rightJawTeeth.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.1615F, -0.497F, -0.0104F);
		cube_r14.field_78804_l.add(new ModelBox(cube_r14, 42, 28, 3.2039F, -5.5811F, 2.6783F, 2, 1, 1, 0.0F, false));

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-0.3032F, 4.3641F, 0.3816F);
		rightJawTeeth.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0201F, -0.5043F, 0.1386F);
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 42, 8, -1.0F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-2.8212F, 8.5402F, -3.9234F);
		rightJawTeeth.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.0631F, -0.3435F, 0.1855F);
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 40, 26, 2.9438F, -2.5887F, 2.7006F, 2, 1, 1, 0.0F, false));
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 18, 36, 2.5438F, -3.8887F, 2.7006F, 2, 1, 1, 0.0F, false));

		// mouth is passed to front, not to either jaw, so the jaw angles written in func_78088_a
		// do not apply to it. It has five boxes and no angles.
		mouth = new ModelRenderer(this);
		mouth.func_78793_a(0.0F, 0.6F, -8.0F);
		front.func_78792_a(mouth);
		mouth.field_78804_l.add(new ModelBox(mouth, 14, 17, -3.5F, -11.8F, 5.7F, 7, 10, 1, 0.0F, false));
		mouth.field_78804_l.add(new ModelBox(mouth, 30, 24, -3.5F, -1.8F, 5.3F, 7, 1, 1, 0.0F, false));
		mouth.field_78804_l.add(new ModelBox(mouth, 30, 22, -3.5F, -12.8F, 5.3F, 7, 1, 1, 0.0F, false));
		mouth.field_78804_l.add(new ModelBox(mouth, 6, 35, -4.2F, -12.4F, 5.4F, 2, 11, 1, 0.0F, false));
		mouth.field_78804_l.add(new ModelBox(mouth, 0, 35, 2.4F, -12.3F, 5.6F, 2, 11, 1, 0.0F, false));


		// back groups opening, spine and ten. Of these, func_78088_a changes only the ten chain.
		back = new ModelRenderer(this);
		back.func_78793_a(0.0F, 0.0F, 0.0F);
		parabody.func_78792_a(back);


		opening = new ModelRenderer(this);
		opening.func_78793_a(0.0F, 0.0F, 0.0F);
		back.func_78792_a(opening);
		opening.field_78804_l.add(new ModelBox(opening, 0, 0, -2.0F, -12.4F, -0.7F, 4, 11, 3, 0.0F, false));

		// spine and spinalTap are box-less positioning steps. The visible vertebrae start at
		// cube_r17 and the v chain under spinalTap.
		spine = new ModelRenderer(this);
		spine.func_78793_a(0.0F, -1.8F, 2.0F);
		back.func_78792_a(spine);


		spinalTap = new ModelRenderer(this);
		spinalTap.func_78793_a(0.5F, 0.3F, -0.5F);
		spine.func_78792_a(spinalTap);


		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-0.5F, -0.4F, 0.4F);
		spinalTap.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.5236F, 0.0F, 0.0F);
		cube_r17.field_78804_l.add(new ModelBox(cube_r17, 42, 4, -0.5F, -2.6166F, -0.5407F, 1, 3, 1, 0.0F, false));

		// v1 through v6 each receive three cube_r children with the same func_78793_a values and
		// angles: (0.5, 0.7, -0.8) with (-0.124, -0.1231, -0.7777), (0.5, 3.8, -2.8) with
		// (-0.1745, 0, 0), and (0.5, 0.7, -0.8) with (0.124, -0.1231, -2.3638). Only box sizes,
		// small box offsets and each v's own x angle vary, from -0.48 on v6 to 0.4363 on v4.
		v1 = new ModelRenderer(this);
		v1.func_78793_a(-0.5F, -2.3F, 1.3F);
		spinalTap.func_78792_a(v1);
		setRotationAngle(v1, -0.1745F, 0.0F, 0.0F);


		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.5F, 0.7F, -0.8F);
		v1.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.124F, -0.1231F, -0.7777F);
		cube_r18.field_78804_l.add(new ModelBox(cube_r18, 45, 23, 0.7F, -1.1F, 0.2F, 1, 1, 1, 0.0F, false));

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.5F, 3.8F, -2.8F);
		v1.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.1745F, 0.0F, 0.0F);
		cube_r19.field_78804_l.add(new ModelBox(cube_r19, 40, 13, -1.5F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.5F, 0.7F, -0.8F);
		v1.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.124F, -0.1231F, -2.3638F);
		cube_r20.field_78804_l.add(new ModelBox(cube_r20, 45, 21, 1.4F, -0.7F, 0.3F, 1, 1, 1, 0.0F, false));

		// Each v after v1 is placed at y between -1.8 and -2.0 and z between 0.2 and 0.4 on the
		// previous v.
		v2 = new ModelRenderer(this);
		v2.func_78793_a(0.0F, -2.0F, 0.3F);
		v1.func_78792_a(v2);
		setRotationAngle(v2, 0.2618F, 0.0F, 0.0F);


		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.5F, 0.7F, -0.8F);
		v2.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, -0.124F, -0.1231F, -0.7777F);
		cube_r21.field_78804_l.add(new ModelBox(cube_r21, 28, 35, 0.7F, -1.1F, 0.2F, 2, 1, 1, 0.0F, false));

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.5F, 3.8F, -2.8F);
		v2.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.1745F, 0.0F, 0.0F);
		cube_r22.field_78804_l.add(new ModelBox(cube_r22, 37, 39, -1.475F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(0.5F, 0.7F, -0.8F);
		v2.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.124F, -0.1231F, -2.3638F);
		cube_r23.field_78804_l.add(new ModelBox(cube_r23, 30, 26, 1.4F, -0.7F, 0.3F, 2, 1, 1, 0.0F, false));

		v3 = new ModelRenderer(this);
		v3.func_78793_a(0.0F, -1.9F, 0.2F);
		v2.func_78792_a(v3);
		setRotationAngle(v3, 0.2618F, 0.0F, 0.0F);


		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(0.5F, 0.7F, -0.8F);
		v3.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -0.124F, -0.1231F, -0.7777F);
		cube_r24.field_78804_l.add(new ModelBox(cube_r24, 12, 45, 0.7F, -1.1F, 0.2F, 1, 1, 1, 0.0F, false));

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(0.5F, 3.8F, -2.8F);
		v3.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, -0.1745F, 0.0F, 0.0F);
		cube_r25.field_78804_l.add(new ModelBox(cube_r25, 29, 39, -1.5F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(0.5F, 0.7F, -0.8F);
		v3.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.124F, -0.1231F, -2.3638F);
		cube_r26.field_78804_l.add(new ModelBox(cube_r26, 45, 3, 1.4F, -0.7F, 0.1F, 1, 1, 1, 0.0F, false));

		v4 = new ModelRenderer(this);
		v4.func_78793_a(0.0F, -1.9F, 0.2F);
		v3.func_78792_a(v4);
		setRotationAngle(v4, 0.4363F, 0.0F, 0.0F);


		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(0.5F, 0.7F, -0.8F);
		v4.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, -0.124F, -0.1231F, -0.7777F);
		cube_r27.field_78804_l.add(new ModelBox(cube_r27, 26, 4, 0.7F, -1.1F, 0.2F, 2, 1, 1, 0.0F, false));

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(0.5F, 3.8F, -2.8F);
		v4.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, -0.1745F, 0.0F, 0.0F);
		cube_r28.field_78804_l.add(new ModelBox(cube_r28, 34, 26, -1.525F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(0.5F, 0.7F, -0.8F);
		v4.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.124F, -0.1231F, -2.3638F);
		cube_r29.field_78804_l.add(new ModelBox(cube_r29, 8, 17, 1.4F, -0.7F, 0.2F, 2, 1, 1, 0.0F, false));

		v5 = new ModelRenderer(this);
		v5.func_78793_a(0.0F, -1.9F, 0.2F);
		v4.func_78792_a(v5);
		setRotationAngle(v5, 0.2182F, 0.0F, 0.0F);


		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(0.5F, 0.7F, -0.8F);
		v5.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, -0.124F, -0.1231F, -0.7777F);
		cube_r30.field_78804_l.add(new ModelBox(cube_r30, 43, 44, 0.7F, -1.0F, 0.3F, 1, 1, 1, 0.0F, false));

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(0.5F, 3.8F, -2.8F);
		v5.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, -0.1745F, 0.0F, 0.0F);
		cube_r31.field_78804_l.add(new ModelBox(cube_r31, 40, 17, -1.475F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(0.5F, 0.7F, -0.8F);
		v5.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.124F, -0.1231F, -2.3638F);
		cube_r32.field_78804_l.add(new ModelBox(cube_r32, 35, 39, 1.4F, -0.7F, 0.2F, 1, 1, 1, 0.0F, false));

		v6 = new ModelRenderer(this);
		v6.func_78793_a(0.0F, -1.8F, 0.4F);
		v5.func_78792_a(v6);
		setRotationAngle(v6, -0.48F, 0.0F, 0.0F);


		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(0.5F, 0.7F, -0.8F);
		v6.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, -0.124F, -0.1231F, -0.7777F);
		cube_r33.field_78804_l.add(new ModelBox(cube_r33, 22, 28, 0.7F, -1.1F, 0.3F, 1, 1, 1, 0.0F, false));

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(0.5F, 3.8F, -2.8F);
		v6.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, -0.1745F, 0.0F, 0.0F);
		// cube_r34 is the only middle vertebra box 3 units tall instead of 2, starting at y -6.7
		// rather than -5.7.
		cube_r34.field_78804_l.add(new ModelBox(cube_r34, 12, 36, -1.5F, -6.7F, 1.1F, 2, 3, 2, 0.0F, false));

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(0.5F, 0.7F, -0.8F);
		v6.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.124F, -0.1231F, -2.3638F);
		cube_r35.field_78804_l.add(new ModelBox(cube_r35, 10, 27, 1.4F, -0.7F, 0.3F, 1, 1, 1, 0.0F, false));

		// ten sits at y -11.7 on back with a z angle of -0.7854. func_78088_a sets its
		// field_78806_j each frame and rewrites its x angle, zero here, from armFactor.
		ten = new ModelRenderer(this);
		ten.func_78793_a(0.0F, -11.7F, 0.0F);
		back.func_78792_a(ten);
		setRotationAngle(ten, 0.0F, 0.0F, -0.7854F);
		ten.field_78804_l.add(new ModelBox(ten, 12, 41, -0.5F, -3.0F, -0.5F, 1, 3, 1, 0.0F, false));

		// t1 through t5 each sit at y -2.7 on the previous link and repeat the 1x3x1 box at UV 12,
		// 41. func_78088_a leaves t1 and t3 at these angles and rewrites some angles of t2, t4 and
		// t5.
		t1 = new ModelRenderer(this);
		t1.func_78793_a(0.0F, -2.7F, 0.0F);
		ten.func_78792_a(t1);
		setRotationAngle(t1, 0.0F, 0.0F, -0.2618F);
		t1.field_78804_l.add(new ModelBox(t1, 12, 41, -0.5F, -3.0F, -0.5F, 1, 3, 1, 0.0F, false));

		t2 = new ModelRenderer(this);
		t2.func_78793_a(0.0F, -2.7F, 0.0F);
		t1.func_78792_a(t2);
		setRotationAngle(t2, 0.0F, 0.0F, -0.6981F);
		t2.field_78804_l.add(new ModelBox(t2, 12, 41, -0.5F, -3.0F, -0.5F, 1, 3, 1, 0.0F, false));

		// cube_r48 on t2 and cube_r49 on t4 each add a 1x3x1 box at UV 0, 14, with zero
		// func_78793_a values and their own z angles of 0.8727 and -0.7854.
		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(0.0F, 0.0F, 0.0F);
		t2.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, 0.0F, 0.0F, 0.8727F);
		cube_r48.field_78804_l.add(new ModelBox(cube_r48, 0, 14, -0.5F, -3.0F, -0.5F, 1, 3, 1, 0.0F, false));

		t3 = new ModelRenderer(this);
		t3.func_78793_a(0.0F, -2.7F, 0.0F);
		t2.func_78792_a(t3);
		setRotationAngle(t3, 0.0F, 0.0F, -0.3491F);
		t3.field_78804_l.add(new ModelBox(t3, 12, 41, -0.5F, -3.0F, -0.5F, 1, 3, 1, 0.0F, false));

		t4 = new ModelRenderer(this);
		t4.func_78793_a(0.0F, -2.7F, 0.0F);
		t3.func_78792_a(t4);
		setRotationAngle(t4, 0.0F, 0.0F, 0.5672F);
		t4.field_78804_l.add(new ModelBox(t4, 12, 41, -0.5F, -3.0F, -0.5F, 1, 3, 1, 0.0F, false));

		cube_r49 = new ModelRenderer(this);
		cube_r49.func_78793_a(0.0F, 0.0F, 0.0F);
		t4.func_78792_a(cube_r49);
		setRotationAngle(cube_r49, 0.0F, 0.0F, -0.7854F);
		cube_r49.field_78804_l.add(new ModelBox(cube_r49, 0, 14, -0.5F, -3.0F, -0.5F, 1, 3, 1, 0.0F, false));

		t5 = new ModelRenderer(this);
		t5.func_78793_a(0.0F, -2.7F, 0.0F);
		t4.func_78792_a(t5);
		setRotationAngle(t5, 0.0F, 0.0F, 0.8727F);
		t5.field_78804_l.add(new ModelBox(t5, 12, 41, -0.5F, -3.0F, -0.5F, 1, 3, 1, 0.0F, false));

		// head2 ends the t chain at an x angle of 3.1416 and a z angle of 0.5672. It holds five
		// boxes: one 1x7x6, two 3x1x6 and two 4x7x1.
		head2 = new ModelRenderer(this);
		head2.func_78793_a(0.1F, -2.1001F, -0.1F);
		t5.func_78792_a(head2);
		setRotationAngle(head2, 3.1416F, 0.0F, 0.5672F);
		head2.field_78804_l.add(new ModelBox(head2, 0, 14, -2.2392F, 0.2655F, -2.979F, 1, 7, 6, 0.0F, false));
		head2.field_78804_l.add(new ModelBox(head2, 20, 7, -1.2392F, -0.2345F, -2.979F, 3, 1, 6, 0.0F, false));
		head2.field_78804_l.add(new ModelBox(head2, 14, 0, -1.2392F, 6.2655F, -2.979F, 3, 1, 6, 0.0F, false));
		head2.field_78804_l.add(new ModelBox(head2, 32, 0, -2.2392F, 0.2655F, -3.979F, 4, 7, 1, 0.0F, false));
		head2.field_78804_l.add(new ModelBox(head2, 30, 14, -2.2392F, 0.2655F, 3.021F, 4, 7, 1, 0.0F, false));

		// headTeeth2 carries four cube_r parts with one box each. brain2 below carries one box
		// plus brain2_r1, which has a z angle of -3.1416.
		headTeeth2 = new ModelRenderer(this);
		headTeeth2.func_78793_a(1.7608F, 8.2655F, 0.021F);
		head2.func_78792_a(headTeeth2);


		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(0.469F, -2.0239F, -0.8624F);
		headTeeth2.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, -0.4733F, -0.0791F, 0.4378F);
		cube_r44.field_78804_l.add(new ModelBox(cube_r44, 36, 30, -1.5F, -0.5F, -0.5F, 3, 1, 1, 0.0F, false));

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(0.406F, -2.0067F, -2.474F);
		headTeeth2.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, -0.1499F, 0.1329F, 0.2148F);
		cube_r45.field_78804_l.add(new ModelBox(cube_r45, 14, 4, -1.0F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(0.0F, 0.0F, 0.0F);
		headTeeth2.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, -0.0299F, -0.082F, 0.3503F);
		cube_r46.field_78804_l.add(new ModelBox(cube_r46, 11, 0, -1.0F, -2.5F, 0.5F, 3, 1, 1, 0.0F, false));

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(0.7783F, -2.5F, 2.5776F);
		headTeeth2.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, 0.4998F, -0.3039F, 0.136F);
		cube_r47.field_78804_l.add(new ModelBox(cube_r47, 14, 2, -1.0F, -0.2F, -0.2F, 2, 1, 1, 0.0F, false));

		brain2 = new ModelRenderer(this);
		brain2.func_78793_a(-0.6988F, -0.5292F, -3.1244F);
		head2.func_78792_a(brain2);
		brain2.field_78804_l.add(new ModelBox(brain2, 21, 35, 0.4596F, 1.7947F, 0.6454F, 2, 2, 3, 0.0F, false));

		brain2_r1 = new ModelRenderer(this);
		brain2_r1.func_78793_a(0.9596F, 5.2947F, 3.1454F);
		brain2.func_78792_a(brain2_r1);
		setRotationAngle(brain2_r1, 0.0F, 0.0F, -3.1416F);
		brain2_r1.field_78804_l.add(new ModelBox(brain2_r1, 8, 8, -1.5F, -1.5F, -3.0F, 3, 3, 6, 0.0F, false));

		// sore1, sore2 and sore3 repeat one 3x3x3 box at UV 49, 0 at three positions on parabody.
		// sore2 and sore3 have opposite y angles of 0.2182 and -0.2182.
		sore1 = new ModelRenderer(this);
		sore1.func_78793_a(4.2F, -11.2F, 1.2F);
		parabody.func_78792_a(sore1);
		sore1.field_78804_l.add(new ModelBox(sore1, 49, 0, -1.5F, -1.5F, -1.5F, 3, 3, 3, 0.0F, false));

		sore2 = new ModelRenderer(this);
		sore2.func_78793_a(-4.1F, -5.2F, 1.2F);
		parabody.func_78792_a(sore2);
		setRotationAngle(sore2, 0.0F, 0.2182F, 0.0F);
		sore2.field_78804_l.add(new ModelBox(sore2, 49, 0, -1.5F, -1.5F, -1.5F, 3, 3, 3, 0.0F, false));

		sore3 = new ModelRenderer(this);
		sore3.func_78793_a(2.9F, -0.9F, 1.2F);
		parabody.func_78792_a(sore3);
		setRotationAngle(sore3, 0.0F, -0.2182F, 0.0F);
		sore3.field_78804_l.add(new ModelBox(sore3, 49, 0, -1.5F, -1.5F, -1.5F, 3, 3, 3, 0.0F, false));
	}

	/**
	 * A null value selects the superclass path in func_78088_a. Only pushModelPlayer and
	 * popModelPlayer write this field.
	 */
	private ModelPlayer parent = null;

	/**
	 * Returns without drawing when the entity is not an EntityPlayer or has no ParasitePlayer.
	 * Otherwise it sets flags and angles on the extra parts, then draws either through the
	 * superclass or, when parent is set, through the renderWithPost helpers.
	 */
	@Override
	@ParametersAreNonnullByDefault
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Both early returns happen before any part is written. The parts keep whatever flags and
		// angles the last processed player left on them.
		if (!(entityIn instanceof EntityPlayer)) return;
		EntityPlayer player = (EntityPlayer)entityIn;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		if (parasitePlayer == null) return;
		// bloom is read once and compared twice: against ConfigMain.bloom.miniDamageBloom for
		// slicer1 and the slicer angles, and against 1 for outcropping.
		int bloom = parasitePlayer.getBloom();
		// helm holds func_190926_b of the head-slot item. The three tendrils take it as their
		// field_78806_j, while slicer1 under the same tendrils group does not depend on it.
		boolean helm = player.func_184582_a(EntityEquipmentSlot.HEAD).func_190926_b();
		// True only while headOff is below 1. For example, headOff 0 gives true and headOff 1
		// gives false.
		ten.field_78806_j = parasitePlayer.headOff < 1;
		tendril1.field_78806_j = helm;
		tendril2.field_78806_j = helm;
		tendril3.field_78806_j = helm;
		slicer1.field_78806_j = bloom >= ConfigMain.bloom.miniDamageBloom;
		// When bloom reaches the threshold and slicerHit is positive, the s1 to s4 z angles are
		// scaled by hit = 1 - slicerHit / 15.0f, which stays in floating point. slicerHit 5 gives
		// hit about 0.667 and s1 about 0.408, slicerHit 15 gives 0, and values above 15 make hit
		// negative and flip the angles' sign.
		if (bloom >= ConfigMain.bloom.miniDamageBloom && parasitePlayer.slicerHit > 0) {
			float hit = 1.0f - (parasitePlayer.slicerHit / 15.0f);
			s1.field_78808_h = 0.612f * hit;
			s2.field_78808_h = 1.0036f * hit;
			s3.field_78808_h = 0.6545f * hit;
			s4.field_78808_h = 0.6109f * hit;
		} else {
			s1.field_78808_h = 0.612f;
			s2.field_78808_h = 1.0036f;
			s3.field_78808_h = 0.6545f;
			s4.field_78808_h = 0.6109f;
		}
		outcropping.field_78806_j = bloom > 1;
		// armFactor and shiftedArmFactor apply func_76126_a to ageInTicks times 0.072. The second
		// uses ageInTicks plus 10, which shifts the argument by 0.72, and the two factors drive
		// different parts and axes below.
		float armFactor = MathHelper.func_76126_a(ageInTicks * 0.09f * 0.8f);
		float shiftedArmFactor = MathHelper.func_76126_a((ageInTicks + 10) * 0.09f * 0.8f);
		// Computed as (1 + armFactor) * 0.1 + jaw anim time * 0.01. With armFactor 0 and a jaw
		// time of 10 it is 0.2, giving leftJaw 0.7236 and rightJaw -0.3309.
		float jawAngleChange = (1 + armFactor) * 0.1f + parasitePlayer.getJawOpenAnimTime() * 0.01f;
		// With shiftedArmFactor 1 the offset is -0.015625, and with 0 it is 0. The constructor
		// never sets this field.
		outcropping.field_82906_o = -0.015625f * shiftedArmFactor;
		// Each assignment below adds a 0.1 or smaller multiple of one factor to a constructor
		// angle. The x angles of ten, t2 and t4 and the y angle of t2 have base 0 because the
		// constructor set them to 0.
		slicer1.field_78808_h = -0.0825f + 0.1f * armFactor;
		slicer1.field_78795_f = 1.8958f + 0.1f * shiftedArmFactor;
		s.field_78808_h = 0.48f + 0.1f * armFactor;
		leftJaw.field_78796_g = 0.5236f + jawAngleChange;
		rightJaw.field_78796_g = -0.1309f - jawAngleChange;
		ten.field_78795_f = 0.09819f * armFactor;
		t2.field_78796_g = 0.1f * armFactor;
		t2.field_78808_h = -0.6981f + 0.1f * shiftedArmFactor;
		t2.field_78795_f = 0.09819f * armFactor;
		t4.field_78795_f = -0.06546f * shiftedArmFactor;
		t4.field_78808_h = 0.5672f - 0.1f * armFactor;
		t5.field_78808_h = 0.8727f - 0.1f * armFactor;
		// The superclass call receives the same arguments and runs after every flag and angle
		// above is set.
		if (parent == null) {
			super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		} else {
			// When func_70093_af returns true, func_179137_b with 0.2 on y is applied outside the
			// pair of GlStateManager calls in renderWithPostBrashly. The head step below therefore
			// runs with it too.
			if (entityIn.func_70093_af()) { GlStateManager.func_179137_b(0, 0.2, 0); }
			// The body goes through renderWithPost, which draws only when the parent's body has
			// field_78807_k false and field_78806_j true.
			renderWithPost(field_78115_e, parent.field_78115_e, scale);
			// If the rfp2 hook or the electrobobsWizardry hook returns non-null, the method ends
			// after the body and this path leaves the head undrawn. The second hook receives this
			// model, parent and scale.
			if (SRPCCompat.rfp2.actClient(entityIn) != null) return;
			Object res = SRPCCompat.electrobobsWizardry.actClient(this, parent, scale);
			if (res != null) return;
			// The head uses renderWithPostShowCheck, which checks only the parent's field_78806_j
			// and, unlike the body call, ignores field_78807_k.
			renderWithPostShowCheck(field_78116_c, parent.field_78116_c, scale);
		}
	}

	/**
	 * Draws modelRenderer against parentRenderer only when parentRenderer has field_78807_k false
	 * and field_78806_j true. Otherwise nothing is drawn and no field changes.
	 */
	public void renderWithPost(ModelRenderer modelRenderer, ModelRenderer parentRenderer, float scale) {
		if (!parentRenderer.field_78807_k && parentRenderer.field_78806_j) {
			renderWithPostBrashly(modelRenderer, parentRenderer, scale);
		}
	}

	/**
	 * Same as renderWithPost but gated only on parentRenderer's field_78806_j, so a parent with
	 * field_78807_k true still leads to a draw.
	 */
	public void renderWithPostShowCheck(ModelRenderer modelRenderer, ModelRenderer parentRenderer, float scale) {
		if (parentRenderer.field_78806_j) {
			renderWithPostBrashly(modelRenderer, parentRenderer, scale);
		}
	}

	/**
	 * Draws regardless of parentRenderer's flags. It saves parentRenderer's field_78806_j and
	 * field_78807_k, forces them to true and false, calls func_78794_c on the parent and then
	 * func_78785_a on modelRenderer, and restores both flags so the parent model's own later
	 * drawing sees its original values. The func_179094_E and func_179121_F calls bracket both
	 * steps.
	 */
	public void renderWithPostBrashly(ModelRenderer modelRenderer, ModelRenderer parentRenderer, float scale) {
		boolean tempShowModel = parentRenderer.field_78806_j;
		boolean tempHidden = parentRenderer.field_78807_k;
		parentRenderer.field_78806_j = true;
		parentRenderer.field_78807_k = false;
		GlStateManager.func_179094_E();
		parentRenderer.func_78794_c(scale);
		modelRenderer.func_78785_a(scale);
		GlStateManager.func_179121_F();
		parentRenderer.field_78806_j = tempShowModel;
		parentRenderer.field_78807_k = tempHidden;
	}

	/**
	 * Writes x, y and z directly into field_78795_f, field_78796_g and field_78808_h. The
	 * constructor uses it for starting angles, and func_78088_a writes those fields itself.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Stores model as parent until popModelPlayer is called. While it is set, func_78088_a skips
	 * the superclass and draws only this model's field_78115_e and field_78116_c, each against the
	 * parent's matching part.
	 */
	public void pushModelPlayer(ModelPlayer model) {
		parent = model;
	}

	/**
	 * Assigns null to parent so that the next func_78088_a takes the superclass path again.
	 */
	public void popModelPlayer() {
		parent = null;
	}
}
