/*
 * Builds a tree of textured boxes attached to a player's head and torso, then animates it and
 * draws it each frame for players that have the parasite capability. The constructor links every
 * piece as a child of another. Head parts hang under bipedHead, and torso parts (two jaws, a
 * mouth, a segmented column and two jointed tendrils) hang under bipedBody, so drawing those two
 * roots draws everything. The render method reads the capability and rewrites six joint angles
 * from sines of the tick count. It then draws the two roots directly, or in the body and head
 * space of a player model handed over through pushModelPlayer. That model stays in use until
 * popModelPlayer clears it, so pushes and pops are expected to bracket rendering.
 */
package com.calvaro.client.model.entity;

import com.calvaro.capability.ParasitePlayer;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;

/**
 * Extends ModelBase rather than the player model, so the biped fields below are this model's own
 * renderers; their pose stays at the constructor defaults unless copyPlayer or copyValues writes
 * into them.
 */
public class ModelCavity extends ModelBase {
	/**
	 * Only bipedHead and bipedBody receive children and are drawn by the render method.
	 */
	public ModelRenderer bipedHead;
	public ModelRenderer bipedHeadwear;
	public ModelRenderer bipedBody;
	public ModelRenderer bipedRightArm;
	public ModelRenderer bipedLeftArm;
	public ModelRenderer bipedRightLeg;
	public ModelRenderer bipedLeftLeg;
	
	/**
	 * Every private renderer below is created in the constructor and linked to a parent with
	 * addChild; after construction only leftJaw, rightJaw, t1part1, t1part4, t2part1 and t2part4
	 * have their angles changed, all by the render method.
	 */
	private final ModelRenderer paraHead;
	private final ModelRenderer head;
	private final ModelRenderer headTeeth;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer brain1;
	private final ModelRenderer spinalCord_r1;
	private final ModelRenderer parabody;
	private final ModelRenderer front;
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
	private final ModelRenderer tendril1;
	private final ModelRenderer t1part1;
	private final ModelRenderer cube_r36;
	private final ModelRenderer t1part2;
	private final ModelRenderer cube_r37;
	private final ModelRenderer t1part3;
	private final ModelRenderer cube_r38;
	private final ModelRenderer t1part4;
	private final ModelRenderer cube_r39;

	private final ModelRenderer t1part5;
	private final ModelRenderer cube_r40;
	private final ModelRenderer t1part6;
	private final ModelRenderer cube_r41;
	private final ModelRenderer t1part7;
	private final ModelRenderer cube_r42;

	/**
	 * cube_r43, head2 and its teeth and brain hang from t1part7, the last segment of the first
	 * tendril, so they follow every bend applied further up that chain.
	 */
	private final ModelRenderer cube_r43;
	private final ModelRenderer head2;
	private final ModelRenderer headTeeth2;
	private final ModelRenderer cube_r44;
	private final ModelRenderer cube_r45;
	private final ModelRenderer cube_r46;
	private final ModelRenderer cube_r47;
	private final ModelRenderer brain2;
	private final ModelRenderer brain2_r1;
	/**
	 * The second tendril has eight segments, t2part1 to t2part8, each a child of the one before.
	 */
	private final ModelRenderer tendril2;
	private final ModelRenderer t2part1;
	private final ModelRenderer cube_r48;

	private final ModelRenderer t2part2;
	private final ModelRenderer cube_r49;
	private final ModelRenderer t2part3;
	private final ModelRenderer cube_r50;

	private final ModelRenderer t2part4;
	private final ModelRenderer cube_r51;
	private final ModelRenderer t2part5;
	private final ModelRenderer cube_r52;
	private final ModelRenderer t2part6;
	private final ModelRenderer cube_r53;

	private final ModelRenderer t2part7;
	private final ModelRenderer cube_r54;
	private final ModelRenderer t2part8;
	private final ModelRenderer cube_r55;
	private final ModelRenderer cube_r56;

	public ModelCavity(float modelSize, boolean smallArmsIn) {
		// The texture size is set before any renderer is made, because each ModelRenderer takes
		// the owning model's texture size when constructed and maps its box UVs against it; every
		// texture offset below must fit within this 128 by 128 sheet.
		field_78090_t = 128;
		field_78089_u = 128;
		this.bipedHead = new ModelRenderer(this, 0, 0);
		this.bipedHeadwear = new ModelRenderer(this, 32, 0);
		this.bipedBody = new ModelRenderer(this, 16, 16);
		this.bipedRightArm = new ModelRenderer(this, 40, 16);
		this.bipedLeftArm = new ModelRenderer(this, 40, 16);
		// Mirroring flips the left arm's and left leg's UVs so they reuse the same texture regions
		// as the right side, at (40,16) and (0,16).
		this.bipedLeftArm.field_78809_i = true;
		this.bipedRightLeg = new ModelRenderer(this, 0, 16);
		this.bipedLeftLeg = new ModelRenderer(this, 0, 16);
		this.bipedLeftLeg.field_78809_i = true;

		// paraHead sits at bipedHead's origin with no rotation, so all head geometry inherits
		// bipedHead's transform unchanged through this one child.
		paraHead = new ModelRenderer(this);
		paraHead.func_78793_a(0.0F, 0.0F, 0.0F);
		this.bipedHead.func_78792_a(paraHead);
		
		head = new ModelRenderer(this);
		// The rotation point of 24 on Y cancels the boxes' large negative Y: the first box spans
		// -31.9991 to -23.9991 locally, which lands at about -8 to 0 in paraHead space, a head's
		// height above its pivot.
		head.func_78793_a(0.0F, 24.0F, 0.0F);
		paraHead.func_78792_a(head);
		// A Z roll of 0.0087 rad, about half a degree, tilts every head box together with the
		// teeth and brain children.
		setRotationAngle(head, 0.0F, 0.0F, 0.0087F);
		// ModelBox takes the owner, texture U and V, the corner x, y, z, whole-pixel sizes, an
		// inflation of zero and no mirroring; these five boxes enclose a space open on the low-x
		// side, where brain1's boxes sit.
		head.field_78804_l.add(new ModelBox(head, 46, 8, -0.2094F, -31.9991F, 3.0F, 4, 8, 1, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 43, 20, -0.2094F, -31.9991F, -4.0F, 4, 8, 1, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 22, 38, -0.2094F, -24.9991F, -3.0F, 3, 1, 6, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 37, 32, -0.2094F, -31.9991F, -3.0F, 3, 1, 6, 0.0F, false));
		head.field_78804_l.add(new ModelBox(head, 0, 0, 2.7906F, -31.9991F, -3.0F, 1, 8, 6, 0.0F, false));

		// A renderer's rotation applies to all of its boxes, so each tilted tooth gets its own
		// renderer under this group, and the whole group still moves with head.
		headTeeth = new ModelRenderer(this);
		headTeeth.func_78793_a(-1.0F, -6.5F, 2.5F);
		head.func_78792_a(headTeeth);
		

		// cube_r1 and cube_r3 share headTeeth's origin as pivot and differ only in X tilt (0.1542
		// against 0.0233) and box position, while cube_r2 and cube_r5 pivot at -4.7 on Z.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		headTeeth.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.1542F, 0.2608F, 0.1776F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 54, 21, -4.8956F, -22.5807F, 2.1908F, 3, 1, 1, 0.0F, false));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.0F, -4.7F);
		headTeeth.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.0294F, -0.2848F, 0.2246F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 59, 33, -6.0264F, -22.4853F, -0.2287F, 2, 1, 1, 0.0F, false));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		headTeeth.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0233F, 0.2608F, 0.1776F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 54, 24, -4.3956F, -24.1049F, -1.5954F, 3, 1, 1, 0.0F, false));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 0.0F, -2.5F);
		headTeeth.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.0131F, -0.0416F, 0.4366F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 54, 27, -10.8292F, -22.163F, -0.3543F, 3, 1, 1, 0.0F, false));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 0.0F, -4.7F);
		headTeeth.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.0309F, -0.4156F, 0.2288F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 59, 40, -4.7671F, -23.8853F, 1.0591F, 2, 1, 1, 0.0F, false));

		brain1 = new ModelRenderer(this);
		brain1.func_78793_a(0.0F, 0.0F, 0.0F);
		head.func_78792_a(brain1);
		brain1.field_78804_l.add(new ModelBox(brain1, 27, 10, -0.2094F, -30.9991F, -3.0F, 3, 3, 6, 0.0F, false));
		brain1.field_78804_l.add(new ModelBox(brain1, 0, 15, -0.2094F, -27.9991F, -0.5F, 2, 2, 3, 0.0F, false));

		// The cord box needs an X tilt of 0.3052 rad that the brain boxes do not have, so it sits
		// on its own renderer at brain1's origin and brain1 itself stays unrotated.
		spinalCord_r1 = new ModelRenderer(this);
		spinalCord_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		brain1.func_78792_a(spinalCord_r1);
		setRotationAngle(spinalCord_r1, 0.3052F, -0.0131F, 0.0416F);
		spinalCord_r1.field_78804_l.add(new ModelBox(spinalCord_r1, 57, 57, -1.3076F, -27.3574F, 7.1167F, 1, 3, 1, 0.0F, false));

		// parabody's pivot sits 12 below bipedBody's origin, and the torso boxes use negative Y to
		// come back up; the opening box spans -12.4 to -1.4 locally, which lands at -0.4 to 10.6
		// in bipedBody space.
		parabody = new ModelRenderer(this);
		parabody.func_78793_a(0.0F, 12.0F, 0.0F);
		this.bipedBody.func_78792_a(parabody);

		// front and back are empty pivots at parabody's origin that exist only to group their
		// children.
		front = new ModelRenderer(this);
		front.func_78793_a(0.0F, 0.0F, 0.0F);
		parabody.func_78792_a(front);


		// The render method overwrites this yaw every frame with 0.5236 (30 degrees) plus an
		// offset, so this value sets only the rest pose; the two constants match, so an offset of
		// zero reproduces it.
		leftJaw = new ModelRenderer(this);
		leftJaw.func_78793_a(-1.2F, -5.0F, -1.1F);
		front.func_78792_a(leftJaw);
		setRotationAngle(leftJaw, 0.0F, 0.5236F, 0.0F);


		bottomGum_r1 = new ModelRenderer(this);
		bottomGum_r1.func_78793_a(4.6332F, -0.6F, -8.7092F);
		leftJaw.func_78792_a(bottomGum_r1);
		setRotationAngle(bottomGum_r1, 0.1214F, -0.0656F, 0.1734F);
		bottomGum_r1.field_78804_l.add(new ModelBox(bottomGum_r1, 41, 40, -6.9118F, -4.0748F, 5.9727F, 4, 6, 2, 0.0F, false));

		bottomGum_r2 = new ModelRenderer(this);
		bottomGum_r2.func_78793_a(5.3332F, -0.6F, -9.2092F);
		leftJaw.func_78792_a(bottomGum_r2);
		setRotationAngle(bottomGum_r2, 0.0588F, -0.1701F, -0.0885F);
		bottomGum_r2.field_78804_l.add(new ModelBox(bottomGum_r2, 0, 40, -6.8764F, -1.2293F, 6.8245F, 4, 6, 2, 0.0F, false));

		leftJawTeeth = new ModelRenderer(this);
		leftJawTeeth.func_78793_a(5.8285F, -2.4F, -8.7906F);
		leftJaw.func_78792_a(leftJawTeeth);
		

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
		leftJawTeeth.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.1891F, 0.0477F, 0.215F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 62, 57, -5.4872F, -0.8199F, 5.5231F, 2, 1, 1, 0.0F, false));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		leftJawTeeth.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.1925F, 0.0311F, 0.3008F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 63, 5, -5.1907F, 0.7197F, 5.5231F, 2, 1, 1, 0.0F, false));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 0.0F, 0.0F);
		leftJawTeeth.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.191F, 0.0394F, 0.2579F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 0, 63, -4.8926F, 1.7521F, 5.5231F, 2, 1, 1, 0.0F, false));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-0.2713F, 3.0F, -0.2374F);
		leftJawTeeth.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0057F, -0.1308F, -0.044F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 62, 12, -3.7817F, -2.1214F, 6.8058F, 2, 1, 1, 0.0F, false));
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 62, 19, -3.6817F, -0.8214F, 6.8058F, 2, 1, 1, 0.0F, false));

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-4.9899F, 4.2F, 6.6111F);
		leftJawTeeth.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0285F, -0.1278F, -0.22F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 28, 58, -0.2F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-5.003F, 5.6F, 6.7102F);
		leftJawTeeth.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0229F, -0.1289F, -0.176F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 57, 54, -0.4F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		// rightJaw rests at -0.1309 rad yaw, the same constant the render method subtracts its
		// offset from, so the two jaws turn in opposite directions by equal amounts.
		rightJaw = new ModelRenderer(this);
		rightJaw.func_78793_a(0.8541F, -5.8583F, -0.6968F);
		front.func_78792_a(rightJaw);
		setRotationAngle(rightJaw, 0.0F, -0.1309F, 0.0F);

		
		// The three gum renderers share one pivot at (-2.8211, 5.4583, -7.3065) and differ only in
		// rotation and box, so each gum plate turns about the same point inside rightJaw.
		bottomGum_r3 = new ModelRenderer(this);
		bottomGum_r3.func_78793_a(-2.8211F, 5.4583F, -7.3065F);
		rightJaw.func_78792_a(bottomGum_r3);
		setRotationAngle(bottomGum_r3, 0.2184F, -0.4462F, -0.2651F);
		bottomGum_r3.field_78804_l.add(new ModelBox(bottomGum_r3, 13, 46, 5.8631F, -9.0822F, 2.2213F, 4, 5, 2, 0.0F, false));

		bottomGum_r4 = new ModelRenderer(this);
		bottomGum_r4.func_78793_a(-2.8211F, 5.4583F, -7.3065F);
		rightJaw.func_78792_a(bottomGum_r4);
		setRotationAngle(bottomGum_r4, 0.0898F, -0.5235F, -0.0066F);
		bottomGum_r4.field_78804_l.add(new ModelBox(bottomGum_r4, 37, 49, 4.636F, -6.2469F, 1.871F, 4, 4, 2, 0.0F, false));

		bottomGum_r5 = new ModelRenderer(this);
		bottomGum_r5.func_78793_a(-2.8211F, 5.4583F, -7.3065F);
		rightJaw.func_78792_a(bottomGum_r5);
		setRotationAngle(bottomGum_r5, -0.0364F, -0.437F, 0.1885F);
		bottomGum_r5.field_78804_l.add(new ModelBox(bottomGum_r5, 27, 20, 3.8244F, -4.2448F, 2.1367F, 4, 3, 2, 0.0F, false));

		rightJawTeeth = new ModelRenderer(this);
		rightJawTeeth.func_78793_a(0.0002F, -3.0819F, -3.3831F);
		rightJaw.func_78792_a(rightJawTeeth);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 0.0F, 0.0F);
		rightJawTeeth.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.2464F, -0.4451F, -0.3485F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 59, 30, -1.0F, -1.9F, -0.5F, 2, 1, 1, 0.0F, false));
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 32, 61, -1.3F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0136F, 1.5816F, 0.164F);
		rightJawTeeth.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.1831F, -0.473F, -0.2059F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 58, 37, -1.0F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-2.8212F, 8.5402F, -3.9234F);
		rightJawTeeth.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.1615F, -0.497F, -0.0104F);
		cube_r14.field_78804_l.add(new ModelBox(cube_r14, 57, 9, 3.2039F, -5.5811F, 2.6783F, 2, 1, 1, 0.0F, false));

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-0.3032F, 4.3641F, 0.3816F);
		rightJawTeeth.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0201F, -0.5043F, 0.1386F);
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 56, 6, -1.0F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-2.8212F, 8.5402F, -3.9234F);
		rightJawTeeth.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.0631F, -0.3435F, 0.1855F);
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 25, 61, 2.9438F, -2.5887F, 2.7006F, 2, 1, 1, 0.0F, false));
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 39, 61, 2.5438F, -3.8887F, 2.7006F, 2, 1, 1, 0.0F, false));

		// mouth has no rotation and is never animated, so it stays fixed while the jaws on either
		// side turn.
		mouth = new ModelRenderer(this);
		mouth.func_78793_a(0.0F, 0.6F, -8.0F);
		front.func_78792_a(mouth);
		mouth.field_78804_l.add(new ModelBox(mouth, 26, 26, -3.5F, -11.8F, 5.7F, 7, 10, 1, 0.0F, false));
		mouth.field_78804_l.add(new ModelBox(mouth, 47, 3, -3.5F, -1.8F, 5.3F, 7, 1, 1, 0.0F, false));
		mouth.field_78804_l.add(new ModelBox(mouth, 47, 0, -3.5F, -12.8F, 5.3F, 7, 1, 1, 0.0F, false));
		mouth.field_78804_l.add(new ModelBox(mouth, 50, 49, -4.2F, -12.4F, 5.4F, 2, 11, 1, 0.0F, false));
		mouth.field_78804_l.add(new ModelBox(mouth, 11, 54, 2.4F, -12.3F, 5.6F, 2, 11, 1, 0.0F, false));

		back = new ModelRenderer(this);
		back.func_78793_a(0.0F, 0.0F, 0.0F);
		parabody.func_78792_a(back);


		opening = new ModelRenderer(this);
		opening.func_78793_a(0.0F, 0.0F, 0.0F);
		back.func_78792_a(opening);
		opening.field_78804_l.add(new ModelBox(opening, 12, 12, -2.0F, -12.4F, -0.7F, 4, 11, 3, 0.0F, false));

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
		cube_r17.field_78804_l.add(new ModelBox(cube_r17, 51, 62, -0.5F, -2.6166F, -0.5407F, 1, 3, 1, 0.0F, false));

		// v1 to v6 form a chain in which each vertebra is a child of the previous one, and all of
		// them rotate only about X, so their tilts add up: -0.1745 + 0.2618 + 0.2618 + 0.4363 +
		// 0.2182 - 0.48 gives 0.5236 rad for v6's frame relative to spinalTap.
		v1 = new ModelRenderer(this);
		v1.func_78793_a(-0.5F, -2.3F, 1.3F);
		spinalTap.func_78792_a(v1);
		setRotationAngle(v1, -0.1745F, 0.0F, 0.0F);


		// Each vertebra repeats the same three renderers with the same pivots and angles: two
		// small spurs rolled -0.7777 and -2.3638 rad on Z, and a 2x2x2 block. Only texture
		// offsets, a few widths and small corner shifts differ between vertebrae, and v6's block
		// is 3 tall.
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.5F, 0.7F, -0.8F);
		v1.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.124F, -0.1231F, -0.7777F);
		cube_r18.field_78804_l.add(new ModelBox(cube_r18, 9, 35, 0.7F, -1.1F, 0.2F, 1, 1, 1, 0.0F, false));

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.5F, 3.8F, -2.8F);
		v1.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.1745F, 0.0F, 0.0F);
		cube_r19.field_78804_l.add(new ModelBox(cube_r19, 50, 30, -1.5F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.5F, 0.7F, -0.8F);
		v1.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.124F, -0.1231F, -2.3638F);
		cube_r20.field_78804_l.add(new ModelBox(cube_r20, 63, 22, 1.4F, -0.7F, 0.3F, 1, 1, 1, 0.0F, false));

		v2 = new ModelRenderer(this);
		v2.func_78793_a(0.0F, -2.0F, 0.3F);
		v1.func_78792_a(v2);
		setRotationAngle(v2, 0.2618F, 0.0F, 0.0F);


		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.5F, 0.7F, -0.8F);
		v2.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, -0.124F, -0.1231F, -0.7777F);
		cube_r21.field_78804_l.add(new ModelBox(cube_r21, 61, 16, 0.7F, -1.1F, 0.2F, 2, 1, 1, 0.0F, false));

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.5F, 3.8F, -2.8F);
		v2.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.1745F, 0.0F, 0.0F);
		cube_r22.field_78804_l.add(new ModelBox(cube_r22, 13, 40, -1.5F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(0.5F, 0.7F, -0.8F);
		v2.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.124F, -0.1231F, -2.3638F);
		cube_r23.field_78804_l.add(new ModelBox(cube_r23, 18, 61, 1.4F, -0.7F, 0.3F, 2, 1, 1, 0.0F, false));

		v3 = new ModelRenderer(this);
		v3.func_78793_a(0.0F, -1.9F, 0.2F);
		v2.func_78792_a(v3);
		setRotationAngle(v3, 0.2618F, 0.0F, 0.0F);


		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(0.5F, 0.7F, -0.8F);
		v3.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -0.124F, -0.1231F, -0.7777F);
		cube_r24.field_78804_l.add(new ModelBox(cube_r24, 56, 62, 0.7F, -1.1F, 0.2F, 1, 1, 1, 0.0F, false));

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(0.5F, 3.8F, -2.8F);
		v3.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, -0.1745F, 0.0F, 0.0F);
		cube_r25.field_78804_l.add(new ModelBox(cube_r25, 0, 35, -1.5F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(0.5F, 0.7F, -0.8F);
		v3.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.124F, -0.1231F, -2.3638F);
		cube_r26.field_78804_l.add(new ModelBox(cube_r26, 35, 40, 1.4F, -0.7F, 0.1F, 1, 1, 1, 0.0F, false));

		v4 = new ModelRenderer(this);
		v4.func_78793_a(0.0F, -1.9F, 0.2F);
		v3.func_78792_a(v4);
		setRotationAngle(v4, 0.4363F, 0.0F, 0.0F);


		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(0.5F, 0.7F, -0.8F);
		v4.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, -0.124F, -0.1231F, -0.7777F);
		cube_r27.field_78804_l.add(new ModelBox(cube_r27, 61, 46, 0.7F, -1.1F, 0.2F, 2, 1, 1, 0.0F, false));

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(0.5F, 3.8F, -2.8F);
		v4.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, -0.1745F, 0.0F, 0.0F);
		cube_r28.field_78804_l.add(new ModelBox(cube_r28, 15, 27, -1.5F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(0.5F, 0.7F, -0.8F);
		v4.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.124F, -0.1231F, -2.3638F);
		cube_r29.field_78804_l.add(new ModelBox(cube_r29, 59, 43, 1.4F, -0.7F, 0.2F, 2, 1, 1, 0.0F, false));

		v5 = new ModelRenderer(this);
		v5.func_78793_a(0.0F, -1.9F, 0.2F);
		v4.func_78792_a(v5);
		setRotationAngle(v5, 0.2182F, 0.0F, 0.0F);


		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(0.5F, 0.7F, -0.8F);
		v5.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, -0.124F, -0.1231F, -0.7777F);
		cube_r30.field_78804_l.add(new ModelBox(cube_r30, 64, 0, 0.7F, -1.0F, 0.3F, 1, 1, 1, 0.0F, false));

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(0.5F, 3.8F, -2.8F);
		v5.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, -0.1745F, 0.0F, 0.0F);
		cube_r31.field_78804_l.add(new ModelBox(cube_r31, 24, 10, -1.5F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(0.5F, 0.7F, -0.8F);
		v5.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.124F, -0.1231F, -2.3638F);
		cube_r32.field_78804_l.add(new ModelBox(cube_r32, 63, 25, 1.4F, -0.7F, 0.2F, 1, 1, 1, 0.0F, false));

		v6 = new ModelRenderer(this);
		v6.func_78793_a(0.0F, -1.8F, 0.4F);
		v5.func_78792_a(v6);
		setRotationAngle(v6, -0.48F, 0.0F, 0.0F);


		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(0.5F, 0.7F, -0.8F);
		v6.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, -0.124F, -0.1231F, -0.7777F);
		cube_r33.field_78804_l.add(new ModelBox(cube_r33, 64, 8, 0.7F, -1.1F, 0.3F, 1, 1, 1, 0.0F, false));

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(0.5F, 3.8F, -2.8F);
		v6.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, -0.1745F, 0.0F, 0.0F);
		cube_r34.field_78804_l.add(new ModelBox(cube_r34, 28, 0, -1.5F, -6.7F, 1.1F, 2, 3, 2, 0.0F, false));

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(0.5F, 0.7F, -0.8F);
		v6.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.124F, -0.1231F, -2.3638F);
		cube_r35.field_78804_l.add(new ModelBox(cube_r35, 18, 64, 1.4F, -0.7F, 0.3F, 1, 1, 1, 0.0F, false));

		// tendril1 itself is unrotated; each joint t1part1 to t1part7 nests in the previous one
		// and carries no box, only a rotated box renderer, so the render method can bend a joint
		// without disturbing that box's own tilt.
		tendril1 = new ModelRenderer(this);
		tendril1.func_78793_a(-1.3F, -2.6F, 2.5F);
		back.func_78792_a(tendril1);
		

		
		t1part1 = new ModelRenderer(this);
		t1part1.func_78793_a(1.5F, 1.4F, -2.0F);
		tendril1.func_78792_a(t1part1);
		// The base angles, -0.1954 on X and -0.1625 on Y, are the constants the render method
		// sways around; since the rest of the tendril and head2 hang below this joint, swinging it
		// moves the whole tendril.
		setRotationAngle(t1part1, -0.1954F, -0.1625F, -0.1385F);
		

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-1.0F, -1.6F, 1.8F);
		t1part1.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, -0.3413F, 0.2267F, -0.4034F);
		cube_r36.field_78804_l.add(new ModelBox(cube_r36, 54, 40, -0.385F, -2.8685F, -0.6673F, 1, 4, 1, 0.0F, false));

		t1part2 = new ModelRenderer(this);
		t1part2.func_78793_a(-1.7F, -4.1F, 2.5F);
		t1part1.func_78792_a(t1part2);
		setRotationAngle(t1part2, -0.2182F, 0.0F, -0.1309F);
		

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(0.1461F, 0.4518F, -0.1386F);
		t1part2.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, -0.5159F, 0.2267F, -0.4034F);
		cube_r37.field_78804_l.add(new ModelBox(cube_r37, 5, 58, -0.493F, -3.4447F, -0.6611F, 1, 3, 1, 0.0F, false));

		t1part3 = new ModelRenderer(this);
		t1part3.func_78793_a(-0.7539F, -2.5201F, 1.2689F);
		t1part2.func_78792_a(t1part3);
		setRotationAngle(t1part3, 0.7964F, -0.1476F, -0.1492F);
		

		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(0.1F, 0.5539F, -0.2841F);
		t1part3.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, -0.8893F, 0.1451F, -0.2992F);
		cube_r38.field_78804_l.add(new ModelBox(cube_r38, 57, 12, -0.4614F, -3.3885F, -0.6618F, 1, 3, 1, 0.0F, false));

		t1part4 = new ModelRenderer(this);
		t1part4.func_78793_a(-0.3F, -1.7827F, 2.2565F);
		t1part3.func_78792_a(t1part4);
		// t1part4 is the second animated joint of this tendril; its angles compose with t1part1's,
		// giving every segment below it a second bend on top of the first.
		setRotationAngle(t1part4, 0.4363F, 0.0F, 0.0F);
		

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(0.2F, 0.5837F, -0.5091F);
		t1part4.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, -0.8848F, 0.1176F, -0.2651F);
		cube_r39.field_78804_l.add(new ModelBox(cube_r39, 61, 61, -0.4614F, -3.3885F, -0.6618F, 1, 3, 1, 0.0F, false));

		t1part5 = new ModelRenderer(this);
		t1part5.func_78793_a(-0.1F, -2.0F, 2.0F);
		t1part4.func_78792_a(t1part5);
		setRotationAngle(t1part5, 0.5308F, -0.1427F, -0.1008F);
		

		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(0.3F, 1.9979F, -2.9586F);
		t1part5.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, -0.8848F, 0.1176F, -0.2651F);
		cube_r40.field_78804_l.add(new ModelBox(cube_r40, 46, 61, -0.6461F, -5.9885F, -0.1618F, 1, 3, 1, 0.0F, false));

		t1part6 = new ModelRenderer(this);
		t1part6.func_78793_a(-0.3F, -1.7F, 1.8F);
		t1part5.func_78792_a(t1part6);
		setRotationAngle(t1part6, 0.4655F, 0.0265F, 0.0129F);
		

		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(0.3987F, 1.9979F, -2.9748F);
		t1part6.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, -0.8848F, 0.1176F, -0.2651F);
		cube_r41.field_78804_l.add(new ModelBox(cube_r41, 45, 56, -0.6961F, -6.1885F, -0.1618F, 1, 3, 1, 0.0F, false));

		t1part7 = new ModelRenderer(this);
		t1part7.func_78793_a(-0.2F, -1.6F, 2.0F);
		t1part6.func_78792_a(t1part7);
		setRotationAngle(t1part7, 0.4706F, -0.1449F, -0.0738F);


		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(-0.1069F, 0.1176F, -0.0454F);
		t1part7.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, -1.6266F, 0.1176F, -0.2651F);
		cube_r42.field_78804_l.add(new ModelBox(cube_r42, 40, 8, -0.3571F, -4.9035F, -0.5982F, 1, 5, 1, 0.0F, false));

		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(0.3987F, 1.9979F, -2.9748F);
		t1part7.func_78792_a(cube_r43);
		setRotationAngle(cube_r43, -0.8848F, 0.1176F, -0.2651F);
		cube_r43.field_78804_l.add(new ModelBox(cube_r43, 22, 40, -0.6961F, -5.3885F, -0.2618F, 1, 2, 1, 0.0F, false));

		// head2 tilts 1.0908 rad on X at the end of tendril1; its five boxes form a shell like the
		// first head's, with headTeeth2 and brain2 as children.
		head2 = new ModelRenderer(this);
		head2.func_78793_a(-0.6461F, -0.0973F, 0.4746F);
		t1part7.func_78792_a(head2);
		setRotationAngle(head2, 1.0908F, 0.0F, -0.2618F);
		head2.field_78804_l.add(new ModelBox(head2, 0, 21, -2.2392F, 0.2655F, -2.979F, 1, 7, 6, 0.0F, false));
		head2.field_78804_l.add(new ModelBox(head2, 9, 32, -1.2392F, -0.2345F, -2.979F, 3, 1, 6, 0.0F, false));
		head2.field_78804_l.add(new ModelBox(head2, 34, 0, -1.2392F, 6.2655F, -2.979F, 3, 1, 6, 0.0F, false));
		head2.field_78804_l.add(new ModelBox(head2, 0, 49, -2.2392F, 0.2655F, -3.979F, 4, 7, 1, 0.0F, false));
		head2.field_78804_l.add(new ModelBox(head2, 26, 46, -2.2392F, 0.2655F, 3.021F, 4, 7, 1, 0.0F, false));

		headTeeth2 = new ModelRenderer(this);
		headTeeth2.func_78793_a(1.7608F, 8.2655F, 0.021F);
		head2.func_78792_a(headTeeth2);
		

		

		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(0.469F, -2.0239F, -0.8624F);
		headTeeth2.func_78792_a(cube_r44);
		setRotationAngle(cube_r44, -0.4733F, -0.0791F, 0.4378F);
		cube_r44.field_78804_l.add(new ModelBox(cube_r44, 50, 35, -1.5F, -0.5F, -0.5F, 3, 1, 1, 0.0F, false));

		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(0.406F, -2.0067F, -2.474F);
		headTeeth2.func_78792_a(cube_r45);
		setRotationAngle(cube_r45, -0.1499F, 0.1329F, 0.2148F);
		cube_r45.field_78804_l.add(new ModelBox(cube_r45, 28, 55, -1.0F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));

		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(0.0F, 0.0F, 0.0F);
		headTeeth2.func_78792_a(cube_r46);
		setRotationAngle(cube_r46, -0.0299F, -0.082F, 0.3503F);
		cube_r46.field_78804_l.add(new ModelBox(cube_r46, 53, 18, -1.0F, -2.5F, 0.5F, 3, 1, 1, 0.0F, false));

		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(0.7783F, -2.5F, 2.5776F);
		headTeeth2.func_78792_a(cube_r47);
		setRotationAngle(cube_r47, 0.4998F, -0.3039F, 0.136F);
		cube_r47.field_78804_l.add(new ModelBox(cube_r47, 54, 46, -1.0F, -0.2F, -0.2F, 2, 1, 1, 0.0F, false));

		// brain2's box reuses texture offset (0,15), the same region as brain1's second box, so
		// both draw from the same pixels.
		brain2 = new ModelRenderer(this);
		brain2.func_78793_a(-0.6988F, -0.5292F, -3.1244F);
		head2.func_78792_a(brain2);
		brain2.field_78804_l.add(new ModelBox(brain2, 0, 15, 0.4596F, 1.7947F, 0.6454F, 2, 2, 3, 0.0F, false));

		brain2_r1 = new ModelRenderer(this);
		brain2_r1.func_78793_a(0.9596F, 5.2947F, 3.1454F);
		brain2.func_78792_a(brain2_r1);
		// A Z turn of -3.1416 rad, half a revolution, leaves this box in place because its corner
		// (-1.5, -1.5, -3) and size (3, 3, 6) centre it on the pivot; only which faces point where
		// changes, using the same (27,10) texture region as brain1's first box.
		setRotationAngle(brain2_r1, 0.0F, 0.0F, -3.1416F);
		brain2_r1.field_78804_l.add(new ModelBox(brain2_r1, 27, 10, -1.5F, -1.5F, -3.0F, 3, 3, 6, 0.0F, false));

		tendril2 = new ModelRenderer(this);
		tendril2.func_78793_a(0.4F, -0.2F, 0.5F);
		back.func_78792_a(tendril2);
		// A Z roll of 0.829 rad at the root tilts the whole second tendril sideways relative to
		// the back group before any segment rotation applies.
		setRotationAngle(tendril2, 0.0F, 0.0F, 0.829F);
		

		t2part1 = new ModelRenderer(this);
		t2part1.func_78793_a(-1.0F, -1.9F, 1.8F);
		tendril2.func_78792_a(t2part1);
		// The base X of -0.317 and Z of 0.1176 match the constants the render method sways this
		// joint around.
		setRotationAngle(t2part1, -0.317F, -0.0996F, 0.1176F);


		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(-0.1916F, 0.0536F, 0.2056F);
		t2part1.func_78792_a(cube_r48);
		setRotationAngle(cube_r48, -0.3413F, 0.2267F, -0.4034F);
		cube_r48.field_78804_l.add(new ModelBox(cube_r48, 23, 55, -0.385F, -2.8685F, -0.6673F, 1, 4, 1, 0.0F, false));

		t2part2 = new ModelRenderer(this);
		t2part2.func_78793_a(-0.8916F, -2.4464F, 0.9056F);
		t2part1.func_78792_a(t2part2);
		setRotationAngle(t2part2, -0.3034F, 0.2611F, -0.0254F);


		cube_r49 = new ModelRenderer(this);
		cube_r49.func_78793_a(0.1461F, 0.4518F, -0.1386F);
		t2part2.func_78792_a(cube_r49);
		setRotationAngle(cube_r49, -0.5159F, 0.2267F, -0.4034F);
		cube_r49.field_78804_l.add(new ModelBox(cube_r49, 62, 49, -0.493F, -3.4447F, -0.6611F, 1, 3, 1, 0.0F, false));

		t2part3 = new ModelRenderer(this);
		t2part3.func_78793_a(-0.7539F, -2.5201F, 1.2689F);
		t2part2.func_78792_a(t2part3);
		setRotationAngle(t2part3, 0.8837F, -0.1476F, -0.1492F);
		

		cube_r50 = new ModelRenderer(this);
		cube_r50.func_78793_a(0.1F, 0.5539F, -0.2841F);
		t2part3.func_78792_a(cube_r50);
		setRotationAngle(cube_r50, -0.8893F, 0.1451F, -0.2992F);
		cube_r50.field_78804_l.add(new ModelBox(cube_r50, 0, 58, -0.4614F, -3.3885F, -0.6618F, 1, 3, 1, 0.0F, false));

		t2part4 = new ModelRenderer(this);
		t2part4.func_78793_a(-0.3F, -2.3F, 2.5F);
		t2part3.func_78792_a(t2part4);
		// The base X of 0.2651 and Z of -0.4894 match the render method's constants; it sways this
		// joint with -t and -u, opposite in sign to t2part1, so the two joints bend against each
		// other.
		setRotationAngle(t2part4, 0.2651F, -0.0613F, -0.4894F);
		

		cube_r51 = new ModelRenderer(this);
		cube_r51.func_78793_a(0.0778F, -0.4833F, 0.5124F);
		t2part4.func_78792_a(cube_r51);
		setRotationAngle(cube_r51, -0.8102F, 0.2332F, 0.0024F);
		cube_r51.field_78804_l.add(new ModelBox(cube_r51, 57, 49, -0.5F, -1.5F, -0.5F, 1, 3, 1, 0.0F, false));

		t2part5 = new ModelRenderer(this);
		t2part5.func_78793_a(0.5F, -1.5827F, 1.6565F);
		t2part4.func_78792_a(t2part5);
		setRotationAngle(t2part5, 0.6483F, 0.218F, 0.372F);
		

		cube_r52 = new ModelRenderer(this);
		cube_r52.func_78793_a(0.0181F, 0.6329F, -0.5761F);
		t2part5.func_78792_a(cube_r52);
		setRotationAngle(cube_r52, -0.8848F, 0.1176F, -0.2651F);
		cube_r52.field_78804_l.add(new ModelBox(cube_r52, 40, 56, -0.4614F, -3.3885F, -0.6618F, 1, 3, 1, 0.0F, false));

		t2part6 = new ModelRenderer(this);
		t2part6.func_78793_a(-0.2819F, -1.9507F, 1.9331F);
		t2part5.func_78792_a(t2part6);
		setRotationAngle(t2part6, 0.4818F, -0.0715F, -0.0501F);


		cube_r53 = new ModelRenderer(this);
		cube_r53.func_78793_a(0.3F, 1.9979F, -2.9586F);
		t2part6.func_78792_a(cube_r53);
		setRotationAngle(cube_r53, -0.8848F, 0.1176F, -0.2651F);
		cube_r53.field_78804_l.add(new ModelBox(cube_r53, 35, 56, -0.6461F, -5.9885F, -0.1618F, 1, 3, 1, 0.0F, false));

		t2part7 = new ModelRenderer(this);
		t2part7.func_78793_a(-0.3F, -1.7F, 1.8F);
		t2part6.func_78792_a(t2part7);
		setRotationAngle(t2part7, 0.4655F, 0.0265F, 0.0129F);
		

		cube_r54 = new ModelRenderer(this);
		cube_r54.func_78793_a(0.3987F, 1.9979F, -2.9748F);
		t2part7.func_78792_a(cube_r54);
		setRotationAngle(cube_r54, -0.8848F, 0.1176F, -0.2651F);
		cube_r54.field_78804_l.add(new ModelBox(cube_r54, 0, 21, -0.6961F, -7.1885F, -0.1618F, 1, 4, 1, 0.0F, false));

		t2part8 = new ModelRenderer(this);
		t2part8.func_78793_a(-0.2F, -2.2F, 2.8F);
		t2part7.func_78792_a(t2part8);
		setRotationAngle(t2part8, 0.4706F, -0.1449F, -0.0738F);
		

		// The last segment holds two diverging boxes, whose Y rotations have opposite sign,
		// -0.3841 and 0.3501.
		cube_r55 = new ModelRenderer(this);
		cube_r55.func_78793_a(0.3987F, -0.0021F, 0.0252F);
		t2part8.func_78792_a(cube_r55);
		setRotationAngle(cube_r55, -0.8251F, -0.3841F, -0.694F);
		cube_r55.field_78804_l.add(new ModelBox(cube_r55, 18, 54, -0.8645F, -4.8129F, -0.6943F, 1, 5, 1, 0.0F, false));

		cube_r56 = new ModelRenderer(this);
		cube_r56.func_78793_a(-0.0013F, -0.0021F, 0.0252F);
		t2part8.func_78792_a(cube_r56);
		setRotationAngle(cube_r56, -0.837F, 0.3501F, -0.0609F);
		cube_r56.field_78804_l.add(new ModelBox(cube_r56, 0, 0, -0.4812F, -3.7816F, -0.5846F, 1, 4, 1, 0.0F, false));
	}

	/**
	 * Player model whose body and head this model follows while set; null renders this model on its own.
	 */
	private ModelPlayer parent = null;

	/**
	 * Called once per draw with the entity and its animation inputs; it sets the animated angles
	 * and then draws, so the pose always comes from the current tick and capability state.
	 */
	@Override
	@ParametersAreNonnullByDefault
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// getInstance takes an EntityPlayer, so any other entity returns here before an angle is
		// changed.
		if (!(entityIn instanceof EntityPlayer)) return;
		ParasitePlayer capability = ParasiteInteractions.getInstance((EntityPlayer) entityIn);
		// When no capability is found nothing is drawn, and the joint angles keep their last
		// values.
		if (capability == null) return;
		// t and u are sines of the tick count at 0.072 rad per tick, a period of about 87 ticks; u
		// runs 10 ticks (0.72 rad) ahead of t, so sways driven by u peak at different moments than
		// those driven by t.
		float t = MathHelper.func_76126_a(ageInTicks * 0.09F * 0.8F);
		float u = MathHelper.func_76126_a((ageInTicks + 10F) * 0.09F * 0.8F);
		// The first term stays within 0 to 0.2, and each unit of jaw-open time adds 0.01; for
		// example, t = 0 with a jaw time of 20 gives 0.1 + 0.2 = 0.3 rad, about 17 degrees past
		// the rest pose.
		float floatyValue = 0.1F * (t + 1.0F) + 0.01F * capability.getJawOpenAnimTime();
		// Adding to the left jaw's yaw and subtracting from the right's turns the jaws apart by
		// equal amounts.
		leftJaw.field_78796_g = (0.5236F + floatyValue);
		rightJaw.field_78796_g = (-0.1309F - floatyValue);
		// tendril sway
		t2part1.field_78795_f = (-0.317F + t * 0.2F);
		t2part1.field_78808_h = (0.1176F + u * 0.1F);
		t2part4.field_78795_f = (0.2651F - t * 0.2F);
		t2part4.field_78808_h = (-0.4894F - u * 0.1F);
		// The first tendril sways on Y and X instead of X and Z, and t1part4 uses the opposite
		// sign of both t and u from t1part1, so its two joints counter-rotate.
		t1part1.field_78796_g = (-0.1625F - t * 0.25F);
		t1part1.field_78795_f = (-0.1954F - u * 0.15F);
		t1part4.field_78796_g = (0.0F + t * 0.25F);
		t1part4.field_78795_f = (0.4363F + u * 0.15F);
		// With no pushed player model, both roots draw from their own transforms.
		if (parent == null) {
            bipedBody.func_78785_a(scale);
            bipedHead.func_78785_a(scale);
        } else {
            // While the entity sneaks, a 0.2 shift on Y is applied to the current matrix; this
            // method does not undo it, so it stays in the matrix state the caller holds.
            if (entityIn.func_70093_af()) {
                GlStateManager.func_179137_b(0.0, 0.2, 0.0);
            }
            // The body is drawn only when the parent body is both shown and not hidden, while the
            // head checks only the shown flag.
            renderWithPost(bipedBody, parent.field_78115_e, scale);
            renderWithPostShowCheck(bipedHead, parent.field_78116_c, scale);
        }
	}
	
	/**
	 * Draws modelRenderer in parentRenderer's space only when that part is shown and not hidden;
	 * otherwise nothing is drawn and the matrix is untouched.
	 */
	public void renderWithPost(ModelRenderer modelRenderer, ModelRenderer parentRenderer, float scale) {
        if (!parentRenderer.field_78807_k && parentRenderer.field_78806_j) {
            renderWithPostBrashly(modelRenderer, parentRenderer, scale);
        }
    }

    /**
     * Checks only showModel, so a parent part marked hidden is still followed, since
     * renderWithPostBrashly clears the hidden flag for its own postRender.
     */
    public void renderWithPostShowCheck(ModelRenderer modelRenderer, ModelRenderer parentRenderer, float scale) {
        if (parentRenderer.field_78806_j) {
            renderWithPostBrashly(modelRenderer, parentRenderer, scale);
        }
    }

    /**
     * Forces modelRenderer to align positionally with parentRenderer and renders it.
     */
    public void renderWithPostBrashly(ModelRenderer modelRenderer, ModelRenderer parentRenderer, float scale) {
        // The flags are saved and forced on because postRender applies the parent's translation
        // and rotations only for a part that is shown and not hidden; otherwise modelRenderer
        // would be drawn in the untransformed space.
        boolean tempShowModel = parentRenderer.field_78806_j;
        boolean tempHidden = parentRenderer.field_78807_k;
        parentRenderer.field_78806_j = true;
        parentRenderer.field_78807_k = false;
        // The push and pop bracket postRender so that the parent's transform reaches only
        // modelRenderer and does not carry into later draws.
        GlStateManager.func_179094_E();
        parentRenderer.func_78794_c(scale);
        modelRenderer.func_78785_a(scale);
        GlStateManager.func_179121_F();
        // Restoring both flags leaves the parent model's visibility as the caller set it, so its
        // own later rendering still honours them.
        parentRenderer.field_78806_j = tempShowModel;
        parentRenderer.field_78807_k = tempHidden;
    }

	/**
	 * Values are radians and replace all three axes, so any rotation already on the renderer is
	 * lost.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}



	/**
	 * Copies the offsets, the rotation point and the three angles, which together make up a part's
	 * placement; boxes, children, visibility and mirroring are left as they are.
	 */
	public void copyValues(ModelRenderer from, ModelRenderer to) {
		to.field_82906_o = from.field_82906_o;
		to.field_82908_p = from.field_82908_p;
		to.field_82907_q = from.field_82907_q;
		to.field_78800_c = from.field_78800_c;
		to.field_78797_d = from.field_78797_d;
		to.field_78798_e = from.field_78798_e;
		to.field_78795_f = from.field_78795_f;
		to.field_78796_g = from.field_78796_g;
		to.field_78808_h = from.field_78808_h;
	}
	/**
	 * Copies only the head's placement into bipedHead; bipedBody keeps its own values, so when
	 * drawn without a pushed model the head follows the player's head pose and the torso does not.
	 */
	public void copyPlayer(ModelPlayer model) {
		copyValues(model.field_78116_c, bipedHead);
	}
	/**
	 * The render method follows this model's head and body until popModelPlayer runs, so a push
	 * left unmatched keeps later draws tied to it.
	 */
	public void pushModelPlayer(ModelPlayer model) {
		this.parent = model;
	}
	/**
	 * Clearing parent makes the render method draw bipedBody and bipedHead from their own
	 * transforms again.
	 */
	public void popModelPlayer() {
		this.parent = null;
	}
}
