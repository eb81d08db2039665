/*
 * Disables an entity while the effect lasts. A modifier on SharedMonsterAttributes.field_111263_d
 * is scaled by the amplifier, and when the effect is applied to an EntityLiving that
 * isImmuneToStun does not exempt, an EntityAIDazed task is added to both of its task lists. Each
 * tick, performEffect nulls the entity's references and stops its navigator. When the effect is
 * removed, every EntityAIDazed is stripped from both lists again. The static EventHandler cancels
 * attacks, knockback, damage, item use and block breaking or placing by any non-immune carrier of
 * SRPCPotions.DAZED, and cancels its upward jump motion.
 */
package com.calvaro.potion;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.calvaro.init.SRPCPotions;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class PotionDazed extends SRPCPotion {

	public PotionDazed() {
		super("dazed", true, 14546242);
		// The base amount -0.99 is replaced at runtime by func_111183_a, which scales it with the
		// amplifier.
		this.func_111184_a(SharedMonsterAttributes.field_111263_d, "914382a1-4c54-4283-bb61-60f38f02a310", -0.99, 2);
	}

	@Override
	@ParametersAreNonnullByDefault
	public void func_76394_a(EntityLivingBase ent, int amplifier) {
		if (ent instanceof EntityLiving) {
			// Both nulling calls are gated on field_72995_K being false, but the navigator call
			// below runs regardless of that flag.
			if (!ent.field_70170_p.field_72995_K) ent.func_70604_c(null);
			EntityLiving living = (EntityLiving) ent;
			if (!ent.field_70170_p.field_72995_K) ((EntityLiving) ent).func_70624_b(null);
			living.func_70661_as().func_75499_g();
		}
		// Zeroing the parasite status every tick undoes any status change the parasite makes while
		// dazed.
		if (!ent.field_70170_p.field_72995_K && ent instanceof EntityParasiteBase) {
			((EntityParasiteBase) ent).setParasiteStatus(0);
		}
	}

	@Override
	@ParametersAreNonnullByDefault
	public void func_111187_a(EntityLivingBase ent, AbstractAttributeMap attributeMapIn, int amplifier) {
        if (ent instanceof EntityLiving) {
	        EntityLiving living = (EntityLiving) ent;
	        // Tasks are collected first and removed afterwards, so the task list is not modified
	        // while it is being iterated. The same set is cleared and reused for the second list.
	        Set<EntityAIDazed> remove = new HashSet<>();
	        for (EntityAITasks.EntityAITaskEntry entry : living.field_70714_bg.field_75782_a) {
	        	if (entry.field_75733_a instanceof EntityAIDazed) remove.add((EntityAIDazed) entry.field_75733_a);
	        }
	        remove.forEach(living.field_70714_bg::func_85156_a);
	        remove.clear();
	        for (EntityAITasks.EntityAITaskEntry entry : living.field_70715_bh.field_75782_a) {
	        	if (entry.field_75733_a instanceof EntityAIDazed) remove.add((EntityAIDazed) entry.field_75733_a);
	        }
	        remove.forEach(living.field_70715_bh::func_85156_a);
	        remove.clear();
        }
        // The superclass call runs even for non-EntityLiving entities, so attribute modifiers are
        // always removed.
        super.func_111187_a(ent, attributeMapIn, amplifier);
    }
	
	@Override
	@ParametersAreNonnullByDefault
	public void func_111185_a(EntityLivingBase ent, AbstractAttributeMap attributeMapIn, int amplifier) {
        if (ent instanceof EntityLiving) {
        	EntityLiving living = (EntityLiving) ent;
        	if (!isImmuneToStun(living)) {
	        	// The task is inserted at priority 0 in both lists, and both lists are cleaned up
	        	// in func_111187_a.
	        	living.field_70714_bg.func_75776_a(0, new EntityAIDazed());
	            living.field_70715_bh.func_75776_a(0, new EntityAIDazed());
	            living.func_70624_b(null);
        	}
        }
        super.func_111185_a(ent, attributeMapIn, amplifier);
    }

	@Override
	@ParametersAreNonnullByDefault
	public double func_111183_a(int amplifier, AttributeModifier modifier) {
		// Worked example: amplifier 0 gives -1 + 0.01 = -0.99, and amplifier 1 gives -1 + 0.0001 =
		// -0.9999. The result stays just above -1 for every amplifier.
		return -1 + Math.pow(0.01, amplifier+1);
	}
	
	/**
	 * A placeholder task that always reports it should run and can never be interrupted, so while
	 * it is present it holds the mask passed in its constructor.
	 */
	public static class EntityAIDazed extends EntityAIBase {
		
		public EntityAIDazed() {
			// 0xFFFFFF sets all of the low 24 bits of the mask.
			super.func_75248_a(0xFFFFFF);
		}
		
		@Override
		public boolean func_75250_a() {
			return true;
		}
		
		@Override
		public boolean func_75252_g() {
			return false;
		}
		
	}
	
	/* Things that are "immune"
	 * - Creative Mode players
	 * - Spectator mode player
	 * - Invulnerable entities
	 */
	public static boolean isImmuneToStun(EntityLivingBase living) {
		if (living instanceof EntityPlayer) {
			// A player is exempt if either flag is set; any other living entity is judged only by
			// func_190530_aW below.
			if (((EntityPlayer)living).field_71075_bZ.field_75102_a || ((EntityPlayer)living).func_175149_v()) return true;
		}
		return (living.func_190530_aW()); 
	}
	
	/**
	 * Forge registers these static handlers through the annotation. Each handler runs at HIGHEST
	 * priority and checks immunity before checking for the effect.
	 */
	@Mod.EventBusSubscriber(modid = "calvaro")
	public static class EventHandler {
		
		// Do not allow the player to attack if Dazed
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onAttack(AttackEntityEvent event) {
			EntityPlayer attacker = event.getEntityPlayer();
			if (isImmuneToStun(attacker)) return;
			if (attacker.func_70644_a(SRPCPotions.DAZED)) {
				event.setCanceled(true);
				return;
			}
		}
		
		// Dazed attackers cannot deal knockback
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onKnock(LivingKnockBackEvent event) {
			if (!(event.getAttacker() instanceof EntityLivingBase)) return;
			EntityLivingBase attacker = (EntityLivingBase) event.getAttacker();
			if (isImmuneToStun(attacker)) return;
			if (attacker.func_70644_a(SRPCPotions.DAZED)) {
				event.setCanceled(true);
				return;
			}
		}
		
		// Dazed attackers cannot deal damage
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onAttack(LivingAttackEvent event) {
			// Only damage whose func_76346_g entity is living is blocked. Damage with no such
			// entity, or with a non-living one, passes untouched.
			if (event.getSource() == null) return;
			DamageSource source = event.getSource();
			if (!(source.func_76346_g() instanceof EntityLivingBase)) return;
			EntityLivingBase attacker = (EntityLivingBase) source.func_76346_g();
			if (isImmuneToStun(attacker)) return;
			if (attacker.func_70644_a(SRPCPotions.DAZED)) {
				event.setCanceled(true);
				return;
			}
		}
		
		// Do not allow the player from using any items if Dazed
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onItemUse(LivingEntityUseItemEvent.Start event) {
			EntityLivingBase user = event.getEntityLiving();
			if (isImmuneToStun(user)) return;
			if (user.func_70644_a(SRPCPotions.DAZED)) {
				event.setCanceled(true);
				return;
			}
		}
		
		// Do not allow the player from breaking blocks if Dazed
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onBlockBreak(BlockEvent.BreakEvent event) {
			EntityPlayer player = event.getPlayer();
			if (isImmuneToStun(player)) return;
			if (player.func_70644_a(SRPCPotions.DAZED)) {
				event.setCanceled(true);
				return;
			}
		}
		
		// Do not allow the player from placing blocks if Dazed
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
			// Placements by non-living entities are ignored.
			if (!(event.getEntity() instanceof EntityLivingBase)) return;
			EntityLivingBase user = (EntityLivingBase) event.getEntity();
			if (isImmuneToStun(user)) return;
			if (user.func_70644_a(SRPCPotions.DAZED)) {
				event.setCanceled(true);
				return;
			}
		}
		
		// Do not allow the player to jump if Dazed
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onJump(LivingEvent.LivingJumpEvent event) {
			EntityLivingBase user = event.getEntityLiving();
			if (isImmuneToStun(user)) return;
			// Only positive vertical motion is zeroed, so a dazed entity can still fall.
			if (user.func_70644_a(SRPCPotions.DAZED) && user.field_70181_x > 0) {
				user.field_70181_x = 0;
				return;
			}
		}
		
	}
}
