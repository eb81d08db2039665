/*
 * Darkens colour on screen for a player who is a parasite, or who is viewing through a parasite,
 * by running the desaturate.json post-processing shader group at the end of each render tick. The
 * saturation value starts at 1 and is lowered by the renderer's presence and salt-biome values.
 * The shader group is built on first use and resized whenever the framebuffer size changes. The
 * Saturation uniform is reached through two reflected fields that are resolved once at class load.
 * applyDesat runs the same pipeline with a value chosen by the caller.
 */
package com.calvaro.client;

import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.handler.ParasitePlayerRenderingHandler;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.ParasiteInteractions;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.shader.Shader;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.client.shader.ShaderManager;
import net.minecraft.client.shader.ShaderUniform;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "calvaro")
public class DesaturationManager {
	
	/**
	 * Resolved in the static block at the end of the class; the field name passed depends on
	 * SRPCReference.DEV.
	 */
	private static final Field listShaders;
	private static final Field shaderManager;
	
	/**
	 * The framebuffer size the shader group was last resized for. Both start at 0, so the first
	 * render resizes again unless the framebuffer is 0 by 0.
	 */
	private static int framebufferWidth;
	private static int framebufferHeight;
	
	public static ShaderGroup shaderGroup;
	public static float intensity = 0;
	
	/**
	 * If the reflective read fails, an empty list comes back, so no uniform is set but the group
	 * still renders.
	 */
	private static List<Shader> getShaders() {
		try {
			return (List<Shader>) listShaders.get(shaderGroup);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			return new ArrayList<>();
		}
	}
	
	@Nullable
	private static ShaderManager getShaderManager(Shader s) {
		try {
			return (ShaderManager) shaderManager.get(s);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			return null;
		}
	}
	
	/**
	 * color is written unchanged into every Saturation uniform found; partial is passed through to
	 * the shader group's render call.
	 */
	public static void applyDesat(Minecraft mc, float color, float partial) throws IOException {
		if (shaderGroup == null) {
			shaderGroup = new ShaderGroup(mc.func_110434_K(), mc.func_110442_L(), mc.func_147110_a(), new ResourceLocation(
					"shaders/post/desaturate.json"));
			shaderGroup.func_148026_a(mc.field_71443_c, mc.field_71440_d);
		}
		
		if (mc.func_147110_a().field_147621_c != framebufferWidth || mc.func_147110_a().field_147618_d != framebufferHeight) {
			shaderGroup.func_148026_a(mc.field_71443_c, mc.field_71440_d);
			framebufferWidth = mc.func_147110_a().field_147621_c;
			framebufferHeight = mc.func_147110_a().field_147618_d;
		}
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179096_D();
		
		List<Shader> list = getShaders();
		
		// Shaders without a manager or without a Saturation uniform are skipped, not treated as
		// errors.
		for (Shader shader : list) {
			ShaderManager manager = getShaderManager(shader);
			if (manager == null) continue;
			ShaderUniform uniform = manager.func_147991_a("Saturation");
			if (uniform == null) continue;
			uniform.func_148090_a(color);
		}
		
		shaderGroup.func_148018_a(partial);
		GlStateManager.func_179121_F();
	}
	
	@SubscribeEvent
	public static void render(TickEvent.RenderTickEvent event) throws IOException {
		if (event.phase == TickEvent.Phase.END) {
			if (!ConfigMain.client.eldritchDesaturation) {
				return;
			} else {
				final Minecraft mc = Minecraft.func_71410_x();
				
				if (mc.field_71439_g != null && mc.field_71441_e != null) {
					if (ParasiteInteractions.isParasite(mc.field_71439_g) || ParasiteInteractions.isParasite(mc.func_175606_aa())) {
						// Example: presence 0.3 and saltBiome 0.5 with the PHASING effect, which
						// scales salt to 0.1, give 1 - 0.3 - 0.1 = 0.6.
						float intensity = 1.0F;
						
						// Presence is subtracted only when it lies in (0, 1] and the armageddon
						// and timer configs are both on.
						if (ConfigArmageddon.enabled && ConfigArmageddon.timer.enabled && ConfigMain.client.eldritchDesaturation && ParasitePlayerRenderingHandler.presence <= 1F && ParasitePlayerRenderingHandler.presence > 0F) {
							intensity -= ParasitePlayerRenderingHandler.presence;
						}
						
						if (ConfigMain.client.saltDesat) {
							float v = ParasitePlayerRenderingHandler.saltBiome;
							if (mc.field_71439_g.func_70644_a(SRPCPotions.PHASING)) v*=0.2F;
							intensity -= v;
						}
						
						// Clamped so the uniform never goes negative. A value above 0.9999 skips
						// the shader pass entirely, so full saturation costs nothing.
						if (intensity < 0) intensity = 0;
						
						if (intensity > 0.9999F) return;
						
						if (shaderGroup == null) {
							shaderGroup = new ShaderGroup(mc.func_110434_K(), mc.func_110442_L(), mc.func_147110_a(), new ResourceLocation(
									"shaders/post/desaturate.json"));
							shaderGroup.func_148026_a(mc.field_71443_c, mc.field_71440_d);
						}
						
						if (mc.func_147110_a().field_147621_c != framebufferWidth || mc.func_147110_a().field_147618_d != framebufferHeight) {
							shaderGroup.func_148026_a(mc.field_71443_c, mc.field_71440_d);
							framebufferWidth = mc.func_147110_a().field_147621_c;
							framebufferHeight = mc.func_147110_a().field_147618_d;
						}
						
						GlStateManager.func_179094_E();
						GlStateManager.func_179096_D();
						
						List<Shader> list = getShaders();
						
						for (Shader shader : list) {
							ShaderManager manager = getShaderManager(shader);
							if (manager == null) continue;
							ShaderUniform uniform = manager.func_147991_a("Saturation");
							if (uniform == null) continue;
							uniform.func_148090_a(intensity);
						}
						
						shaderGroup.func_148018_a(event.renderTickTime);
						GlStateManager.func_179121_F();
					}
					
					// Returns whether or not the view was desaturated.
					return;
				}
			}
		}
	}
	
	static {
		listShaders = ObfuscationReflectionHelper.findField(ShaderGroup.class, SRPCReference.DEV ? "listShaders" : "field_148031_d");
		shaderManager = ObfuscationReflectionHelper.findField(Shader.class, SRPCReference.DEV ? "manager" : "field_148051_c");
	}
}
