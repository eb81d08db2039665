/*
 * Factory AI task that periodically eats food and collects or upgrades nearby parasites. Each run
 * first turns at most one food stack inside the factory's box into biomass. A factory whose bound
 * value has a biomass entry then absorbs idle, lower-tier parasites in sight while it can produce.
 * An unbound factory instead upgrades factory-spawned lower-tier parasites to their next form,
 * paying from their kill count and then from its own biomass, until it reaches a factory of equal
 * or lower tier in sight, which it tops up before stopping.
 */
package com.calvaro.entity.parasites.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPHijacked;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.init.SRPCPotions;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import java.util.List;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * The EntityAI task for factories to absorb or upgrade flesh
 */
public class EntityAIAbsorbOrUpgrade extends EntityAIBase {
	protected EntityParasiteFactory factory;
	/**
	 * Countdown that starts at 60 and is reset to 60 at each run.
	 */
	protected int tickss;
	
	public EntityAIAbsorbOrUpgrade(EntityParasiteFactory factory) {
		this.factory = factory;
		tickss = 60;
	}

	@Override
	public boolean func_75250_a() {
		// Pre-decrement, so the first run comes on the 60th check.
		return (--this.tickss < 1);
	}

	@Override
	public void func_75246_d() {
		tickss = 60;
		
		World world = factory.field_70170_p; 
		
		// Chooses between the bound branch and the merge/upgrade branch below.
		boolean isBound = BiomassManager.get(factory.getBound()) != null;
		
		// get flesh within box
		AxisAlignedBB box = factory.func_174813_aQ().func_186662_g(ConfigMain.factoryBehavior.absorbRange);
		List<EntityParasiteBase> nearby = world.func_72872_a(EntityParasiteBase.class, box);
		// Removes the factory from the list so it never absorbs or trades with itself.
		nearby.remove(factory);
		
		// item test
		if (ConfigMain.factoryBehavior.foodConsumption && ConfigMain.hunger.foodFactor > 0D) {
			// Uses the unexpanded box, so only items overlapping the factory count, unlike the
			// absorbRange box used for parasites.
			List<EntityItem> nearbyItems = world.func_72872_a(EntityItem.class, factory.func_174813_aQ());
			for (EntityItem drop : nearbyItems) {
				ItemStack stack = drop.func_92059_d();
				if (stack.func_77973_b() instanceof ItemFood) {
					ItemFood food = (ItemFood) stack.func_77973_b();
					ResourceLocation location = food.getRegistryName();
					// skip food excluded by the factory food blacklist/whitelist
					if(location != null && MiscArray.isBanned(location.toString(), ConfigMain.factoryBehavior.foodBlacklist, ConfigMain.factoryBehavior.foodWhitelist)) {
						continue;
					}else {
						// Biomass per item is hunger value times foodFactor, floored; 6 hunger at
						// factor 1.5 gives 9.
						int value = MathHelper.func_76128_c((double)food.func_150905_g(stack) * ConfigMain.hunger.foodFactor);
						int spend = stack.func_190916_E();
						// Caps spend to fit the remaining room: with 5 room and a value of 2,
						// spend becomes 2, adding 4.
						if (spend * value > factory.getMaxBiomass() - factory.getBiomass()) {
							int target = factory.getMaxBiomass() - factory.getBiomass();
							spend = target / value;
						}
						// Zero-value food is passed over for the next item; a positive value ends
						// the loop after one stack, even when spend was capped to 0.
						if (value > 0) {
							factory.addBiomass(value * spend);
							// A partial spend shrinks the stack, while spending all of it kills
							// and removes the item entity.
							if (spend < stack.func_190916_E()) {
								drop.func_92059_d().func_190918_g(spend);
							} else {
								drop.func_174871_r();
								world.func_72900_e(drop);
							}
							factory.func_184185_a(SRPSounds.CYST_EATING, 1f, 1f);
							break;
						}
					}
				}
			}
		}
	
		if (isBound) {
			// A bound factory that cannot produce stops here and never reaches the merge or
			// upgrade loop.
			if (!factory.canProduce()) return;
			
			// bound production bio-collection
			for (EntityParasiteBase parasite : nearby) {
				// ignore factories, non-natural
				if (parasite instanceof EntityParasiteFactory) continue;
				if (ConfigMain.biomass.hijackedNoBiomass && parasite instanceof EntityPHijacked) continue;
				if (parasite instanceof EntityPStationary) continue;
				
				if (!parasite.func_70089_S()) continue;
				if (parasite.field_70173_aa < 60) continue;
				if (parasite.func_70644_a(SRPCPotions.LATCHED)) continue;
				// Parasites with an attack target are left alone.
				if (parasite.func_70638_az() != null) continue;
				if (!ParasiteInteractions.canBeSalvaged(parasite)) continue;
				if (ParasiteInteractions.isImportant(parasite)) continue;
				
				if (!factory.func_70635_at().func_75522_a(parasite)) continue;
				
				BioCost cost = BiomassManager.get(parasite);
				Integer biomass = BiomassManager.getTrueBiomassCost(parasite);
				
				if (biomass == null) continue;
				
				// Needs a cost entry whose tier is strictly below the factory's; the lists are
				// checked against the cost's string form.
				if (cost == null || cost.getTier() >= factory.getTier()) continue;
				if (MiscArray.isBanned(cost.toString(), ConfigMain.factoryBehavior.absorbBlacklist, ConfigMain.factoryBehavior.absorbWhitelist)) continue;

				// A false result from addBiomass ends the whole pass and leaves the remaining
				// parasites for a later run; on success the parasite shows particle 7 and is
				// removed.
				if (factory.addBiomass(biomass)) {
					parasite.particleStatus((byte)7);
					ParasiteInteractions.removeEntitySafely(world, parasite);
				} else return;
			}
			// A bound factory never merges or upgrades.
			return;
		}
		
		// if no parasite has been bound
		for (EntityParasiteBase parasite : nearby) {
			if (parasite instanceof EntityParasiteFactory) {
				EntityParasiteFactory factory2 = (EntityParasiteFactory) parasite;
				
				// factory merging
				if (factory2.getTier() > factory.getTier()) continue;
				if (!factory.func_70685_l(factory2)) continue;
				
				if (factory2.getBiomass() < factory2.getMaxBiomass()) {
					// Transfers factory2's cost, capped by this factory's biomass: a cost of 50
					// with 30 held moves 30.
					int trade = factory2.getCost();
					if (trade > factory.getBiomass()) trade = factory.getBiomass();
					
					factory.spendBiomass(trade);
					factory2.addBiomass(trade);
				}
				
				// The first qualifying factory ends the run, whether or not anything was
				// transferred.
				return;
			} else {
				// ignore stationary origin parasites
				if (parasite instanceof EntityPStationary) continue;

				if (!parasite.func_70089_S()) continue;
				if (parasite.field_70173_aa < 60) continue;
				if (parasite.func_70644_a(SRPCPotions.LATCHED)) continue;
				if (parasite.func_70638_az() != null) continue;

	            // shouldn't interact with what it cannot see
				if (!factory.func_70635_at().func_75522_a(parasite)) continue;

				// biomass
				if (!ParasiteInteractions.isFactorySpawned(parasite)) continue;
				if (!ParasiteInteractions.canBeSalvaged(parasite)) continue;
				if (ParasiteInteractions.isSaddled(parasite)) continue;
				if (ConfigMain.biomass.hijackedNoBiomass && parasite instanceof EntityPHijacked) continue;
				
				BioCost cost = BiomassManager.get(parasite);
				Integer biomass = BiomassManager.getTrueBiomassCost(parasite);
				
				// invalid data check
				if (biomass == null) continue;
				if (cost == null || cost.getTier() >= factory.getTier()) continue;
				
				// The mapped next form is used only if its tier does not exceed the factory's.
				BioCost upgrade = BiomassManager.upgradeMap.get(cost);
				
				if (upgrade != null && upgrade.getTier() <= factory.getTier()) {
					// The extra needed is the upgrade cost minus what the parasite is already
					// worth: upgrade 100 and biomass 40 give 60.
					int upgradeCost = upgrade.getBiomassCost() - biomass;
					
					int killC = (int) parasite.getKillC();
					
					// Created before the payment check, so it goes unused when spendBiomass fails.
					EntityParasiteBase upgr = upgrade.newInstance(world);
					
					// With killC 70 against 60 needed, the kill count pays alone and 10 is left;
					// with killC 20, the factory spends 40 and killC is reset to 0.
					if (killC >= upgradeCost) {
						// insta-upgrade
						parasite.setKillC(parasite.getKillC() - upgradeCost);
						// Hands the old parasite and the new instance to spawnNextRestoreID, then
						// applies the factory's enchants to the new instance.
						BiomassManager.spawnNextRestoreID(parasite, upgr, true, true);
						factory.applyFactoryEnchants(upgr);
					} else {
						if (factory.spendBiomass(upgrade.getBiomassCost() - biomass - killC)) {
							parasite.setKillC(0);
							BiomassManager.spawnNextRestoreID(parasite, upgr, true, true);
							factory.applyFactoryEnchants(upgr);
						}
					}
				}
			}
		}
	}

}
