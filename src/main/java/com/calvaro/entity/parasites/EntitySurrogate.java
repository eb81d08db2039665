/*
 * Infected-parasite entity built around a player, who is kept as host. The player constructor
 * gives it the player's size through the same method the setSize handle names, passes the player
 * to func_82149_j, and, when the player has parasite data, takes that data's bloom clamped to
 * 0..8, its biomass and the configured scent death value. Potion effects applied to the surrogate
 * reach the host first and then the surrogate itself. The static setSize handle is looked up by
 * reflection on Entity, with the name chosen by SRPCReference.DEV.
 */
package com.calvaro.entity.parasites;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.calvaro.SRPCReference;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.util.ParasiteInteractions;

import java.lang.reflect.Method;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public class EntitySurrogate extends EntityPInfected {

	public int canSpawnByIDData() {
		return 0;
	}

	public EntityPlayer getSurrogate() {
		return host;
	}

	public static final Method setSize = ObfuscationReflectionHelper.findMethod(Entity.class, SRPCReference.DEV ? "setSize" : "func_70105_a", void.class, float.class, float.class);
	/**
	 * Null for entities made with the World constructor, so getSurrogate can return null and
	 * potion forwarding is then skipped.
	 */
	EntityPlayer host;

	public EntitySurrogate(World worldIn) {
		super(worldIn);
	}

	/**
	 * use sparingly!
	 * @param player to base initialization on
	 */
	public EntitySurrogate(EntityPlayer player) {
		super(player.field_70170_p);
		this.host = player;
		// match the player's size
		this.func_70105_a(player.field_70130_N, player.field_70131_O);
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		this.func_82149_j(player);
		if (parasitePlayer != null) {
			// Clamped before the byte cast, so a bloom of 12 gives phaseCreated 8 and a bloom of
			// -3 gives 0.
			this.phaseCreated = (byte) MathHelper.func_76125_a(parasitePlayer.getBloom(), 0, 8);
			this.valueEvDeath = parasitePlayer.getBiomass();
			this.oneMindDeathValue = ConfigMain.scentDeathValue;
		}
	}

	@Override
	public int getParasiteIDRegister() {
		return -1;
	}

	@Override
	public void func_70690_d(@Nonnull PotionEffect potioneffectIn){
		// A single call applies the effect to both the host and the surrogate, host first.
		if(this.host != null){
			this.host.func_70690_d(potioneffectIn);
		}
		super.func_70690_d(potioneffectIn);
	}
}
