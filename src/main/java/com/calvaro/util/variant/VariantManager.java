/*
 * Keeps tables of which parasite entity classes may take which numbered variant, and applies a
 * variant by changing the skin and, for variant 1, also the stats. processVariants fills four
 * class sets and a map from class to a stat-changing function. clear swaps in empty collections,
 * so every hasVariant check returns false until processVariants runs again. All hasVariant
 * overloads reduce to a lookup on an exact class, so a subclass does not inherit its parent's
 * entries. applyVariant checks with hasVariant first, then either sets the skin to the variant
 * number or, for 1, runs the class's function through applyCustomVariant.
 */
package com.calvaro.util.variant;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityBanoAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityCanraAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityEmanaAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityHullAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityNoglaAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityShycoAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityMes;
import com.dhanantry.scapeandrunparasites.entity.monster.focused.EntityShycoFocused;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityButhol;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityGothol;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityNuuh;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityRathol;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityDorpa;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfVillager;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.head.EntityInfVillagerHead;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityBano;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityCanra;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityEmana;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityHull;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityLum;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityNogla;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityAlafha;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityAnged;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityEsor;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityFlog;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityGanro;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityOmboo;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityOrch;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityPheon;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityVesta;
import com.dhanantry.scapeandrunparasites.util.SRPAttributes;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.calvaro.enchantment.EnchantmentAugment;
import com.calvaro.util.biomass.BioCost;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Function;

import net.minecraft.entity.SharedMonsterAttributes;

public class VariantManager {

	/**
	 * Classes allowed variant 5; like the three sets below, it stays empty until processVariants
	 * runs.
	 */
	public static HashSet<Class<?>> HAS_VIRAL = new HashSet<>();
	/**
	 * Classes allowed variant 6.
	 */
	public static HashSet<Class<?>> HAS_BERZERKING = new HashSet<>();
	/**
	 * Classes allowed variant 7.
	 */
	public static HashSet<Class<?>> HAS_BREACHING = new HashSet<>();
	/**
	 * Classes allowed variant -99.
	 */
	public static HashSet<Class<?>> HAS_DEFILED = new HashSet<>();
	/**
	 * No method in this class reads or writes this multimap.
	 */
	public static Multimap<Class<?>, EnchantmentAugment> classToAugment = HashMultimap.create();

	/**
	 * Maps an exact entity class to the function run when variant 1 is applied; a key being
	 * present is what makes variant 1 available, even when its function changes nothing.
	 */
	public static HashMap<Class<?>, Function<EntityParasiteBase, EntityParasiteBase>> CUSTOM_VARIANTS = new HashMap<>();

	/**
	 * Assigns new empty collections instead of emptying the old ones, so any caller still holding
	 * a previous set or map keeps its contents.
	 */
	public static void clear() {
		HAS_VIRAL = new HashSet<>();
		HAS_BERZERKING = new HashSet<>();
		HAS_BREACHING = new HashSet<>();
		HAS_DEFILED = new HashSet<>();
		CUSTOM_VARIANTS = new HashMap<>();
	}

	public static void processVariants() {
		// Fresh sets are assigned here, so a repeat call rebuilds them; CUSTOM_VARIANTS is filled
		// with put instead, so a repeat call overwrites the same keys.
		HAS_VIRAL = Sets.newHashSet(EntityMudo.class, EntityNuuh.class, EntityFlog.class, EntityBano.class, EntityBanoAdapted.class, EntityCanra.class, EntityCanraAdapted.class, EntityShyco.class, EntityShycoAdapted.class, EntityNogla.class, EntityNoglaAdapted.class, EntityShyco.class, EntityShycoAdapted.class);
		// Variant 6 starts as a copy of the viral set and drops only EntityBano, so
		// EntityBanoAdapted still has variant 6.
		HAS_BERZERKING = new HashSet<>();
		HAS_BERZERKING.addAll(HAS_VIRAL);
		HAS_BERZERKING.remove(EntityBano.class);
		HAS_DEFILED = Sets.newHashSet(EntityMudo.class);
		HAS_BREACHING = Sets.newHashSet(EntityFlog.class, EntityOrch.class, EntityAlafha.class, EntityGanro.class, EntityOmboo.class, EntityAnged.class, EntityEsor.class, EntityLum.class, EntityEmana.class, EntityEmanaAdapted.class, EntityHull.class, EntityHullAdapted.class, EntityBano.class, EntityBanoAdapted.class, EntityCanra.class, EntityCanraAdapted.class, EntityShyco.class, EntityShycoAdapted.class, EntityNogla.class, EntityNoglaAdapted.class, EntityShyco.class, EntityShycoAdapted.class);

		// Shared by the adapted and focused classes, so both get the same averaged stats.
		Function<EntityParasiteBase, EntityParasiteBase> shyco = (parasite) -> {
			// Base becomes the mean of the two health values; e.g. 20 and 40 give 30. The attack
			// base below is likewise the mean of the two attack values.
			parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((SRPAttributes.SHYCO_HEALTH + SRPAttributes.SHYCO_A_HEALTH) * 0.5);
			parasite.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((SRPAttributes.SHYCO_ATTACK_DAMAGE + SRPAttributes.SHYCO_A_ATTACK_DAMAGE) * 0.5);
			// Current health is set to the new base right after the change, so the entity starts
			// full at the new value instead of keeping its old amount; each later function that
			// changes the health-derived attribute repeats this step.
			parasite.func_70606_j((float) parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
			return parasite;
		};

		// Identity function: classes mapped to it gain variant 1 and skin 1 with no stat change.
		Function<EntityParasiteBase, EntityParasiteBase> empty = (parasite) -> parasite;

		CUSTOM_VARIANTS.put(EntityShycoAdapted.class, shyco);
		CUSTOM_VARIANTS.put(EntityShycoFocused.class, shyco);
		CUSTOM_VARIANTS.put(EntityMes.class, (parasite) -> {
			// Halves the base taken from THRALL_HEALTH and multiplies the one from
			// THRALL_ATTACK_DAMAGE by 1.5; e.g. 40 and 6 give 20 and 9.
			parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(SRPAttributes.THRALL_HEALTH * 0.5);
			parasite.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(SRPAttributes.THRALL_ATTACK_DAMAGE * 1.5);
			parasite.func_70606_j((float) parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
			return parasite;
		});
		CUSTOM_VARIANTS.put(EntityButhol.class, empty);
		// Sets one attribute's base to a fixed 0.3 and leaves health untouched, so no health reset
		// follows.
		Function<EntityParasiteBase, EntityParasiteBase> carrier = (parasite) -> {
			parasite.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			return parasite;
		};
		CUSTOM_VARIANTS.put(EntityGothol.class, carrier);
		CUSTOM_VARIANTS.put(EntityRathol.class, carrier);
		CUSTOM_VARIANTS.put(EntityDorpa.class, (parasite) -> {
			parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(SRPAttributes.DORPA_HEALTH * 0.5);
			// The attack factor here is 1.25 rather than 1.5; e.g. a DORPA_ATTACK_DAMAGE of 8
			// gives 10.
			parasite.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(SRPAttributes.DORPA_ATTACK_DAMAGE * 1.25);
			parasite.func_70606_j((float) parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
			return parasite;
		});
		CUSTOM_VARIANTS.put(EntityInfVillager.class, empty);
		CUSTOM_VARIANTS.put(EntityInfVillagerHead.class, empty);
		// Same halve-and-1.5 pattern as EntityMes; EntityNogla is also in the sets for 5, 6 and 7,
		// so all four variant numbers apply to it.
		CUSTOM_VARIANTS.put(EntityNogla.class, (parasite) -> {
			parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(SRPAttributes.NOGLA_HEALTH * 0.5);
			parasite.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(SRPAttributes.NOGLA_ATTACK_DAMAGE * 1.5);
			parasite.func_70606_j((float) parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
			return parasite;
		});
		// Same pattern again; EntityOrch is also in the variant 7 set.
		CUSTOM_VARIANTS.put(EntityOrch.class, (parasite) -> {
			parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(SRPAttributes.ORCH_HEALTH * 0.5);
			parasite.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(SRPAttributes.ORCH_ATTACK_DAMAGE * 1.5);
			parasite.func_70606_j((float) parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
			return parasite;
		});
		CUSTOM_VARIANTS.put(EntityPheon.class, (parasite) -> {
			parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(SRPAttributes.PHEON_HEALTH * 0.5);
			parasite.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(SRPAttributes.PHEON_ATTACK_DAMAGE * 1.5);
			parasite.func_70606_j((float) parasite.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
			return parasite;
		});
		CUSTOM_VARIANTS.put(EntityVesta.class, (parasite) -> {
			// Multiplies the base from VESTA_ARMOR by 1.5 (e.g. 10 becomes 15) and sets the
			// attribute that carrier sets to 0.3 to 0.1694 instead; health is untouched.
			parasite.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(SRPAttributes.VESTA_ARMOR * 1.5);
			parasite.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1694);
			return parasite;
		});
	}

	public static boolean hasVariant(EntityParasiteBase parasite, int variant) {
		// getClass gives the exact runtime class, matching how every table is keyed.
		return hasVariant(parasite.getClass(), variant);
	}

	public static boolean hasVariant(BioCost cost, int variant) {
		// Checks the class stored in the cost's entry, with the same exact-class rule.
		return hasVariant(cost.getEntry().getEntityClass(), variant);
	}

	public static boolean hasVariant(Class<?> clazz, int variant) {

		// Any number other than 1, 5, 6, 7 and -99 falls through to false.
		switch (variant) {
			case 1:
				return hasCustomVariant(clazz);
			case 5:
				return HAS_VIRAL.contains(clazz);
			case 6:
				return HAS_BERZERKING.contains(clazz);
			case 7:
				return HAS_BREACHING.contains(clazz);
			case -99:
				return HAS_DEFILED.contains(clazz);
		}

		return false;
	}

	public static boolean applyVariant(EntityParasiteBase parasite, int variant) {

		// Checking first leaves the skin unchanged for an unlisted class; the false result tells
		// the caller nothing was applied.
		if (hasVariant(parasite, variant)) {
			if (variant == 1) {
				return applyCustomVariant(parasite);
			} else {
				// For the set-based variants only the skin changes, and its value is the variant
				// number itself, e.g. 7 sets skin 7.
				parasite.setSkin(variant);
				return true;
			}
		}

		return false;
	}

	public static boolean hasCustomVariant(Class<?> clazz) {
		return CUSTOM_VARIANTS.containsKey(clazz);
	}

	public static boolean applyCustomVariant(EntityParasiteBase parasite) {
		// Looked up by exact class; null arises only when this is called directly for a class
		// absent from the map, since applyVariant has already checked.
		Function<EntityParasiteBase, EntityParasiteBase> varfunc = CUSTOM_VARIANTS.get(parasite.getClass());
		if (varfunc == null) {
			return false;
		}
		// The return value is ignored; every registered function changes the parasite in place and
		// returns that same object.
		varfunc.apply(parasite);
		// Skin 1 is set after the stats change, matching the variant number applyVariant
		// dispatched on.
		parasite.setSkin(1);
		return true;
	}
}
