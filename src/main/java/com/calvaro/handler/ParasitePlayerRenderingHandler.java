package com.calvaro.handler;

import com.calvaro.SRPCCompat;
import com.calvaro.biomes.BiomeSalt;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.init.SRPCItems;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SuspiciousVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * These are instance methods with no subscriber annotation, so an instance must be registered on
 * the event bus for any of them to fire.
 */
public class ParasitePlayerRenderingHandler
{
	//Resets the head and headwear to visible before later handlers decide, unless the rfp2 compat acts for this player.
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void setHiddenState(RenderPlayerEvent.Pre event)
	{
		if(SRPCCompat.rfp2.actClient(event.getEntityPlayer()) != null) return;

		RenderPlayer renderPlayer = event.getRenderer();
		renderPlayer.func_177087_b().field_78116_c.field_78807_k = false;
		renderPlayer.func_177087_b().field_178720_f.field_78807_k = false;
	}

	//Tracks whether the local parasite player is holding a blighted mirror in either hand.
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void updateMirrorState(TickEvent.PlayerTickEvent event)
	{
		// Client side, end phase only, and below only for the local player.
		if(event.phase != TickEvent.Phase.END || !event.player.field_70170_p.field_72995_K) return;
		EntityPlayer player = event.player;
		
		if(player != Minecraft.func_71410_x().field_71439_g) return;
		
		SuspiciousVariables.mirror = ParasiteInteractions.isParasite(player) && (player.func_184614_ca().func_77973_b() == SRPCItems.BLIGHTED_MIRROR || player.func_184592_cb().func_77973_b() == SRPCItems.BLIGHTED_MIRROR);
	}

	/**
	 * Lowest priority, so it runs after setHiddenState. A head already hidden by another handler
	 * is left as it is; otherwise head and headwear are hidden for visibly infected players.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onPlayerRender(RenderPlayerEvent.Pre event)
	{
		EntityPlayer player = event.getEntityPlayer();
		RenderPlayer renderPlayer = event.getRenderer();

		boolean flag = ParasiteInteractions.isVisiblyInfected(player);
		
		if(!renderPlayer.func_177087_b().field_78116_c.field_78807_k) 
		{
			renderPlayer.func_177087_b().field_78116_c.field_78807_k = flag;
			renderPlayer.func_177087_b().field_178720_f.field_78807_k = flag;
		}
	}

	public static final ResourceLocation LOOMING = new ResourceLocation("calvaro", "textures/entity/looming.png");
	public static final ResourceLocation LOOMING_IRIS = new ResourceLocation("calvaro", "textures/entity/looming_iris.png");
	public static final ResourceLocation EYE = new ResourceLocation("calvaro", "textures/entity/ominous_eye.png");
	public static final ResourceLocation IRIS = new ResourceLocation("calvaro", "textures/entity/ominous_iris.png");

	/**
	 * Shared between events: renderEye(RenderWorldLastEvent) writes presence and fogPercent, and
	 * the fog handlers read them on later frames.
	 */
	public static float fogRange = 2f;
	public static float fogPercent = 0;
	public static float presence = 0;
	public static float saltBiome = 0;

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void renderEyeFogColors(EntityViewRenderEvent.FogColors event)
	{
		if(!ConfigArmageddon.enabled) return;
		if(!ConfigMain.client.eldritchFog) return;

		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		EntityPlayer player = mc.field_71439_g;
		if(world == null || player == null) return;

		if(!ParasiteInteractions.isParasite(player)) return;

		float colorMultiplier = 1F;
		boolean doColorChange = false;

		//Reduces colors when in a salt biome
		if(saltBiome > 0)
		{
			// saltBiome stays within 0 to 1, so salt alone dims colors to at most half: at 1 the
			// multiplier is 0.5.
			colorMultiplier -= saltBiome * 0.5f;
			doColorChange = true;
		}

		if(ConfigArmageddon.timer.enabled && presence > 0.2f) //Presence purely affects the timer, so this is skipped when not using it
		{
			//If it's less than 90% presence, the fog will become less percent.. and the color multiplier should be narrowed down accordingly.
			if(presence < 0.9f)
			{
				if(fogPercent < 1F)
				{
					colorMultiplier *= fogPercent;
					doColorChange = true;
				}
			}
			else //if the presence is more than 90%, the fog will become just pitch black
			{
				colorMultiplier = 0;
				doColorChange = true;
			}
		}

		if(doColorChange)
		{
			event.setRed(event.getRed() * colorMultiplier);
			event.setGreen(event.getGreen() * colorMultiplier);
			event.setBlue(event.getBlue() * colorMultiplier);
		}
	}

	/**
	 * Only the salt ramp is reset on world load; presence and fogPercent keep their last values.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
	public void onWorldLoad(WorldEvent.Load event)
	{
		//Reset salt biome effect
		saltBiome = 0F;
	}

	@SubscribeEvent(receiveCanceled = true)
	public void renderEyeFogDensity(EntityViewRenderEvent.FogDensity event)
	{
		if(!ConfigArmageddon.enabled) return;
		if(!ConfigMain.client.eldritchFog) return;

		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		EntityPlayer player = mc.field_71439_g;
		if(world == null || player == null) return;

		// Leaves the fog alone while the local player has the field_76440_q effect.
		if(Minecraft.func_71410_x().field_71439_g.func_70644_a(MobEffects.field_76440_q)) return;
		if(!ParasiteInteractions.isParasite(player)) return;

		boolean doFog = false;
		float fog = 0;

		if(ConfigArmageddon.timer.enabled && presence > 0.2f) //Presence purely affects the timer, so this is skipped when not using it
		{
			//The fog thickens as fogPercent drops
			if(presence < 0.95f)
			{
				// Lower fogPercent gives thicker fog: at 0.2 the density is 0.8 * 0.5 = 0.4.
				fog += Math.max(0F, 1-fogPercent) * 0.5f;
				doFog = fogPercent < 1F;
			}
			else //at 95% presence or more, the event's own density is used
			{
				fog = event.getDensity();
				doFog = true;
			}
		}

		//Thickens the fog when in a salt biome
		if(saltBiome > 0)
		{
			fog += saltBiome * 0.2f;
			doFog = true;
		}

		//Maximum allowable fog
		fog = Math.min((float)ConfigMain.client.maxFog, fog);

		if(doFog)
		{
			// The density only takes effect because the event is cancelled; exponential mode makes
			// it the fog curve.
			GlStateManager.func_187430_a(GlStateManager.FogMode.EXP);
			event.setDensity(fog);
			event.setCanceled(true);
		}
	}

	/**
	 * No phase check, so both tick phases step the ramp by 0.01: going from 0 to 1 takes 50 ticks.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void renderEye(TickEvent.PlayerTickEvent event)
	{
		if(!ConfigArmageddon.enabled) return;

		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		EntityPlayer player = mc.field_71439_g;
		if(event.player == player)
		{
			//Gets how fogged it should be while on this event
			//In salt biomes, the fog should slowly ramp up over time
			if(BiomeSalt.isSaltBiome(world, player.func_180425_c()) && ConfigMain.client.saltFog)
			{
				saltBiome = Math.min(1F, saltBiome + 0.01f);
			}
			else
			{
				saltBiome = Math.max(0F, saltBiome - 0.01f);
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void renderEye(RenderWorldLastEvent event)
	{
		if(!ConfigArmageddon.enabled) return;

		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		EntityPlayer player = mc.field_71439_g;
		if(world == null || player == null) return;

		//If the timer is not enabled, this effect should never play.
		if(!ConfigArmageddon.timer.enabled) return;

		// Stored statically so the fog handlers can use it on the next frame.
		presence = SRPCSaveData.getPresence(mc.field_71441_e, event.getPartialTicks());
		if(presence <= 0) return;
		if(!ParasiteInteractions.isParasite(player)) return;

		Tessellator ts = Tessellator.func_178181_a();
		// Paired with func_179121_F below; no return may sit between them or the matrix stack is
		// left unbalanced.
		GlStateManager.func_179094_E();

		BufferBuilder bufferbuilder = ts.func_178180_c();

		GlStateManager.func_179109_b(0, 50, 0);
		GlStateManager.func_179114_b(45F, 1, 0, 0);

		bufferbuilder.func_178969_c(0, 0, 0);

		double y = 125;

		//Looming eye is rendered and textured
		{
			// Below y 0 the eye rises by the depth, so it stays 125 above the player's level.
			if(player.field_70163_u < 0) y -= player.field_70163_u;
			// Saved, zeroed while drawing and restored at the end of this block.
			int texTemp = SuspiciousVariables.badTex;
			SuspiciousVariables.badTex = 0;
			mc.field_71446_o.func_110577_a(LOOMING);
			GlStateManager.func_179147_l();
			GlStateManager.func_179141_d();
			bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);

			// At presence 0.5 the scale is 17.5, giving a 280 by 140 quad with alpha 0.1 + 0.15 =
			// 0.25.
			double scale = 35F*presence;

			//Actually renders the square with those coords
			double width = 16 * scale;
			double height = 8 * scale;
			float alpha = 0.1f + (presence * 0.3f);
			GlStateManager.func_179131_c(1, 1, 1, alpha);
			bufferbuilder.func_181662_b(-width/2, y, height/2).func_187315_a(0, 1).func_181666_a(1F, 1F, 1F, alpha).func_181675_d();
			bufferbuilder.func_181662_b(-width/2, y, -height/2).func_187315_a(0, 0).func_181666_a(1F, 1F, 1F, alpha).func_181675_d();
			bufferbuilder.func_181662_b(width/2, y, -height/2).func_187315_a(1, 0).func_181666_a(1F, 1F, 1F, alpha).func_181675_d();
			bufferbuilder.func_181662_b(width/2, y, height/2).func_187315_a(1, 1).func_181666_a(1F, 1F, 1F, alpha).func_181675_d();
			ts.func_78381_a();

			//Looming eye's iris is rendered over it and textured
			GlStateManager.func_179131_c(1, 1, 1, 1);
			mc.field_71446_o.func_110577_a(LOOMING_IRIS);
			// The vertex calls below must match this format's elements; they set only position and
			// texture.
			bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);

			//Actually renders the square with those coords
			bufferbuilder.func_181662_b(-width/2, y, height/2).func_187315_a(0, 1).func_181675_d();
			bufferbuilder.func_181662_b(-width/2, y, -height/2).func_187315_a(0, 0).func_181675_d();
			bufferbuilder.func_181662_b(width/2, y, -height/2).func_187315_a(1, 0).func_181675_d();
			bufferbuilder.func_181662_b(width/2, y, height/2).func_187315_a(1, 1).func_181675_d();
			ts.func_78381_a();

			bufferbuilder.func_178969_c(0.0D, 0.0D, 0.0D);
			GlStateManager.func_179121_F();

			GlStateManager.func_179084_k();
			SuspiciousVariables.badTex = texTemp;
		}

		// Fog setup is skipped only when eldritch fog is off and presence is below 0.5.
		if(!ConfigMain.client.eldritchFog && presence < 0.5f) return;

		//Sets up the eye fog for the next render event
		{
			float pitch = MathHelper.func_76142_g(player.field_70125_A);
			float yaw = MathHelper.func_76142_g(player.field_70759_as);

			//Gets how fogged it should be while on this event
			fogRange = 45f * 45f * presence;
			// Squared angle away from pitch -45 and yaw 0, over a range that grows with presence.
			// At presence 1 the range is 2025, so pitch 0 with yaw 0 gives 1; at presence 0.5 the
			// same view gives 2.
			fogPercent = ((-45f-pitch)*(-45f-pitch) + yaw*yaw)/fogRange;

			//When looking at the eye below max presence, sounds are paused.
			if(presence < 0.99 && ConfigMain.client.eldritchSilence)
			{
				if(fogPercent < ConfigMain.client.maxFog) mc.func_147118_V().func_147690_c();
			}
		}
	}
}
