/*
 * Connects the mod to Patchouli. The client entry point registers the tooltip handler. The common
 * entry point either registers the server event handler or hands out the guide book and refreshes
 * the book's config flags. setConfigFlags mirrors the mod's configuration into Patchouli flags, so
 * that book entries can be shown or hidden to match which features are on.
 */
package com.calvaro.compat;

import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;
import com.calvaro.util.EmptyCompat;
import com.calvaro.util.ParasiteInteractions;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import vazkii.patchouli.api.PatchouliAPI;

public class PatchouliCompat extends EmptyCompat {
	@Nullable
	@SideOnly(Side.CLIENT)
	@Override
	public Object actClient(Object... input) {
		// Ignores its arguments; each call registers a fresh handler instance on the Forge event
		// bus.
		MinecraftForge.EVENT_BUS.register(new PatchouliClientEventHandler());
		return null;
	}

	@Nullable
	@Override
	public Object act(Object... input) {
		// With arguments, a player in the first slot receives the guide book, and the flags are
		// refreshed even when no player was given. With no arguments, the event handler is
		// registered instead.
		if (input.length > 0) {
			if (input[0] instanceof EntityPlayer) {
				ParasiteInteractions.giveItem((EntityPlayer) input[0], PatchouliAPI.instance.getBookStack("calvaro:hyperbiology_and_you"));
			}

			setConfigFlags();
		}
		else {
			MinecraftForge.EVENT_BUS.register(new PatchouliEventHandler());
		}

		return null;
	}

	public void setConfigFlags() {
		// Armageddon features also require the master ConfigArmageddon.enabled switch, and
		// sub-features require their parent. For example, with everything on but discovery off,
		// enhanced_mobs is true while discovery and bounty are false.
		PatchouliAPI.instance.setConfigFlag("calvaro:timer", ConfigArmageddon.timer.enabled && ConfigArmageddon.enabled);
		boolean emobs = ConfigArmageddon.enhancedMobs.enabled && ConfigArmageddon.enabled;
		PatchouliAPI.instance.setConfigFlag("calvaro:enhanced_mobs", emobs);
		PatchouliAPI.instance.setConfigFlag("calvaro:discovery", emobs && ConfigArmageddon.enhancedMobs.discoveryEnabled);
		PatchouliAPI.instance.setConfigFlag("calvaro:bounty", emobs && ConfigArmageddon.enhancedMobs.discoveryEnabled && ConfigArmageddon.enhancedMobs.bountiesEnabled);
		PatchouliAPI.instance.setConfigFlag("calvaro:tattling", emobs && ConfigArmageddon.enhancedMobs.tattlePlayers);
		PatchouliAPI.instance.setConfigFlag("calvaro:ante", ConfigArmageddon.ante.enabled && ConfigArmageddon.enabled);
		PatchouliAPI.instance.setConfigFlag("calvaro:well", ConfigArmageddon.well.enabled && ConfigArmageddon.enabled);
		PatchouliAPI.instance.setConfigFlag("calvaro:salt", ConfigArmageddon.enabled && ConfigArmageddon.salt.enabled);
		PatchouliAPI.instance.setConfigFlag("calvaro:saltine", ConfigArmageddon.enabled && ConfigArmageddon.salt.enabled && ConfigArmageddon.salt.saltineEnabled);

		// The beckon upgrade flag is set only for a positive upgrade value, so zero or a negative
		// value hides it.
		PatchouliAPI.instance.setConfigFlag("calvaro:beckon_upgrade", ConfigMain.bloom.sivBeckonUpgrade > 0);
		PatchouliAPI.instance.setConfigFlag("calvaro:dismissal", ConfigMain.dismissBeckons);
		PatchouliAPI.instance.setConfigFlag("calvaro:catchup", ConfigMain.bloom.catchup);
		PatchouliAPI.instance.setConfigFlag("calvaro:cothrework", ConfigMain.cothRework.enabled);
		PatchouliAPI.instance.setConfigFlag("calvaro:hunger", ConfigMain.hunger.overrideHungerSystem);
		PatchouliAPI.instance.setConfigFlag("calvaro:persist", ConfigMain.factoryBehavior.persistence);
		PatchouliAPI.instance.setConfigFlag("calvaro:follow", ConfigMain.bloom.followPlayers);
		PatchouliAPI.instance.setConfigFlag("calvaro:nidus", ConfigMain.blocks.useDodNidus);
		PatchouliAPI.instance.setConfigFlag("calvaro:bloom_phase", ConfigMain.bloom.requirePhase);
		PatchouliAPI.instance.setConfigFlag("calvaro:latch", ConfigMobs.latch.enabled);
		// Latch storage also needs latching itself to be enabled.
		PatchouliAPI.instance.setConfigFlag("calvaro:latch_storage", ConfigMobs.latch.enabled && ConfigMobs.latch.canStore);
		PatchouliAPI.instance.setConfigFlag("calvaro:leap", ConfigMain.bloom.doLeap);
		PatchouliAPI.instance.setConfigFlag("calvaro:damage_cap", ConfigMain.bloom.doDamageCap);
		PatchouliAPI.instance.setConfigFlag("calvaro:global_booster", ConfigMain.items.phaseBoosters.global);
		// Slicer and exhaustion both follow the same dealMiniDamage setting.
		PatchouliAPI.instance.setConfigFlag("calvaro:slicer", ConfigMain.bloom.dealMiniDamage);
		PatchouliAPI.instance.setConfigFlag("calvaro:exhaustion", ConfigMain.bloom.dealMiniDamage);
		PatchouliAPI.instance.setConfigFlag("calvaro:adaptation", ConfigMain.bloom.adaptation);
		PatchouliAPI.instance.setConfigFlag("calvaro:colony_request", ConfigMain.bloom.colonyCommonDamage);
		PatchouliAPI.instance.setConfigFlag("calvaro:orb", ConfigMain.bloom.doOrb);
		PatchouliAPI.instance.setConfigFlag("calvaro:orb_diffusion", ConfigMain.bloom.doDiffusion);
	}

	@Override
	public boolean isLoaded() {
		return true;
	}
}
