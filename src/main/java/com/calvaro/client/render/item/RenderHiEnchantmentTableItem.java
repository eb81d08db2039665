/*
 * Draws the ItemHiEnchantmentTable item as an item-stack renderer by driving the tile entity's
 * GeckoLib model directly. One tile instance serves as the animatable for every stack, so each
 * stack's identity comes from getUniqueID, which hashes the stack that render stored. render must
 * run before getUniqueID, because currentItemStack starts out null. The model field serves both as
 * the GeoModelProvider and as the texture source that IGeoRenderer asks for.
 */
package com.calvaro.client.render.item;

import com.calvaro.client.model.entity.tile.ModelHiEnchantmentTable;
import com.calvaro.client.render.entity.tile.TileEntityHiEnchantmentTableRenderer;
import com.calvaro.entity.tile.TileEntityHiEnchantmentTable;

import java.util.Collections;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class RenderHiEnchantmentTableItem extends TileEntityItemStackRenderer implements IGeoRenderer<TileEntityHiEnchantmentTable> {

	/**
	 * This tile is created here rather than taken from a world, and every rendered stack shares it
	 * as the animatable.
	 */
	private final TileEntityHiEnchantmentTable tile = new TileEntityHiEnchantmentTable();
	private final TileEntityHiEnchantmentTableRenderer renderer = new TileEntityHiEnchantmentTableRenderer();
	private final ModelHiEnchantmentTable model = new ModelHiEnchantmentTable<>();
	private ItemStack currentItemStack;

	public Integer getUniqueID()
	{
		// Two stacks with the same item and count get the same ID unless their NBT strings differ,
		// and a stack without a tag hashes the placeholder 1 in that position.
		return Objects.hash(this.currentItemStack.func_77973_b(), this.currentItemStack.func_190916_E(),
				this.currentItemStack.func_77942_o() ? this.currentItemStack.func_77978_p().toString() : 1);
	}



	public void func_192838_a(ItemStack itemStack, float partialTicks)
	{
		System.out.println("RENDERERRRR");
		render(itemStack);
	}

	public void render(ItemStack itemStack) {
		this.currentItemStack = itemStack;
		AnimationEvent<TileEntityHiEnchantmentTable> itemEvent = new AnimationEvent<>(tile, 0, 0, Minecraft.func_71410_x().func_184121_ak(), false, Collections.singletonList(itemStack));
		// Animations are keyed by the stack's ID and not by the shared tile, so stacks with
		// different NBT animate separately.
		model.setLivingAnimations(tile, this.getUniqueID(), itemEvent);
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(0.0F, 0.01F, 0.0F);
		GlStateManager.func_179137_b(0.5D, 0.5D, 0.5D);
		Minecraft.func_71410_x().field_71446_o.func_110577_a(model.getTextureLocation(tile));
		// The colour is fixed at white, so every channel factor below is 1.0 and the texture is
		// drawn untinted.
		Color renderColor = Color.ofRGBA(255, 255, 255, 255);
		render(model.getModel(model.getModelLocation(tile)), tile, 0, (float) renderColor.getRed() / 255f, (float) renderColor.getGreen() / 255f, (float) renderColor.getBlue() / 255f, (float) renderColor.getAlpha() / 255);
		GlStateManager.func_179121_F();
	}

	@Override
	public GeoModelProvider<TileEntityHiEnchantmentTable> getGeoModelProvider() {
		return model;
	}

	@Override
	public ResourceLocation getTextureLocation(TileEntityHiEnchantmentTable tileEntityHiEnchantmentTable) {
		return model.getTextureLocation(tileEntityHiEnchantmentTable);
	}

}
