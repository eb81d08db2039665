/*
 * Client-side rendering helpers for the parasite bush blocks. A static flag lets any code request
 * a renderer reload, which the next client tick performs and then clears. The texture stitch
 * handler adds this mod's transparent bush sprites and a potion sprite to the atlas. Two tables
 * map model locations from the srparasites mod to the block states whose baked models stand in for
 * them, and setModelForState writes a model straight into the block-state model map.
 */
package com.calvaro.client;

import com.dhanantry.scapeandrunparasites.block.BlockInfestedBush;
import com.dhanantry.scapeandrunparasites.block.BlockParasiteBush;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "calvaro")
public class RenderUtilsTrimmed {
	
	/**
	 * Throws even when reached through reflection, so no instance can exist.
	 */
	private RenderUtilsTrimmed() {
		throw new IllegalAccessError("Utility class");
	}
	
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// ClientTickEvent is not filtered by phase, so the first tick event after a request
		// reloads. Clearing the flag afterwards limits each request to one reload.
		if(requireRenderReload()) {
			Minecraft.func_71410_x().field_71438_f.func_72712_a();
			markRenderersForReload(false);
		}
	}
	
	/**
	 * Runs on every stitch, so the sprites are registered again after each resource reload.
	 */
	@SubscribeEvent
	public static void onTextureStitch(TextureStitchEvent event) {
		event.getMap().func_174942_a(new ResourceLocation("calvaro", "potion/trauma_knife_fire"));
		event.getMap().func_174942_a(new ResourceLocation("calvaro", "blocks/parasitebush_bine_transparent"));
		event.getMap().func_174942_a(new ResourceLocation("calvaro", "blocks/parasitebush_tendril_transparent"));
		event.getMap().func_174942_a(new ResourceLocation("calvaro", "blocks/parasitebush_spine_transparent"));
		event.getMap().func_174942_a(new ResourceLocation("calvaro", "blocks/parasitebush_spine2_transparent"));
		event.getMap().func_174942_a(new ResourceLocation("calvaro", "blocks/parasitebush_vine_transparent"));
		event.getMap().func_174942_a(new ResourceLocation("calvaro", "blocks/parasitebush_vine2_transparent"));
	}
	
	/**
	 * Set to true through markRenderersForReload to request a reload.
	 */
	private static boolean requiresRenderReload = false;
	
	public static boolean requireRenderReload() {
		return requiresRenderReload;
	}
	
	public static void markRenderersForReload(boolean reload) {
		requiresRenderReload = reload;
	}
	
	@SuppressWarnings("Duplicates")
	public static void setModelForState(IBlockState state, IBakedModel newModel){
		// Writes into field_178129_a, the state-to-model map, replacing any model already stored
		// for that state.
		Minecraft.func_71410_x().func_175602_ab().func_175023_a().field_178129_a.put(state, newModel);
	}

	@SuppressWarnings("Duplicates")
	public static IBakedModel getModelForState(IBlockState state){
		return Minecraft.func_71410_x().func_175602_ab().func_184389_a(state);
	}
	
	/**
	 * Keys are srparasites model locations. The infested bush entries use ModelResourceLocation
	 * with a variant, while the parasite bush entries use plain block paths.
	 */
	public static final Map<ResourceLocation, IBlockState> MODEL_REPLACEMENTS = new HashMap<>();
	public static final Set<ResourceLocation> REPLACEABLES = new HashSet<>();
	
	/**
	 * Clears both tables before filling them, so repeated calls replace the entries instead of
	 * adding to them. The states come from the srparasites blocks, so those blocks must exist
	 * before this runs.
	 */
	@SuppressWarnings("Duplicates")
	public static void loadModelReplacements() {
		REPLACEABLES.clear();
		REPLACEABLES.add(new ResourceLocation("srparasites", "block/parasitebush_tendril"));
		REPLACEABLES.add(new ResourceLocation("srparasites", "block/parasitebush_bine"));
		REPLACEABLES.add(new ResourceLocation("srparasites", "block/infestedbush_vine"));
		REPLACEABLES.add(new ResourceLocation("srparasites", "block/infestedbush_spine"));
		
		MODEL_REPLACEMENTS.clear();
		// Each state is derived from the enum constant's ordinal.
		MODEL_REPLACEMENTS.put(new ResourceLocation("srparasites", "block/parasitebush_tendril"), SRPBlocks.ParasiteBush.func_176203_a(BlockParasiteBush.EnumType.TENDRIL.ordinal()));
		MODEL_REPLACEMENTS.put(new ResourceLocation("srparasites", "block/parasitebush_bine"), SRPBlocks.ParasiteBush.func_176203_a(BlockParasiteBush.EnumType.BINE.ordinal()));
		
		MODEL_REPLACEMENTS.put(new ModelResourceLocation(new ResourceLocation("srparasites", "infestedbush"), "variant=vine"), SRPBlocks.InfestedBush.func_176203_a(BlockInfestedBush.EnumType.VINE.ordinal()));
		MODEL_REPLACEMENTS.put(new ModelResourceLocation(new ResourceLocation("srparasites", "infestedbush"), "variant=spine"), SRPBlocks.InfestedBush.func_176203_a(BlockInfestedBush.EnumType.SPINE.ordinal()));
	}
}
