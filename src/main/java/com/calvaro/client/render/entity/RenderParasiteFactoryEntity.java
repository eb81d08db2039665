/*
 * Renders the parasite factory entity with GeckoLib. It adds a glow layer above tier 5, and an
 * enchantment glint when the client config allows it and the factory is enchanted.
 */
package com.calvaro.client.render.entity;

import com.calvaro.client.model.item.ModelParasiteFactory;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

public class RenderParasiteFactoryEntity extends GeoRenderMalleable<EntityParasiteFactory> {
	public RenderParasiteFactoryEntity(RenderManager renderManager) {
		super(renderManager, new ModelParasiteFactory<>());
		this.addLayer(new GeoLayerGlowing<>(this, factory -> factory.getTier() > 5));
		this.addLayer(new GeoLayerEnchanted<>(
				this,
				factory -> ConfigMain.client.renderFactoryEntityGlint && factory.isEnchanted()
		));
	}

	@Override
	public ResourceLocation getTextureLocation(EntityParasiteFactory instance) {
		// The tier is clamped to 0–6, so tier 9 uses factory6.png and -1 uses factory0.png.
		int tier = MathHelper.func_76125_a(instance.getTier(), 0, 6);
		return new ResourceLocation("calvaro", "textures/items/factory" + tier + ".png");
	}
}
