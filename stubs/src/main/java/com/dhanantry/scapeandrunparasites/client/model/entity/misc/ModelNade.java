// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.client.model.entity.misc.ModelNade): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.client.model.entity.misc;

import com.dhanantry.scapeandrunparasites.client.model.ModelSRP;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelNade extends ModelSRP {
    private final ModelRenderer body;

    public ModelNade() {
        this.body = new ModelRenderer(this);
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.body.render(scale);
    }
}
