/*
 * Creates each of the mod's enchantments as a static field when the class loads, collecting them
 * in one shared list. When Forge fires the enchantment registry event, it registers only those
 * that the configuration and loaded mods allow. Most settings, such as maximum level and treasure
 * status, are read from ConfigMain once, at construction. After registration the shared list is
 * pruned to what Forge holds, so getAllEnchantments returns different contents before and after
 * the event. The two hive protection variants and diffusion are anonymous subclasses that override
 * behaviour inline.
 */
package com.calvaro.init;

import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityElvia;
import com.calvaro.config.ConfigMain;
import com.calvaro.enchantment.EnchantmentAugment;
import com.calvaro.enchantment.EnchantmentBulwark;
import com.calvaro.enchantment.EnchantmentCunning;
import com.calvaro.enchantment.EnchantmentDenseTissue;
import com.calvaro.enchantment.EnchantmentFluidity;
import com.calvaro.enchantment.EnchantmentGuandao;
import com.calvaro.enchantment.EnchantmentHiveProtection;
import com.calvaro.enchantment.EnchantmentMasticator;
import com.calvaro.enchantment.EnchantmentStatIncrease;
import com.calvaro.enchantment.EnchantmentThrowing;
import com.calvaro.enchantment.EnchantmentUndying;
import com.calvaro.enchantment.EnchantmentVariant;
import com.calvaro.enchantment.FactoryEnchantment;
import com.calvaro.enchantment.SRPCEnchantment;
import com.calvaro.util.MiscArray;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "calvaro")
public class SRPCEnchantments {
	
	/**
	 * Every field initialiser below fills this list through addEnchantment or addRinEnchantment.
	 * getAllEnchantments returns this same list rather than a copy, so callers see the pruning
	 * done at the end of registerEnchantment.
	 */
	private static final List<Enchantment> ENCHANTMENTS = new ArrayList<>();
	
	public static SRPCEnchantment RAREFACTION = addEnchantment(new EnchantmentMasticator("rarefaction", Enchantment.Rarity.VERY_RARE, ConfigMain.enchantments.rarefaction.maxLevel).setTreasure(ConfigMain.enchantments.rarefaction.treasure));
	public static SRPCEnchantment FLUIDITY = addEnchantment(new EnchantmentFluidity().setTreasure(ConfigMain.enchantments.fluidity.treasure));
	public static SRPCEnchantment DENSE_TISSUE = addEnchantment(new EnchantmentDenseTissue("dense_tissue", Enchantment.Rarity.UNCOMMON, ConfigMain.enchantments.denseTissue.maxLevel).setTreasure(ConfigMain.enchantments.denseTissue.treasure));
	/**
	 * The increase is passed as a supplier, so it is read from the config each time the supplier
	 * is called, while the maximum level and treasure flag are fixed here.
	 */
	public static SRPCEnchantment FLAYING = addEnchantment(new EnchantmentStatIncrease("flaying", Enchantment.Rarity.UNCOMMON, ConfigMain.enchantments.flaying.maxLevel, SharedMonsterAttributes.field_111264_e, () -> ConfigMain.enchantments.flaying.increase).setTreasure(ConfigMain.enchantments.flaying.treasure));
	public static SRPCEnchantment TACHYSENSIA = addEnchantment(new EnchantmentStatIncrease("tachysensia", Enchantment.Rarity.RARE, ConfigMain.enchantments.tachysensia.maxLevel, SharedMonsterAttributes.field_111263_d, () -> ConfigMain.enchantments.tachysensia.increase).setTreasure(ConfigMain.enchantments.tachysensia.treasure));
	public static SRPCEnchantment BULWARK = addEnchantment(new EnchantmentBulwark("bulwark", Enchantment.Rarity.UNCOMMON, ConfigMain.enchantments.bulwark.maxLevel).setTreasure(ConfigMain.enchantments.bulwark.treasure));
	public static SRPCEnchantment CUNNING = addEnchantment(new EnchantmentCunning().setTreasure(ConfigMain.enchantments.cunning.treasure));
	public static SRPCEnchantment THROWING = addEnchantment(new EnchantmentThrowing().setTreasure(ConfigMain.enchantments.throwing.treasure));
	public static SRPCEnchantment ACID_BATH = addEnchantment(new EnchantmentAugment("acid_bath", Enchantment.Rarity.VERY_RARE, EntityElvia.class).setTreasure(ConfigMain.enchantments.acidBath.treasure));
	public static SRPCEnchantment VIRULENT = addEnchantment(new EnchantmentVariant("virulent", Enchantment.Rarity.VERY_RARE, 5).setTreasure(ConfigMain.enchantments.virulent.treasure));
	public static SRPCEnchantment BERZERKING = addEnchantment(new EnchantmentVariant("berzerking", Enchantment.Rarity.UNCOMMON, 6).setTreasure(ConfigMain.enchantments.berzerking.treasure));
	public static SRPCEnchantment BREACHING = addEnchantment(new EnchantmentVariant("breaching", Enchantment.Rarity.UNCOMMON, 7).setTreasure(ConfigMain.enchantments.breaching.treasure));
	public static SRPCEnchantment DEVIANTIVE = addEnchantment(new EnchantmentVariant("deviantive", Enchantment.Rarity.RARE, 1).setTreasure(ConfigMain.enchantments.deviantive.treasure));
	public static SRPCEnchantment DEFILED = addEnchantment(new EnchantmentVariant("defiled", Enchantment.Rarity.UNCOMMON, -99).setTreasure(ConfigMain.enchantments.defiled.treasure));
	/**
	 * The cast lets callers use undying through its FactoryEnchantment type, since addEnchantment
	 * returns the very object it was given.
	 */
	public static FactoryEnchantment UNDYING = (FactoryEnchantment)addEnchantment(new EnchantmentUndying().setTreasure(ConfigMain.enchantments.undying.treasure));
	
	/**
	 * Both level methods defer to the same methods of Enchantments.field_180310_c, so this
	 * enchantment takes that enchantment's level numbers instead of defining its own.
	 */
	public static SRPCEnchantment HIVE_PROTECTION = addEnchantment(new EnchantmentHiveProtection("hive_protection", Enchantment.Rarity.COMMON, ConfigMain.enchantments.hiveProtection.maxLevel, (float)ConfigMain.enchantments.hiveProtection.reduction, ConfigMain.enchantments.hiveProtection.protection) {
		@Override
		public int func_77321_a(int enchantmentLevel) {
			return Enchantments.field_180310_c.func_77321_a(enchantmentLevel);
		}
		
		@Override
		public int func_77317_b(int enchantmentLevel) {
			return Enchantments.field_180310_c.func_77317_b(enchantmentLevel);
		}
	}.setTreasure(ConfigMain.enchantments.hiveProtection.treasure));
	/**
	 * Added through addRinEnchantment, so when smeReq is on and somanyenchantments is absent the
	 * object is still built but never enters the shared list.
	 */
	public static SRPCEnchantment ADVANCED_HIVE_PROTECTION = addRinEnchantment(new EnchantmentHiveProtection("adv_hive_protection", Enchantment.Rarity.UNCOMMON, ConfigMain.enchantments.hiveProtection.maxLevel, (float)ConfigMain.enchantments.hiveProtection.advReduction, ConfigMain.enchantments.hiveProtection.advProtection){
		@Override
		public int func_77321_a(int enchantmentLevel) {
			// Grows by 11 per level from 32: level 1 gives 32, and level 3 gives 32 + 2 * 11 = 54.
			return 32 + (enchantmentLevel - 1) * 11;
		}
		
		@Override
		public int func_77317_b(int enchantmentLevel) {
			// Always 50 above func_77321_a, so level 3 gives 54 + 50 = 104.
			return func_77321_a(enchantmentLevel) + 50;
		}
	}.setTreasure(ConfigMain.enchantments.hiveProtection.treasure));
	public static SRPCEnchantment DIFFUSION = addEnchantment(new EnchantmentGuandao("diffusion", Enchantment.Rarity.RARE, ConfigMain.enchantments.diffusion.maxLevel) {
		@Override public void onBuff(EntityPlayer player, EntityLivingBase target, ItemStack stack, int level) {
			// Copies each of the player's effects onto the target as a new effect with capped
			// values, skipping effects that SRPCPotions.isTrulyBadEffect accepts or that the
			// diffusion blacklist and whitelist ban.
			for(PotionEffect effect : player.func_70651_bq()) {
				Potion pot = effect.func_188419_a();
				if(!SRPCPotions.isTrulyBadEffect(pot) && !MiscArray.isBanned(pot.getRegistryName(), ConfigMain.enchantments.diffusion.diffusionBlacklist, ConfigMain.enchantments.diffusion.diffusionWhitelist)) {
					// Duration is capped at 61 and amplifier at cap * level - 1. With cap 2 at
					// level 3, an amplifier of 7 is passed as 5, while a smaller amplifier keeps
					// its value. The last two fields are copied from the original effect
					// unchanged.
					target.func_70690_d(new PotionEffect(effect.func_188419_a(), Math.min(61, effect.func_76459_b()), Math.min(effect.func_76458_c(), (ConfigMain.enchantments.diffusion.cap * level) - 1), effect.func_82720_e(), effect.func_188418_e()));
				}
			}
		}
	}.setTreasure(ConfigMain.enchantments.diffusion.treasure));
	
	//GOOPY HELPER FUNCTIONS!
	public static List<Enchantment> getAllEnchantments() { return ENCHANTMENTS; }
	
	/**
	 * Lists the enchantment and hands it back unchanged, so a field can be declared and listed in
	 * one expression; the generic type keeps the caller's subtype.
	 */
	public static <T extends Enchantment> T addEnchantment(T enchant) {
		ENCHANTMENTS.add(enchant);
		return enchant;
	}
	
	public static <T extends Enchantment> T addRinEnchantment(T enchant) {
		// This is the inverse of rin in registerEnchantment: when it holds, the enchantment is
		// returned without being listed.
		if(ConfigMain.enchantments.smeReq && !Loader.isModLoaded("somanyenchantments")) return enchant;
		ENCHANTMENTS.add(enchant);
		return enchant;
	}
	
	@SubscribeEvent
	public static void registerEnchantment(RegistryEvent.Register<Enchantment> event) {
		IForgeRegistry<Enchantment> registry = event.getRegistry();
		if(ConfigMain.enchantments.rarefaction.enabled) registry.register(RAREFACTION);
		if(ConfigMain.enchantments.fluidity.enabled) registry.register(FLUIDITY);
		if(ConfigMain.enchantments.denseTissue.enabled) registry.register(DENSE_TISSUE);
		if(ConfigMain.enchantments.flaying.enabled) registry.register(FLAYING);
		if(ConfigMain.enchantments.tachysensia.enabled) registry.register(TACHYSENSIA);
		if(ConfigMain.enchantments.cunning.enabled) registry.register(CUNNING);
		if(ConfigMain.enchantments.undying.enabled) registry.register(UNDYING);
		if(ConfigMain.enchantments.bulwark.enabled) registry.register(BULWARK);
		if(ConfigMain.enchantments.throwing.enabled) registry.register(THROWING);
		if(ConfigMain.enchantments.acidBath.enabled) registry.register(ACID_BATH);
		if(ConfigMain.enchantments.virulent.enabled) registry.register(VIRULENT);
		if(ConfigMain.enchantments.berzerking.enabled) registry.register(BERZERKING);
		if(ConfigMain.enchantments.breaching.enabled) registry.register(BREACHING);
		if(ConfigMain.enchantments.deviantive.enabled) registry.register(DEVIANTIVE);
		// Defiled also needs the hermitsarsenal mod to be loaded.
		if(ConfigMain.enchantments.defiled.enabled && Loader.isModLoaded("hermitsarsenal")) registry.register(DEFILED);
		
		// True when somanyenchantments is either not required or loaded.
		boolean rin = (!ConfigMain.enchantments.smeReq || Loader.isModLoaded("somanyenchantments"));
		
		// The advanced variant is nested under the basic flag, so disabling hive protection drops
		// both.
		if(ConfigMain.enchantments.hiveProtection.enabled) {
			registry.register(HIVE_PROTECTION);
			//The advanced variant needs SoManyEnchantments unless smeReq is off.
			if(ConfigMain.enchantments.hiveProtection.advEnabled && rin) registry.register(ADVANCED_HIVE_PROTECTION);
		}
		if(ConfigMain.enchantments.diffusion.enabled) registry.register(DIFFUSION);
		// Drops each listed enchantment that did not reach Forge's registry, such as disabled
		// ones, so the list afterwards matches what was registered.
		ENCHANTMENTS.removeIf(ench->!ForgeRegistries.ENCHANTMENTS.containsValue(ench));
		
	}

}
