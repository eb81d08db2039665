// Stand-in for Minecraft 1.12.2 (net.minecraft.client.model.ModelRenderer): written from the mod's calls; not the real class.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: boxes, children, rotation point, angles, offsets and visibility. Rendering draws nothing. */
public class ModelRenderer {
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;
    public boolean field_78807_k;
    public List<ModelBox> field_78804_l = new ArrayList<ModelBox>();
    public List<ModelRenderer> field_78805_m;
    public float field_82906_o;
    public float field_82908_p;
    public float field_82907_q;

    public ModelRenderer(ModelBase model) {
        model.field_78092_r.add(this);
    }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this(model);
    }

    public void func_78792_a(ModelRenderer child) {
        if (this.field_78805_m == null) this.field_78805_m = new ArrayList<ModelRenderer>();
        this.field_78805_m.add(child);
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    public void func_78785_a(float scale) {}

    /** The name ModelNadeMixin's @At target uses for func_78785_a. */
    public void render(float scale) {
        this.func_78785_a(scale);
    }

    public void func_78794_c(float scale) {}
}
