/*
 * Runs a stationary parasite entity that stores biomass and turns it into new parasites of the
 * type it is bound to. Stored biomass, tier and two production flags are kept in synced entity
 * data, so client and server see the same values. Each tick, once the store holds at least one
 * `cost`, the fuse counts down (catching up on ticks the chunk skipped). When the fuse runs out on
 * the server, `cost` is spent and `createParasite` spawns the bound entity. Parasite players
 * deposit biomass with an empty hand, withdraw it or pick the factory up by attacking it, and
 * trade held items for drops, bindings, evolution points or outputs. `asItemStack`, the item
 * constructor and the NBT methods carry binding, tier, name, repair cost and factory enchantments
 * between the entity and its item form.
 */
package com.calvaro.entity.parasites;

import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.dhanantry.scapeandrunparasites.entity.EntityScaryOrb;
import com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud;
import com.dhanantry.scapeandrunparasites.entity.ai.EntityAINearestAttackableTargetStatus;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.item.ItemEPClock;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.calvaro.SRPCCompat;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;
import com.calvaro.enchantment.FactoryEnchantment;
import com.calvaro.entity.IMobCapIgnorable;
import com.calvaro.entity.parasites.ai.EntityAIAbsorbOrUpgrade;
import com.calvaro.entity.parasites.ai.EntityAIHurtByEnemy;
import com.calvaro.init.SRPCEnchantments;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCSounds;
import com.calvaro.item.ItemLivingScalpel;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.recipes.FactoryTrade;
import com.calvaro.recipes.FactoryTradeRecipes;
import com.calvaro.util.EvolutionPhaseData;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.IParasiteFactory;
import com.calvaro.util.MetaItem;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import it.unimi.dsi.fastutil.objects.Object2IntArrayMap;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemClock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EntityParasiteFactory extends EntityPConditionalMalleable implements IParasiteFactory, IMobCapIgnorable {
	
	/**
	 * Registered with defaults in func_70088_a; synced so the client can read them too, e.g.
	 * `hasColonyBlock` decides whether client particles show.
	 */
	public static final DataParameter<Boolean> CAN_PRODUCE = EntityDataManager.func_187226_a(EntityParasiteFactory.class, DataSerializers.field_187198_h);
	public static final DataParameter<Boolean> COLONY_BLOCK = EntityDataManager.func_187226_a(EntityParasiteFactory.class, DataSerializers.field_187198_h);
	public static final DataParameter<Byte> TIER = EntityDataManager.func_187226_a(EntityParasiteFactory.class, DataSerializers.field_187191_a);
	public static final DataParameter<Integer> BIOMASS = EntityDataManager.func_187226_a(EntityParasiteFactory.class, DataSerializers.field_187192_b);
	/**
	 * NBT key set to true on every stack produced by makeParasiteDrops.
	 */
	public static final String ALIVE = "alive";

	/**
	 * Capacity checked by addBiomass; a plain field, not synced, restored from NBT as
	 * "maxBiomass".
	 */
	public int getMaxBiomass() {
		return maxBiomass;
	}

	public void setMaxBiomass(int maxBiomass) {
		this.maxBiomass = maxBiomass;
	}

	/**
	 * Holds only FactoryEnchantment entries, filled from the item at creation or from NBT; used
	 * for the item form, spawn hooks and the undying drop.
	 */
	protected Map<FactoryEnchantment, Integer> enchants = new Object2IntArrayMap<>();
	/**
	 * Registry name of the entity this factory produces; empty means unbound, and the tick loop
	 * then never produces.
	 */
	protected String bound;
	/**
	 * `cost` is the biomass spent per spawned parasite and the base step for deposits, withdrawals
	 * and drop trades.
	 */
	protected int cost, maxBiomass;

	public boolean canProduce() {
		return this.field_70180_af.func_187225_a(CAN_PRODUCE);
	}

	public void setCanProduce(boolean canProduce) {
		this.field_70180_af.func_187227_b(CAN_PRODUCE, canProduce);
	}

	public boolean hasColonyBlock() {
		return this.field_70180_af.func_187225_a(COLONY_BLOCK);
	}

	public void setColonyBlock(boolean block) {
		this.field_70180_af.func_187227_b(COLONY_BLOCK, block);
	}

	public int getBiomass() {
		return this.field_70180_af.func_187225_a(BIOMASS);
	}

	public void setBiomass(int biomass) {
		this.field_70180_af.func_187227_b(BIOMASS, biomass);
	}

	/**
	 * All or nothing: a deposit that would overflow is refused rather than partly taken, e.g.
	 * stored 90, max 100, add 20 returns false and changes nothing. A negative amount is handed to
	 * spendBiomass. Success sets a short cooldown that makes extractBiomass do nothing until it
	 * runs down.
	 */
	public boolean addBiomass(int add) {
		if (add < 0) return spendBiomass(-add);
		if (getBiomass() + add > maxBiomass) return false;
		setBiomass(MathHelper.func_76125_a(getBiomass() + add, 0, maxBiomass));
		operationCooldown = 5;
		return true;
	}

	/**
	 * Mirror of addBiomass: stored 30, spend 50 returns false untouched; a negative amount becomes
	 * a deposit.
	 */
	public boolean spendBiomass(int spend) {
		if (spend < 0) return addBiomass(-spend);
		if (getBiomass() < spend) return false;
		setBiomass(MathHelper.func_76125_a(getBiomass() - spend, 0, maxBiomass));
		operationCooldown = 5;
		return true;
	}
	
	@Override
	public boolean func_70648_aU() {
		return true;
	}
	
	/**
	 * These empty overrides replace the parent's contact and knockback handling with nothing, so
	 * the factory is not pushed around.
	 */
	@Override
	public void func_70108_f(Entity entityIn) {}
	
	@Override
	protected void func_82167_n(Entity entityIn) {}
	
	@Override
	public void func_70653_a(Entity entityIn, float strength, double xRatio, double zRatio) {}
	
	@Override
	public boolean func_96092_aw() {
		return false;
	}
	
	/**
	 * The item is built before the parent handler runs so it reflects the factory as it was when
	 * death began.
	 */
	@Override
	public void func_70645_a(DamageSource cause) {
		ItemStack stack = asItemStack();
		super.func_70645_a(cause);

		if (field_70170_p.field_72995_K) return;
		
		// Leaves if health is still above zero after the parent handler.
		if (this.func_110143_aJ() > 0.0F) {
			return;
		}
		
		// With the undying enchantment enabled in config and present, the factory drops itself as
		// an item carrying its binding, tier and enchantments.
		if (ConfigMain.enchantments.undying.enabled && enchants.containsKey(SRPCEnchantments.UNDYING)) {
			EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, stack);
			entityitem.func_174869_p();
			field_70170_p.func_72838_d(entityitem);
		}
	}
	
	/**
	 * World time seen on the previous update; -1 means not yet set, and the tick loop seeds it to
	 * one tick earlier.
	 */
	protected long lastTick = -1;
	/**
	 * Ticks left before the next spawn; reset to maxFuse after a spawn or while the store is short
	 * of `cost`.
	 */
	protected int fuse;
	/**
	 * operationCooldown throttles extractBiomass; both add and spend set it to 5, extraction sets
	 * it to 10.
	 */
	protected int maxFuse, operationCooldown;
	/**
	 * Ticks until the factory may retaliate again; set to 100 after a retaliation.
	 */
	protected int retaliateT;
	
	public int getFuse() {
		return fuse;
	}
	
	public void setFuse(int fuse) {
		this.fuse = fuse;
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		field_70180_af.func_187214_a(CAN_PRODUCE, true);
		field_70180_af.func_187214_a(COLONY_BLOCK, false);
		field_70180_af.func_187214_a(TIER, (byte) 0);
		field_70180_af.func_187214_a(BIOMASS, 0);
	}
	
	/**
	 * Targets players, and other living mobs when mobattacking is on; retaliates on whoever hurts
	 * it; its own tasks are swimming and absorbing or upgrading.
	 */
	@Override
	protected void func_184651_r() {
		this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTargetStatus<>(this, EntityPlayer.class, 0, false, false, null, SRPConfig.primitiveSneakPen, SRPConfig.primitiveInviPen));
        
		if (SRPConfig.mobattacking) {
			this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTargetStatus<>(this, EntityLiving.class, 0, false, false, null, SRPConfig.primitiveSneakPen, SRPConfig.primitiveInviPen));
		}
        
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByEnemy(this, true, new Class[] {}));
        
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(1, new EntityAIAbsorbOrUpgrade(this));
    }
	
	/**
	 * Removes the inherited wander, follow and jump tasks so the factory never moves on its own.
	 * Defaults describe an unbound tier 0 factory: cost 50, fuse 20, capacity for bloom 0.
	 */
	public EntityParasiteFactory(World worldIn) {
		super(worldIn);
		this.field_70714_bg.func_85156_a(this.aiWander);
        this.field_70714_bg.func_85156_a(this.folow);
        this.field_70714_bg.func_85156_a(this.jumpT);
		this.func_70101_b(0, 0);
		this.field_70127_C = this.field_70126_B = 0;
		func_70105_a(0.75f, 0.75f);
		bound = "";
		cost = 50;
		fuse = maxFuse = 20;
		maxBiomass = ParasitePlayer.getMaxBiomassForBloom(0);
		type = 100;
		MiniDamage = 0;
		field_70728_aV = 0;
		valueEvDeath = 1;
		borderOrb = 0;
		retaliateT = 0;
		canD = false;
		operationCooldown = 0;
	}
	
	/**
	 * Repair cost carried over from the item and written back in asItemStack, so anvil costs
	 * survive placing and picking up.
	 */
	int repairCost = 0;
	
	public EntityParasiteFactory(World worldIn, ItemStack stack) {
		this(worldIn);
		ParasiteInteractions.setFactorySpawned(this, true);
		// Runs while `bound` is still the empty string set by the base constructor; setResult
		// below overwrites this flag when the item's binding has a known cost.
		this.setCanProduce(!MiscArray.isBanned(bound, ConfigMain.factoryBehavior.produceBlacklist, ConfigMain.factoryBehavior.produceWhitelist));
		if (stack.func_77973_b() instanceof ItemParasiteFactory) {
			if (stack.func_82838_A() > 0) repairCost = stack.func_82838_A();
			this.bound = ItemParasiteFactory.getBoundEntity(stack);
			setTier(ItemParasiteFactory.getTier(stack));
			// A binding with no BioCost is cleared, and the cost becomes a tenth of the tier's
			// biomass capacity.
			BioCost bioCost = BiomassManager.get(bound);
			if (bioCost != null) {
				setResult(bioCost);
			} else {
				bound = "";
				cost = ParasitePlayer.getMaxBiomassForBloom(getTier()) / 10;
			}
			// The capacity is never below one `cost`, so at least one spawn's worth fits: capacity
			// 300 with cost 500 gives 500.
			maxBiomass = Math.max(ParasitePlayer.getMaxBiomassForBloom(getTier()), cost);
		}

		// Health scales with tier: config health × global multiplier × (tier + 1), e.g. tier 2
		// triples it; the factory then starts at full health.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(ConfigMobs.factory.health * SRPConfig.globalHealthMultiplier * (getTier() + 1));
		func_70606_j((float)func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
		
		// Only tier 2 and above launch a scary orb when retaliating.
		this.canAdapt = getTier() > 1;
		setMallFields(getTier());
		// Size grows by 0.5 per tier: 0.65 at tier 0, 1.65 at tier 2.
		func_70105_a(0.65f + 0.5f * getTier(), 0.65f + 0.5f * getTier());
		
		// Only factory enchantments are kept; each gets its creation hook with its level before
		// being stored.
		for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.func_82781_a(stack).entrySet()) {
			Enchantment enchant = entry.getKey();
			if (enchant instanceof FactoryEnchantment) {
				((FactoryEnchantment) enchant).onFactoryCreation(this, entry.getValue());
				enchants.put((FactoryEnchantment) enchant, entry.getValue());
			}
		}
	}
	
	public boolean isEnchanted() {
		return !enchants.isEmpty();
	}

    /**
     * Parasite players never damage the factory: a direct hit (immediate source equals the
     * attacker) on the server withdraws biomass instead. With the requiem compat loaded, an
     * attacker it maps to a player is treated the same way.
     */
    @Override
	public boolean func_70097_a(@Nonnull DamageSource source, float amount) {

		if (source.func_76346_g() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) source.func_76346_g();
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if (SRPCCompat.requiem.isLoaded() && SRPCCompat.requiem.act(player) != null) return false;
			if (parasitePlayer != null && parasitePlayer.isParasite()) {
				if (!field_70170_p.field_72995_K && source.func_76364_f() == player) {
					extractBiomass(player, parasitePlayer);
				}
				return false;
			}
		} else if (SRPCCompat.requiem.isLoaded()) {
			Object obj = SRPCCompat.requiem.act(source.func_76346_g(), false);
			if (obj instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer)obj;
				ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
				if (parasitePlayer != null && parasitePlayer.isParasite()) {
					if (!field_70170_p.field_72995_K && source.func_76364_f() == source.func_76346_g()) {
						extractBiomass(player, parasitePlayer);
					}
					return false;
				}
			}
		}
		// Normal damage path; on a hit from a non-parasite living attacker, and only when
		// retaliateT has run out, it starts a 100-tick cooldown and spawns a toxic cloud (plus an
		// orb when canAdapt).
		boolean flag = super.func_70097_a(source, amount);
		if (flag) {
			if (retaliateT < 1 && (source.func_76346_g() instanceof EntityLivingBase) && !ParasiteInteractions.isParasite((EntityLivingBase) source.func_76346_g())) {
				retaliateT = 100;
				
				if (!field_70170_p.field_72995_K) {
					spawnLingeringCloud();
					if (canAdapt) {
						EntityScaryOrb orb = new EntityScaryOrb(field_70170_p, this, fuseOrb, orbStartTimer);
						orb.func_82149_j(this);
						field_70170_p.func_72838_d(orb);
						func_184185_a(SRPSounds.ORB_S, 1, 1);
					}
				}
			}
		}
		
		return flag;
	}
	
	/**
	 * Needs an empty main hand, a living factory and an expired cooldown, then blocks repeats for
	 * 10 ticks. A standing player with room gets min(stored, cost) capped to the room left: stored
	 * 120, cost 50, room 30 gives 30. A sneaking or full player instead picks the whole factory up
	 * as an item and receives all stored biomass. That needs a free inventory slot and a bloom at
	 * least the factory's tier.
	 */
	protected void extractBiomass(EntityPlayer player, ParasitePlayer parasitePlayer) {
		if (!player.func_184614_ca().func_190926_b()) return;
		if (!func_70089_S()) return;
		if (operationCooldown > 0) return;
		this.operationCooldown = 10;
		
		if (!player.func_70093_af() && !parasitePlayer.hasMaxBiomass()) {
			int add = Math.min(getBiomass(), getCost());
			// An empty store ends the withdrawal before the sound plays.
			if (add == 0) return;
			int sub = Math.max(0, parasitePlayer.getMaxBiomass() - parasitePlayer.getBiomass());
			if (sub < add) add = sub;
			// Biomass leaves the factory only after the player accepted it, so a refusal loses
			// nothing.
			if (ParasiteInteractions.addBiomass(player, parasitePlayer, add)) {
				spendBiomass(add);
			}
			
			func_184185_a(SRPSounds.FLESH_EAT, 1, 1);
		} else if (player.field_71071_by.func_70447_i() == -1 || getTier() > parasitePlayer.getBloom()) return;
		else {
			field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1, 1);
			
			ItemStack stack = asItemStack();
			int biomass = getBiomass();
			
			// The factory is removed before the item and biomass are handed over, using the values
			// read just above.
			field_70170_p.func_72900_e(this);
			ParasiteInteractions.giveItem(player, stack);
			ParasiteInteractions.addBiomass(player, parasitePlayer, biomass);
		}
	}
	
	/**
	 * The cloud starts at the factory's width and height, waits 10 ticks, lasts twice its default
	 * duration and shrinks by radius/duration per tick to reach zero at the end. Amplifiers follow
	 * the tier: tier 4 gives 2 for the first effect and 1 for VIRA_E. VIRA_E is added only above
	 * tier 2.
	 */
	protected void spawnLingeringCloud() {
        EntityToxicCloud toxicCloud = new EntityToxicCloud(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v);
        toxicCloud.setRadius(this.field_70130_N, this.field_70131_O);
        toxicCloud.setWaitTime(10);
        toxicCloud.setDuration(toxicCloud.getDuration() * 2);
        toxicCloud.setRadiusPerTick(-toxicCloud.getRadius() / (float)toxicCloud.getDuration());
        toxicCloud.addEffect(new PotionEffect(MobEffects.field_82731_v, 300, getTier() / 2));
        
        if (getTier() > 2) {
        	toxicCloud.addEffect(new PotionEffect(SRPPotions.VIRA_E, 300, getTier() / 2 - 1));
        }
        
        toxicCloud.addEffect(new PotionEffect(SRPPotions.COTH_E, 3600, 0, true, false));
        field_70170_p.func_72838_d(toxicCloud);
	}
	
	/**
	 * Creates an item with the exact same binding as this parasite factory, tier and name included.
	 * @return an itemstack encoded with the NBT and other relevant values
	 */
	public ItemStack asItemStack() {
		ItemStack stack = new ItemStack(SRPCItems.FACTORY, 1);
		ItemParasiteFactory.setBoundEntity(stack, bound);
		ItemParasiteFactory.setTier(stack, getTier());
		if (this.func_145818_k_()) stack.func_151001_c(this.func_95999_t());
		if (repairCost > 0) stack.func_82841_c(repairCost);
		// Writes each stored enchantment back at its level, so the item carries them into the next
		// placement.
		enchants.forEach(stack::func_77966_a);
		return stack;
	}
	
	/**
	 * Targets that the parent orb effect hit and that are not parasites also get a stacking DLER_E
	 * effect.
	 */
	@Override
	public boolean scaryOrbEffect(EntityLivingBase in, int totalMobs) {
		boolean flag = super.scaryOrbEffect(in, totalMobs);
		if (flag && !ParasiteInteractions.isParasite(in)) {
			SRPPotions.applyStackPotion(SRPPotions.DLER_E, in, 300, 1);
		}
		return flag;
	}
	
	/**
	 * Copies binding, tier, cost, fuse length and production flag from the BioCost and restarts
	 * the fuse at full length.
	 */
	public void setResult(BioCost bioCost) {
		this.bound = bioCost.getResourceLocation().toString();
		setTier(bioCost.getTier());
		this.cost = bioCost.getBiomassCost();
		this.maxFuse = bioCost.getFuseTime(field_70170_p);
		this.setFuse(maxFuse);
		this.setCanProduce(bioCost.canProduce());
	}

	@Override
	@Nullable
	protected SoundEvent func_184639_G() {
		// A bound factory with a target makes the death-flesh sound; otherwise it growls.
		return !bound.isEmpty() && this.func_70638_az() != null ? SRPSounds.FLESH_DEATH : SRPSounds.FLESH_GROWL;
	}
	
	@Override
    public void func_180430_e(float distance, float damageMultiplier) {
		// Falls shorter than 18 blocks are ignored entirely.
		if (distance < 18) return;
		
		super.func_180430_e(distance, damageMultiplier);
    }
	
	@Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Base health here is the tier 0 value; the item constructor rescales it by tier.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(ConfigMobs.factory.health * SRPConfig.globalHealthMultiplier);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(ConfigMobs.factory.armor * SRPConfig.globalArmorMultiplier);
        this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(ConfigMobs.factory.armorToughness);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(8.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D);
    }
	
	@Override
	public int getParasiteIDRegister() {
		return 205;
	}
	
	public byte getTier() {
		return this.field_70180_af.func_187225_a(TIER);
	}
	
	/**
	 * Also updates the malleable fields for the new tier, so set the tier through this method
	 * rather than the data parameter.
	 */
	public void setTier(byte tier) {
		this.field_70180_af.func_187227_b(TIER, tier);
		this.setMallFields(tier);
	}
	
	public String getBound() {
		return this.bound;
	}
	
	public void setBound(String bound) {
		this.bound = bound;
	}
	
	/**
	 * Missing int keys read as 0, so old or partial tags give an empty store and zero capacity.
	 * Size is not saved, so it is recomputed from the tier read just before.
	 */
	@Override
	public void func_70037_a(@Nonnull NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.setBiomass(compound.func_74762_e("biomass"));
		this.setMaxBiomass(compound.func_74762_e("maxBiomass"));
		this.setCost(compound.func_74762_e("cost"));
		this.setFuse(compound.func_74762_e("fuse"));
		this.setMaxFuse(compound.func_74762_e("maxFuse"));
		this.setCanProduce(compound.func_74767_n("canProduce"));
		this.setColonyBlock(compound.func_74767_n("colonyBlock"));
		this.setTier(compound.func_74771_c("tier"));
		this.func_70105_a(0.65f + 0.5f * getTier(), 0.65f + 0.5f * getTier());
		this.setBound(compound.func_74779_i("bound"));
		this.retaliateT = compound.func_74762_e("retaliateT");
		this.lastTick = compound.func_74763_f("lastTick");
		this.operationCooldown = compound.func_74762_e("operationCooldown");
		// Enchantments are rebuilt from a compound list (tag type 10) of registry id and level;
		// ids that do not resolve to factory enchantments are dropped.
		enchants = new Object2IntArrayMap<>();
		NBTTagList list = compound.func_150295_c("ench", 10);
		for (int i = 0; i < list.func_74745_c(); ++i) {
			NBTTagCompound tag = list.func_150305_b(i);
			String str = tag.func_74779_i("id");
			int lvl = tag.func_74762_e("lvl");
			Enchantment ench = Enchantment.field_185264_b.func_82594_a(new ResourceLocation(str));
			if (ench instanceof FactoryEnchantment) {
				enchants.put((FactoryEnchantment) ench, lvl);
			}
		}
		this.repairCost = compound.func_74762_e("RepairCost");
	}
	
	@Override
	public void func_70014_b(@Nonnull NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74768_a("biomass", this.getBiomass());
		compound.func_74768_a("maxBiomass", this.getMaxBiomass());
		compound.func_74768_a("cost", this.getCost());
		compound.func_74768_a("fuse", this.getFuse());
		compound.func_74768_a("maxFuse", this.getMaxFuse());
		compound.func_74757_a("canProduce", this.canProduce());
		compound.func_74757_a("colonyBlock", this.hasColonyBlock());
		compound.func_74774_a("tier", this.getTier());
		compound.func_74778_a("bound", this.getBound());
		compound.func_74768_a("retaliateT", this.retaliateT);
		compound.func_74772_a("lastTick", this.lastTick);
		compound.func_74768_a("operationCooldown", operationCooldown);
		NBTTagList list = new NBTTagList();
		// Enchantments without a registry name are skipped, since readEntityFromNBT looks them up
		// by that name.
		for (Map.Entry<FactoryEnchantment, Integer> entry : enchants.entrySet()) {
			FactoryEnchantment ench = entry.getKey();
			if (ench.getRegistryName() == null) continue;
			NBTTagCompound nb = new NBTTagCompound();
			nb.func_74778_a("id", ench.getRegistryName().toString());
			nb.func_74768_a("lvl", entry.getValue());
			list.func_74742_a(nb);
		}
		compound.func_74782_a("ench", list);
		compound.func_74768_a("RepairCost", repairCost);
	}
	
	@Override
	public void func_70636_d() {
		// Rotation is zeroed every tick so the model never turns. On the server the previous x/z
		// are pinned and an extra 0.5 downward speed is added while airborne, so it drops straight
		// down.
		field_70125_A = 0;
		field_70127_C = 0;
		field_70177_z = 0;
		field_70759_as = 0;
		field_70126_B = 0;
		field_70758_at = 0;
		if (!field_70170_p.field_72995_K) {
			field_70169_q = field_70165_t;
			field_70166_s = field_70161_v;

			if (!field_70122_E) field_70181_x -= 0.5;
		}
		this.liquidLeap = -100;
		super.func_70636_d();
		// Kill count is reset each tick, so it never accumulates.
		this.setKillC(0);
		if (retaliateT > 0) retaliateT--;
		if (operationCooldown > 0) operationCooldown--;
		
		long currentTick = field_70170_p.func_82737_E();
		
		// Seeding one tick back makes the first update count as a normal single-tick step instead
		// of a catch-up.
		if (lastTick < 0) lastTick = currentTick - 1;
		
		// Once a second the server heals 1/20 of current health (40 health heals 2). Above tier 4,
		// with colonies and needsColony on, production is blocked unless a colony is in range;
		// otherwise the block is cleared.
		if (!field_70170_p.field_72995_K && field_70173_aa % 20 == 0) {
			this.func_70691_i(this.func_110143_aJ() / 20);
			
			if (getTier() > 4 && SRPConfigWorld.coloniesActivated && ConfigMain.factoryBehavior.needsColony) this.setColonyBlock(!ParasiteInteractions.isInRangeOfColony(field_70170_p, func_180425_c(), ConfigMain.factoryBehavior.colonyDistance, 0));
			else this.setColonyBlock(false);
		}
		
		if (!bound.isEmpty() && canProduce()) {
			if (field_70173_aa % 20 == 0) {
				if (!hasColonyBlock() && field_70170_p.field_72995_K) {
					spawnParticles(SRPEnumParticle.GCLOUD, 0x7F, 0, 0);
					spawnParticles(SRPEnumParticle.BIOMASS, 0, 0, 0);
				}
			}
			// The fuse only advances while the store holds a full `cost`; until then it is held at
			// maxFuse.
			if (getBiomass() < cost && fuse >= 1) {
				fuse = maxFuse;
			} else {
				// The fuse does not count down while func_70027_ad() holds or while the colony
				// block is set.
				if (!func_70027_ad() && fuse > 0 && !hasColonyBlock()) {
					// catch up on ticks missed while the chunk was not updated
					if (currentTick > lastTick + 1) {
						long dist = currentTick - lastTick;
						if (dist < 0) dist = 0;
						if (dist < maxFuse) {
							fuse -= dist;
						} else {
							fuse = 0;
						}
					} else fuse--;
				}

				// The client resets its fuse copy too but only the server spends and spawns.
				if (fuse < 1) {
					fuse = maxFuse;
					if (!field_70170_p.field_72995_K) {
						spendBiomass(cost);
						particleStatus((byte) 7);
						createParasite();
					}
				}
			}
		}
		
		// Recorded last so the next update measures the gap since this one.
		lastTick = currentTick;
	}
	
	public int canBeStored() {
		return 999;
	}
	
	public float func_70603_bj()
    {
        // Grows with tier: 1 at tier 0, 1.5 at tier 1.
        return 1f + 0.5f * getTier();
    }
	
	/**
	 * An item counts as a sword if it is an ItemSword, has a tool class containing "sword", or its
	 * registry name matches the otherSwords config list.
	 */
	public static boolean isSword(ItemStack stack) {
		if (stack.func_77973_b() instanceof ItemSword) return true;
		Set<String> toolClasses = stack.func_77973_b().getToolClasses(stack);
		for (String toolClass : toolClasses) {
			if (toolClass.contains("sword")) return true;
		}
		return stack.func_77973_b().getRegistryName() != null && MiscArray.isBanned(stack.func_77973_b().getRegistryName().toString(), ConfigMain.factoryBehavior.otherSwords, false);
	}
	
	@ParametersAreNonnullByDefault
	@Override
	protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
		// The client only reports the click as handled; every effect happens on the server.
		if (field_70170_p.field_72995_K) return true;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		
		if (parasitePlayer == null || !parasitePlayer.isParasite()) return false;
		
		if (SRPCCompat.requiem.act(player) != null) return false;
		
		// Burning or dead factories refuse interaction.
		if (func_70027_ad() || this.field_70128_L) return false;
		
		ItemStack stack = player.func_184586_b(hand);
		
		if (stack.func_190926_b()) {
			// Empty hand deposits one cost, or five when sneaking, capped by the player's biomass
			// and the room left: cost 50 sneaking → 250, player has 180 → 180, room 100 → 100.
			int add = player.func_70093_af() ? cost * 5 : cost;
			
			if (add > parasitePlayer.getBiomass()) add = parasitePlayer.getBiomass();
			if (getBiomass() + add > maxBiomass) add = maxBiomass - getBiomass();
			
			if (add == 0) return true;
			
			func_184185_a(SRPSounds.FLESH_EAT, 1, 1);
			
			// The factory is credited only after the player was charged, and the precomputed cap
			// keeps addBiomass from refusing.
			if (ParasiteInteractions.spendBiomass(player, parasitePlayer, add)) {
				addBiomass(add);
			}
		} else {
			// Sword drops: the price is cost scaled by dropFactor (dropFactorScalpel for a living
			// scalpel). Items that are themselves trade inputs skip this step.
			if (ConfigMain.factoryBehavior.canMakeDrops && isSword(stack) && !FactoryTradeRecipes.inputs.contains(new MetaItem(stack))) {
				int add = cost;
				add = MathHelper.func_76143_f(add * ((stack.func_77973_b() instanceof ItemLivingScalpel) ? ConfigMain.factoryBehavior.dropFactorScalpel : ConfigMain.factoryBehavior.dropFactor));
				if (add == 0) return true;
				Set<ItemStack> drops = makeParasiteDrops(player, stack);
				if (drops.isEmpty()) {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.nodrops"), true);
				} else {
					// With scalpelAntiBreak on, a damageable scalpel with one use left is refused
					// so the trade cannot break it; scalpels whose max damage is 1 are exempt.
					if (ConfigMain.items.scalpelAntiBreak && stack.func_77973_b() instanceof ItemLivingScalpel && stack.func_77984_f() && stack.func_77958_k() - stack.func_77952_i() == 1 && stack.func_77958_k() != 1) {
						player.func_146105_b(new TextComponentTranslation("message.calvaro.scalpelbreak"), true);
						return true;
					} else if (ParasiteInteractions.spendBiomass(player, parasitePlayer, add)) {
						stack.func_77972_a(1, player);
						player.field_71071_by.func_70296_d();
						for (ItemStack dropStack : drops) {
							EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, dropStack);
							field_70170_p.func_72838_d(item);
							func_184185_a(SRPSounds.CYST_EATING, 1, 1);
						}
					} else {
						player.func_146105_b(new TextComponentTranslation("message.calvaro.trade.more", add), true);
					}
				}
			}
			
			// Whatever happened in the drop step, the same held stack still goes through the
			// checks below. A factory item can be bound only while unbound, only to a binding with
			// a known cost, and only by a player whose bloom reaches this tier.
			if (stack.func_77973_b() instanceof ItemParasiteFactory) {
				if (!ItemParasiteFactory.getBoundEntity(stack).isEmpty()) return true;
				BioCost cost = BiomassManager.get(getBound());
				if (cost == null || parasitePlayer.getBloom() < getTier()) return true;
				if (ItemParasiteFactory.canBind(stack, cost)) {
					ItemParasiteFactory.setBoundEntity(stack, cost.toString());
					ItemParasiteFactory.setTier(stack, cost.getTier());
					player.field_71071_by.func_70296_d();
				}
			} else {
				// Evolution trades come first; only when they do not apply does the held stack go
				// to the regular trade recipes.
				if (!addEvoForItemStack(player, stack)) {
					int count = player.func_70093_af() ? stack.func_190916_E() : 1;

					ItemStack output = FactoryTradeRecipes.getOutput(player, this, stack, count);
					// No matching trade leaves the interaction unhandled.
					if (output == null) return false;

					int maxStack = output.func_77976_d();
					// Outputs are handed out in full stacks: 40 inputs with a max stack of 16 give
					// 16, 16 and then 8, with the input shrunk by the same amounts.
					if (count > maxStack && maxStack > 0) {
						output.func_190920_e(maxStack);
						while (count > maxStack) {
							stack.func_190918_g(maxStack);
							ParasiteInteractions.giveItem(player, output.func_77946_l());
							count -= maxStack;
						}
						stack.func_190918_g(count);
						output.func_190920_e(count);
						ParasiteInteractions.giveItem(player, output);
						player.field_71071_by.func_70296_d();
					} else {
						stack.func_190918_g(count);
						player.field_71071_by.func_70296_d();
						ParasiteInteractions.giveItem(player, output);
					}
				} else player.field_71071_by.func_70296_d();
			}
		}
		
		return true;
	}
	
	@ParametersAreNonnullByDefault
	public boolean addEvoForItemStack(EntityPlayer player, ItemStack stack) {
		// Clocks only report the player's evolution phase, kills and cooldown, then return false
		// so the trade path still runs.
		if (SRPConfigSystems.useEvolution && (stack.func_77973_b() instanceof ItemClock || stack.func_77973_b() instanceof ItemEPClock)) {
			EvolutionPhaseData data = EvolutionPhaseManager.get(field_70170_p, player, player.func_180425_c());
			if (data.getCooldown() > 0) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.getpointscooldown", data.getEvolutionPhase(), data.getTotalKills(), data.getCooldown()), false);
			} else player.func_146105_b(new TextComponentTranslation("message.calvaro.getpoints", data.getEvolutionPhase(), data.getTotalKills()), false);
			return false;
		}
		if (!FactoryTradeRecipes.inputs.contains(new MetaItem(stack))) return false;
		int count = player.func_70093_af() ? stack.func_190916_E() : 1;
		boolean tierFail = false;
		int failTier = 0;
		// Only trades with an empty output pay evolution points; the first valid trade within this
		// tier is used. A too-high trade is remembered, and the last one found sets the tier named
		// in the message.
		for (FactoryTrade trade : FactoryTradeRecipes.trades) {
			if (trade.out.empty && trade.in.isValid(stack)) {
				if (getTier() < trade.tier) {
					tierFail = true;
					failTier = trade.tier;
				} else {
					int payout = trade.ep;
					int add = payout * count;
					// If adding kills fails and xpRequireE is set, nothing is consumed or paid.
					// Otherwise the payout's XP times count is granted and count items are
					// consumed, whether or not points were added.
					boolean points = ParasiteInteractions.addKillsOnPlayerBehalf(this.func_180425_c(), player, add, field_70170_p, true);
					if (!points && ConfigMain.factoryBehavior.xpRequireE) {
						if (SRPConfigSystems.useEvolution) {
							EvolutionPhaseData data = EvolutionPhaseManager.get(field_70170_p, player, player.func_180425_c());
							if (data.getCooldown() > 0) {
								player.func_146105_b(new TextComponentTranslation("message.calvaro.evocooldown"), true);
							}
						}
						return false;
					} else {

						int xp = MathHelper.func_151239_c(payout);
						player.func_71023_q(xp * count);
						stack.func_190918_g(count);
						func_184185_a(SRPSounds.FLESH_EAT, 1, 1);
						func_184185_a(SoundEvents.field_187604_bf, 1, 1);
						if (points) {
							player.func_146105_b(new TextComponentTranslation("message.calvaro.addpoints", add), true);
						}
						return true;
					}
				}
			}
		}

		if (tierFail) {
			player.func_146105_b(new TextComponentTranslation("message.calvaro.trade.tierfail", failTier), true);
		}
		return false;
	}
	
	/**
	 * Drops are rolled from a temporary instance of the bound type placed at the factory. The
	 * bonus is the number of unique relatives plus, for a living scalpel, lootingDropFactor ×
	 * looting level cut to an int. An unknown binding gives no drops.
	 */
	private Set<ItemStack> makeParasiteDrops(EntityPlayer player, ItemStack is) {
		BioCost cost = BiomassManager.get(bound);
		if (cost == null) return new HashSet<>();
		EntityParasiteBase lootee = cost.newInstance(field_70170_p);
		lootee.func_82149_j(this);
		// The bonus counts relatives of the interacting player, so a richer collection of bindings
		// raises the roll.
		Set<ItemStack> items = ParasiteInteractions.rollDrop(lootee, this.getNumUniqueRelatives(player) + (is.func_77973_b() instanceof ItemLivingScalpel ? (int) (ConfigMain.factoryBehavior.lootingDropFactor * ForgeHooks.getLootingLevel(lootee, player, DamageSource.func_76365_a(player))) : 0));
		for (ItemStack stack : items) {
			if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a(ALIVE, true);
		}
		return items;
	}

	@Override
	protected void func_70623_bb() {}
	
	/**
	 * Counts distinct bindings other than this one among visible, living, same-tier factories
	 * within 8 × height that do not meet func_70027_ad(). Factory items in both of the player's
	 * inventory lists are added to the count as well. -1 for maxRelatives means no cap; otherwise
	 * the method returns the cap as soon as it is exceeded, e.g. cap 2 returns 2 at the third
	 * binding. The inventory is not counted when func_70027_ad() holds for the player.
	 */
	public int getNumUniqueRelatives(EntityPlayer player) {
		if (this.func_70027_ad() || getBound().isEmpty()) return 0;
		List<EntityParasiteFactory> factories = field_70170_p.func_72872_a(EntityParasiteFactory.class, func_174813_aQ().func_186662_g(8 * field_70131_O));
		factories.remove(this);
		Set<String> binds = new HashSet<>();
		boolean noLimit = ConfigMain.factoryBehavior.maxRelatives == -1;
		for (EntityParasiteFactory factory : factories) {
			if (factory.getTier() != getTier()) continue;
			if (!this.func_70685_l(factory)) continue;
			if (!factory.func_70089_S()) continue;
			if (factory.func_70027_ad()) continue;
			if (factory.getBound().equals(getBound())) continue;
			if (factory.getBound().isEmpty()) continue;
			binds.add(factory.getBound());
			if (!noLimit && binds.size() > ConfigMain.factoryBehavior.maxRelatives) return ConfigMain.factoryBehavior.maxRelatives;
		}
		
		if (player.func_70027_ad()) return binds.size();
		
		for (ItemStack stack : player.field_71071_by.field_70462_a) {
			if (!(stack.func_77973_b() instanceof ItemParasiteFactory)) continue;
			
			byte tier = ItemParasiteFactory.getTier(stack);
			String bound = ItemParasiteFactory.getBoundEntity(stack);
			
			if (bound.isEmpty()) continue;
			if (getTier() != tier) continue;
			if (bound.equals(getBound())) continue;
			
			binds.add(bound);
			if (!noLimit && binds.size() > ConfigMain.factoryBehavior.maxRelatives) return ConfigMain.factoryBehavior.maxRelatives;
		}
		
		for (ItemStack stack : player.field_71071_by.field_184439_c) {
			if (!(stack.func_77973_b() instanceof ItemParasiteFactory)) continue;

			byte tier = ItemParasiteFactory.getTier(stack);
			String bound = ItemParasiteFactory.getBoundEntity(stack);

			if (bound.isEmpty()) continue;
			if (getTier() != tier) continue;
			if (bound.equals(getBound())) continue;

			binds.add(bound);
			if (!noLimit && binds.size() > ConfigMain.factoryBehavior.maxRelatives) return ConfigMain.factoryBehavior.maxRelatives;
		}
		
		return binds.size();
	}
	
	protected void createParasite() {
		if (field_70170_p.field_72995_K) return;
		
		// Only registry names that create an EntityParasiteBase spawn anything; other names are
		// silently skipped after the biomass was spent.
		Entity child = EntityList.func_188429_b(new ResourceLocation(bound), field_70170_p);
		if (!(child instanceof EntityParasiteBase)) return;
		
		EntityParasiteBase parasite = (EntityParasiteBase) child;
		// Spawn point scatters on x and z with a Gaussian spread of half the child's width; when
		// func_70094_T() holds there, the child is moved onto the factory itself.
		Vec3d posToSpawn = this.func_174791_d().func_72441_c(field_70146_Z.nextGaussian() * parasite.field_70130_N * 0.5d, 0, field_70146_Z.nextGaussian() * parasite.field_70130_N * 0.5d);
		parasite.func_70080_a(posToSpawn.field_72450_a, posToSpawn.field_72448_b, posToSpawn.field_72449_c, this.field_70177_z, this.field_70125_A);
		
		if (parasite.func_70094_T()) parasite.func_82149_j(this);
		
		// Non-architect children may appear right at the target when it is visible and within
		// tpRange; squared distance is compared against tpRange squared.
		if (ConfigMain.factoryBehavior.tpRange > 0 && !(parasite instanceof EntityPStationaryArchitect) && func_70638_az() != null && func_70685_l(func_70638_az()) && func_70068_e(func_70638_az()) < ConfigMain.factoryBehavior.tpRange * ConfigMain.factoryBehavior.tpRange) {
			parasite.func_82149_j(func_70638_az());
		}
		
		parasite.func_180482_a(field_70170_p.func_175649_E(parasite.func_180425_c()), null);
		
		if (SRPConfigSystems.rageEnable && ConfigMobs.factory.rageTicks > 0) {
			parasite.func_70690_d(new PotionEffect(SRPPotions.RAGE_E, ConfigMobs.factory.rageTicks, 0, false, false));
		}
		if (ConfigMobs.factory.debarTicks > 0) {
			parasite.func_70690_d(new PotionEffect(SRPPotions.DEBAR_E, ConfigMobs.factory.debarTicks, 0, false, false));
		}
		// Children spawned while func_70027_ad() holds start at half health and get
		// func_70015_d(8).
		if (func_70027_ad()) {
			parasite.func_70606_j(parasite.func_110138_aP() * 0.5f);
			parasite.func_70015_d(8);
		}

		((IParasite) child).calvaro$setFactorySpawned(true);
		if (ParasiteInteractions.isLoyal(this)) {
			((IParasite) child).calvaro$setLoyal(true);
		}
		((IParasite) child).calvaro$setManager(((IParasite) this).calvaro$getManager());

		applyFactoryEnchants(parasite);

		if (ConfigMain.factoryBehavior.persistence) parasite.func_110163_bv();
		
		// Stationary parasites are buried and sent status 50 (architects also play the nexus
		// sound); mobile ones get a sound and spawn particles.
		if (parasite instanceof EntityPStationary) {
			((EntityPStationary) parasite).setBuried();
			field_70170_p.func_72838_d(parasite);
			field_70170_p.func_72960_a(parasite, (byte)50);
			if (parasite instanceof EntityPStationaryArchitect) SRPCSounds.playNexusSound((EntityPStationaryArchitect) parasite);
		} else {
			func_184185_a(SRPSounds.FLESH_PRIMITIVE, 1, 1);
			field_70170_p.func_72838_d(parasite);
			parasite.particleStatus((byte) 7);
		}
		
		parasite.func_70642_aH();
	}
	
	public int getCost() {
		return cost;
	}
	
	public void setCost(int cost) {
		this.cost = cost;
	}
	
	public int getMaxFuse() {
		return maxFuse;
	}
	
	public void setMaxFuse(int maxFuse) {
		this.maxFuse = maxFuse;
	}

	public final AnimationFactory factory = new AnimationFactory(this);

	/**
	 * Plays one looping idle animation with no blend time, whatever the entity is doing.
	 */
	protected <P extends Entity & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		event.getController().transitionLengthTicks = 0;
		event.getController().setAnimation(new AnimationBuilder().addAnimation("factory.anim.idle", ILoopType.EDefaultLoopTypes.LOOP));
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	/**
	 * The name is copied first so enchantment hooks see the parasite already named.
	 */
	public void applyFactoryEnchants(EntityParasiteBase parasite) {
		if (this.func_145818_k_()) {
			parasite.func_96094_a(this.func_95999_t());
		}
		enchants.forEach((ench, lvl) -> ench.onParasiteSpawn(parasite, lvl));
	}

	public boolean hasEnchantment(FactoryEnchantment enchant) {
		return enchants.containsKey(enchant);
	}

}
