// Stand-in for Minecraft 1.12.2 (net.minecraft.client.model.ModelBiped): written from the mod's calls; not the real class.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

/** Head, headwear, body, two arms and two legs; walking swings the limbs and the head follows the look. */
public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;

    public ModelBiped() {
        this(0.0F);
    }

    public ModelBiped(float modelSize) {
        this(modelSize, 0.0F, 64, 32);
    }

    public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        this.field_78090_t = textureWidth;
        this.field_78089_u = textureHeight;
        // Parts get a texture offset and rotation point but no boxes, and modelSize is never used,
        // whereas the real constructor gives each part a box grown by modelSize.
        this.field_78116_c = part(0, 0, 0.0F, yOffset);
        this.field_178720_f = part(32, 0, 0.0F, yOffset);
        this.field_78115_e = part(16, 16, 0.0F, yOffset);
        this.field_178723_h = part(40, 16, -5.0F, 2.0F + yOffset);
        this.field_178724_i = part(40, 16, 5.0F, 2.0F + yOffset);
        this.field_178724_i.field_78809_i = true;
        this.field_178721_j = part(0, 16, -1.9F, 12.0F + yOffset);
        this.field_178722_k = part(0, 16, 1.9F, 12.0F + yOffset);
        this.field_178722_k.field_78809_i = true;
    }

    private ModelRenderer part(int u, int v, float x, float y) {
        ModelRenderer r = new ModelRenderer(this, u, v);
        r.func_78793_a(x, y, 0.0F);
        return r;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.field_78116_c.func_78785_a(scale);
        this.field_78115_e.func_78785_a(scale);
        this.field_178723_h.func_78785_a(scale);
        this.field_178724_i.func_78785_a(scale);
        this.field_178721_j.func_78785_a(scale);
        this.field_178722_k.func_78785_a(scale);
        this.field_178720_f.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        float rad = (float) Math.PI / 180.0F;
        this.field_78116_c.field_78796_g = netHeadYaw * rad;
        this.field_78116_c.field_78795_f = headPitch * rad;
        float swing = limbSwing * 0.6662F;
        this.field_178723_h.field_78795_f = MathHelper.func_76134_b(swing + (float) Math.PI) * limbSwingAmount;
        this.field_178724_i.field_78795_f = MathHelper.func_76134_b(swing) * limbSwingAmount;
        this.field_178721_j.field_78795_f = MathHelper.func_76134_b(swing) * 1.4F * limbSwingAmount;
        this.field_178722_k.field_78795_f = MathHelper.func_76134_b(swing + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.field_178720_f.field_78796_g = this.field_78116_c.field_78796_g;
        this.field_178720_f.field_78795_f = this.field_78116_c.field_78795_f;
    }
}
