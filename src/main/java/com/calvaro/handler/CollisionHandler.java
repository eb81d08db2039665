/*
 * Forge event hooks that stop parasites and their projectiles from breaking blocks under dendritus
 * rules, clear collision boxes for phasing entities, and protect certain blocks from destruction.
 * Two handlers hold the same breaking logic: one denies EntityMobGriefingEvent by setting DENY,
 * the other cancels LivingDestroyBlockEvent. Both do nothing when dendritusEffects is off or when
 * the entity's world has field_72995_K set. When phasing is enabled, a parasite that already has
 * PHASING is denied outright; inside a dendritus stage above 0 it is either given PHASING and
 * denied, or denied when breakIfNot is off. A projectile is denied when its parasite source has
 * PHASING or when the projectile itself is within dendritus range.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntitySRPProjectile;
import com.calvaro.block.BlockWellSealer;
import com.calvaro.block.IInfectedBlock;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.IPhasingEntity;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.ItemMasticator;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.potion.PotionPhasing;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.SuspiciousVariables;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;
import net.minecraftforge.event.world.GetCollisionBoxesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "calvaro")
public class CollisionHandler {

	@SubscribeEvent
	public static void onEvent(GetCollisionBoxesEvent event)
	{
		// Phasing entities ignore block collisions while phasing
		if (event.getEntity() instanceof IPhasingEntity) {
			IPhasingEntity phasingEntity = (IPhasingEntity) event.getEntity();
			if (phasingEntity.shouldPhase()) {
				// Clears the list in place, so the code that posted the event finds no boxes to
				// collide with while shouldPhase is true.
				event.getCollisionBoxesList().clear();
			}
		}
	}

	@SubscribeEvent
	public static void onBlockBreakAttempt(EntityMobGriefingEvent event) {
		if (!ConfigMain.blocks.dendritusEffects) return;
		if (event.getEntity() == null || event.getEntity().field_70170_p.field_72995_K) return;
		if (event.getEntity() instanceof EntityParasiteBase) {
			// Setting DENY here does not return, so the checks below still run and may also grant
			// PHASING.
			if (SuspiciousVariables.breakPause > 0) event.setResult(Event.Result.DENY);
			EntityParasiteBase parasite = (EntityParasiteBase) event.getEntity();
			// The stage is read before the phasing check, although it is only used after that
			// check.
			int dendr = SRPCWorldData.get(parasite.field_70170_p).getDendritusStage(parasite);
			if (ConfigMain.potions.phasing.enabled && parasite.func_70644_a(SRPCPotions.PHASING))
			{
				event.setResult(Event.Result.DENY);
				return;
			}
			if (dendr > 0)
			{
				// With phasing enabled and checkBlocks true, the parasite gets PHASING for 40
				// ticks per stage at amplifier stage minus 1; e.g. stage 3 gives 120 ticks at
				// amplifier 2.
				if (PotionPhasing.checkBlocks(parasite, false) && ConfigMain.potions.phasing.enabled)
				{
					parasite.func_70690_d(new PotionEffect(SRPCPotions.PHASING, 40*dendr, dendr-1, false, true));
					event.setResult(Event.Result.DENY);
				}
				else if (!ConfigMain.potions.phasing.breakIfNot)
				{
					event.setResult(Event.Result.DENY);
				}
			}
		} else if (event.getEntity() instanceof EntitySRPProjectile) {
			EntitySRPProjectile proj = (EntitySRPProjectile) event.getEntity();
			// Projectiles are handled only when field_70235_a holds an EntityParasiteBase, and
			// they never receive PHASING themselves.
			if (proj.field_70235_a instanceof EntityParasiteBase)
			{
				if (SuspiciousVariables.breakPause > 0) event.setResult(Event.Result.DENY);
				EntityParasiteBase parasite = (EntityParasiteBase) proj.field_70235_a;
				if (ConfigMain.potions.phasing.enabled && parasite.func_70644_a(SRPCPotions.PHASING))
				{
					event.setResult(Event.Result.DENY);
					return;
				}

				// Dendritus range is tested on the projectile's position, not on its source's.
				if (SRPCWorldData.get(parasite.field_70170_p).isInRangeOfDendritus(proj))
				{
					event.setResult(Event.Result.DENY);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onBlockBreakAttempt(LivingDestroyBlockEvent event) {
		if (!ConfigMain.blocks.dendritusEffects) return;
		if (event.getEntity().field_70170_p.field_72995_K) return;
		if (event.getEntity() instanceof EntityParasiteBase) {
			if (SuspiciousVariables.breakPause > 0) event.setCanceled(true);
			EntityParasiteBase parasite = (EntityParasiteBase) event.getEntity();
			int dendr = SRPCWorldData.get(parasite.field_70170_p).getDendritusStage(parasite);
			if (ConfigMain.potions.phasing.enabled && parasite.func_70644_a(SRPCPotions.PHASING))
			{
				event.setCanceled(true);
				return;
			}
			if (dendr > 0)
			{
				if (PotionPhasing.checkBlocks(parasite, false) && ConfigMain.potions.phasing.enabled)
				{
					parasite.func_70690_d(new PotionEffect(SRPCPotions.PHASING, 40*dendr, dendr-1, false, true));
					event.setCanceled(true);
				}
				else if (!ConfigMain.potions.phasing.breakIfNot)
				{
					event.setCanceled(true);
				}
			}
		} else if (event.getEntity() instanceof EntitySRPProjectile) {
			EntitySRPProjectile proj = (EntitySRPProjectile) event.getEntity();
			if (proj.field_70235_a instanceof EntityParasiteBase)
			{
				if (SuspiciousVariables.breakPause > 0) event.setCanceled(true);
				EntityParasiteBase parasite = (EntityParasiteBase) proj.field_70235_a;
				if (ConfigMain.potions.phasing.enabled && parasite.func_70644_a(SRPCPotions.PHASING))
				{
					event.setCanceled(true);
					return;
				}

				if (SRPCWorldData.get(parasite.field_70170_p).isInRangeOfDendritus(proj))
				{
					event.setCanceled(true);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onSuffocate(LivingAttackEvent event) {
		// Cancels only damage whose source is DamageSource.field_76368_d, for entities that have
		// PHASING; any other damage still applies.
		if(event.getEntityLiving().func_70644_a(SRPCPotions.PHASING) && event.getSource() == DamageSource.field_76368_d) {
			event.setCanceled(true);
		}
	}
	
	@SubscribeEvent
	public static void onBlockBreak(LivingDestroyBlockEvent event) {
		// && binds tighter than ||, so BlockWellSealer is protected from every living entity,
		// while IInfectedBlock blocks are protected only from EntityParasiteBase.
		if(event.getEntity() instanceof EntityParasiteBase && event.getState().func_177230_c() instanceof IInfectedBlock || event.getState().func_177230_c() instanceof BlockWellSealer) {
			event.setCanceled(true);
		}
	}

	/**
	 * Two FACTORY stacks compare by bound entity, and two stacks of the same ItemMasticator item
	 * return true; any other pair, including a FACTORY or ItemMasticator stack with a non-matching
	 * partner, returns func_77984_f of the first stack.
	 */
	private static boolean itemStackOverride(ItemStack stack, ItemStack stack2) {
		if (stack.func_77973_b() == SRPCItems.FACTORY) {
			if (stack2.func_77973_b() == SRPCItems.FACTORY) {
				return ItemParasiteFactory.getBoundEntity(stack).equals(ItemParasiteFactory.getBoundEntity(stack2));
			}
		}
		else if (stack.func_77973_b() instanceof ItemMasticator) {
			if (stack2.func_77973_b() == stack.func_77973_b()) return true;
		}
		return stack.func_77984_f();
	}
}
