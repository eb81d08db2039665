// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.client.model.entity.feral.ModelFerHorse): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.client.model.entity.feral;

import com.dhanantry.scapeandrunparasites.client.model.ModelSRP;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelFerHorse extends ModelSRP {
    private final ModelRenderer head;

    public ModelFerHorse() {
        this.head = new ModelRenderer(this);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        float lift = entityIn instanceof EntityParasiteBase && ((EntityParasiteBase) entityIn).getParasiteStatus() == 2 ? -0.5F : 0.0F;
        this.head.field_78795_f = headPitch * 0.017453292F + lift;
        this.head.field_78796_g = netHeadYaw * 0.017453292F;
    }
}
