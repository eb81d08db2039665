package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.config.ConfigMain;
import com.calvaro.enchantment.EnchantmentGuandao;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.RaytraceUtil;
import com.calvaro.util.ThreatInteractions;
import com.calvaro.util.XPManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "calvaro")
public class GuandaoHandler {

	/**
	 * Determines if the protective effect of sanctity should
	 * occur when damaging a mob with the Jianna's spirit
	 * enchantment.
	 */
	public static final ThreadLocal<Boolean> APPLY_GUANDAO_ENCHANTMENT_PROTECTION = ThreadLocal.withInitial(() -> false);

	/**
	 * Returns a list of Guandaos wielded by players on this phagemarker's team.
	 * @param target The Entity checking who wields Guandaos
	 * @return A list of Guandaos
	 */
	public static List<ItemStack> getGuandaoList(EntityLivingBase target)
	{
		EnhancedMob mob = ThreatInteractions.getInstance(target);

		// Incensed means they count as marked by phagemarkers
		if(mob != null && mob.isIncensed())
		{
			ArrayList<ItemStack> guandaos = new ArrayList<>();

			// Assumes every holder's guandao stack holds an ItemCrescentBladeBase; any other item
			// would throw ClassCastException on the cast. Every holder is visited and each one
			// that can buff adds its stack.
			mob.forAllGuandaoHolders(target.field_70170_p, (player, parasitePlayer) ->
			{
				ItemStack sta = parasitePlayer.getGuandao();
				ItemCrescentBladeBase ite = (ItemCrescentBladeBase) sta.func_77973_b();

				if(!ite.canBuff(player, target)) return false;

				guandaos.add(sta);
				return false;
			});

			return guandaos;
		}

		return new ArrayList<>();
	}

	@SubscribeEvent
	public static void onAttack(LivingHurtEvent event)
	{
		EntityLivingBase target = event.getEntityLiving();
		// Only runs when field_72995_K is false, so the bonus is added once on the logical server.
		if(target.field_70170_p.field_72995_K) return;

		EnhancedMob mob = ThreatInteractions.getInstance(target);
		if(mob == null || !mob.isIncensed()) return;//Incensed means they count as marked by phagemarkers
		World world = target.field_70170_p;

		// Only non-parasite targets hit by a parasite get the bonus; latches and parasites without
		// a capability are skipped below.
		if(!ParasiteInteractions.isParasite(target) && event.getSource().func_76346_g() instanceof EntityParasiteBase)
		{
			EntityParasiteBase parasite = (EntityParasiteBase) event.getSource().func_76346_g();

			EnhancedMob mob2 = ThreatInteractions.getInstance(parasite);
			if(parasite instanceof EntityLatch || mob2 == null) return;

			// Cooldown values above 19 count as 0, so the usable range is 0 to 19.
			int tagCool = mob2.getTagCool();
			// True when the attacker is also the immediate source, i.e. not a projectile.
			boolean tdirect = event.getSource().func_76346_g() == event.getSource().func_76364_f();
			if(tagCool > 19) tagCool = 0;

			PotionEffect pivot = parasite.func_70660_b(SRPPotions.PIVOT_E);
			// Pivot divides the remaining cooldown by twice its level: amplifier 1 (level 2) turns
			// 12 into 12 / 4 = 3.
			if(pivot != null) tagCool = tagCool / ((pivot.func_76458_c() + 1) * 2);

			// Runs from 1 at cooldown 0 down to 0.05 at cooldown 19; a direct hit at cooldown 10
			// gets 0.5 * 0.5 = 0.25 of the bonus.
			float tt = 1 - tagCool / 20f;

			mob.forAllGuandaoHolders(world, (player, parasitePlayer) ->
			{
				ItemStack sta = parasitePlayer.getGuandao();
				ItemCrescentBladeBase ite = (ItemCrescentBladeBase) sta.func_77973_b();

				if(!ite.canBuff(player, parasite)) return false;

				// The first holder that can buff gets kill credit; later holders never replace an
				// existing attacker.
				if(XPManager.getAttackingPlayer(target) == null) XPManager.setAttackingPlayer(target, player);

				//Sets the bonus damage the mob takes for this hit
				float tag = ite.getTagDamage(player, sta, target);

				//Adds the creature damage bonus of every enchantment on the guandao
				Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(sta);

				for(Map.Entry<Enchantment, Integer> entry : enchantments.entrySet())
				{
					tag += entry.getKey().func_152376_a(entry.getValue(), target.func_70668_bt());
				}

				//Multiplies the total damage by the multiplier
				tag *= ite.getTagDamageMultiplier(player, sta, target);

				//Direct hits are scaled by the tag cooldown, projectiles by the config multiplier
				if(tdirect) tag *= tt * tt;
				else tag *= ConfigMain.guandao.tagProjectile;
				ite.onParasiteHit(player, sta, parasite, target);
				// Each holder adds its own bonus, so several holders stack on one hit.
				event.setAmount(event.getAmount() + tag);

				return false;
			});

			// Reset after every qualifying hit, even when no holder could buff. Read back as 20
			// before it drops, the clamp above treats it as 0.
			mob2.setTagCool(20);
		}
	}


	/**
	 * Applies guandao damage reduction to marked parasites, and lifesteal to parasites hitting marked mobs.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onAttackDRandLifesteal(LivingHurtEvent event)
	{
		EntityLivingBase target = event.getEntityLiving();
		if(target.field_70170_p.field_72995_K) return;

		EnhancedMob mob = ThreatInteractions.getInstance(target);
		if(mob == null || !mob.isIncensed()) return; //Incensed means they count as marked by phagemarkers
		World world = target.field_70170_p;

		if(ParasiteInteractions.isParasite(target))
		{
			// Parasite players don't get the damage reduction
			if(target instanceof EntityPlayer) return;

			mob.forAllGuandaoHolders(world, (player, parasitePlayer) ->
			{
				ItemStack sta = parasitePlayer.getGuandao();
				byte iflag = parasitePlayer.getGuandaoFlag();

				if(ConfigMain.guandao.hitStipulation && event.getSource().func_76346_g() instanceof EntityLivingBase)
				{
					// Attackers that are not incensed cap the guandao flag at 1
					EnhancedMob mob2 = ThreatInteractions.getInstance((EntityLivingBase) event.getSource().func_76346_g());
					if((mob2 == null || !mob2.isIncensed()) && iflag > 1) iflag = 1;
				}

				ItemCrescentBladeBase ite = (ItemCrescentBladeBase) sta.func_77973_b();
				// Reductions multiply rather than add: a base of 0.3 and an enchantment of 0.2
				// leave 0.7 * 0.8 = 0.56 of the damage.
				float multi = 1 - ite.getDamageReduction(player, sta, target, iflag);

				//Gets the damage reduced by Jianna's Protection enchantments
				Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(sta);

				for(Map.Entry<Enchantment, Integer> entry : enchantments.entrySet())
				{
					if(entry.getKey() instanceof EnchantmentGuandao)
					{
						float red = ((EnchantmentGuandao) entry.getKey()).getDamageReduction(player, sta, event.getSource(), target, entry.getValue());
						// Only positive reductions count, so an enchantment cannot raise the
						// damage here.
						if(red > 0) multi *= 1 - red;
					}
				}

				// Only a total reduction above 1 makes this negative; then the hit is zeroed and
				// cancelled. Exactly 0 zeroes the amount without cancelling.
				if(multi < 0)
				{
					event.setAmount(0);
					event.setCanceled(true);
					return true;
				}

				// Each holder multiplies the running amount again, so two holders at 0.5 leave
				// 0.25.
				event.setAmount(event.getAmount() * multi);
				return false;
			});
		}
		else if(event.getSource().func_76346_g() instanceof EntityParasiteBase)
		{
			EntityParasiteBase parasite = (EntityParasiteBase) event.getSource().func_76346_g();

			// Mutable holders so the lambda can accumulate across holders.
			FloatWrapper steal = new FloatWrapper();
			FloatWrapper range = new FloatWrapper();

			mob.forAllGuandaoHolders(world, (player, parasitePlayer) ->
			{
				ItemStack sta = parasitePlayer.getGuandao();
				ItemCrescentBladeBase ite = (ItemCrescentBladeBase) sta.func_77973_b();
				if(!ite.canBuff(player, parasite) || SRPCPotions.isClotted(parasite)) return false;

				// Range is the largest among holders, while lifesteal sums across them.
				range.val = Math.max(range.val, (float) ite.getRange());

				steal.val += ite.getLifesteal(player, sta, target, parasitePlayer.getGuandaoFlag());

				//Gets the life steal from Jianna's Spirit enchantments
				Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(sta);

				for(Map.Entry<Enchantment, Integer> entry : enchantments.entrySet())
				{
					if(entry.getKey() instanceof EnchantmentGuandao)
						steal.val += ((EnchantmentGuandao) entry.getKey()).getLifesteal(player, sta, target, entry.getValue());
				}

				return false;
			});

			// Lifesteal is a fraction of the final damage: 0.25 on an 8 damage hit heals 2.
			float heal = steal.val * event.getAmount();

			if(heal <= 0 || Float.isNaN(heal)) return;
			// Squared so it can be compared with the squared distance from func_70068_e.
			float rangeSq = range.val * range.val;

			if(ConfigMain.guandao.aoeHeal)
			{
				for(EntityParasiteBase para : RaytraceUtil.getEntities(parasite, range.val, EntityParasiteBase.class))
				{
					if(!para.func_70089_S()) continue;
					// Full heal inside half the squared range, otherwise half. With range 8, 64
					// squared, the cut is at a squared distance of 32, about 5.66 blocks.
					float d = parasite.func_70068_e(para) / rangeSq >= 0.5? 0.5f : 1f;
					para.func_70606_j(para.func_110143_aJ() + heal * d);
				}
			}
			else
			{
				if(!parasite.func_70089_S()) return;
				parasite.func_70606_j(parasite.func_110143_aJ() + heal);
			}
		}
	}

	private static class FloatWrapper
	{
		public float val = 0;

		public FloatWrapper() {}
		public FloatWrapper(float v) { val = v; }
	}
}
