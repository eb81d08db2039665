/*
 * While an infected player controls the parasite, this task holds every mutex bit and cannot be
 * interrupted, so tasks whose bits overlap are kept from running.
 */
package com.calvaro.entity.parasites.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.util.ParasiteInteractions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIRidden extends EntityAIBase {

	EntityParasiteBase parasite;
	
	public EntityAIRidden(EntityParasiteBase parasite) {
		this.parasite = parasite;
		this.func_75248_a(0xFFFFFF);
	}
	
	@Override
	public boolean func_75250_a() {
		Entity ent = this.parasite.func_184179_bs();
		return ent instanceof EntityPlayer && ParasiteInteractions.isParasite(ent);
	}
	
	@Override
	public boolean func_75252_g() {
		return false;
	}

}
