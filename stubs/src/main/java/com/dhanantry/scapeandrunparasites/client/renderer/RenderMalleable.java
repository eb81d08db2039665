// Stand-in for the parent mod srparasites (com.dhanantry.scapeandrunparasites.client.renderer.RenderMalleable): written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.client.renderer;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLiving;

public abstract class RenderMalleable<T extends EntityLiving> extends RenderLiving<T> {
    public RenderMalleable(RenderManager rendermanagerIn, ModelBase modelbaseIn, float shadowsizeIn) {
        super(rendermanagerIn, modelbaseIn, shadowsizeIn);
    }
}
