/*
 * Builds a jointed cuboid model on top of ModelBipedExtended and then sways parts of it over time.
 * The constructor creates each ModelRenderer part once, gives it a pivot, optional fixed angles
 * and ModelBox cuboids, and hangs it from a parent. This grows two trees: one rooted at paraHead
 * under the inherited field_78116_c, and one rooted at parabody under the inherited field_78115_e.
 * applyRotations first runs the superclass pass, then rewrites angles and offsets on a chosen
 * subset of parts. Those values come from sine and cosine waves of ageInTicks, the player's HEAD
 * equipment slot and the ParasitePlayer's jaw timer. Children render inside their parent's
 * transform, so moving one joint carries every part hung below it.
 */
package com.calvaro.client.model.entity;

import com.calvaro.capability.ParasitePlayer;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.math.MathHelper;

/**
 * Every part is a final field assigned exactly once in the constructor. applyRotations reaches
 * parts only through these fields, so a part it animates must stay a field even when it carries no
 * boxes of its own, as top does.
 */
public class ModelVagrant extends ModelBipedExtended {
    /**
     * Root of the head additions, and the only part attached directly to the inherited
     * field_78116_c.
     */
    private final ModelRenderer paraHead;
    /**
     * One of two side lobes under paraHead, at x = 1.75. Its counterpart head2 sits at x = -2.0,
     * and applyRotations turns the pair by equal and opposite amounts.
     */
    private final ModelRenderer head1;
    private final ModelRenderer head_r1;
    private final ModelRenderer head_r2;
    private final ModelRenderer head_r3;
    private final ModelRenderer mpiece1;
    /**
     * bone3, bone7, bone8 and bone9 continue the mpiece1 chain in that order. bone2, bone4, bone5
     * and bone6 continue mpiece2 the same way.
     */
    private final ModelRenderer bone3;
    private final ModelRenderer bone7;
    private final ModelRenderer bone8;
    private final ModelRenderer bone9;
    /**
     * The curl parts carry 1x4x4 boxes. curl3, curl4 and curl5 hold their box on a child (cube_r1
     * to cube_r3) so it gets a second, separate angle.
     */
    private final ModelRenderer curl1;
    private final ModelRenderer curl3;
    private final ModelRenderer cube_r1;
    private final ModelRenderer curl4;
    private final ModelRenderer cube_r2;
    private final ModelRenderer curl5;
    private final ModelRenderer cube_r3;
    private final ModelRenderer curl2;
    private final ModelRenderer head2;
    private final ModelRenderer head_r4;
    private final ModelRenderer head_r5;
    private final ModelRenderer head_r6;
    private final ModelRenderer top;
    /**
     * Groups three tentacle bases under head2's top part. Each base leads a chain of three tenn
     * segments plus a bud.
     */
    private final ModelRenderer tentacles;
    private final ModelRenderer tennbase;
    private final ModelRenderer tenn1;
    private final ModelRenderer bud;
    private final ModelRenderer tenn2;
    private final ModelRenderer tenn3;
    private final ModelRenderer tennbase2;
    private final ModelRenderer tenn4;
    private final ModelRenderer bud2;
    private final ModelRenderer tenn5;
    private final ModelRenderer tenn6;
    private final ModelRenderer tennbase4;
    private final ModelRenderer tenn10;
    private final ModelRenderer bud4;
    private final ModelRenderer tenn11;
    private final ModelRenderer tenn12;
    /**
     * stemtop and ampule add only offsets, so the ampule keeps top's angles.
     */
    private final ModelRenderer stemtop;
    private final ModelRenderer ampule;
    private final ModelRenderer mpiece2;
    private final ModelRenderer bone2;
    private final ModelRenderer bone4;
    private final ModelRenderer bone5;
    private final ModelRenderer bone6;
    /**
     * Root of the torso additions. Its two branches, front and back, only group parts and add no
     * transform of their own.
     */
    private final ModelRenderer parabody;
    private final ModelRenderer front;
    /**
     * The jaw roots are the only parts whose angle applyRotations assigns outright instead of
     * building it from pushValue.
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
    private final ModelRenderer neck;
    private final ModelRenderer spine;
    private final ModelRenderer spinalTap;
    private final ModelRenderer cube_r17;
    /**
     * v1 to v5 nest one inside the next, so each vertebra's angle adds to those of the vertebrae
     * before it.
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
    private final ModelRenderer jut;
    private final ModelRenderer tentaclets;
    /**
     * crop1, crop2, crop3 and crop5 are the four roots under tentaclets. Each leads a chain of
     * four uptlet links.
     */
    private final ModelRenderer crop1;
    private final ModelRenderer uptlet1;
    private final ModelRenderer uptlet2;
    private final ModelRenderer uptlet3;
    private final ModelRenderer uptlet4;
    private final ModelRenderer crop2;
    private final ModelRenderer uptlet9;
    private final ModelRenderer uptlet10;
    private final ModelRenderer uptlet11;
    private final ModelRenderer uptlet12;
    private final ModelRenderer crop3;
    private final ModelRenderer uptlet25;
    private final ModelRenderer uptlet26;
    private final ModelRenderer uptlet27;
    private final ModelRenderer uptlet28;
    private final ModelRenderer crop5;
    private final ModelRenderer uptlet33;
    private final ModelRenderer uptlet34;
    private final ModelRenderer uptlet35;
    private final ModelRenderer uptlet36;

    /**
     * Builds the whole part tree in one pass. Each parent is created before anything is attached
     * to it, and the parent-child links set here are never changed later.
     */
    public ModelVagrant() {
        super(128,128,64);
        this.paraHead = new ModelRenderer(this);
        // The offset (0, 2.75, 0) is relative to field_78116_c. No setRotationAngle call is made
        // for paraHead, so it keeps the ModelRenderer default angles.
        this.paraHead.func_78793_a(0.0F, 2.75F, 0.0F);
        this.field_78116_c.func_78792_a(this.paraHead);
        this.head1 = new ModelRenderer(this);
        this.head1.func_78793_a(1.75F, -3.25F, 0.0F);
        this.paraHead.func_78792_a(this.head1);
        setRotationAngle(this.head1, 0.0F, -0.0873F, -0.0873F);
        // ModelBox arguments are, in order: the owning part, texture U and V, the box corner
        // relative to the part's pivot, integer sizes on the three axes, an inflation of 0, and no
        // mirroring. This box therefore spans x from -1.1857 to 2.8143, y from -7.7827 to -6.7827
        // and z from -2.0 to 4.0.
        this.head1.field_78804_l.add(new ModelBox(this.head1, 21, 32, -1.1857F, -7.7827F, -2.0F, 4, 1, 6, 0.0F, false));
        this.head1.field_78804_l.add(new ModelBox(this.head1, 81, 34, 0.8143F, -5.7827F, -4.0F, 2, 4, 1, 0.0F, false));
        this.head_r1 = new ModelRenderer(this);
        this.head_r1.func_78793_a(0.8143F, -2.2827F, 3.5F);
        this.head1.func_78792_a(this.head_r1);
        // The head_rN holders exist to give their boxes an angle separate from head1's. A 3.1416
        // turn on one axis puts a box built with positive offsets on the opposite side of the
        // pivot.
        setRotationAngle(this.head_r1, -3.1416F, 0.0F, 0.0F);
        this.head_r1.field_78804_l.add(new ModelBox(this.head_r1, 15, 24, -2.0F, -2.5F, 0.5F, 4, 1, 6, 0.0F, false));
        this.head_r2 = new ModelRenderer(this);
        this.head_r2.func_78793_a(0.8143F, -4.2827F, 3.5F);
        this.head1.func_78792_a(this.head_r2);
        setRotationAngle(this.head_r2, 0.0F, 3.1416F, 0.0F);
        // Both boxes share head_r2's single turn, so they stay rigid relative to each other.
        this.head_r2.field_78804_l.add(new ModelBox(this.head_r2, 0, 0, -2.0F, -2.5F, -0.5F, 4, 5, 7, 0.0F, false));
        this.head_r2.field_78804_l.add(new ModelBox(this.head_r2, 19, 90, -2.0F, 2.5F, -0.5F, 4, 1, 8, 0.0F, false));
        this.head_r3 = new ModelRenderer(this);
        this.head_r3.func_78793_a(0.8143F, -5.2827F, -3.5F);
        this.head1.func_78792_a(this.head_r3);
        setRotationAngle(this.head_r3, 0.0F, 3.1416F, 0.0F);
        this.head_r3.field_78804_l.add(new ModelBox(this.head_r3, 79, 85, 0.0F, 0.5F, -0.5F, 1, 1, 1, 0.0F, false));
        this.head_r3.field_78804_l.add(new ModelBox(this.head_r3, 42, 36, 0.0F, 1.5F, -0.5F, 2, 2, 1, 0.0F, false));
        this.mpiece1 = new ModelRenderer(this);
        // mpiece1 starts a five-link chain. Each link is a 1x3x1 box spanning y -2.75 to 0.25, and
        // the next pivot sits at y = -2.5. Each child box therefore covers -5.25 to -2.25 in its
        // parent's frame, overlapping the parent's box by 0.5 at every joint.
        this.mpiece1.func_78793_a(-0.7263F, -3.0336F, -1.4F);
        this.head1.func_78792_a(this.mpiece1);
        setRotationAngle(this.mpiece1, 1.8707F, 0.4795F, -0.0227F);
        this.mpiece1.field_78804_l.add(new ModelBox(this.mpiece1, 18, 82, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.bone3 = new ModelRenderer(this);
        this.bone3.func_78793_a(0.0F, -2.5F, 0.0F);
        this.mpiece1.func_78792_a(this.bone3);
        setRotationAngle(this.bone3, 0.4304F, -0.2751F, 0.6502F);
        this.bone3.field_78804_l.add(new ModelBox(this.bone3, 40, 83, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.bone7 = new ModelRenderer(this);
        this.bone7.func_78793_a(0.0F, -2.5F, 0.0F);
        this.bone3.func_78792_a(this.bone7);
        // bone7 gets a sharp fixed bend of -1.7017, and bone8 and bone9 bend back by 0.829 and
        // 1.2654. applyRotations also drives bone7's field_78808_h, which swings bone8 and bone9
        // along with it.
        setRotationAngle(this.bone7, -1.7017F, 0.0F, 0.0F);
        this.bone7.field_78804_l.add(new ModelBox(this.bone7, 83, 40, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.bone8 = new ModelRenderer(this);
        this.bone8.func_78793_a(0.0F, -2.5F, 0.0F);
        this.bone7.func_78792_a(this.bone8);
        setRotationAngle(this.bone8, 0.829F, 0.0F, 0.0F);
        this.bone8.field_78804_l.add(new ModelBox(this.bone8, 45, 83, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.bone9 = new ModelRenderer(this);
        this.bone9.func_78793_a(0.0F, -2.5F, 0.0F);
        this.bone8.func_78792_a(this.bone9);
        setRotationAngle(this.bone9, 1.2654F, 0.0F, 0.0F);
        this.bone9.field_78804_l.add(new ModelBox(this.bone9, 50, 83, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.curl1 = new ModelRenderer(this);
        this.curl1.func_78793_a(0.0F, -5.5F, -3.0F);
        this.head1.func_78792_a(this.curl1);
        setRotationAngle(this.curl1, -0.0873F, 0.1309F, 0.0F);
        this.curl1.field_78804_l.add(new ModelBox(this.curl1, 70, 14, -0.5F, -2.0F, -0.5F, 1, 4, 4, 0.0F, false));
        // curl3, curl4 and curl5 share the same three angles and identical boxes (texture origin
        // 48, 0) on a child tilted a further -0.0873. Only their pivots differ, stepping y from
        // -2.25 to -4.05 to -6.0, which stacks them in a row.
        this.curl3 = new ModelRenderer(this);
        this.curl3.func_78793_a(-2.3F, -2.25F, 3.5F);
        this.head1.func_78792_a(this.curl3);
        setRotationAngle(this.curl3, -2.3924F, 0.0328F, -1.4746F);
        this.cube_r1 = new ModelRenderer(this);
        // cube_r1's pivot sits 0.2 off its curl's origin, while cube_r2 and cube_r3 sit exactly at
        // theirs.
        this.cube_r1.func_78793_a(0.0F, 0.2F, 0.0F);
        this.curl3.func_78792_a(this.cube_r1);
        setRotationAngle(this.cube_r1, -0.0873F, 0.0F, 0.0F);
        this.cube_r1.field_78804_l.add(new ModelBox(this.cube_r1, 48, 0, -0.5F, -2.0F, -0.5F, 1, 4, 4, 0.0F, false));
        this.curl4 = new ModelRenderer(this);
        this.curl4.func_78793_a(-2.25F, -4.05F, 3.3F);
        this.head1.func_78792_a(this.curl4);
        setRotationAngle(this.curl4, -2.3924F, 0.0328F, -1.4746F);
        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
        this.curl4.func_78792_a(this.cube_r2);
        setRotationAngle(this.cube_r2, -0.0873F, 0.0F, 0.0F);
        this.cube_r2.field_78804_l.add(new ModelBox(this.cube_r2, 48, 0, -0.5F, -2.0F, -0.5F, 1, 4, 4, 0.0F, false));
        this.curl5 = new ModelRenderer(this);
        this.curl5.func_78793_a(-2.15F, -6.0F, 3.1F);
        this.head1.func_78792_a(this.curl5);
        setRotationAngle(this.curl5, -2.3924F, 0.0328F, -1.4746F);
        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
        this.curl5.func_78792_a(this.cube_r3);
        setRotationAngle(this.cube_r3, -0.0873F, 0.0F, 0.0F);
        this.cube_r3.field_78804_l.add(new ModelBox(this.cube_r3, 48, 0, -0.5F, -2.0F, -0.5F, 1, 4, 4, 0.0F, false));
        this.curl2 = new ModelRenderer(this);
        // curl2 keeps its pivot at head1's origin and positions its box through the box offsets
        // alone.
        this.curl2.func_78793_a(0.0F, 0.0F, 0.0F);
        this.head1.func_78792_a(this.curl2);
        setRotationAngle(this.curl2, 0.0436F, 0.0F, 0.0F);
        this.curl2.field_78804_l.add(new ModelBox(this.curl2, 27, 70, 1.0F, -7.5F, -3.5F, 1, 4, 4, 0.0F, false));
        this.head2 = new ModelRenderer(this);
        // head2 is head1's counterpart across x. Its angles (0, 0.1309, 0.0873) have the opposite
        // sign to head1's (0, -0.0873, -0.0873) but not all the same size.
        this.head2.func_78793_a(-2.0F, -3.25F, 0.0F);
        this.paraHead.func_78792_a(this.head2);
        setRotationAngle(this.head2, 0.0F, 0.1309F, 0.0873F);
        this.head2.field_78804_l.add(new ModelBox(this.head2, 9, 28, -2.8143F, -3.7827F, -4.0F, 1, 2, 1, 0.0F, false));
        this.head2.field_78804_l.add(new ModelBox(this.head2, 71, 64, -2.8143F, -4.7827F, -3.0F, 4, 3, 2, 0.0F, false));
        this.head2.field_78804_l.add(new ModelBox(this.head2, 0, 32, -2.8143F, -0.7827F, -3.0F, 4, 1, 6, 0.0F, false));
        this.head_r4 = new ModelRenderer(this);
        this.head_r4.func_78793_a(-0.8143F, -2.2827F, -3.5F);
        this.head2.func_78792_a(this.head_r4);
        // head2's holders turn by -3.1416 where head1's turn by 3.1416; a half turn either way
        // ends in the same orientation.
        setRotationAngle(this.head_r4, 0.0F, -3.1416F, 0.0F);
        this.head_r4.field_78804_l.add(new ModelBox(this.head_r4, 0, 28, -2.0F, -0.5F, -0.5F, 3, 1, 1, 0.0F, false));
        this.head_r4.field_78804_l.add(new ModelBox(this.head_r4, 74, 85, 0.0F, -1.5F, -0.5F, 1, 1, 1, 0.0F, false));
        this.head_r5 = new ModelRenderer(this);
        this.head_r5.func_78793_a(-0.8143F, -3.2827F, 3.5F);
        this.head2.func_78792_a(this.head_r5);
        setRotationAngle(this.head_r5, 0.0F, -3.1416F, 0.0F);
        this.head_r5.field_78804_l.add(new ModelBox(this.head_r5, 44, 90, -2.0F, 1.5F, -0.5F, 4, 1, 8, 0.0F, false));
        this.head_r5.field_78804_l.add(new ModelBox(this.head_r5, 0, 89, -2.0F, -4.5F, -0.5F, 4, 6, 5, 0.0F, false));
        this.head_r6 = new ModelRenderer(this);
        this.head_r6.func_78793_a(1.1857F, -4.2827F, -3.5F);
        this.head2.func_78792_a(this.head_r6);
        setRotationAngle(this.head_r6, 0.0F, -3.1416F, 0.0F);
        this.head_r6.field_78804_l.add(new ModelBox(this.head_r6, 69, 85, 0.0F, 0.5F, -0.5F, 1, 1, 1, 0.0F, false));
        this.top = new ModelRenderer(this);
        // top has no boxes. It is the joint for the tentacle cluster and the ampule, and
        // applyRotations moves it through field_82908_p and field_78795_f, carrying both.
        this.top.func_78793_a(-0.75F, -4.75F, -1.5F);
        this.head2.func_78792_a(this.top);
        setRotationAngle(this.top, 1.0331F, -0.1795F, -0.1589F);
        this.tentacles = new ModelRenderer(this);
        this.tentacles.func_78793_a(0.0F, -1.25F, 0.0F);
        this.top.func_78792_a(this.tentacles);
        // A 3.1416 turn on the third axis flips the first two axes for everything under tentacles.
        // Offsets inside the bases therefore point the opposite way to the same offsets under top.
        setRotationAngle(this.tentacles, 0.0F, 0.0F, -3.1416F);
        this.tennbase = new ModelRenderer(this);
        this.tennbase.func_78793_a(-1.0F, 1.75F, -0.5F);
        this.tentacles.func_78792_a(this.tennbase);
        // The three bases turn on the second axis by 0.7854, -0.7854 and 2.3562, which is three
        // times 0.7854. This spreads the three chains around top.
        setRotationAngle(this.tennbase, 0.0F, 0.7854F, 0.0F);
        this.tenn1 = new ModelRenderer(this);
        // tenn1, tenn4 and tenn10 are the first segments of the three chains. applyRotations
        // drives their field_78795_f and field_78796_g, and the buds and later segments follow
        // through the hierarchy.
        this.tenn1.func_78793_a(0.0F, -1.0F, 2.0F);
        this.tennbase.func_78792_a(this.tenn1);
        setRotationAngle(this.tenn1, 1.3683F, 0.7751F, 1.0575F);
        this.tenn1.field_78804_l.add(new ModelBox(this.tenn1, 34, 12, -2.0F, -0.5F, 1.0F, 4, 2, 5, 0.0F, false));
        this.bud = new ModelRenderer(this);
        // bud gets no setRotationAngle call, so it keeps tenn1's orientation and is placed only by
        // its offset (0, 2, 4).
        this.bud.func_78793_a(0.0F, 2.0F, 4.0F);
        this.tenn1.func_78792_a(this.bud);
        this.bud.field_78804_l.add(new ModelBox(this.bud, 72, 23, -1.0F, -2.0F, -2.0F, 2, 2, 3, 0.0F, false));
        this.tenn2 = new ModelRenderer(this);
        // Each next segment hangs near the end of the one before. tenn2 sits at z = 5 on tenn1,
        // whose box runs from z = 1 to 6. tenn3 sits at z = 3 on tenn2, whose box runs from 0 to
        // 4.
        this.tenn2.func_78793_a(0.0F, 0.45F, 5.0F);
        this.tenn1.func_78792_a(this.tenn2);
        setRotationAngle(this.tenn2, 0.7056F, 0.1334F, 0.1129F);
        this.tenn2.field_78804_l.add(new ModelBox(this.tenn2, 45, 55, -1.5F, -1.0F, 0.0F, 3, 2, 4, 0.0F, false));
        this.tenn3 = new ModelRenderer(this);
        this.tenn3.func_78793_a(0.0F, -0.5F, 3.0F);
        this.tenn2.func_78792_a(this.tenn3);
        setRotationAngle(this.tenn3, 0.3098F, 0.1664F, 0.053F);
        this.tenn3.field_78804_l.add(new ModelBox(this.tenn3, 0, 71, -1.0F, 0.25F, 0.0F, 2, 1, 4, 0.0F, false));
        this.tennbase2 = new ModelRenderer(this);
        // tennbase2 repeats tennbase with the opposite 0.7854 angle and its own pivot (1.75, 1.5,
        // 1.5). tenn4 then starts from far larger angles than tenn1 does.
        this.tennbase2.func_78793_a(1.75F, 1.5F, 1.5F);
        this.tentacles.func_78792_a(this.tennbase2);
        setRotationAngle(this.tennbase2, 0.0F, -0.7854F, 0.0F);
        this.tenn4 = new ModelRenderer(this);
        this.tenn4.func_78793_a(-1.0F, -1.0F, 2.0F);
        this.tennbase2.func_78792_a(this.tenn4);
        setRotationAngle(this.tenn4, 2.7837F, 1.0684F, 1.7782F);
        this.tenn4.field_78804_l.add(new ModelBox(this.tenn4, 36, 20, -2.0F, -0.5F, 1.0F, 4, 2, 5, 0.0F, false));
        this.bud2 = new ModelRenderer(this);
        this.bud2.func_78793_a(0.0F, 2.0F, 4.0F);
        this.tenn4.func_78792_a(this.bud2);
        this.bud2.field_78804_l.add(new ModelBox(this.bud2, 73, 54, -1.0F, -2.0F, -2.0F, 2, 2, 3, 0.0F, false));
        this.tenn5 = new ModelRenderer(this);
        this.tenn5.func_78793_a(0.0F, 0.45F, 5.0F);
        this.tenn4.func_78792_a(this.tenn5);
        setRotationAngle(this.tenn5, 0.5273F, 0.1133F, 0.0657F);
        this.tenn5.field_78804_l.add(new ModelBox(this.tenn5, 0, 56, -1.5F, -1.0F, 0.0F, 3, 2, 4, 0.0F, false));
        this.tenn6 = new ModelRenderer(this);
        this.tenn6.func_78793_a(0.0F, -0.5F, 3.0F);
        this.tenn5.func_78792_a(this.tenn6);
        setRotationAngle(this.tenn6, 0.6126F, 0.0715F, 0.0501F);
        this.tenn6.field_78804_l.add(new ModelBox(this.tenn6, 38, 71, -1.0F, 0.25F, 0.0F, 2, 1, 4, 0.0F, false));
        this.tennbase4 = new ModelRenderer(this);
        // tennbase4's chain is shorter. tenn10's box starts at z = 0, tenn11 hangs at z = 4 rather
        // than 5, and bud4 sits at z = 3 rather than 4.
        this.tennbase4.func_78793_a(-1.0F, 1.0F, 0.0F);
        this.tentacles.func_78792_a(this.tennbase4);
        setRotationAngle(this.tennbase4, 0.0F, 2.3562F, 0.0F);
        this.tenn10 = new ModelRenderer(this);
        this.tenn10.func_78793_a(0.0F, -1.0F, 2.0F);
        this.tennbase4.func_78792_a(this.tenn10);
        setRotationAngle(this.tenn10, 0.1116F, 0.4704F, 0.0905F);
        this.tenn10.field_78804_l.add(new ModelBox(this.tenn10, 0, 40, -2.0F, -0.5F, 0.0F, 4, 2, 5, 0.0F, false));
        this.bud4 = new ModelRenderer(this);
        this.bud4.func_78793_a(0.0F, 2.0F, 3.0F);
        this.tenn10.func_78792_a(this.bud4);
        this.bud4.field_78804_l.add(new ModelBox(this.bud4, 13, 76, -1.0F, -2.0F, -2.0F, 2, 2, 3, 0.0F, false));
        this.tenn11 = new ModelRenderer(this);
        this.tenn11.func_78793_a(0.0F, 0.45F, 4.0F);
        this.tenn10.func_78792_a(this.tenn11);
        setRotationAngle(this.tenn11, 0.4378F, 0.0791F, 0.037F);
        this.tenn11.field_78804_l.add(new ModelBox(this.tenn11, 57, 23, -1.5F, -1.0F, 0.0F, 3, 2, 4, 0.0F, false));
        this.tenn12 = new ModelRenderer(this);
        this.tenn12.func_78793_a(0.0F, -0.5F, 3.0F);
        this.tenn11.func_78792_a(this.tenn12);
        setRotationAngle(this.tenn12, 0.3065F, 0.0832F, 0.0263F);
        this.tenn12.field_78804_l.add(new ModelBox(this.tenn12, 51, 71, -1.0F, 0.25F, 0.0F, 2, 1, 4, 0.0F, false));
        this.stemtop = new ModelRenderer(this);
        this.stemtop.func_78793_a(0.0F, 0.5F, 0.25F);
        this.top.func_78792_a(this.stemtop);
        this.ampule = new ModelRenderer(this);
        this.ampule.func_78793_a(0.0F, -0.5F, 0.0F);
        this.stemtop.func_78792_a(this.ampule);
        // The four ampule boxes narrow from 4 to 3 to 2 to 1 while their tops rise from y -1.5 to
        // -3.0, forming a stepped stack. Each is centred on the pivot because its corner is minus
        // half its size, for example -2.0 for width 4.
        this.ampule.field_78804_l.add(new ModelBox(this.ampule, 19, 40, -2.0F, -1.5F, -2.0F, 4, 2, 4, 0.0F, false));
        this.ampule.field_78804_l.add(new ModelBox(this.ampule, 64, 71, -1.5F, -2.0F, -1.5F, 3, 2, 3, 0.0F, false));
        this.ampule.field_78804_l.add(new ModelBox(this.ampule, 40, 7, -1.0F, -2.5F, -1.0F, 2, 2, 2, 0.0F, false));
        this.ampule.field_78804_l.add(new ModelBox(this.ampule, 36, 28, -0.5F, -3.0F, -0.5F, 1, 2, 1, 0.0F, false));
        this.mpiece2 = new ModelRenderer(this);
        // mpiece2 repeats mpiece1's five-link chain with the same texture origins and sizes. Only
        // the first two links' angles differ, with the second angle changing sign (0.4795 against
        // -0.5691, -0.2751 against 0.3858).
        this.mpiece2.func_78793_a(0.0237F, -3.0336F, -1.4F);
        this.head2.func_78792_a(this.mpiece2);
        setRotationAngle(this.mpiece2, 1.8872F, -0.5691F, -0.339F);
        this.mpiece2.field_78804_l.add(new ModelBox(this.mpiece2, 18, 82, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.bone2 = new ModelRenderer(this);
        this.bone2.func_78793_a(0.0F, -2.5F, 0.0F);
        this.mpiece2.func_78792_a(this.bone2);
        setRotationAngle(this.bone2, 0.3362F, 0.3858F, -0.7066F);
        this.bone2.field_78804_l.add(new ModelBox(this.bone2, 40, 83, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.bone4 = new ModelRenderer(this);
        this.bone4.func_78793_a(0.0F, -2.5F, 0.0F);
        this.bone2.func_78792_a(this.bone4);
        setRotationAngle(this.bone4, -1.7017F, 0.0F, 0.0F);
        this.bone4.field_78804_l.add(new ModelBox(this.bone4, 83, 40, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.bone5 = new ModelRenderer(this);
        this.bone5.func_78793_a(0.0F, -2.5F, 0.0F);
        this.bone4.func_78792_a(this.bone5);
        setRotationAngle(this.bone5, 0.829F, 0.0F, 0.0F);
        this.bone5.field_78804_l.add(new ModelBox(this.bone5, 45, 83, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.bone6 = new ModelRenderer(this);
        this.bone6.func_78793_a(0.0F, -2.5F, 0.0F);
        this.bone5.func_78792_a(this.bone6);
        setRotationAngle(this.bone6, 1.2654F, 0.0F, 0.0F);
        this.bone6.field_78804_l.add(new ModelBox(this.bone6, 50, 83, -0.5F, -2.75F, -0.5F, 1, 3, 1, 0.0F, false));
        this.parabody = new ModelRenderer(this);
        // parabody sits at (0, 12, 0) from field_78115_e. front and back below it have zero
        // offsets and no angles.
        this.parabody.func_78793_a(0.0F, 12.0F, 0.0F);
        this.field_78115_e.func_78792_a(this.parabody);
        this.front = new ModelRenderer(this);
        this.front.func_78793_a(0.0F, 0.0F, 0.0F);
        this.parabody.func_78792_a(this.front);
        this.leftJaw = new ModelRenderer(this);
        // The 0.5236 here is repeated as a literal in applyRotations, which assigns 0.5236F plus
        // the jaw change directly. The two values must stay equal for the animated rest pose to
        // match this one.
        this.leftJaw.func_78793_a(-1.2F, -5.0F, -1.1F);
        this.front.func_78792_a(this.leftJaw);
        setRotationAngle(this.leftJaw, 0.0F, 0.5236F, 0.0F);
        this.bottomGum_r1 = new ModelRenderer(this);
        // The gum holders pivot far from leftJaw's own pivot, about 4.7 to 5.3 on x and -8.7 to
        // -9.2 on z. Their box offsets run back the other way by a similar amount, so each box
        // turns about its holder's distant pivot.
        this.bottomGum_r1.func_78793_a(4.7332F, -0.6F, -8.7092F);
        this.leftJaw.func_78792_a(this.bottomGum_r1);
        setRotationAngle(this.bottomGum_r1, 0.1214F, -0.0656F, 0.1734F);
        this.bottomGum_r1.field_78804_l.add(new ModelBox(this.bottomGum_r1, 60, 55, -6.9118F, -4.0748F, 5.9727F, 4, 6, 2, 0.0F, false));
        this.bottomGum_r2 = new ModelRenderer(this);
        this.bottomGum_r2.func_78793_a(5.3332F, -0.6F, -9.2092F);
        this.leftJaw.func_78792_a(this.bottomGum_r2);
        setRotationAngle(this.bottomGum_r2, 0.0588F, -0.1701F, -0.0885F);
        this.bottomGum_r2.field_78804_l.add(new ModelBox(this.bottomGum_r2, 45, 62, -6.7764F, -1.1293F, 6.8245F, 4, 6, 2, 0.0F, false));
        this.leftJawTeeth = new ModelRenderer(this);
        // leftJawTeeth carries no angles. Each tooth has its own holder below it so each can tilt
        // differently.
        this.leftJawTeeth.func_78793_a(5.8285F, -2.4F, -8.7906F);
        this.leftJaw.func_78792_a(this.leftJawTeeth);
        this.cube_r6 = new ModelRenderer(this);
        // cube_r6, cube_r7 and cube_r8 all pivot at leftJawTeeth's origin. They place their 2x1x1
        // teeth through box offsets alone, stepping y from -0.82 to 0.72 to 1.75.
        this.cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
        this.leftJawTeeth.func_78792_a(this.cube_r6);
        setRotationAngle(this.cube_r6, 0.1891F, 0.0477F, 0.215F);
        this.cube_r6.field_78804_l.add(new ModelBox(this.cube_r6, 84, 56, -5.4872F, -0.8199F, 5.5231F, 2, 1, 1, 0.0F, false));
        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
        this.leftJawTeeth.func_78792_a(this.cube_r7);
        setRotationAngle(this.cube_r7, 0.1925F, 0.0311F, 0.3008F);
        this.cube_r7.field_78804_l.add(new ModelBox(this.cube_r7, 84, 63, -5.1907F, 0.7197F, 5.5231F, 2, 1, 1, 0.0F, false));
        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(0.0F, 0.0F, 0.0F);
        this.leftJawTeeth.func_78792_a(this.cube_r8);
        setRotationAngle(this.cube_r8, 0.191F, 0.0394F, 0.2579F);
        this.cube_r8.field_78804_l.add(new ModelBox(this.cube_r8, 84, 66, -4.8926F, 1.7521F, 5.5231F, 2, 1, 1, 0.0F, false));
        this.cube_r9 = new ModelRenderer(this);
        // cube_r9 holds two teeth under one angle set, 1.3 apart on y.
        this.cube_r9.func_78793_a(-0.2713F, 3.0F, -0.2374F);
        this.leftJawTeeth.func_78792_a(this.cube_r9);
        setRotationAngle(this.cube_r9, 0.0057F, -0.1308F, -0.044F);
        this.cube_r9.field_78804_l.add(new ModelBox(this.cube_r9, 74, 29, -3.7817F, -2.1214F, 6.8058F, 2, 1, 1, 0.0F, false));
        this.cube_r9.field_78804_l.add(new ModelBox(this.cube_r9, 80, 60, -3.6817F, -0.8214F, 6.8058F, 2, 1, 1, 0.0F, false));
        this.cube_r10 = new ModelRenderer(this);
        // cube_r10 and cube_r11 put the placement into their pivots instead, so their boxes start
        // close to the pivot at x = -0.2 and -0.4.
        this.cube_r10.func_78793_a(-4.9899F, 4.2F, 6.6111F);
        this.leftJawTeeth.func_78792_a(this.cube_r10);
        setRotationAngle(this.cube_r10, 0.0285F, -0.1278F, -0.22F);
        this.cube_r10.field_78804_l.add(new ModelBox(this.cube_r10, 11, 82, -0.2F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));
        this.cube_r11 = new ModelRenderer(this);
        this.cube_r11.func_78793_a(-5.003F, 5.6F, 6.7102F);
        this.leftJawTeeth.func_78792_a(this.cube_r11);
        setRotationAngle(this.cube_r11, 0.0229F, -0.1289F, -0.176F);
        this.cube_r11.field_78804_l.add(new ModelBox(this.cube_r11, 69, 82, -0.4F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));
        this.rightJaw = new ModelRenderer(this);
        // rightJaw's second angle -0.1309 is the other literal repeated in applyRotations, where
        // the jaw change is subtracted from it.
        this.rightJaw.func_78793_a(0.8541F, -5.8583F, -0.9968F);
        this.front.func_78792_a(this.rightJaw);
        setRotationAngle(this.rightJaw, 0.0F, -0.1309F, 0.0F);
        this.bottomGum_r3 = new ModelRenderer(this);
        // All three rightJaw gum holders share the pivot (-2.8211, 5.4583, -7.3065) and differ
        // only in angles and box placement.
        this.bottomGum_r3.func_78793_a(-2.8211F, 5.4583F, -7.3065F);
        this.rightJaw.func_78792_a(this.bottomGum_r3);
        setRotationAngle(this.bottomGum_r3, 0.2184F, -0.4462F, -0.2651F);
        this.bottomGum_r3.field_78804_l.add(new ModelBox(this.bottomGum_r3, 0, 63, 5.8631F, -9.0822F, 2.2213F, 4, 5, 2, 0.0F, false));
        this.bottomGum_r4 = new ModelRenderer(this);
        this.bottomGum_r4.func_78793_a(-2.8211F, 5.4583F, -7.3065F);
        this.rightJaw.func_78792_a(this.bottomGum_r4);
        setRotationAngle(this.bottomGum_r4, 0.0898F, -0.5235F, -0.0066F);
        this.bottomGum_r4.field_78804_l.add(new ModelBox(this.bottomGum_r4, 70, 40, 4.636F, -6.2469F, 1.871F, 4, 4, 2, 0.0F, false));
        this.bottomGum_r5 = new ModelRenderer(this);
        this.bottomGum_r5.func_78793_a(-2.8211F, 5.4583F, -7.3065F);
        this.rightJaw.func_78792_a(this.bottomGum_r5);
        setRotationAngle(this.bottomGum_r5, -0.0364F, -0.437F, 0.1885F);
        this.bottomGum_r5.field_78804_l.add(new ModelBox(this.bottomGum_r5, 72, 0, 3.8244F, -4.2448F, 2.1367F, 4, 3, 2, 0.0F, false));
        this.rightJawTeeth = new ModelRenderer(this);
        // cube_r12, cube_r13 and cube_r15 pivot near rightJawTeeth's origin.
        this.rightJawTeeth.func_78793_a(0.0002F, -3.0819F, -3.3831F);
        this.rightJaw.func_78792_a(this.rightJawTeeth);
        this.cube_r12 = new ModelRenderer(this);
        this.cube_r12.func_78793_a(0.0F, 0.0F, 0.0F);
        this.rightJawTeeth.func_78792_a(this.cube_r12);
        setRotationAngle(this.cube_r12, 0.2464F, -0.4451F, -0.3485F);
        // The two teeth on cube_r12 share its angles.
        this.cube_r12.field_78804_l.add(new ModelBox(this.cube_r12, 55, 83, -1.0F, -1.9F, -0.5F, 2, 1, 1, 0.0F, false));
        this.cube_r12.field_78804_l.add(new ModelBox(this.cube_r12, 62, 83, -1.3F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));
        this.cube_r13 = new ModelRenderer(this);
        this.cube_r13.func_78793_a(0.0136F, 1.5816F, 0.164F);
        this.rightJawTeeth.func_78792_a(this.cube_r13);
        setRotationAngle(this.cube_r13, 0.1831F, -0.473F, -0.2059F);
        this.cube_r13.field_78804_l.add(new ModelBox(this.cube_r13, 57, 33, -1.0F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));
        this.cube_r14 = new ModelRenderer(this);
        // Added to rightJawTeeth's offset, this pivot lands on the gums' shared point: 0.0002 -
        // 2.8212 = -2.8210, -3.0819 + 8.5402 = 5.4583 and -3.3831 - 3.9234 = -7.3065. cube_r14 and
        // cube_r16 therefore turn about the same point as the gums.
        this.cube_r14.func_78793_a(-2.8212F, 8.5402F, -3.9234F);
        this.rightJawTeeth.func_78792_a(this.cube_r14);
        setRotationAngle(this.cube_r14, 0.1615F, -0.497F, -0.0104F);
        this.cube_r14.field_78804_l.add(new ModelBox(this.cube_r14, 23, 84, 3.2039F, -5.5811F, 2.6783F, 2, 1, 1, 0.0F, false));
        this.cube_r15 = new ModelRenderer(this);
        this.cube_r15.func_78793_a(-0.3032F, 4.3641F, 0.3816F);
        this.rightJawTeeth.func_78792_a(this.cube_r15);
        setRotationAngle(this.cube_r15, 0.0201F, -0.5043F, 0.1386F);
        this.cube_r15.field_78804_l.add(new ModelBox(this.cube_r15, 73, 60, -1.0F, -0.5F, -0.5F, 2, 1, 1, 0.0F, false));
        this.cube_r16 = new ModelRenderer(this);
        this.cube_r16.func_78793_a(-2.8212F, 8.5402F, -3.9234F);
        this.rightJawTeeth.func_78792_a(this.cube_r16);
        setRotationAngle(this.cube_r16, -0.0631F, -0.3435F, 0.1855F);
        this.cube_r16.field_78804_l.add(new ModelBox(this.cube_r16, 84, 53, 2.9438F, -2.5887F, 2.7006F, 2, 1, 1, 0.0F, false));
        this.cube_r16.field_78804_l.add(new ModelBox(this.cube_r16, 85, 0, 2.5438F, -3.8887F, 2.7006F, 2, 1, 1, 0.0F, false));
        this.mouth = new ModelRenderer(this);
        this.mouth.func_78793_a(0.0F, 0.6F, -8.0F);
        this.front.func_78792_a(this.mouth);
        // All five mouth boxes share one pivot: a 7x10x1 plate, 7x1x1 strips above and below it,
        // and 2x11x1 strips at each side.
        this.mouth.field_78804_l.add(new ModelBox(this.mouth, 23, 0, -3.5F, -11.8F, 5.7F, 7, 10, 1, 0.0F, false));
        this.mouth.field_78804_l.add(new ModelBox(this.mouth, 53, 44, -3.5F, -1.8F, 5.3F, 7, 1, 1, 0.0F, false));
        this.mouth.field_78804_l.add(new ModelBox(this.mouth, 57, 30, -3.5F, -12.8F, 5.3F, 7, 1, 1, 0.0F, false));
        this.mouth.field_78804_l.add(new ModelBox(this.mouth, 13, 63, -4.2F, -12.4F, 5.4F, 2, 11, 1, 0.0F, false));
        this.mouth.field_78804_l.add(new ModelBox(this.mouth, 20, 63, 2.4F, -12.3F, 5.6F, 2, 11, 1, 0.0F, false));
        this.back = new ModelRenderer(this);
        this.back.func_78793_a(0.0F, 0.0F, 0.0F);
        this.parabody.func_78792_a(this.back);
        this.opening = new ModelRenderer(this);
        this.opening.func_78793_a(0.0F, 0.0F, 0.0F);
        this.back.func_78792_a(this.opening);
        // opening's box sits directly at back's origin.
        this.opening.field_78804_l.add(new ModelBox(this.opening, 0, 13, -2.0F, -12.4F, -0.7F, 4, 11, 3, 0.0F, false));
        this.neck = new ModelRenderer(this);
        // neck sits 11 units along the negative second axis, with its two boxes narrowing from 4
        // to 2 wide.
        this.neck.func_78793_a(0.0F, -11.0F, 0.0F);
        this.back.func_78792_a(this.neck);
        this.neck.field_78804_l.add(new ModelBox(this.neck, 36, 40, -2.0F, -2.4F, -1.7F, 4, 2, 4, 0.0F, false));
        this.neck.field_78804_l.add(new ModelBox(this.neck, 60, 77, -1.0F, -3.4F, -0.7F, 2, 3, 2, 0.0F, false));
        this.spine = new ModelRenderer(this);
        // spine and spinalTap only add offsets; the vertebra chain starts at v1.
        this.spine.func_78793_a(0.0F, -1.8F, 2.0F);
        this.back.func_78792_a(this.spine);
        this.spinalTap = new ModelRenderer(this);
        this.spinalTap.func_78793_a(0.5F, 0.3F, -0.5F);
        this.spine.func_78792_a(this.spinalTap);
        this.cube_r17 = new ModelRenderer(this);
        // This pivot cancels most of spinalTap's offset: 0.5 - 0.5 = 0 on x, 0.3 - 0.4 = -0.1 and
        // -0.5 + 0.4 = -0.1. cube_r17's tilted box therefore pivots near spine's origin.
        this.cube_r17.func_78793_a(-0.5F, -0.4F, 0.4F);
        this.spinalTap.func_78792_a(this.cube_r17);
        setRotationAngle(this.cube_r17, -0.5236F, 0.0F, 0.0F);
        this.cube_r17.field_78804_l.add(new ModelBox(this.cube_r17, 40, 63, -0.5F, -2.6166F, -0.5407F, 1, 3, 1, 0.0F, false));
        this.v1 = new ModelRenderer(this);
        this.v1.func_78793_a(-0.5F, -2.3F, 1.3F);
        this.spinalTap.func_78792_a(this.v1);
        setRotationAngle(this.v1, -0.1745F, 0.0F, 0.0F);
        this.cube_r18 = new ModelRenderer(this);
        // Every vertebra holds the same three holders. Two sit at (0.5, 0.7, -0.8) with first
        // angles of opposite sign and third angles -0.7777 and -2.3638. The third sits at (0.5,
        // 3.8, -2.8) at -0.1745 and holds a 2x2x2 block.
        this.cube_r18.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v1.func_78792_a(this.cube_r18);
        setRotationAngle(this.cube_r18, -0.124F, -0.1231F, -0.7777F);
        this.cube_r18.field_78804_l.add(new ModelBox(this.cube_r18, 40, 68, 0.7F, -1.1F, 0.2F, 1, 1, 1, 0.0F, false));
        this.cube_r19 = new ModelRenderer(this);
        this.cube_r19.func_78793_a(0.5F, 3.8F, -2.8F);
        this.v1.func_78792_a(this.cube_r19);
        setRotationAngle(this.cube_r19, -0.1745F, 0.0F, 0.0F);
        this.cube_r19.field_78804_l.add(new ModelBox(this.cube_r19, 69, 77, -1.5F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));
        this.cube_r20 = new ModelRenderer(this);
        this.cube_r20.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v1.func_78792_a(this.cube_r20);
        setRotationAngle(this.cube_r20, 0.124F, -0.1231F, -2.3638F);
        this.cube_r20.field_78804_l.add(new ModelBox(this.cube_r20, 33, 79, 1.4F, -0.7F, 0.3F, 1, 1, 1, 0.0F, false));
        this.v2 = new ModelRenderer(this);
        // v2 to v5 each sit 1.9 to 2.0 along the negative second axis and 0.2 to 0.3 along the
        // third from the previous vertebra. All five vertebrae turn only on the first axis, so
        // their angles simply add. With v1's -0.1745, the chain reaches -0.1745 + 0.2618 + 0.2618
        // + 0.4363 + 0.2182 = 1.0036 at v5.
        this.v2.func_78793_a(0.0F, -2.0F, 0.3F);
        this.v1.func_78792_a(this.v2);
        setRotationAngle(this.v2, 0.2618F, 0.0F, 0.0F);
        this.cube_r21 = new ModelRenderer(this);
        this.cube_r21.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v2.func_78792_a(this.cube_r21);
        setRotationAngle(this.cube_r21, -0.124F, -0.1231F, -0.7777F);
        // The small holder boxes alternate in size along the chain: 2x1x1 in v2 and v4, 1x1x1 in
        // v1, v3 and v5.
        this.cube_r21.field_78804_l.add(new ModelBox(this.cube_r21, 0, 83, 0.7F, -1.1F, 0.2F, 2, 1, 1, 0.0F, false));
        this.cube_r22 = new ModelRenderer(this);
        this.cube_r22.func_78793_a(0.5F, 3.8F, -2.8F);
        this.v2.func_78792_a(this.cube_r22);
        setRotationAngle(this.cube_r22, -0.1745F, 0.0F, 0.0F);
        this.cube_r22.field_78804_l.add(new ModelBox(this.cube_r22, 77, 70, -1.475F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));
        this.cube_r23 = new ModelRenderer(this);
        this.cube_r23.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v2.func_78792_a(this.cube_r23);
        setRotationAngle(this.cube_r23, 0.124F, -0.1231F, -2.3638F);
        this.cube_r23.field_78804_l.add(new ModelBox(this.cube_r23, 83, 21, 1.4F, -0.7F, 0.3F, 2, 1, 1, 0.0F, false));
        this.v3 = new ModelRenderer(this);
        this.v3.func_78793_a(0.0F, -1.9F, 0.2F);
        this.v2.func_78792_a(this.v3);
        setRotationAngle(this.v3, 0.2618F, 0.0F, 0.0F);
        this.cube_r24 = new ModelRenderer(this);
        this.cube_r24.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v3.func_78792_a(this.cube_r24);
        setRotationAngle(this.cube_r24, -0.124F, -0.1231F, -0.7777F);
        this.cube_r24.field_78804_l.add(new ModelBox(this.cube_r24, 85, 3, 0.7F, -1.1F, 0.2F, 1, 1, 1, 0.0F, false));
        this.cube_r25 = new ModelRenderer(this);
        this.cube_r25.func_78793_a(0.5F, 3.8F, -2.8F);
        this.v3.func_78792_a(this.cube_r25);
        setRotationAngle(this.cube_r25, -0.1745F, 0.0F, 0.0F);
        this.cube_r25.field_78804_l.add(new ModelBox(this.cube_r25, 78, 75, -1.5F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));
        this.cube_r26 = new ModelRenderer(this);
        this.cube_r26.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v3.func_78792_a(this.cube_r26);
        setRotationAngle(this.cube_r26, 0.124F, -0.1231F, -2.3638F);
        this.cube_r26.field_78804_l.add(new ModelBox(this.cube_r26, 7, 85, 1.4F, -0.7F, 0.1F, 1, 1, 1, 0.0F, false));
        this.v4 = new ModelRenderer(this);
        this.v4.func_78793_a(0.0F, -1.9F, 0.2F);
        this.v3.func_78792_a(this.v4);
        setRotationAngle(this.v4, 0.4363F, 0.0F, 0.0F);
        this.cube_r27 = new ModelRenderer(this);
        this.cube_r27.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v4.func_78792_a(this.cube_r27);
        setRotationAngle(this.cube_r27, -0.124F, -0.1231F, -0.7777F);
        this.cube_r27.field_78804_l.add(new ModelBox(this.cube_r27, 83, 24, 0.7F, -1.1F, 0.2F, 2, 1, 1, 0.0F, false));
        this.cube_r28 = new ModelRenderer(this);
        this.cube_r28.func_78793_a(0.5F, 3.8F, -2.8F);
        this.v4.func_78792_a(this.cube_r28);
        setRotationAngle(this.cube_r28, -0.1745F, 0.0F, 0.0F);
        this.cube_r28.field_78804_l.add(new ModelBox(this.cube_r28, 24, 79, -1.525F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));
        this.cube_r29 = new ModelRenderer(this);
        this.cube_r29.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v4.func_78792_a(this.cube_r29);
        setRotationAngle(this.cube_r29, 0.124F, -0.1231F, -2.3638F);
        this.cube_r29.field_78804_l.add(new ModelBox(this.cube_r29, 33, 83, 1.4F, -0.7F, 0.2F, 2, 1, 1, 0.0F, false));
        this.v5 = new ModelRenderer(this);
        this.v5.func_78793_a(0.0F, -1.9F, 0.2F);
        this.v4.func_78792_a(this.v5);
        setRotationAngle(this.v5, 0.2182F, 0.0F, 0.0F);
        this.cube_r30 = new ModelRenderer(this);
        this.cube_r30.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v5.func_78792_a(this.cube_r30);
        setRotationAngle(this.cube_r30, -0.124F, -0.1231F, -0.7777F);
        this.cube_r30.field_78804_l.add(new ModelBox(this.cube_r30, 12, 85, 0.7F, -1.0F, 0.3F, 1, 1, 1, 0.0F, false));
        this.cube_r31 = new ModelRenderer(this);
        this.cube_r31.func_78793_a(0.5F, 3.8F, -2.8F);
        this.v5.func_78792_a(this.cube_r31);
        setRotationAngle(this.cube_r31, -0.1745F, 0.0F, 0.0F);
        this.cube_r31.field_78804_l.add(new ModelBox(this.cube_r31, 78, 80, -1.475F, -5.7F, 1.1F, 2, 2, 2, 0.0F, false));
        this.cube_r32 = new ModelRenderer(this);
        this.cube_r32.func_78793_a(0.5F, 0.7F, -0.8F);
        this.v5.func_78792_a(this.cube_r32);
        setRotationAngle(this.cube_r32, 0.124F, -0.1231F, -2.3638F);
        this.cube_r32.field_78804_l.add(new ModelBox(this.cube_r32, 84, 85, 1.4F, -0.7F, 0.2F, 1, 1, 1, 0.0F, false));
        this.jut = new ModelRenderer(this);
        // jut moves the tentaclets group 2 along the third axis from back's origin, and tentaclets
        // then shifts it -12 on the second.
        this.jut.func_78793_a(0.0F, 0.0F, 2.0F);
        this.back.func_78792_a(this.jut);
        this.tentaclets = new ModelRenderer(this);
        this.tentaclets.func_78793_a(0.0F, -12.0F, 0.0F);
        this.jut.func_78792_a(this.tentaclets);
        this.crop1 = new ModelRenderer(this);
        // The four roots fan out in left-right pairs of opposite sign. crop1 at x = 1 and crop3 at
        // x = -1 use ±0.3054. crop2 at x = 3 and crop5 at x = -3 use (0.316, ±0.8201, ±0.0822).
        this.crop1.func_78793_a(1.0F, 0.0F, 0.0F);
        this.tentaclets.func_78792_a(this.crop1);
        setRotationAngle(this.crop1, 0.0F, 0.3054F, 0.0F);
        this.crop1.field_78804_l.add(new ModelBox(this.crop1, 0, 77, -1.0F, -1.0F, -2.0F, 2, 2, 3, 0.0F, false));
        this.uptlet1 = new ModelRenderer(this);
        // Each first link hangs at z = 1, where its crop's box ends. Each later link sits 3 to 4
        // further along z, inside the previous link's box length.
        this.uptlet1.func_78793_a(0.0F, 0.0F, 1.0F);
        this.crop1.func_78792_a(this.uptlet1);
        setRotationAngle(this.uptlet1, -0.6612F, 0.151F, -0.0879F);
        this.uptlet1.field_78804_l.add(new ModelBox(this.uptlet1, 59, 0, -1.0F, -1.25F, 0.0F, 2, 2, 4, 0.0F, false));
        this.uptlet2 = new ModelRenderer(this);
        // The second link of every chain carries a second, thinner 1x1x3 box.
        this.uptlet2.func_78793_a(0.25F, -0.25F, 4.0F);
        this.uptlet1.func_78792_a(this.uptlet2);
        setRotationAngle(this.uptlet2, -0.5677F, -0.0368F, 0.0235F);
        this.uptlet2.field_78804_l.add(new ModelBox(this.uptlet2, 42, 28, -1.0F, -1.0F, -1.0F, 2, 2, 5, 0.0F, false));
        this.uptlet2.field_78804_l.add(new ModelBox(this.uptlet2, 81, 29, -0.5F, -1.5F, 0.0F, 1, 1, 3, 0.0F, false));
        this.uptlet3 = new ModelRenderer(this);
        this.uptlet3.func_78793_a(-0.25F, 0.0F, 3.0F);
        this.uptlet2.func_78792_a(this.uptlet3);
        setRotationAngle(this.uptlet3, -0.393F, -0.0403F, 0.0167F);
        this.uptlet3.field_78804_l.add(new ModelBox(this.uptlet3, 19, 47, -1.0F, -1.0F, -0.25F, 2, 2, 5, 0.0F, false));
        this.uptlet4 = new ModelRenderer(this);
        // All four fourth links start at -0.4363 and are not written by applyRotations in this
        // class, so they move only with their parents.
        this.uptlet4.func_78793_a(-0.5F, 0.5F, 4.0F);
        this.uptlet3.func_78792_a(this.uptlet4);
        setRotationAngle(this.uptlet4, -0.4363F, 0.0F, 0.0F);
        this.uptlet4.field_78804_l.add(new ModelBox(this.uptlet4, 27, 63, 0.0F, -1.0F, -1.0F, 1, 1, 5, 0.0F, false));
        this.crop2 = new ModelRenderer(this);
        this.crop2.func_78793_a(3.0F, 0.0F, 0.0F);
        this.tentaclets.func_78792_a(this.crop2);
        setRotationAngle(this.crop2, 0.316F, 0.8201F, 0.0822F);
        this.crop2.field_78804_l.add(new ModelBox(this.crop2, 38, 77, -1.0F, -1.0F, -2.0F, 2, 2, 3, 0.0F, false));
        this.uptlet9 = new ModelRenderer(this);
        this.uptlet9.func_78793_a(0.0F, 0.0F, 1.0F);
        this.crop2.func_78792_a(this.uptlet9);
        setRotationAngle(this.uptlet9, 0.0917F, 0.1664F, 0.053F);
        this.uptlet9.field_78804_l.add(new ModelBox(this.uptlet9, 64, 47, -1.0F, -1.25F, 0.0F, 2, 2, 4, 0.0F, false));
        this.uptlet10 = new ModelRenderer(this);
        this.uptlet10.func_78793_a(-0.25F, -0.25F, 4.0F);
        this.uptlet9.func_78792_a(this.uptlet10);
        setRotationAngle(this.uptlet10, -0.9168F, 0.0266F, -0.0346F);
        this.uptlet10.field_78804_l.add(new ModelBox(this.uptlet10, 34, 47, -1.0F, -1.0F, -1.0F, 2, 2, 5, 0.0F, false));
        this.uptlet10.field_78804_l.add(new ModelBox(this.uptlet10, 81, 6, -0.5F, -1.5F, 0.0F, 1, 1, 3, 0.0F, false));
        this.uptlet11 = new ModelRenderer(this);
        this.uptlet11.func_78793_a(0.25F, 0.5F, 3.0F);
        this.uptlet10.func_78792_a(this.uptlet11);
        setRotationAngle(this.uptlet11, -0.9168F, -0.0266F, 0.0346F);
        this.uptlet11.field_78804_l.add(new ModelBox(this.uptlet11, 0, 48, -1.0F, -1.0F, -0.25F, 2, 2, 5, 0.0F, false));
        this.uptlet12 = new ModelRenderer(this);
        this.uptlet12.func_78793_a(-0.5F, 0.5F, 4.0F);
        this.uptlet11.func_78792_a(this.uptlet12);
        setRotationAngle(this.uptlet12, -0.4363F, 0.0F, 0.0F);
        // The fourth links of crop2's and crop5's chains are one unit longer (6) than those of
        // crop1 and crop3 (5).
        this.uptlet12.field_78804_l.add(new ModelBox(this.uptlet12, 49, 47, 0.0F, -1.0F, -1.0F, 1, 1, 6, 0.0F, false));
        this.crop3 = new ModelRenderer(this);
        // crop3 mirrors crop1 in x position and in the sign of its angle.
        this.crop3.func_78793_a(-1.0F, 0.0F, 0.0F);
        this.tentaclets.func_78792_a(this.crop3);
        setRotationAngle(this.crop3, 0.0F, -0.3054F, 0.0F);
        this.crop3.field_78804_l.add(new ModelBox(this.crop3, 77, 47, -1.0F, -1.0F, -2.0F, 2, 2, 3, 0.0F, false));
        this.uptlet25 = new ModelRenderer(this);
        this.uptlet25.func_78793_a(0.0F, 0.0F, 1.0F);
        this.crop3.func_78792_a(this.uptlet25);
        setRotationAngle(this.uptlet25, -0.6208F, -0.1932F, 0.102F);
        this.uptlet25.field_78804_l.add(new ModelBox(this.uptlet25, 58, 64, -1.0F, -1.25F, 0.0F, 2, 2, 4, 0.0F, false));
        this.uptlet26 = new ModelRenderer(this);
        this.uptlet26.func_78793_a(-0.25F, -0.25F, 4.0F);
        this.uptlet25.func_78792_a(this.uptlet26);
        setRotationAngle(this.uptlet26, -0.524F, 0.0378F, -0.0218F);
        this.uptlet26.field_78804_l.add(new ModelBox(this.uptlet26, 53, 7, -1.0F, -1.0F, -1.0F, 2, 2, 5, 0.0F, false));
        this.uptlet26.field_78804_l.add(new ModelBox(this.uptlet26, 81, 16, -0.5F, -1.5F, 0.0F, 1, 1, 3, 0.0F, false));
        this.uptlet27 = new ModelRenderer(this);
        this.uptlet27.func_78793_a(0.25F, 0.0F, 3.0F);
        this.uptlet26.func_78792_a(this.uptlet27);
        setRotationAngle(this.uptlet27, -0.4804F, 0.0387F, -0.0202F);
        this.uptlet27.field_78804_l.add(new ModelBox(this.uptlet27, 53, 36, -1.0F, -1.0F, -0.25F, 2, 2, 5, 0.0F, false));
        this.uptlet28 = new ModelRenderer(this);
        this.uptlet28.func_78793_a(0.5F, 0.5F, 4.0F);
        this.uptlet27.func_78792_a(this.uptlet28);
        setRotationAngle(this.uptlet28, -0.4363F, 0.0F, 0.0F);
        this.uptlet28.field_78804_l.add(new ModelBox(this.uptlet28, 68, 7, -1.0F, -1.0F, -1.0F, 1, 1, 5, 0.0F, false));
        this.crop5 = new ModelRenderer(this);
        // crop5 mirrors crop2 in x position and in the signs of its second and third angles.
        this.crop5.func_78793_a(-3.0F, 0.0F, 0.0F);
        this.tentaclets.func_78792_a(this.crop5);
        setRotationAngle(this.crop5, 0.316F, -0.8201F, -0.0822F);
        this.crop5.field_78804_l.add(new ModelBox(this.crop5, 49, 77, -1.0F, -1.0F, -2.0F, 2, 2, 3, 0.0F, false));
        this.uptlet33 = new ModelRenderer(this);
        this.uptlet33.func_78793_a(0.0F, 0.0F, 1.0F);
        this.crop5.func_78792_a(this.uptlet33);
        setRotationAngle(this.uptlet33, 0.0933F, -0.2106F, -0.0573F);
        this.uptlet33.field_78804_l.add(new ModelBox(this.uptlet33, 68, 33, -1.0F, -1.25F, 0.0F, 2, 2, 4, 0.0F, false));
        this.uptlet34 = new ModelRenderer(this);
        this.uptlet34.func_78793_a(0.25F, -0.25F, 4.0F);
        this.uptlet33.func_78792_a(this.uptlet34);
        setRotationAngle(this.uptlet34, -0.8295F, -0.0295F, 0.0322F);
        this.uptlet34.field_78804_l.add(new ModelBox(this.uptlet34, 15, 55, -1.0F, -1.0F, -1.0F, 2, 2, 5, 0.0F, false));
        this.uptlet34.field_78804_l.add(new ModelBox(this.uptlet34, 81, 11, -0.5F, -1.5F, 0.0F, 1, 1, 3, 0.0F, false));
        this.uptlet35 = new ModelRenderer(this);
        this.uptlet35.func_78793_a(-0.25F, 0.5F, 3.25F);
        this.uptlet34.func_78792_a(this.uptlet35);
        setRotationAngle(this.uptlet35, -0.8731F, -0.028F, 0.0334F);
        this.uptlet35.field_78804_l.add(new ModelBox(this.uptlet35, 55, 15, -1.0F, -1.0F, -0.25F, 2, 2, 5, 0.0F, false));
        this.uptlet36 = new ModelRenderer(this);
        this.uptlet36.func_78793_a(0.5F, 0.5F, 4.0F);
        this.uptlet35.func_78792_a(this.uptlet36);
        setRotationAngle(this.uptlet36, -0.4363F, 0.0F, 0.0F);
        this.uptlet36.field_78804_l.add(new ModelBox(this.uptlet36, 30, 55, -1.0F, -1.0F, -1.0F, 1, 1, 6, 0.0F, false));
    }

    /**
     * Of its own arguments, this override reads only ageInTicks, the player's HEAD slot and the
     * jaw timer; everything else is passed to the superclass unchanged.
     */
    @Override
    protected void applyRotations(EntityPlayer player, ParasitePlayer parasitePlayer, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Runs first so the inherited pass completes before the adjustments below read current
        // field values through pushValue.
        super.applyRotations(player,parasitePlayer,limbSwing,limbSwingAmount,ageInTicks,netHeadYaw,headPitch,scale);
        // All four waves share the rate 0.09 * 0.8 = 0.072 per tick, so they repeat every 2π /
        // 0.072 ≈ 87.3 ticks. armFactor is the MathHelper sine of that phase, staying within -1 to
        // 1 and equal to 0 at ageInTicks 0.
        float armFactor = MathHelper.func_76126_a(ageInTicks * 0.09F * 0.8F);
        // The +10 ticks shifts the phase by 0.72, and the 1.0F lifts the range to 0..2, so terms
        // built on this factor never change sign. At ageInTicks 0 it is 1 + sin(0.72) ≈ 1.659.
        float shiftedArmFactor = 1.0F + MathHelper.func_76126_a((ageInTicks+10) * 0.09F * 0.8F);
        // This is the cosine of the same shifted phase, a quarter cycle ahead of shiftedArmFactor
        // and also within 0..2. At ageInTicks 0 it is 1 + cos(0.72) ≈ 1.752.
        float shiftedShiftedArmFactor = 1.0F + MathHelper.func_76134_b((ageInTicks+10) * 0.09F * 0.8F);
        // upfactor is the unshifted cosine, a quarter cycle ahead of armFactor, within -1 to 1 and
        // equal to 1 at ageInTicks 0.
        float upfactor = MathHelper.func_76134_b(ageInTicks * 0.09F * 0.8F);
        // top's field_82908_p loses 0 to 0.008 (0.0066 at ageInTicks 0), and its field_78795_f
        // loses 0 to 0.04. Because the tentacle cluster and the ampule both hang from top, they
        // move together.
        this.top.field_82908_p = pushValue(this.top.field_82908_p) - shiftedArmFactor * 0.004F;
        this.top.field_78795_f  = pushValue(this.top.field_78795_f) - shiftedArmFactor * 0.02F;
        // Both mpiece chains gain 0 to 0.2, but from factors a quarter cycle apart, so they do not
        // move in step. At ageInTicks 0 they gain 0.166 and 0.175.
        this.mpiece1.field_78795_f  = pushValue(this.mpiece1.field_78795_f) + (shiftedArmFactor * 0.1F);
        this.mpiece2.field_78795_f  = pushValue(this.mpiece2.field_78795_f) + (shiftedShiftedArmFactor * 0.1F);
        // The three first tentacle segments use different factors and scales so the chains drift
        // out of step. tenn10 swings three times as far as tenn1 on both of its fields.
        this.tenn1.field_78795_f    = pushValue(this.tenn1.field_78795_f) - shiftedShiftedArmFactor * 0.05F;
        this.tenn4.field_78795_f    = pushValue(this.tenn4.field_78795_f) - shiftedArmFactor * 0.05F;
        this.tenn10.field_78795_f   = pushValue(this.tenn10.field_78795_f) - shiftedShiftedArmFactor * 0.15F;
        // Only pushValue is applied here, so the HEAD-slot shift below starts from that value.
        this.tenn4.field_82906_o    = pushValue(this.tenn4.field_82906_o);
        // This block must follow the assignments above, which would otherwise overwrite it. The
        // later lines write tenn5 and field_78796_g, not these fields, so the extra 0.17454 on
        // tenn1 and tenn4 and the -0.035 on tenn4's offset last to the end of the method.
        if (player.func_190630_a(EntityEquipmentSlot.HEAD)) {
            this.tenn1.field_78795_f += 0.17454F;
            this.tenn4.field_78795_f += 0.17454F;
            this.tenn4.field_82906_o -= 0.035F;
        }
        // tenn5, the second segment of tenn4's chain, is the only later tentacle segment animated
        // here; it gains 0 to 0.05.
        this.tenn5.field_78795_f    = pushValue(this.tenn5.field_78795_f) + shiftedArmFactor * 0.025F;
        this.tenn1.field_78796_g    = pushValue(this.tenn1.field_78796_g) - shiftedShiftedArmFactor * 0.05F;
        // tenn4's turn on this field is three times tenn1's (0.15 against 0.05) and follows the
        // other shifted factor.
        this.tenn4.field_78796_g    = pushValue(this.tenn4.field_78796_g) - shiftedArmFactor * 0.15F;
        this.tenn10.field_78796_g   = pushValue(this.tenn10.field_78796_g) - shiftedShiftedArmFactor * 0.15F;
        // For the four first links, crop3's uptlet25 and crop1's uptlet1 use upfactor and
        // armFactor, while crop5's and crop2's use the two shifted factors. Each pair therefore
        // runs a quarter cycle apart. At ageInTicks 0, uptlet25 loses 0.15 while uptlet1 loses
        // nothing.
        this.uptlet25.field_78795_f = pushValue(this.uptlet25.field_78795_f) - upfactor * 0.15F;
        this.uptlet1.field_78795_f  = pushValue(this.uptlet1.field_78795_f) - armFactor * 0.15F;
        // uptlet33 and uptlet9 only ever gain, 0 to 0.4, because their factors are never negative.
        // At ageInTicks 0 they gain 0.332 and 0.350.
        this.uptlet33.field_78795_f = pushValue(this.uptlet33.field_78795_f) + shiftedArmFactor * 0.2F;
        this.uptlet9.field_78795_f  = pushValue(this.uptlet9.field_78795_f) + shiftedShiftedArmFactor * 0.2F;
        // The second links swap factors between the two inner chains: uptlet26 of crop3 now takes
        // armFactor, and uptlet2 of crop1 takes upfactor.
        this.uptlet26.field_78795_f = pushValue(this.uptlet26.field_78795_f) - armFactor * 0.1F;
        this.uptlet2.field_78795_f  = pushValue(this.uptlet2.field_78795_f) - upfactor * 0.1F;
        this.uptlet34.field_78795_f = pushValue(this.uptlet34.field_78795_f) + shiftedShiftedArmFactor * 0.15F;
        this.uptlet10.field_78795_f = pushValue(this.uptlet10.field_78795_f) + shiftedArmFactor * 0.15F;
        // Each third link reverses its second link's sign; for example, uptlet26 loses armFactor *
        // 0.1 while uptlet27 gains it. The two bends therefore act in opposite directions.
        this.uptlet27.field_78795_f = pushValue(this.uptlet27.field_78795_f) + armFactor * 0.1F;
        this.uptlet3.field_78795_f  = pushValue(this.uptlet3.field_78795_f) + upfactor * 0.1F;
        this.uptlet35.field_78795_f = pushValue(this.uptlet35.field_78795_f) - shiftedShiftedArmFactor * 0.15F;
        this.uptlet11.field_78795_f = pushValue(this.uptlet11.field_78795_f) - shiftedArmFactor * 0.15F;
        // The first links also get a small 0 to 0.1 change on field_78796_g, again never negative.
        this.uptlet25.field_78796_g = pushValue(this.uptlet25.field_78796_g) + shiftedShiftedArmFactor * 0.05F;
        this.uptlet1.field_78796_g  = pushValue(this.uptlet1.field_78796_g) + shiftedArmFactor * 0.05F;
        this.uptlet33.field_78796_g = pushValue(this.uptlet33.field_78796_g) + shiftedArmFactor * 0.05F;
        this.uptlet9.field_78796_g  = pushValue(this.uptlet9.field_78796_g) + shiftedShiftedArmFactor * 0.05F;
        // head1 and head2 get equal and opposite changes of at most 2 * 0.017454 * 0.75 ≈ 0.026,
        // about 0.0217 at ageInTicks 0.
        this.head1.field_78796_g    = pushValue(this.head1.field_78796_g) - shiftedArmFactor * 0.017454F * 0.75F;
        this.head2.field_78796_g    = pushValue(this.head2.field_78796_g) + shiftedArmFactor * 0.017454F * 0.75F;
        // bone7 always gains at least 0.05 and at most 0.05 + 2 * 0.17454 ≈ 0.399. At ageInTicks 0
        // the gain is 0.05 + 1.659 * 0.17454 ≈ 0.340, and bone8 and bone9 follow as its children.
        this.bone7.field_78808_h    = pushValue(this.bone7.field_78808_h) + 0.05F + shiftedArmFactor * 0.017454F * 10;

        // The first term cycles between 0 and 0.2 with armFactor. The second adds 0.01 per unit of
        // getJawOpenAnimTime, cast to float. With armFactor 0 and a jaw time of 10, the change is
        // 0.1 + 0.1 = 0.2.
        float jawAngleChange = (1 + armFactor) * 0.1F + (float) parasitePlayer.getJawOpenAnimTime() * 0.01F;

        // Built from the constructor's literal rather than from the current value, so the result
        // never depends on earlier calls. With the 0.2 example, leftJaw ends at 0.7236.
        this.leftJaw.field_78796_g = 0.5236F + jawAngleChange;
        // Subtracting the same change turns rightJaw the opposite way; with 0.2 it ends at
        // -0.3309. With armFactor -1 and a jaw time of 0, both jaws sit exactly at their
        // constructor angles.
        this.rightJaw.field_78796_g = -0.1309F - jawAngleChange;
    }
}
