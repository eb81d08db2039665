/*
 * Hooks Forge events so that players whom ParasiteInteractions reports as parasites are shielded
 * from parasite entities, their attacks, projectiles, explosions and potions. The same players'
 * tick, damage, death, interaction and loot events drive bloom, biomass, evolution points, hiding
 * and factory binding. Every member is static, and apart from two reflective Field handles the
 * handlers keep no state of their own: everything goes through ParasiteInteractions, the
 * ParasitePlayer instance and the world save data. Several handlers share one event and depend on
 * Forge priority order: onWeakToDamage (HIGHEST) rewrites damage before onParaArmor and
 * onHurtEvent (LOWEST) see it. onDeathEvent (HIGHEST) can cancel a death, and the LOWEST death
 * handlers then skip it. replaceAITasks is shared by the join and target events.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.SRPMain;
import com.dhanantry.scapeandrunparasites.block.BlockDod;
import com.dhanantry.scapeandrunparasites.entity.EntityBody;
import com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPHijacked;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPPreeminent;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.adapted.EntityCanraAdapted;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityLesh;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityDod;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrol;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrolSIII;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.nexus.EntityVenkrolSIV;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityAta;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfDragonE;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.head.EntityInfDragonEHead;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityCanra;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.EntityAlafha;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntityBomb;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntitySRPProjectile;
import com.dhanantry.scapeandrunparasites.entity.tile.TileEntityDod;
import com.dhanantry.scapeandrunparasites.init.SRPItems;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.item.ItemEPClock;
import com.dhanantry.scapeandrunparasites.item.tool.WeaponToolArmorBase;
import com.dhanantry.scapeandrunparasites.item.tool.WeaponToolMeleeBase;
import com.dhanantry.scapeandrunparasites.item.tool.WeaponToolRangeBase;
import com.dhanantry.scapeandrunparasites.network.SRPPacketParticle;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigMobs;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.dhanantry.scapeandrunparasites.world.SRPExplosion;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.block.BlockDendritus;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.EntityBrew;
import com.calvaro.entity.EntityMote;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.entity.parasites.EntitySurrogate;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.entity.parasites.IRideableParasite;
import com.calvaro.entity.parasites.ai.EntityAIAvoidEnemy;
import com.calvaro.entity.parasites.ai.EntityAIFollowParasitePlayer;
import com.calvaro.entity.parasites.ai.EntityAIHurtByEnemy;
import com.calvaro.entity.parasites.ai.EntityAIRidden;
import com.calvaro.init.SRPCAttributes;
import com.calvaro.init.SRPCBlocks;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.IPointBoosterItem;
import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.item.ItemPact;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.item.ItemParasiteHeal;
import com.calvaro.item.ItemRemnant;
import com.calvaro.item.ToolMeleeBase;
import com.calvaro.network.AdaptationUpdatePacket;
import com.calvaro.network.AttemptMountPacket;
import com.calvaro.network.BloomUpdatePacket;
import com.calvaro.network.DamagedAdaptingPacket;
import com.calvaro.network.HeadSeveredPacket;
import com.calvaro.network.HideTogglePacket;
import com.calvaro.network.InfectionTrackPacket;
import com.calvaro.network.SRPCParasiteInvPacket;
import com.calvaro.network.SRPCStartPacket;
import com.calvaro.network.SRPCTrackPlayerPacket;
import com.calvaro.network.TrackMountStatePacket;
import com.calvaro.potion.PotionDazed;
import com.calvaro.util.EvolutionPhaseData;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.RaytraceUtil;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.SoulboundHelper;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.ThreatInteractions;
import com.calvaro.util.XPManager;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;
import com.calvaro.util.brewing.BrewEffectExplosion;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCake;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Event subscriber for the calvaro mod that governs how parasite players deal with parasites,
 * other players, damage, potions, loot, blocks and items. Most state lives in ParasitePlayer and
 * is resynced with paired packets: one to the player and one to everyone tracking it.
 */
@Mod.EventBusSubscriber(modid = "calvaro")
public class ParasitePlayerInteractionHandler {
	
	/**
	 * Reflective handles resolved once when the class loads: damageCap on EntityParasiteBase,
	 * raised by onBeckonUpdate each time a beckon is dismissed, and killC on TileEntityDod, read
	 * by onNidusUsed as the kill count behind a nidus trade. Each use casts the value to int and
	 * swallows IllegalAccessException, so a failed access leaves damageCap as it was and makes the
	 * kill count read as 0.
	 */
	public static Field damageCap = ObfuscationReflectionHelper.findField(EntityParasiteBase.class, "damageCap"), killC = ObfuscationReflectionHelper.findField(TileEntityDod.class, "killC");

	/**
	 * Server-side attack hook with three stages: evolve or devolve items used on a parasite
	 * player, extra handling when a parasite player hits a parasite entity, and a slicer swipe for
	 * parasite players on full-strength swings. The swing strength is stored in
	 * SRPCAttributes.attackStrength before any check, so it is recorded even for targets that end
	 * up ignored.
	 */
	@SubscribeEvent
	public static void onPlayerAttack(AttackEntityEvent event) {
		EntityPlayer player = event.getEntityPlayer();
		if(player.field_70170_p.field_72995_K) return;

		// func_184825_o(0.5F) gives the strength value that is both published to SRPCAttributes
		// and tested further down against 1.
		float strength = player.func_184825_o(0.5F);
		SRPCAttributes.attackStrength.set(strength);

		// Any attacker, parasite or not, can use itemDevolve or itemEvolve on a player whose
		// ParasitePlayer reports isParasite; the held main-hand stack picks the effect.
		if(event.getTarget() instanceof EntityPlayer) {
			EntityPlayer target = (EntityPlayer) event.getTarget();
			ParasitePlayer para = ParasiteInteractions.getInstance(target);
			if(para != null && para.isParasite()) {
				ItemStack stack = player.func_184614_ca();
				int bloom = para.getBloom();
				if(stack.func_77973_b() == SRPItems.itemDevolve) {
					// At bloom 0 a devolve kills the target outright: health is set to 0 and
					// func_70645_a is called with field_76380_i. At higher bloom it lowers bloom
					// by one and sets 200 constancy ticks, which also stop the Venkrol SIV beckon
					// upgrade in onBeckonUpdate from raising bloom again at once.
					if(bloom == 0) {
						target.func_70606_j(0);
						target.func_70645_a(DamageSource.field_76380_i);
					} else {
						ParasiteInteractions.setBloom(target, para, bloom - 1);
						para.setConstancyTicks(200);
					}
				} else if(stack.func_77973_b() == SRPItems.itemEvolve) {
					// Evolve stops at bloom 8. For example, bloom 3 becomes 4, and kills below
					// getNextMilestone(3) are raised to that milestone so the kill count matches
					// the new bloom; kills already past it are kept.
					if(bloom < 8) {
						ParasiteInteractions.setBloom(target, para, bloom + 1);
						if(para.getKills() < ParasiteInteractions.getNextMilestone(bloom))
							ParasiteInteractions.setKills(target, para, ParasiteInteractions.getNextMilestone(bloom));
					}
				}
			}
		} else if(event.getTarget() instanceof EntityParasiteBase && ParasiteInteractions.isParasite(player)) {
			// When a parasite player hits a parasite entity and allyExtinguish is on, func_70066_B
			// is called on a target for which func_70027_ad holds. A crescent blade in the main
			// hand then runs performStrike with its last argument false.
			if(ConfigMain.bloom.allyExtinguish && event.getTarget().func_70027_ad()) {
				event.getTarget().func_70066_B();
			}
			ItemStack heldStack = player.func_184614_ca();
			if(heldStack.func_77973_b() instanceof ItemCrescentBladeBase) {
				((ItemCrescentBladeBase) heldStack.func_77973_b()).performStrike(heldStack, (EntityParasiteBase) event.getTarget(), player, false);
			}
		}
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		// Only living targets go on. A swing counts only when strength is within 0.001 of 1, so
		// 0.95 stops here while 0.9995 passes.
		if(!(event.getTarget() instanceof EntityLivingBase)) return;
		if(Math.abs(1 - strength) > 0.001f) return;
		// attackEntityAsMobMinimum is evaluated last in the chain, so it runs only for a parasite
		// player who is not hiding; the slicer cost and the SWIPE sound follow only when it
		// returns true.
		if(parasitePlayer != null && parasitePlayer.isParasite() && !parasitePlayer.isHiding() && parasitePlayer.attackEntityAsMobMinimum(player, (EntityLivingBase) event.getTarget())) {
			ParasiteInteractions.useSlicer(player, parasitePlayer);
			player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.SWIPE, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}

	/**
	 * Turns eaten food into biomass for parasite players when the hunger override is on. The
	 * amount is the food's func_150905_g value times foodFactor, truncated by the int cast: 6 at
	 * factor 0.5 gives 3, and 1 at factor 0.5 gives 0.
	 */
	@SubscribeEvent
	public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
		if(!ConfigMain.hunger.overrideHungerSystem || ConfigMain.hunger.foodFactor == 0D) return;
		if(event.getEntityLiving() instanceof EntityPlayer && event.getItem().func_77973_b() instanceof ItemFood) {
			EntityPlayer player = (EntityPlayer) event.getEntityLiving();
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer != null && parasitePlayer.isParasite()) {
				ItemFood food = (ItemFood) event.getItem().func_77973_b();
				int amt = (int) (food.func_150905_g(event.getItem()) * ConfigMain.hunger.foodFactor);
				// A negative foodFactor makes the amount negative, which would drain biomass;
				// players for whom func_184812_l_ holds skip that drain.
				if(amt < 0 && player.func_184812_l_()) return;
				parasitePlayer.addBiomass(amt);
			}
		}
	}

	/**
	 * Every tenth tick on the server, a saddled parasite for which func_189652_ae and
	 * func_184207_aI both hold has func_75642_a of its func_70605_aq() called with its own current
	 * coordinates and speed 1D.
	 */
	@SubscribeEvent
	public static void onSaddleUpdate(LivingEvent.LivingUpdateEvent event) {
		if(event.getEntityLiving().field_70170_p.field_72995_K) return;
		if(event.getEntityLiving() instanceof EntityParasiteBase) {
			EntityParasiteBase par = (EntityParasiteBase) event.getEntityLiving();
			if(par.field_70173_aa % 10 != 0) return;
			if(par.func_189652_ae() && ParasiteInteractions.isSaddled(par)) {
				if(event.getEntityLiving().func_184207_aI()) {
					par.func_70605_aq().func_75642_a(par.field_70165_t, par.field_70163_u, par.field_70161_v, 1D);
				}
			}
		}
	}

	/**
	 * Server update hook for every living entity. It fixes a parasite's birth, keeps the flying
	 * bit of rideable parasites in step with field_70122_E, and runs the timed Venkrol SIV logic
	 * that raises nearby parasite players' bloom and dismisses idle younger beckons for evolution
	 * points.
	 */
	@SubscribeEvent
	public static void onBeckonUpdate(LivingEvent.LivingUpdateEvent event) {
		EntityLivingBase living = event.getEntityLiving();
		if(living.field_70170_p.field_72995_K) return;

		if(living instanceof IParasite) {
			IParasite par = (IParasite) living;
			// When birth is still 0L, calvaro$getAge is called and its result thrown away, so the
			// call only matters for its effect on the parasite; later age comparisons in this
			// method rely on it.
			if(par.calvaro$getBirth() == 0L) par.calvaro$getAge();
		}

		// fly check
		if(living instanceof IRideableParasite && living instanceof EntityParasiteBase && living.func_184207_aI()) {
			EntityParasiteBase parasite = (EntityParasiteBase) living;
			IRideableParasite rideable = (IRideableParasite) living;
			// Bit value 4 of the fly state mirrors field_70122_E; the lower two bits are kept by
			// the mask 3. Example: state 1 with field_70122_E set becomes 5, and when it clears it
			// goes back to 1. A TrackMountStatePacket is sent only when the bit actually changes,
			// not on every tick.
			byte state = rideable.calvaro$getFlyState();
			if(parasite.field_70122_E && (state & 4) == 0) {
				rideable.calvaro$setFlyState((byte)(state | 4));
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new TrackMountStatePacket((EntityParasiteBase & IRideableParasite) living), parasite);
			} else if(!parasite.field_70122_E && (state & 4) == 4) {
				rideable.calvaro$setFlyState((byte)(state & 3));
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new TrackMountStatePacket((EntityParasiteBase & IRideableParasite) living), parasite);
			}
		}

		if(living instanceof EntityVenkrolSIV) {
			EntityVenkrolSIV venkrol = (EntityVenkrolSIV) living;
			// All Venkrol SIV work runs once every 300 ticks and only for a live SIV
			// (func_70089_S) for which func_70027_ad is false.
			if(venkrol.field_70173_aa % 300 != 0) {
				return;
			}
			if(!venkrol.func_70089_S() || venkrol.func_70027_ad()) {
				return;
			}
			// The upgrade box reaches 48 blocks horizontally and 34 vertically around the SIV's
			// block position. The dimension id is checked as a string against sivUpgradeBlacklist.
			AxisAlignedBB box = new AxisAlignedBB(venkrol.func_180425_c()).func_72314_b(48, 34, 48);
			if(!MiscArray.isBanned(String.valueOf(venkrol.field_70170_p.field_73011_w.getDimension()), ConfigMain.bloom.sivUpgradeBlacklist, false)) {
				List<EntityPlayer> players = venkrol.field_70170_p.func_175647_a(EntityPlayer.class, box, entity -> ParasiteInteractions.isParasite((EntityPlayer) entity));
				for(EntityPlayer player : players) {
					ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
					if(parasitePlayer != null && parasitePlayer.isParasite()) {
						// Each 300-tick pass raises each qualifying player by at most one bloom,
						// only below sivBeckonUpgrade and only after constancy ticks have run out.
						// For example, with sivBeckonUpgrade 4, a player at bloom 2 reaches 4
						// after two passes and then stops.
						if(parasitePlayer.getBloom() < ConfigMain.bloom.sivBeckonUpgrade) {
							if(parasitePlayer.getConstancyTicks() < 1) {
								ParasiteInteractions.setBloomBeckon(player, parasitePlayer, parasitePlayer.getBloom() + 1);
							}
						}
					}
				}
			}
			// Every 600 ticks, which are also multiples of 300, dismissal runs when dismissBeckons
			// is on. It uses a smaller box of 14 horizontally and 20 vertically.
			if(venkrol.field_70173_aa % 600 == 0 && ConfigMain.dismissBeckons) {
				box = new AxisAlignedBB(venkrol.func_180425_c()).func_72314_b(14, 20, 14);
				// Only SIII beckons with no attack target (func_70638_az null) and an age no
				// greater than this SIV's age are dismissed, so a busy or older beckon stays.
				List<EntityVenkrolSIII> beneaths = venkrol.field_70170_p.func_175647_a(EntityVenkrolSIII.class, box, candidate ->
                    ((EntityVenkrolSIII) candidate).func_70638_az() == null && ((IParasite) candidate).calvaro$getAge() <= ((IParasite) venkrol).calvaro$getAge());
				boolean factory = ParasiteInteractions.isFactorySpawned(venkrol);
				EntityPlayer owner = factory ? ParasiteInteractions.getManager(venkrol) : null;
				// Points go to the managing player when this SIV was factory-spawned and has a
				// manager; otherwise the SIV itself is credited.
				EntityLivingBase recipient = owner == null ? venkrol : owner;
				for(EntityVenkrolSIII beneath : beneaths) {
					beneath.particleStatus((byte) 6);
					venkrol.field_70170_p.func_72900_e(beneath);
					try {
						// Each dismissal raises this SIV's damageCap by dismissDamCap, clamped to
						// dismissDamCapMax. For example, cap 10, step 5 and max 12 give 12, and
						// once the cap reaches the max the check skips further writes.
						int currentDamageCap = (int) damageCap.get(venkrol);
						if(currentDamageCap < ConfigMain.dismissDamCapMax) {
							int dam = Math.min(ConfigMain.dismissDamCapMax, currentDamageCap + ConfigMain.dismissDamCap);
							damageCap.set(venkrol, dam);
						}
					} catch(IllegalAccessException ignored) {}
				}
				PotionEffect eff = recipient.func_70660_b(SRPPotions.PIVOT_E);
				// PIVOT_E on the recipient multiplies the reward by pivotPointMultiplier times
				// amplifier plus one, otherwise by 1. With multiplier 2, amplifier 1, valueDismiss
				// 3 and four dismissed beckons: 2 * 2 * 3 * 4 = 48 points.
				int multi = eff != null ? SRPConfigSystems.pivotPointMultiplier * (eff.func_76458_c() + 1) : 1;
				if(!beneaths.isEmpty()) {
					if(SRPConfigSystems.useEvolution) {
						ParasiteInteractions.addKillsOnEntityBehalf(recipient.func_180425_c(), recipient, multi * ConfigMain.valueDismiss * beneaths.size(), venkrol.field_70170_p, true);
					}
					venkrol.particleStatus((byte) 6);
					if(SRPConfigSystems.rsSounds) {
						venkrol.func_184185_a(SRPSounds.VENKROLSIV, 4F, 1.1F);
					}
				} else {
					// When no SIII qualifies, idle younger SIV beckons are dismissed instead, with
					// particle status 7 on each, the same damageCap raise and the same point
					// formula.
					List<EntityVenkrolSIV> brothers = venkrol.field_70170_p.func_175647_a(EntityVenkrolSIV.class, box, candidate ->
                        ((EntityVenkrolSIV) candidate).func_70638_az() == null && ((IParasite) candidate).calvaro$getAge() <= ((IParasite) venkrol).calvaro$getAge());
					// The SIV's own age passes its own filter, so it would be in the list;
					// removing it keeps the SIV from dismissing itself.
					brothers.remove(venkrol);
					for(EntityVenkrolSIV brother : brothers) {
						brother.particleStatus((byte) 7);
						venkrol.field_70170_p.func_72900_e(brother);
						try {
							int currentDamageCap = (int) damageCap.get(venkrol);
							if(currentDamageCap < ConfigMain.dismissDamCapMax) {
								int dam = Math.min(ConfigMain.dismissDamCapMax, currentDamageCap + ConfigMain.dismissDamCap);
								damageCap.set(venkrol, dam);
							}
						} catch(IllegalAccessException ignored) {}
					}

					if(!brothers.isEmpty()) {
						if(SRPConfigSystems.useEvolution) {
							ParasiteInteractions.addKillsOnEntityBehalf(recipient.func_180425_c(), recipient, multi * ConfigMain.valueDismiss * brothers.size(), venkrol.field_70170_p, true);
						}
						venkrol.particleStatus((byte) 6);
						if(SRPConfigSystems.rsSounds) {
							venkrol.func_184185_a(SRPSounds.VENKROLSIV, 4F, 1.1F);
						}
					}
				}
			}
		}
	}

	/**
	 * Cancels fall handling for parasite players whose fall distance is below getFallResist, and
	 * for every saddled parasite entity. For example, with fallResist 10, a distance of 7 is
	 * cancelled and 12 goes through unchanged.
	 */
	@SubscribeEvent
	public static void onPlayerFall(LivingFallEvent event) {
		if(event.getEntityLiving() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntityLiving();
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null || !parasitePlayer.isParasite()) {
				return;
			}

			if(event.getDistance() < parasitePlayer.getFallResist()) {
				event.setDistance(0F);
				event.setCanceled(true);
			}
		} else if(event.getEntityLiving() instanceof EntityParasiteBase) {
			if(ParasiteInteractions.isSaddled((EntityParasiteBase) event.getEntityLiving())) {
				event.setDistance(0F);
				event.setCanceled(true);
			}
		}

	}

	/**
	 * Per-player tick at the END phase. The part before the field_72995_K check runs on both
	 * sides: ghost cleanup, climbing, orb and ParasitePlayer.tick, hunger pinning, the death
	 * fallback, guandao and yaw tracking. Everything after it is server-only. Many steps are gated
	 * by field_70173_aa modulo 5, 10, 15, 20, 100 or 600, so their effects are spaced out by that
	 * many ticks.
	 */
	@SubscribeEvent
	public static void onPlayerTick(net.minecraftforge.fml.common.gameevent.TickEvent.PlayerTickEvent event) {
		World world = event.player.field_70170_p;
		EntityPlayer player = event.player;
		if(event.phase == TickEvent.Phase.END) {
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null) return;
			// A non-null result from SRPCCompat.requiem.act marks the player as a ghost. A ghost
			// is forced out of hiding, loses its hide cooldown, latch and orb, and later skips
			// climbing, biome healing, armageddon handling and alerting.
			boolean ghost = SRPCCompat.requiem.act(player) != null;
			if(ghost) {
				parasitePlayer.setIsHiding(false);
				parasitePlayer.setHideCooldown(0);
				if(parasitePlayer.latch != null) {
					ParasiteInteractions.removeEntitySafely(world, parasitePlayer.latch);
					parasitePlayer.latch = null;
				}
				parasitePlayer.despawnOrb(world);
			}

			// climbing
			if(ConfigMain.bloom.doClimbing) {
				// The client tests field_70123_F while the server asks RaytraceUtil.canClimb, so
				// each side decides climbing with its own data. Climbing also needs bloom of at
				// least climbingBloom and no hiding, and it is blocked when func_175149_v,
				// func_184613_cA or field_75100_b of field_71075_bZ holds.
				if(!ghost && !player.func_175149_v() && parasitePlayer.isParasite() && !parasitePlayer.isHiding() && ConfigMain.bloom.climbingBloom <= parasitePlayer.getBloom() && !player.func_184613_cA() && !player.field_71075_bZ.field_75100_b &&
						(world.field_72995_K ? player.field_70123_F : RaytraceUtil.canClimb(player))) {
					// Both horizontal motion components are clamped to the range -0.15 to 0.15
					// while climbing.
					player.field_70159_w = MathHelper.func_151237_a(player.field_70159_w, -0.15D, 0.15D);
					player.field_70179_y = MathHelper.func_151237_a(player.field_70179_y, -0.15D, 0.15D);
					player.field_70143_R = 0F;
					// Subtracting (v - k) from v leaves exactly k, so field_70181_x becomes 0 when
					// func_70093_af holds and 0.15 otherwise; field_70143_R is reset so the climb
					// builds up no fall distance.
					player.field_70181_x -= player.field_70181_x - (player.func_70093_af() ? 0D : 0.15D); // cheeky
					player.field_70160_al = true;
					// climbTicks is refilled to 40 on every climbing tick and counts down by one
					// per tick once climbing stops, ending at 0.
					parasitePlayer.climbTicks = 40;
				} else if(parasitePlayer.climbTicks > 0) {
					parasitePlayer.climbTicks--;
				}
			}

			parasitePlayer.checkOrb(world);
			parasitePlayer.tick(player);

			// hunger
			if(parasitePlayer.isParasite() && ConfigMain.hunger.overrideHungerSystem && player.func_71024_bL().func_75116_a() != ConfigMain.hunger.minHunger) {
				player.func_71024_bL().func_75114_a(ConfigMain.hunger.minHunger);
				NBTTagCompound tag = new NBTTagCompound();
				player.func_71024_bL().func_75117_b(tag);
				tag.func_74776_a("foodSaturationLevel", 0F);
				player.func_71024_bL().func_75112_a(tag);
			}

			// on death for safety
			if(!player.func_175149_v() && parasitePlayer.isParasite() && !player.func_70089_S() && player.field_70725_aQ == 20 && !SRPCSaveData.isPostArmageddon(world)) {
				parasitePlayer.onDeath(player, world);
			}

			// A parasite player's guandao is updated every 15 ticks.
			if(parasitePlayer.isParasite() && player.field_70173_aa % 15 == 0) {
				parasitePlayer.updateGuandao(player, world);
			}

			parasitePlayer.lastYaw = player.field_70758_at;

			// The rest runs on the server only, which sends the particle packets below.
			if(world.field_72995_K) return;

			// While hiding is barred, particle type 1 is sent both to the trackers and to the
			// player directly, so the player's own client shows it as well.
			if(parasitePlayer.isParasite() && parasitePlayer.hideBarred()) {
				SRPMain.network.sendToAllTracking(new SRPPacketParticle(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70130_N, player.field_70131_O, (byte)1), player);
				SRPMain.network.sendTo(new SRPPacketParticle(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70130_N, player.field_70131_O, (byte)1), (EntityPlayerMP) player);
			}

			// The orb attribute modifier is toggled each server tick, so it follows hasStunningOrb
			// without delay.
			SRPCAttributes.toggleOrbModifier(player, parasitePlayer.hasStunningOrb());

			// release torrent
			if(!player.func_70089_S()) {
				// A player for whom func_70089_S is false retracts and drops any latch.
				if(parasitePlayer.latch != null) {
					parasitePlayer.latch.retract();
					parasitePlayer.latch = null;
				}
			}

			// Players who are not parasites, or whose bloom is below hidingBloom, are pulled out
			// of hiding. The two packets are sent only when hiding was actually on, not on every
			// tick.
			if(!parasitePlayer.isParasite() || parasitePlayer.getBloom() < ConfigMain.bloom.hidingBloom) {
				if(parasitePlayer.isHiding()) {
					parasitePlayer.setIsHiding(false);
					SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), (EntityPlayerMP) player);
					SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
				}
			}

			// Every 20 ticks the bonus and scale modifiers are reapplied. Parasites also get the
			// evolution packet and, at dendritus stage n above 0, PHASING at amplifier n - 1 for
			// 80 ticks; stage 3 gives amplifier 2. The 80-tick duration outlasts the 20-tick
			// refresh, so the effect does not lapse while the stage holds.
			if(player.field_70173_aa % 20 == 0) {
				parasitePlayer.applyBonus(player);
				if(!parasitePlayer.isParasite()) {
					SRPCAttributes.toggleScaleModifiers(player, false);
				} else {
					SRPCAttributes.toggleScaleModifiers(player, ConfigMain.scaling.doScaling);
					if(SRPConfigSystems.useEvolution && player instanceof EntityPlayerMP) {
						SRPCNetwork.PACKET_HANDLER.sendTo(EvolutionPhaseManager.getPacket(player.field_70170_p, player, player.func_180425_c()), (EntityPlayerMP) player);
					}
					if(ConfigMain.potions.phasing.enabled && ConfigMain.blocks.dendritusEffects) {
						int dendr = SRPCWorldData.get(world).getDendritusStage(player);
						if(dendr > 0) {
							player.func_70690_d(new PotionEffect(SRPCPotions.PHASING, 80, dendr - 1, true, true));
						}
					}
				}
			}

			// Non-parasite players stop here; every step below applies only to parasite players.
			if(!parasitePlayer.isParasite()) return;

			BlockPos position = player.func_180425_c();
			// Every 100 ticks a parasite player standing in a BiomeParasite at a position where
			// func_175667_e holds receives func_70691_i(biomeHeal).
			if(!ghost && ConfigMain.biomeHeal > 0 && player.field_70173_aa % 100 == 0 && world.func_175667_e(position) && world.func_180494_b(position) instanceof BiomeParasite) {
				player.func_70691_i((float) ConfigMain.biomeHeal);
			}

			// armageddon
			if((!ghost && !player.func_175149_v()) && SRPCSaveData.isPostArmageddon(world) && player.func_70089_S()) {
				if(!parasitePlayer.isWitness()) {
					parasitePlayer.setWitness(true);
					player.field_71071_by.func_70436_m();
					SRPCNetwork.KILL(player, SRPCSaveData.OUT_OF_TIME);
				} else {
					player.func_71033_a(GameType.SPECTATOR);
				}
			}

			// sync entities with player
			if(parasitePlayer.latch != null) {
				if(parasitePlayer.latch.field_70173_aa > 0 && (!parasitePlayer.latch.isAddedToWorld() || !parasitePlayer.latch.field_70170_p.equals(player.field_70170_p))) {
					parasitePlayer.latch = null;
				} else if(parasitePlayer.latch.func_70089_S() && parasitePlayer.latch.func_70027_ad()) {
					// A live latch for which func_70027_ad holds passes the same state to the
					// player through func_70015_d(5).
					player.func_70015_d(5);
				}
			}

			SRPCPotions.invertEffects(player);
			// COTH_E is reapplied every 5 ticks for 10 ticks at amplifier 2, so it never expires.
			// Amplifier 2 is also the only COTH_E level that onPotionApplicationEvent lets through
			// for parasite players.
			if(player.field_70173_aa % 5 == 0) {
				player.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 10, 2, true, false));
				if(ConfigMain.doNightVision) {
					player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 1200, 0, true, false));
				}
			}

			// For func_175149_v players, or those for whom func_70089_S is false, the latch is
			// retracted and the rest of the tick is skipped; the latch reference is kept here.
			if(player.func_175149_v() || !player.func_70089_S()) {
				if(parasitePlayer.latch != null) {
					parasitePlayer.latch.retract();
				}
				return;
			}

			// trembling
			if(player.field_70173_aa % 20 == 0 && !parasitePlayer.isHiding() && parasitePlayer.getBloom() >= ConfigMain.bloom.fearBloom) {
				List<EntityPlayer> players = world.func_175647_a(EntityPlayer.class, player.func_174813_aQ().func_186662_g(25), player::func_70685_l);
				for(EntityPlayer ent : players) {
					if(player != ent) {
						parasitePlayer.fearPlayer(ent);
					}
				}
			}

			// guandao repair or other repair
			if(ConfigMain.biomass.repairItems && ConfigMain.biomass.repairAmount != 0 && player.field_70173_aa % 20 == 0 && player.func_70093_af()) {
				ItemStack stack = player.func_184614_ca();
				if(!stack.func_190926_b() && stack.func_77984_f()) {
					ResourceLocation location = stack.func_77973_b().getRegistryName();
					if(location != null && (!MiscArray.isBanned(location.func_110624_b(), ConfigMain.biomass.repairables, !ConfigMain.biomass.repairBlacklist) || !MiscArray.isBanned(location.toString(), ConfigMain.biomass.repairables, !ConfigMain.biomass.repairBlacklist))) {
						boolean particle = false;
						boolean summoner = false;
						if(stack.func_77952_i() > 0) {
							// With repairSummoner and canraEnabled, repair needs an EntityCanra,
							// EntityCanraAdapted or EntityAlafha within 10 blocks, and
							// CANRA_SPECIAL plays instead of CYST_EATING.
							if(ConfigMain.biomass.repairSummoner && SRPConfigMobs.canraEnabled) {
								AxisAlignedBB box = player.func_174813_aQ().func_186662_g(10D);
								if(!world.func_72872_a(EntityCanra.class, box).isEmpty()
										|| !world.func_72872_a(EntityCanraAdapted.class, box).isEmpty()
										|| !world.func_72872_a(EntityAlafha.class, box).isEmpty()) {
									stack.func_77964_b(stack.func_77952_i() - ConfigMain.biomass.repairAmount);
									particle = true;
									summoner = true;
									player.field_71071_by.func_70296_d();
								}
							} else {
								stack.func_77964_b(stack.func_77952_i() - ConfigMain.biomass.repairAmount);
								particle = true;
								player.field_71071_by.func_70296_d();
							}
							if(particle) {
								parasitePlayer.particleStatus(player, (byte) 8);
								world.func_184133_a(null, player.func_180425_c(), summoner ? SRPSounds.CANRA_SPECIAL : SRPSounds.CYST_EATING, SoundCategory.PLAYERS, 1F, 0.5F);
							}
						}
					}
				}
			}

			// lucid dream destruction
			if(player.func_70027_ad() && !player.func_70045_F() && (player.field_70173_aa % 15 == 0) && !player.func_70644_a(MobEffects.field_76426_n)) {
				ParasiteInteractions.spendBiomass(player, parasitePlayer, ConfigMain.biomass.fireDrain);
			}

			// Every 20 ticks each held stack goes through fearSelf and loses its alive tag key. A
			// compound left empty is removed, so no empty tag stays on the stack.
			if(player.field_70173_aa % 20 == 0) {
				if(!player.func_184614_ca().func_190926_b()) {
					parasitePlayer.fearSelf(player, player.func_184614_ca());
					NBTTagCompound tags = player.func_184614_ca().func_77978_p();
					if(tags != null && tags.func_74764_b("alive")) {
						tags.func_82580_o("alive");
						if(tags.func_82582_d()) player.func_184614_ca().func_77982_d(null);
					}
				}
				if(!player.func_184592_cb().func_190926_b()) {
					parasitePlayer.fearSelf(player, player.func_184592_cb());
					NBTTagCompound tags = player.func_184592_cb().func_77978_p();
					if(tags != null && tags.func_74764_b("alive")) {
						tags.func_82580_o("alive");
						if(tags.func_82582_d()) player.func_184592_cb().func_77982_d(null);
					}
				}
			}

			// alert nearby parasites
			if(!parasitePlayer.isHiding() && player.field_70173_aa % 10 == 0 && !ghost && !player.func_175149_v() && !player.func_184812_l_()) {
				final EntityPlayer fplayer = player;
				EntityLiving closest = null;
				double cdist = 0D;
				for(EntityLiving living : world.func_175647_a(EntityLiving.class, fplayer.func_174813_aQ().func_186662_g(30), candidate -> !(candidate instanceof EntityParasiteBase) && candidate.func_70089_S() && candidate.func_70638_az() == fplayer && fplayer.func_70685_l(candidate))) {
					if(closest == null) {
						closest = living;
						cdist = fplayer.func_70068_e(living);
					} else {
						double dist = fplayer.func_70068_e(living);
						if(dist < cdist) {
							closest = living;
							cdist = dist;
						}
					}
				}
				if(closest != null) {
					ParasiteInteractions.alertOthers(player, closest, false, true);
				}
			}

			// phase boosters
			if(ConfigMain.items.phaseBoosters.enabled && player.field_70173_aa % ConfigMain.items.phaseBoosters.drainDelay == 0) {
				ItemStack booster = parasitePlayer.getBooster();
				if(!booster.func_190926_b() && booster.func_77973_b() instanceof IPointBoosterItem) {
					IPointBoosterItem item = (IPointBoosterItem) booster.func_77973_b();
					XPManager.spendXP(player, item.getDrain(booster));
				}
			}

			// self adaptation
			if(parasitePlayer.canAdapt()) {
				PotionEffect foster = player.func_70660_b(SRPPotions.FOSTER_E);
				if(foster != null) {
					// FOSTER_E amplifier a sets the interval to 25 >> a ticks of remaining
					// duration: 25 at a=0, 12 at a=1, 1 at a=4. From a=5 on the shift gives 0, and
					// the j <= 0 test makes that fire every tick instead of dividing by zero.
					int j = 25 >> (foster.func_76458_c());
					if(j <= 0 || foster.func_76459_b() % j == 0) {
						parasitePlayer.increaseAllResistances();
						SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(player, parasitePlayer), (EntityPlayerMP) player);
						SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(player, parasitePlayer), player);
					}
				}
				PotionEffect mall = player.func_70660_b(SRPPotions.RES_E);
				// RES_E strips one point from every resistance each 10 ticks; both adaptation
				// changes are synced at once.
				if(mall != null && player.field_70173_aa % 10 == 0) {
					parasitePlayer.removeAllResistances(1);
					SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket(player, parasitePlayer), (EntityPlayerMP) player);
					SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket(player, parasitePlayer), player);
				}
			}

			// drain while consecrated
			EntityLivingBase healee = player;
			// requiem.act may hand back another living entity, and biomass healing is then applied
			// to that entity instead of the player.
			Object obj = SRPCCompat.requiem.act(healee, false, true);
			if(obj instanceof EntityLivingBase) healee = (EntityLivingBase)obj;
			// Every 20 ticks, when the healee is missing at least 1 health, the heal delay has run
			// out and clotting is absent, biomass becomes health.
			if(ConfigMain.biomass.biomassHealValue > 0D && ConfigMain.biomass.biomassHeal > 0 && player.field_70173_aa % 20 == 0 && healee.func_110138_aP() - healee.func_110143_aJ() >= 1F && parasitePlayer.getHealDelay() < 1 && !SRPCPotions.isClotted(healee)) {
				// The heal starts at biomassHeal times biomassHealValue and is cut first to the
				// missing health, then to what the stored biomass can pay. For example,
				// biomassHeal 4 and value 0.5 give heal 2 for 4 biomass; with 1.2 missing this
				// becomes heal 1.2 for ceil(2.4) = 3; with only 2 biomass it becomes heal 1.0 for
				// 2.
				float heal = (float) ConfigMain.biomass.biomassHeal * (float) ConfigMain.biomass.biomassHealValue;
				int spend = ConfigMain.biomass.biomassHeal;
				if(healee.func_110138_aP() - healee.func_110143_aJ() < heal) {
					heal = healee.func_110138_aP() - healee.func_110143_aJ();
					spend = MathHelper.func_76123_f(heal / (float) ConfigMain.biomass.biomassHealValue);
				}

				if((float) parasitePlayer.getBiomass() * (float) ConfigMain.biomass.biomassHealValue < heal) {
					heal = (float) parasitePlayer.getBiomass() * (float) ConfigMain.biomass.biomassHealValue;
					spend = parasitePlayer.getBiomass();
				}

				// Biomass is spent only when the heal exceeds 0.001, and health changes only if
				// spendBiomass succeeds.
				if(heal > 0.001D && ParasiteInteractions.spendBiomass(player, parasitePlayer, spend)) {
					// setHealth writes the new health directly, as current plus heal or
					// func_110138_aP when the max flag holds; otherwise func_70691_i applies the
					// heal.
					if(ConfigMain.biomass.setHealth) {
						boolean max = Math.max(0F, healee.func_110138_aP() - healee.func_110143_aJ() + heal) <= 0.001D;
						healee.func_70606_j(max ? healee.func_110138_aP() : healee.func_110143_aJ() + heal);
					} else {
						healee.func_70691_i(heal);
					}
				}

			}

			if(player.func_70089_S()) {
				// While not hiding, anything in the chest slot is taken off. The first piece is
				// stored as the removed chestplate and synced (packet slot 1); if one is already
				// stored, the new piece goes to the inventory through giveItem.
				if(!parasitePlayer.isHiding()) {
					ItemStack chestStack = player.func_184582_a(EntityEquipmentSlot.CHEST);
					if(!chestStack.func_190926_b()) {
						player.func_184201_a(EntityEquipmentSlot.CHEST, ItemStack.field_190927_a);
						if(parasitePlayer.getRemovedChestplate().func_190926_b()) {
							parasitePlayer.setRemovedChestplate(chestStack);
							SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCParasiteInvPacket(player, parasitePlayer, 1), (EntityPlayerMP) player);
							SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCParasiteInvPacket(player, parasitePlayer, 1), player);
						} else {
							ParasiteInteractions.giveItem(player, chestStack);
						}
						player.field_71071_by.func_70296_d();
					}
				} else if(!parasitePlayer.getRemovedChestplate().func_190926_b() && player.func_184582_a(EntityEquipmentSlot.CHEST).func_190926_b()) {
					// While hiding, the stored chestplate goes back into an empty chest slot and
					// the stored copy is cleared, so the piece is never held in both places.
					ItemStack chestplate = parasitePlayer.getRemovedChestplate();
					parasitePlayer.setRemovedChestplate(ItemStack.field_190927_a);
					player.func_184201_a(EntityEquipmentSlot.CHEST, chestplate);
					player.field_71071_by.func_70296_d();
					SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCParasiteInvPacket(player, parasitePlayer, 1), (EntityPlayerMP) player);
					SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCParasiteInvPacket(player, parasitePlayer, 1), player);
				}
			}

			// update bloom
			if(player.field_70173_aa % 20 == 0 && player.func_70089_S()) {
				ParasiteInteractions.updateBloom(player, world, parasitePlayer);
				if(player.field_70173_aa % 600 == 0) {
					ParasiteInteractions.applyNodeEffects(world, (EntityPlayerMP) player);
				}
			}

			// coth contact spread
			if(ConfigMain.bloom.cothOnContact) {
				// Contact COTH runs every tick against each living entity touching the player's
				// own bounding box, excluding the player.
				AxisAlignedBB box = player.func_174813_aQ();
				List<EntityLivingBase> livings = player.field_70170_p.func_72872_a(EntityLivingBase.class, box);
				livings.remove(player);
				livings.forEach(living1 -> parasitePlayer.inflictCOTH(player, living1, true));
			}

			// coth aura spread
			if(ConfigMain.bloom.cothAura && player.field_70173_aa % 20 == 0 && !parasitePlayer.isHiding()) {
				AxisAlignedBB box = player.func_174813_aQ().func_186662_g(SRPConfigSystems.cothAura);
				List<EntityLivingBase> livings = player.field_70170_p.func_72872_a(EntityLivingBase.class, box);
				livings.remove(player);
				livings.forEach(living1 -> {
					if(player.func_70685_l(living1)) {
						parasitePlayer.inflictCOTH(player, living1, false);
					}
				});
			}

		}

	}

	/**
	 * Clears a parasite's attack target (func_70638_az) and revenge target (func_70643_av) when
	 * either is a parasite player. With ai true it also swaps vanilla task classes for the mod's
	 * enemy-aware ones. Tasks that are already swapped are skipped, so repeated calls leave them
	 * in place.
	 */
	public static void replaceAITasks(EntityParasiteBase entity, boolean ai) {
		// Parasites without task lists, and client-side copies, are left untouched.
		if(entity.field_70715_bh == null || entity.field_70714_bg == null) return;
		if(entity.field_70170_p.field_72995_K) return;
		if(entity.func_70638_az() instanceof EntityPlayer) {
			EntityPlayer target = (EntityPlayer) entity.func_70638_az();
			if(ParasiteInteractions.isParasite(target)) {
				entity.func_70624_b(null);
			}
		}
		if(entity.func_70643_av() instanceof EntityPlayer) {
			EntityPlayer target = (EntityPlayer) entity.func_70643_av();
			if(ParasiteInteractions.isParasite(target)) {
				entity.func_70604_c(null);
				entity.func_70624_b(null);
			}
		}
		if(!ai) return;
		// Both swap loops sit inside this check, so a parasite with no target tasks keeps its
		// avoid tasks as well.
		if(!entity.field_70715_bh.field_75782_a.isEmpty()) {
			// Iterating over a HashSet copy lets tasks be removed and added to the live list
			// without disturbing the loop.
			Set<EntityAITasks.EntityAITaskEntry> tasks = new HashSet<>(entity.field_70715_bh.field_75782_a);
			for(EntityAITasks.EntityAITaskEntry task : tasks) {
				// Each EntityAIHurtByTarget that is not already an EntityAIHurtByEnemy is replaced
				// at its original priority by an EntityAIHurtByEnemy with no extra classes.
				if((task.field_75733_a instanceof EntityAIHurtByTarget) && !(task.field_75733_a instanceof EntityAIHurtByEnemy)) {
					int priority = task.field_75731_b;
					entity.field_70715_bh.func_85156_a(task.field_75733_a);

					EntityAIHurtByEnemy newTask = new EntityAIHurtByEnemy(entity, false, new Class<?>[0]);
					entity.field_70715_bh.func_75776_a(priority, newTask);
				}
			}
			tasks = new HashSet<>(entity.field_70714_bg.field_75782_a);
			for(EntityAITasks.EntityAITaskEntry task : tasks) {
				// Only EntityLesh, EntityLodo and EntityPInfected have their EntityAIAvoidEntity
				// tasks swapped; every other parasite skips this loop.
				if(!(entity instanceof EntityLesh || entity instanceof EntityLodo || entity instanceof EntityPInfected) || !(task.field_75733_a instanceof EntityAIAvoidEntity) || task.field_75733_a instanceof EntityAIAvoidEnemy) continue;
				int priority = task.field_75731_b;
				// The new avoid task flees from non-parasite players and any living entity except
				// water mobs, creepers, parasites and animals, at distance 8 and speed 1 for both
				// near and far.
				EntityAIAvoidEnemy<? extends EntityLivingBase> newTask = new EntityAIAvoidEnemy<>(entity, EntityLivingBase.class, candidate -> {
					if(candidate instanceof EntityPlayer) return !ParasiteInteractions.isParasite((EntityPlayer) candidate);
					return !(candidate instanceof EntityWaterMob || candidate instanceof EntityCreeper || candidate instanceof EntityParasiteBase || candidate instanceof EntityAnimal);
				}, 8F, 1D, 1D);
				entity.field_70714_bg.func_85156_a(task.field_75733_a);
				entity.field_70714_bg.func_75776_a(priority, newTask);
			}
		}
	}

	/**
	 * Runs on every join, even for cancelled ones. A dazed mob that is not immune on the server
	 * loses both targets and gets EntityAIDazed at priority 99 in both task lists. Rideable
	 * parasites get EntityAIRidden in both lists on either side. Parasites are then flagged, given
	 * the follow task and passed to replaceAITasks.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public static void onSpawnEvent(EntityJoinWorldEvent event) {
		if(event.getEntity() instanceof EntityLiving) {
			EntityLiving living = (EntityLiving) event.getEntity();
			if(!event.getWorld().field_72995_K && living.func_70644_a(SRPCPotions.DAZED) && !PotionDazed.isImmuneToStun(living)) {
				living.func_70604_c(null);
				living.func_70624_b(null);
				living.field_70714_bg.func_75776_a(99, new PotionDazed.EntityAIDazed());
				living.field_70715_bh.func_75776_a(99, new PotionDazed.EntityAIDazed());
			}
			// add rideables
			if(living instanceof IRideableParasite && living instanceof EntityParasiteBase) {
				living.field_70714_bg.func_75776_a(99, new EntityAIRidden((EntityParasiteBase) living));
				living.field_70715_bh.func_75776_a(99, new EntityAIRidden((EntityParasiteBase) living));
			}
		}
		if(!(event.getEntity() instanceof EntityParasiteBase)) return;
		EntityParasiteBase entity = (EntityParasiteBase) event.getEntity();
		// Factory parasites are marked as factory-spawned on join, so checks such as
		// isFactorySpawned hold for them.
		if(entity instanceof EntityParasiteFactory) ParasiteInteractions.setFactorySpawned(entity, true);
		// Stationary parasites, factories and latches never follow a player. The others get the
		// follow task at priority 2 and keep a reference to it through
		// calvaro$setPlayerFollowAI.
		if(!event.getWorld().field_72995_K && !(entity instanceof EntityPStationary || entity instanceof EntityParasiteFactory || entity instanceof EntityLatch)) {
			EntityAIFollowParasitePlayer fol = new EntityAIFollowParasitePlayer(entity, 1.4D, entity.field_70130_N + 8.F, 6.D);
			entity.field_70714_bg.func_75776_a(2, fol);
			((IParasite)entity).calvaro$setPlayerFollowAI(fol);
		}
		replaceAITasks(entity, true);
	}

	/**
	 * Whenever a parasite's target changes, parasite-player targets are cleared again; the task
	 * swap is left to the join handler.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public static void onTargetEvent(LivingSetAttackTargetEvent event) {
		if(!(event.getEntity() instanceof EntityParasiteBase)) return;
		EntityParasiteBase entity = (EntityParasiteBase) event.getEntity();
		replaceAITasks(entity, false);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public static void onDetonation(ExplosionEvent.Detonate event) {
		// Only SRPExplosion detonations are filtered. Removing an entity from the affected list
		// spares it.
		if(event.getExplosion() == null || !(event.getExplosion() instanceof SRPExplosion)) return;
		boolean brew = event.getExplosion() instanceof BrewEffectExplosion.BrewExplosion;
		event.getAffectedEntities().removeIf(ent -> {
			// A brew explosion spares every non-living entity and every parasite entity. Any
			// SRPExplosion also spares parasite players.
			if(brew && (!(ent instanceof EntityLivingBase) || ent instanceof EntityParasiteBase)) return true;
			return ent instanceof EntityPlayerMP && ParasiteInteractions.isParasite((EntityPlayer) ent);
		});
	}

	/**
	 * Lets a parasite carrying PHASING dodge projectiles by cancelling the impact. The chance is
	 * projChance times the amplifier: 0.2 at amplifier 2 gives 0.4, while amplifier 0 gives 0 and
	 * never dodges.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public static void onPhasingProj(ProjectileImpactEvent event) {
		if(!ConfigMain.potions.phasing.enabled || ConfigMain.potions.phasing.projChance <= 0D) return;
		Entity hit = event.getRayTraceResult().field_72308_g;
		// A hit on an EntityBody counts as a hit on its father.
		if(hit instanceof EntityBody) hit = ((EntityBody) hit).getFather();
		if(!ParasiteInteractions.isParasite(hit)) return;
		// Motes always land, even on phasing parasites.
		if(event.getEntity() instanceof EntityMote) return;
		EntityLivingBase living = (EntityLivingBase) hit;
		PotionEffect phasing = living.func_70660_b(SRPCPotions.PHASING);
		if(phasing == null) return;
		if(living.func_70681_au().nextDouble() >= ConfigMain.potions.phasing.projChance * phasing.func_76458_c()) return;
		living.field_70170_p.func_184133_a(null, living.func_180425_c(), SRPSounds.INFECTEDENDERMAN_PORTAL, SoundCategory.HOSTILE, 1.0F, 1.0F);
		event.setCanceled(true);
	}

	/**
	 * Cancels impacts on parasite entities or bodies when a parasite player fired the projectile.
	 * Fireballs, arrows and throwables each supply the thrower in their own way; other projectile
	 * kinds and arrows with a non-living shooter are left alone.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public static void onProj(ProjectileImpactEvent event) {
		if(!(event.getRayTraceResult().field_72308_g instanceof EntityParasiteBase || event.getRayTraceResult().field_72308_g instanceof EntityBody)) return;
		EntityLivingBase thrower;
		if(event instanceof ProjectileImpactEvent.Fireball) {
			EntityFireball fireball = ((ProjectileImpactEvent.Fireball) event).getFireball();
			thrower = fireball.field_70235_a;
		} else if(event instanceof ProjectileImpactEvent.Arrow) {
			EntityArrow arrow = ((ProjectileImpactEvent.Arrow) event).getArrow();
			if(!(arrow.field_70250_c instanceof EntityLivingBase)) return;
			thrower = (EntityLivingBase) arrow.field_70250_c;
		} else if(event instanceof ProjectileImpactEvent.Throwable) {
			EntityThrowable throwable = ((ProjectileImpactEvent.Throwable) event).getThrowable();
			thrower = throwable.func_85052_h();
			// An EntityBrew reaches this test only when it hits an EntityLatch; on any other
			// parasite the brew lands normally.
			if(!(event.getRayTraceResult().field_72308_g instanceof EntityLatch) && throwable instanceof EntityBrew) return;
		} else {
			return;
		}
		if(ParasiteInteractions.isParasite(thrower)) {
			if(thrower instanceof EntityPlayer) {
				event.setCanceled(true);
			}
		}
	}

	/**
	 * Mod-shot SRP projectile fireballs pass through parasite players.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public static void onSRPImpact(ProjectileImpactEvent.Fireball event) {
		if(event.getFireball() == null || !(event.getFireball() instanceof EntitySRPProjectile)) return;
		Entity hit = event.getRayTraceResult().field_72308_g;
		if(!(hit instanceof EntityPlayer)) return;
		if(!ParasiteInteractions.isParasite((EntityPlayer) hit)) return;
		event.setCanceled(true);
	}

	/**
	 * Damage reduction from WeaponToolArmorBase pieces worn by a hiding parasite player. Each
	 * piece adds sentientDr when canCall holds, livingDr otherwise. This runs at normal priority,
	 * after onWeakToDamage has set the amount.
	 */
	@SubscribeEvent
	public static void onParaArmor(LivingHurtEvent event) {
		if(!(event.getEntityLiving() instanceof EntityPlayer)) return;
		EntityPlayer player = (EntityPlayer) event.getEntityLiving();
		if(player.field_70170_p.field_72995_K) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		if(parasitePlayer == null || !parasitePlayer.isParasite()) return;
		if(parasitePlayer.isHiding()) {
			float dr = 0F;
			for(ItemStack armor : player.field_71071_by.field_70460_b) {
				if(armor.func_77973_b() instanceof WeaponToolArmorBase) {
					dr += (float) (((WeaponToolArmorBase) armor.func_77973_b()).canCall() ? ConfigMain.sentientDr : ConfigMain.livingDr);
				}
			}
			// A total of 1 or less scales damage by (1 - dr): four pieces at 0.2 make dr 0.8 and
			// turn 10 into 2. Above 1 the product is negative, so damage over 1 falls to exactly 1
			// and damage of 1 or less is unchanged.
			if(dr - 1 <= 1e-7) {
				if(dr > 1e-7) {
					event.setAmount(event.getAmount() * (1F - dr));
				}
			} else {
				if(event.getAmount() - 1 > 1e-7) {
					event.setAmount(Math.max(event.getAmount() * (1F - dr), 1F));
				}
			}
		}
	}

	/**
	 * Runs first among the hurt handlers on parasite players and decides the final amount. Each
	 * exit sends DamagedAdaptingPacket to trackers and to the player, so the adaptation state
	 * shown matches the last hit.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onWeakToDamage(LivingHurtEvent event) {
		if(!(event.getEntityLiving() instanceof EntityPlayer)) return;
		EntityPlayer player = (EntityPlayer) event.getEntityLiving();
		if(player.field_70170_p.field_72995_K) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		if(parasitePlayer == null || !parasitePlayer.isParasite()) return;
		// A null source or field_76380_i resets the hit status and keeps the amount untouched.
		if(event.getSource() == null || event.getSource() == DamageSource.field_76380_i) {
			parasitePlayer.setHitStatus((byte) 0);
			SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new DamagedAdaptingPacket(player, parasitePlayer), player);
			SRPCNetwork.PACKET_HANDLER.sendTo(new DamagedAdaptingPacket(player, parasitePlayer), (EntityPlayerMP) player);
			return;
		}

		// Small falls or field_188406_j hits are cancelled when amount plus 3 stays below
		// fallResist: with fallResist 10, 6 is cancelled (9 < 10) and 7 is not.
		if((event.getSource() == DamageSource.field_76379_h || event.getSource() == DamageSource.field_188406_j)) {
			if(event.getAmount() > 0F && event.getAmount() + 3 < parasitePlayer.getFallResist()) {
				event.setCanceled(true);
				parasitePlayer.setHitStatus((byte) 0);
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new DamagedAdaptingPacket(player, parasitePlayer), player);
				SRPCNetwork.PACKET_HANDLER.sendTo(new DamagedAdaptingPacket(player, parasitePlayer), (EntityPlayerMP) player);
				return;
			}
		}

		// tryAdapt runs for every other hit and returns the adapted damage used by all later
		// steps.
		float damage = parasitePlayer.tryAdapt(player, player.field_70170_p, event.getSource(), event.getAmount());
		DamageSource source = event.getSource();
		// A direct melee hit from a player holding WeaponToolMeleeBase or ToolMeleeBase takes only
		// the adapted amount. Fire handling, the rooter split, the weakness lists and the damage
		// cap are all skipped.
		if(source.func_76364_f() == source.func_76346_g() && source.func_76346_g() instanceof EntityPlayer && (((EntityPlayer) source.func_76346_g()).func_184582_a(EntityEquipmentSlot.MAINHAND).func_77973_b() instanceof WeaponToolMeleeBase || ((EntityPlayer) source.func_76346_g()).func_184582_a(EntityEquipmentSlot.MAINHAND).func_77973_b() instanceof ToolMeleeBase)) {
			event.setAmount(damage);
			SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new DamagedAdaptingPacket(player, parasitePlayer), player);
			SRPCNetwork.PACKET_HANDLER.sendTo(new DamagedAdaptingPacket(player, parasitePlayer), (EntityPlayerMP) player);
			return;
		}
		if(event.getSource() == DamageSource.field_76372_a || event.getSource() == DamageSource.field_76370_b) {
			// When func_70045_F holds, field_76372_a and field_76370_b damage is cancelled.
			// Otherwise there is a 1-in-5 roll for RAGE_E (200 ticks, amplifier 1) when it is
			// absent, and the damage is multiplied by firemultyplier.
			if(player.func_70045_F()) {
				event.setCanceled(true);
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new DamagedAdaptingPacket(player, parasitePlayer), player);
				SRPCNetwork.PACKET_HANDLER.sendTo(new DamagedAdaptingPacket(player, parasitePlayer), (EntityPlayerMP) player);
				return;
			} else {
				if(player.func_70681_au().nextInt(5) == 0 && !player.func_70644_a(SRPPotions.RAGE_E)) {
					player.func_70690_d(new PotionEffect(SRPPotions.RAGE_E, 200, 1, false, false));
				}
			}
			damage *= SRPConfig.firemultyplier;
		}

		// A rooter that is alive in the same world and paired with PIVOT_E takes damage times
		// (amplifier + 1) times pivotDamageRHost, and the player keeps damage times
		// pivotDamageRNotHost. For example, 10 damage at amplifier 0 with both factors 0.5 gives 5
		// and 5. This path returns before the weakness lists and the cap.
		EntityParasiteBase notOwner = parasitePlayer.getRooterKeep();
		if(notOwner != null) {
			if(notOwner.func_70089_S() && notOwner.field_70170_p == player.field_70170_p) {
				if(player.func_70644_a(SRPPotions.PIVOT_E)) {
					notOwner.func_70097_a(source, damage * (player.func_70660_b(SRPPotions.PIVOT_E).func_76458_c() + 1) * SRPConfigSystems.pivotDamageRHost);
					event.setAmount(damage * SRPConfigSystems.pivotDamageRNotHost);
					SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new DamagedAdaptingPacket(player, parasitePlayer), player);
					SRPCNetwork.PACKET_HANDLER.sendTo(new DamagedAdaptingPacket(player, parasitePlayer), (EntityPlayerMP) player);
					return;
				} else {
					// Without PIVOT_E, or once the rooter has died or changed world, the link is
					// dropped so later hits skip this step.
					player.func_184589_d(SRPPotions.PIVOT_E);
					parasitePlayer.SetRooter(null);
				}
			} else {
				parasitePlayer.SetRooter(null);
			}
		}

		String search;
		String[] weakTo;
		int type;
		// The lookup key and list depend on the attacker: a player's held item id ("minecraft:air"
		// when unnamed) with type 1, a mob's entity id with type 2, or the damage type name with
		// type 3. The type is passed on to applyDamageCap.
		if(source.func_76346_g() instanceof EntityPlayer) {
			ResourceLocation location = ((EntityPlayer) source.func_76346_g()).func_184614_ca().func_77973_b().getRegistryName();
			search = location != null ? location.toString() : "minecraft:air";
			weakTo = SRPConfig.parasiteWeakToItems;
			type = 1;
		} else if(source.func_76346_g() instanceof EntityLivingBase) {
			ResourceLocation location = EntityList.func_191301_a(source.func_76346_g());
			search = location != null ? location.toString() : "";
			weakTo = SRPConfig.parasiteWeakToMobs;
			type = 2;
		} else {
			search = source.func_76355_l();
			weakTo = SRPConfig.parasiteWeakToElse;
			type = 3;
		}

		if(weakTo.length > 0) {
			for(int i = 0; i < weakTo.length; i++) {
				if(weakTo[i] != null) {
					// Entries are "id;multiplier". Every matching entry multiplies in turn, so
					// duplicate ids compound: "minecraft:diamond_sword;2" turns 5 into 10, and two
					// such entries give 20.
					String[] weakArray = weakTo[i].split(";");
					String item = weakArray[0];
					if(item.equals(search)) {
						damage *= Float.parseFloat(weakArray[1]);
					}
				}
			}
		}
		damage = parasitePlayer.applyDamageCap(player, player.field_70170_p, source, damage, type);
		event.setAmount(damage);
		SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new DamagedAdaptingPacket(player, parasitePlayer), player);
		SRPCNetwork.PACKET_HANDLER.sendTo(new DamagedAdaptingPacket(player, parasitePlayer), (EntityPlayerMP) player);
	}
	
	/**
	 * Clotting blocks every heal event for the entity, including the biomass heal when it goes
	 * through func_70691_i.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onHealEvent(LivingHealEvent event) {
		if(SRPCPotions.isClotted(event.getEntityLiving())) {
			event.setCanceled(true);
		}
	}
	
	/**
	 * Filters potions landing on parasite players: banned ones are denied, COTH_E is allowed only
	 * at amplifier 2, and mapped potions are swapped for their INVERT_MAP counterpart. For other
	 * mobs, DAZED is denied when func_175446_cd holds. A result that is already DENY is left as it
	 * is.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onPotionApplicationEvent(PotionEvent.PotionApplicableEvent event) {
		if(event.getResult() == Event.Result.DENY) {
			return;
		}
		if(event.getEntityLiving() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntityLiving();
			if(!ParasiteInteractions.isParasite(player)) {
				return;
			}
			if(SRPCPotions.isBanned(event.getPotionEffect().func_188419_a())) {
				event.setResult(Event.Result.DENY);
			} else {
				PotionEffect old = event.getPotionEffect();
				Potion oldPotion = old.func_188419_a();
				// Short FEAR_E of 60 ticks or less is let through unchanged before the inversion
				// lookup.
				if(oldPotion == SRPPotions.FEAR_E && old.func_76459_b() <= 60) {
					return;
				}
				if(oldPotion == SRPPotions.COTH_E && old.func_76458_c() != 2) {
					event.setResult(Event.Result.DENY);
					return;
				}
				Potion replacement = SRPCPotions.INVERT_MAP.get(oldPotion);
				if(replacement == null) return;
				// The replacement copies the original duration, amplifier and both flags; the
				// original is then denied, so only the inverted effect remains.
				event.getEntityLiving().func_70690_d(new PotionEffect(replacement, old.func_76459_b(), old.func_76458_c(), old.func_82720_e(), old.func_188418_e()));
				event.setResult(Event.Result.DENY);
			}
		} else if(event.getEntityLiving() instanceof EntityLiving) {
			PotionEffect effect = event.getPotionEffect();
			Potion potion = effect.func_188419_a();
			EntityLiving ent = (EntityLiving) event.getEntityLiving();
			if(potion == SRPCPotions.DAZED && ent.func_175446_cd()) {
				event.setResult(Event.Result.DENY);
			}
		}
	}
	
	/**
	 * At LOWEST priority, after the other hurt handlers, any hit on a parasite player resets the
	 * biomass heal delay to bhHurtDelay. Hiding ends on a func_76347_k source, on zero max health,
	 * on health below the cothUnhide ratio (4 of 20 is 0.2, which is under 0.25), or while
	 * func_70027_ad holds, unless hiding is barred.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onHurtEvent(LivingHurtEvent event) {
		if(event.getEntityLiving() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntityLiving();
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null || !parasitePlayer.isParasite()) {
				return;
			}
			parasitePlayer.setHealDelay(ConfigMain.biomass.bhHurtDelay);
			DamageSource source = event.getSource();
			if(parasitePlayer.isHiding()) {
				boolean unHide = source != null && source.func_76347_k();
				if(!unHide) {
					unHide = player.func_110138_aP() == 0F || player.func_110143_aJ() / player.func_110138_aP() < SRPConfigSystems.cothUnhide || player.func_70027_ad();
				}
				if(unHide && !parasitePlayer.hideBarred()) {
					parasitePlayer.setIsHiding(false);
					// Unhiding sets a 20-tick hide cooldown and notifies both the trackers and the
					// player.
					parasitePlayer.setHideCooldown(20);
					SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new HideTogglePacket(player.func_145782_y(), false), player);
					SRPCNetwork.PACKET_HANDLER.sendTo(new HideTogglePacket(player.func_145782_y(), false), (EntityPlayerMP) player);
				}
			}
		}
	}
	
	/**
	 * Beheading check on parasite players at LOW priority on the damage event, which follows the
	 * hurt handlers.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public static void onDamageEvent(LivingDamageEvent event) {
		EntityLivingBase entity = event.getEntityLiving();
		World world = event.getEntity().field_70170_p;
		if(entity instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) entity)) {
			if(world.field_72995_K) {
				return;
			}
			EntityPlayer player = (EntityPlayer) entity;
			DamageSource source = event.getSource();
			Entity directSource = source.func_76364_f(), trueSource = source.func_76346_g();
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null) return;
			// Beheading needs a hit whose direct and true source are the same living attacker
			// holding a sword, field_70737_aN at 0, a successful beheadChance roll and no head
			// already off.
			if(!event.isCanceled() && player.field_70737_aN == 0 && directSource == trueSource && (trueSource instanceof EntityLivingBase)) {
				EntityLivingBase aggressor = (EntityLivingBase) trueSource;
				// The beheadChance roll happens before the headOff check, so every qualifying
				// sword hit uses a random value even when the head is already off.
				if(EntityParasiteFactory.isSword(aggressor.func_184614_ca()) && player.func_70681_au().nextDouble() <= ConfigMain.bloom.beheadChance) {
					if(parasitePlayer.headOff < 1) {
						// A hit below beheadThresh does not behead, unless beheadThreshFire is on
						// and the source is func_76347_k without field_76426_n; then the threshold
						// is skipped.
						if((!ConfigMain.bloom.beheadThreshFire || !source.func_76347_k() || player.func_70644_a(MobEffects.field_76426_n)) && event.getAmount() < ConfigMain.bloom.beheadThresh) {
							return;
						}
						parasitePlayer.cutTendril(player);
						// A beheading hit deals triple damage: 4 becomes 12.
						event.setAmount(event.getAmount() * 3F);
						SRPCNetwork.PACKET_HANDLER.sendTo(new HeadSeveredPacket(player), (EntityPlayerMP) player);
						SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new HeadSeveredPacket(player), player);
					}
				}
			}
		}
	}
	
	/**
	 * Runs at HIGHEST and also sees cancelled attacks. Parasite players are immune to bombs and to
	 * anything a parasite causes. Parasites are immune to parasite players and to requiem ghosts.
	 * Other targets of parasite players alert nearby parasites, and parasite attacks on them are
	 * recorded through markTarget.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public static void onAttackEvent(LivingAttackEvent event) {
		EntityLivingBase entity = event.getEntityLiving();
		World world = entity.field_70170_p;
		if(entity instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer) entity)) {
			if(world.field_72995_K) return;
			EntityPlayer player = (EntityPlayer) entity;
			DamageSource source = event.getSource();
			Entity directSource = source.func_76364_f(), trueSource = source.func_76346_g();
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null) return;
			// Bomb hits are cancelled and skip the alert.
			if(directSource instanceof EntityBomb) {
				event.setCanceled(true);
				return;
			}
			if(directSource instanceof EntityParasiteBase || trueSource instanceof EntityParasiteBase) {
				event.setCanceled(true);
			}

			// Alerts go out only for attacks still uncancelled, including cancellations made by
			// other handlers before this one.
			if(!event.isCanceled() && trueSource instanceof EntityLivingBase) {
				ParasiteInteractions.alertOthers(player, (EntityLivingBase) trueSource, true);
			}

		} else if(entity instanceof EntityParasiteBase) {
			// Hits on parasite entities are cancelled when the true source is a parasite player or
			// when requiem.act(aggressor, true) returns non-null.
			if(world.field_72995_K) return;
			DamageSource source = event.getSource();
			Entity aggressor = source.func_76346_g();
			if(aggressor instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer)aggressor)) {
				event.setCanceled(true);
			} else if(SRPCCompat.requiem.act(aggressor, true) != null) {
				event.setCanceled(true);
			}
		} else {
			if(world.field_72995_K) return;
			DamageSource source = event.getSource();
			Entity aggressor = source.func_76346_g();
			// When a parasite player attacks a non-parasite, nearby parasites are alerted first.
			// forceUnhide returning true then cancels the attack.
			boolean paraFlag = aggressor instanceof EntityPlayer && ParasiteInteractions.isParasite((EntityPlayer)aggressor);
			if(paraFlag) {
				ParasiteInteractions.alertOthers((EntityPlayer) aggressor, event.getEntityLiving(), true);
				if(ParasiteInteractions.forceUnhide(event.getEntityLiving())) {
					event.setCanceled(true);
				}
			} else if(!(event.getEntityLiving() instanceof EntityPlayer) && aggressor instanceof EntityParasiteBase) {
				// A non-player hit by a parasite is marked as that parasite's target.
				ParasiteInteractions.markTarget(event.getEntityLiving(), (EntityParasiteBase) aggressor);
			}
		}

	}

	/**
	 * Skips deaths cancelled earlier, such as colony revivals from onDeathEvent. With
	 * keepInventory off, the booster (packet slot 0) and the removed chestplate (slot 1) drop as
	 * item entities where SoulboundHelper allows. On the server, a parasite player's death then
	 * subtracts evolution points, triggers colony and scent reactions and releases any stored
	 * parasite.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onLeaveScent(LivingDeathEvent event) {
		if(event.isCanceled()) {
			return;
		}
		if(event.getEntityLiving() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntityLiving();
			World world = player.field_70170_p;
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null) return;

			if(!world.field_72995_K && !world.func_82736_K().func_82766_b("keepInventory")) {
				ItemStack booster = parasitePlayer.getBooster();

				// The stored slot is cleared whenever canDropItem allows, and an item entity and
				// sync follow only when the slot held something.
				if(SoulboundHelper.canDropItem(booster, false)) {
					boolean flag = !parasitePlayer.getBooster().func_190926_b();
					parasitePlayer.setBooster(ItemStack.field_190927_a);
					if(flag) {
						EntityItem item = new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, booster);
						world.func_72838_d(item);
						SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCParasiteInvPacket(player, parasitePlayer, 0), (EntityPlayerMP) player);
						SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCParasiteInvPacket(player, parasitePlayer, 0), player);
					}
				}

				ItemStack chestplate = parasitePlayer.getRemovedChestplate();
				if(SoulboundHelper.canDropItem(chestplate, false)) {
					boolean flag = !parasitePlayer.getRemovedChestplate().func_190926_b();
					parasitePlayer.setRemovedChestplate(ItemStack.field_190927_a);
					if(flag) {
						EntityItem item = new EntityItem(world, player.field_70165_t, player.field_70163_u, player.field_70161_v, chestplate);
						world.func_72838_d(item);
						SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCParasiteInvPacket(player, parasitePlayer, 1), (EntityPlayerMP) player);
						SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCParasiteInvPacket(player, parasitePlayer, 1), player);
					}
				}
			}

			if(!world.field_72995_K) {
				if(!parasitePlayer.isParasite()) return;
				SRPCSaveData data = SRPCSaveData.get(world);
				// With evolution on, no debar in the world and no DEBAR_E, getDeathEP points are
				// removed from the phase total and, with deathEPPC, from the player's own kills as
				// well.
				if(!data.hasDebar(world) && SRPConfigSystems.useEvolution && !player.func_70644_a(SRPPotions.DEBAR_E)) {
					int deathEP = parasitePlayer.getDeathEP();
					if(deathEP > 0) {
						if(ConfigMain.bloom.deathEPPC) {
							ParasiteInteractions.subtractKills(player, parasitePlayer, deathEP);
						}
						EvolutionPhaseManager.get(world, player, player.func_180425_c()).setTotalKills(-deathEP, true, world, false);
					}
				}
				// The surrogate is built from the dead player and passed to spawnBeckon and
				// leaveScent as the death site.
				EntitySurrogate surrogate = new EntitySurrogate(player);
				Entity responsible = event.getSource().func_76346_g();
				// Deaths caused by a parasite, or with no responsible entity that counts as one,
				// skip colony notice. Living killers also trigger hermitsArsenal, beckons and
				// scent.
				if(!ParasiteInteractions.isParasite(responsible)) {
					if(ConfigMain.notifyColony) {
						parasitePlayer.notifyColony(world, event.getSource(), player);
					}
					if(responsible instanceof EntityLivingBase) {
						SRPCCompat.hermitsArsenal.act(player, parasitePlayer, event.getSource());
						if(ConfigMain.rsBeckons) {
							ParasiteEventEntity.spawnBeckon(world, event.getSource(), surrogate);
						}
						if(ConfigMain.deathScent) {
							ParasiteEventEntity.leaveScent(world, event.getSource(), surrogate);
						}
						if(responsible instanceof EntityPlayer) {
							EntityPlayer enemy = (EntityPlayer) responsible;
							Item heldItem = enemy.func_184582_a(EntityEquipmentSlot.MAINHAND).func_77973_b();
							// A player killer holding a WeaponToolMeleeBase or WeaponToolRangeBase
							// has a 1-in-10 chance to gain PREY_E for 600 ticks when useScent is
							// on.
							if(SRPConfigSystems.useScent && (heldItem instanceof WeaponToolMeleeBase || heldItem instanceof WeaponToolRangeBase)) {
								if(player.func_70681_au().nextInt(10) == 0) {
									enemy.func_70690_d(new PotionEffect(SRPPotions.PREY_E, 600, 0, false, false));
								}
							}
						}
					}
				}
				// A stored parasite is released at the player's position with particle status 7.
				EntityParasiteBase out = parasitePlayer.getStoredParasite(world);
				if(out != null) {
					out.particleStatus((byte)7);
					out.func_82149_j(player);
					player.field_70170_p.func_72838_d(out);
				}
			}
			// Server-side non-parasite players returned earlier, so clearing the stored NBT here
			// applies to parasite players and to every client copy.
			parasitePlayer.setStoredNBT(null);
		}
	}

	/**
	 * For a parasite's death that was not cancelled, on the server: the managing player gets the
	 * combat death message when showDeathMessages is on and isImportant holds, the parasite is
	 * removed from the mod's accounting, and its saddle flag is cleared and synced.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onDropSaddle(LivingDeathEvent event) {
		if(event.getEntityLiving() == null || event.isCanceled()) {
			return;
		}
		if(event.getEntityLiving().field_70170_p.field_72995_K) return;
		if(event.getEntityLiving() instanceof EntityParasiteBase) {
			EntityParasiteBase parasite = (EntityParasiteBase)  event.getEntityLiving();
			if(ConfigMain.deathMessages) {
				EntityPlayer mngr = ParasiteInteractions.getManager(parasite);
				if(mngr instanceof EntityPlayerMP && parasite.field_70170_p.func_82736_K().func_82766_b("showDeathMessages") && ParasiteInteractions.isImportant(parasite)) {
					mngr.func_145747_a(parasite.func_110142_aN().func_151521_b());
				}
			}
			ParasiteInteractions.accountForRemoval(parasite.field_70170_p, parasite);
			if(ParasiteInteractions.isSaddled(parasite)){
				ParasiteInteractions.setSaddled(parasite, false);
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new InfectionTrackPacket(parasite), parasite);
			}
		}
	}

	/**
	 * Runs at HIGHEST on the server. It can cancel a parasite player's death through colony
	 * revival, or it awards points and notices for kills by players and factory parasites.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onDeathEvent(LivingDeathEvent event) {
		if(event.getEntityLiving() == null) {
			return;
		}
		if(event.getEntityLiving().field_70170_p.field_72995_K) return;
		if(event.getEntityLiving() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.getEntityLiving();
			World world = player.field_70170_p;
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null || !parasitePlayer.isParasite()) return;
			// Revival needs bloom above 0, colonyRevive and coloniesActivated, and at least one
			// colony in the world.
			if(parasitePlayer.getBloom() <= 0) {
				return;
			}
			if(!ConfigMain.bloom.colonyRevive || !SRPConfigWorld.coloniesActivated) {
				return;
			}
			if(ParasiteEventWorld.numberofColonies(world) >= 1) {
				event.setCanceled(true);
				parasitePlayer.notifyColony(world, event.getSource(), player);
				// A revived player returns at full max health, or half when func_70027_ad holds
				// (40 becomes 20). sacrificeBloom(1) and 200 constancy ticks follow, and
				// resistances are wiped before max biomass and the fields are recomputed and
				// synced.
				player.func_70606_j(player.func_110138_aP() * (player.func_70027_ad() ? 0.5F : 1F));
				parasitePlayer.sacrificeBloom(1);
				parasitePlayer.setConstancyTicks(200);
				int playerId = player.func_145782_y();
				int bloom = parasitePlayer.getBloom();
				parasitePlayer.getResistanceI().clear();
				parasitePlayer.getResistanceS().clear();
				parasitePlayer.updateMaxBiomass();
				parasitePlayer.updateMallFields();
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BloomUpdatePacket(playerId, bloom, true), player);
				SRPCNetwork.PACKET_HANDLER.sendTo(new BloomUpdatePacket(playerId, bloom, true), (EntityPlayerMP) player);				
			}
		} else if(event.getSource() != null) {
			DamageSource source = event.getSource();
			if(source.func_76346_g() instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) source.func_76346_g();
				ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
				// With killDisqualifies, a non-parasite player who kills a parasite is flagged as
				// having received the note and sent the start packet once; later kills change
				// nothing.
				if(!ParasiteInteractions.isParasite(player)) {
					if(!ConfigMain.items.trustworthyNote.killDisqualifies) return;
					if(parasitePlayer != null && !parasitePlayer.hasReceivedSpam() && ParasiteInteractions.isParasite(event.getEntityLiving())) {
						parasitePlayer.setReceivedSpam(true);
						SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCStartPacket(player, parasitePlayer), (EntityPlayerMP) player);
					}
				} else {
					ParasiteInteractions.processKillAddPoints(player, event.getEntityLiving());
				}
			} else if(source.func_76346_g() instanceof EntityParasiteBase) {
				EntityParasiteBase parasite = (EntityParasiteBase) source.func_76346_g();
				// A kill by a factory parasite is credited to its manager through processKill and,
				// with evolution on, earns multi1 times valueKill points, where multi1 comes from
				// the parasite's PIVOT_E as in onBeckonUpdate.
				if(ParasiteInteractions.isFactorySpawned(parasite)) {
					EntityPlayer nearest = ParasiteInteractions.getManager(parasite);
					if(nearest != null) {
						ParasiteInteractions.processKill(nearest, event.getEntityLiving(), false);
						if(SRPConfigSystems.useEvolution && SRPConfigSystems.valueKill > 0) {
							PotionEffect eff1 = parasite.func_70660_b(SRPPotions.PIVOT_E);
							int multi1 = eff1 != null ? SRPConfigSystems.pivotPointMultiplier * (eff1.func_76458_c() + 1) : 1;
							EvolutionPhaseData data = EvolutionPhaseManager.get(nearest.field_70170_p, nearest, parasite.func_180425_c());

							if(ConfigMain.items.phaseBoosters.enabled) {
								if(!ConfigMain.items.phaseBoosters.global) {
									// calculate
									int add = ParasiteInteractions.getBoostedPoints(nearest, ParasiteInteractions.getInstance(nearest), multi1 * SRPConfigSystems.valueKill, true);
									// With local phase boosters, any boost above the base is added
									// to the phase total, and the full boosted amount goes to
									// addNoEvo. For example, base 2 boosted to 5 adds 3 to the
									// total and 5 through addNoEvo.
									if(add > multi1 * SRPConfigSystems.valueKill) {
										data.setTotalKills(add - (multi1 * SRPConfigSystems.valueKill), true, parasite.field_70170_p, true);
									}
									ParasiteInteractions.addNoEvo(data, parasite.field_70170_p, nearest, add);
								} else {
									ParasiteInteractions.addNoEvo(data, parasite.field_70170_p, nearest, multi1 * SRPConfigSystems.valueKill);
								}
							} else {
								ParasiteInteractions.addNoEvo(data, parasite.field_70170_p, nearest, multi1 * SRPConfigSystems.valueKill);
							}
						}
					}
				}
				// The scrying bonus is applied for every parasite kill, factory-spawned or not.
				ParasiteInteractions.addScryingBonus(parasite, event.getEntityLiving());
			}
		}
	}
	
	@SubscribeEvent
	public static void onStruckByLightning(EntityStruckByLightningEvent event) {
		if(!(event.getEntity() instanceof EntityPlayer)) return;
		// Every player struck gets 1000000 biomass offered through addBiomass, parasite or not;
		// the helper decides how much is kept.
		ParasiteInteractions.addBiomass((EntityPlayer) event.getEntity(), 1000000);
	}

	/**
	 * Server-side inspection tools usable by any live, non-ghost player who is not func_175149_v:
	 * the electroreceptor reports a visible parasite player's biomass and kills or a parasite's
	 * killC value, and the EMF reader locates the nearest bounty from an enhanced mob.
	 */
	@SubscribeEvent
	public static void onEntityInteractIndiscriminant(PlayerInteractEvent.EntityInteractSpecific event) {
		EntityPlayer player = event.getEntityPlayer();
		if(player.field_70170_p.field_72995_K || SRPCCompat.requiem.act(player) != null || player.func_175149_v()) return;
		ItemStack stack = event.getItemStack();
		if(!event.getTarget().func_70089_S()) return;
		if(event.getTarget() instanceof EntityPlayer) {
			ParasitePlayer target = ParasiteInteractions.getInstance((EntityPlayer) event.getTarget());
			if(target == null) return;
			if(stack.func_77973_b() == SRPCItems.ELECTRORECEPTOR && target.isParasite() && !target.isHiding()) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.electroreceptor.player", event.getTarget().func_145748_c_(), target.getBiomass(), target.getKills()), true);
			}
		} else {
			EntityParasiteBase parasite;
			// Bodies are resolved to their father, and a dead father ends the interaction.
			if(event.getTarget() instanceof EntityBody) {
				parasite = ((EntityBody)event.getTarget()).getFather();
				if(!parasite.func_70089_S()) {
					return;
				}
			} else if(!(event.getTarget() instanceof EntityParasiteBase)) {
				if(stack.func_77973_b() == SRPCItems.EMF_READER && !player.func_184811_cZ().func_185141_a(SRPCItems.EMF_READER)) {
					// The EMF reader needs the armageddon, enhanced-mob and bounty settings all
					// on, a target for which isEnhanced holds and the item off cooldown. Both the
					// none and found results start a 40-tick cooldown.
					if(event.getTarget() instanceof EntityLiving && ConfigArmageddon.enabled && ConfigArmageddon.enhancedMobs.enabled && ConfigArmageddon.enhancedMobs.bountiesEnabled) {
						if(ThreatInteractions.isEnhanced((EntityLivingBase) event.getTarget())) {
							SRPCWorldData data = SRPCWorldData.get(player.field_70170_p);
							int closest = data.getClosestBounty(event.getTarget().func_180425_c());
							if(closest < 0) {
								player.func_146105_b(new TextComponentTranslation("tooltip.calvaro.emf_reader.none"), true);
								player.func_184811_cZ().func_185145_a(SRPCItems.EMF_READER, 40);
								return;
							} else {
								BlockPos bounty = data.getBounty(closest);
								NBTTagCompound tag = stack.func_77978_p();
								if(tag == null) {
									tag = new NBTTagCompound();
									stack.func_77982_d(tag);
								}
								// The found bounty's position and the current dimension are
								// written into the reader's tag, and a new tag is created when the
								// stack has none.
								tag.func_74782_a("foundBounty", NBTUtil.func_186859_a(bounty));
								tag.func_74768_a("dim", player.field_70170_p.field_73011_w.getDimension());
								player.field_71071_by.func_70296_d();
								player.func_146105_b(new TextComponentTranslation("tooltip.calvaro.emf_reader.found"), true);
								ThreatInteractions.thunder(player.field_70170_p, player.func_180425_c());
								player.func_184811_cZ().func_185145_a(SRPCItems.EMF_READER, 40);
							}
						}
					}
				}
				return;
			} else {
				parasite = (EntityParasiteBase) event.getTarget();
			}

			if(stack.func_77973_b() == SRPCItems.ELECTRORECEPTOR) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.electroreceptor", parasite.func_145748_c_(), SuspiciousVariables.FORMATTER.format(parasite.getKillC())), true);
			}
		}
	}

	/**
	 * Right-click on an entity by a live parasite player on the server. Checks run in order:
	 * healing any parasite, then for parasite entities or bodies the hermitsArsenal forms, pacts,
	 * macabre pearls, saddles, dispatcher and item trades, sneak dissolving, and finally factory
	 * binding, dissolving or upgrading. Most branches return once handled.
	 */
	@SubscribeEvent
	public static void onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
		EntityPlayer player = event.getEntityPlayer();
		World world = player.field_70170_p;
		if(world.field_72995_K || SRPCCompat.requiem.act(player) != null || player.func_175149_v()) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		if(parasitePlayer == null || !parasitePlayer.isParasite()) return;
		ItemStack stack = event.getItemStack();

		// parasites
		Entity target = event.getTarget();
		if(target instanceof EntityLivingBase && ParasiteInteractions.isParasite(target)) {
			EntityLivingBase livingTarget = (EntityLivingBase)target;
			// A heal item works on any parasite, player or entity, while off cooldown. A target at
			// full health gives bandagefail and uses up neither the item nor the cooldown.
			if(stack.func_77973_b() instanceof ItemParasiteHeal && !player.func_184811_cZ().func_185141_a(stack.func_77973_b())) {
				player.func_184609_a(event.getHand());
				if(livingTarget.func_110138_aP() - livingTarget.func_110143_aJ() > 0.001F) {
					livingTarget.func_70691_i(((ItemParasiteHeal) stack.func_77973_b()).getHealAmount(stack));
					player.func_184811_cZ().func_185145_a(stack.func_77973_b(), 40);
					// Stacks held by func_184812_l_ players are not shrunk; others lose one item.
					if(!player.func_184812_l_()) {
						stack.func_190918_g(1);
						player.field_71071_by.func_70296_d();
					}
					if(target instanceof EntityParasiteBase) ((EntityParasiteBase)target).particleStatus((byte)5);
					else if(target instanceof EntityPlayer) {
						ParasitePlayer parasitePlayer2 = ParasiteInteractions.getInstance((EntityPlayer)target);
						if(parasitePlayer2 != null) parasitePlayer2.particleStatus((EntityPlayer)target, (byte)5);
					}
				} else {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.bandagefail"), true);
				}
				return;
			}
		}

		// Bodies act as their father; non-parasite targets stop here.
		EntityParasiteBase parasite;
		if(target instanceof EntityBody)
			parasite = ((EntityBody)target).getFather();
		else if(!(target instanceof EntityParasiteBase))
			return;
		else
			parasite = (EntityParasiteBase) target;
		if(!parasite.func_70089_S()) return;
		// A non-null result from hermitsArsenal means one of its forms handled the click.
		if(SRPCCompat.hermitsArsenal.act(player, parasitePlayer, stack, parasite) != null)
			return; // cancel all if one of the forms is active
		if(stack.func_77973_b() instanceof ItemPact) {
			((ItemPact)stack.func_77973_b()).removeParasites(world, player, event.getHand(), parasite instanceof EntityPStationaryArchitect ? ((EntityPStationaryArchitect)parasite).getStageV() : 0, ParasiteInteractions.isFactorySpawned(parasite));
		} else if(stack.func_77973_b() == SRPCItems.MACABRE_PEARL) {
			// The macabre pearl flips loyalty only for parasites this player manages. The message
			// reflects the state after the flip: a loyal parasite shows the notfollowing text and
			// then becomes not loyal.
			player.func_184609_a(event.getHand());
			if(ParasiteInteractions.isFactorySpawned(parasite) && ParasiteInteractions.getManager(parasite) == player) {
				parasite.particleStatus((byte) 5);
				parasite.func_184185_a(SRPSounds.ORB_E, 0.5F, 0.5F);
				boolean loyal = ParasiteInteractions.isLoyal(parasite);
				if(parasite instanceof EntityParasiteFactory) {
					player.func_146105_b(new TextComponentTranslation(loyal ? "message.calvaro.notfollowing.factory" : "message.calvaro.following.factory"), true);
				} else if(parasite instanceof EntityPStationary) {
					player.func_146105_b(new TextComponentTranslation(loyal ? "message.calvaro.notfollowing.deterrent" : "message.calvaro.following.deterrent"), true);
				} else {
					player.func_146105_b(new TextComponentTranslation(loyal ? "message.calvaro.notfollowing" : "message.calvaro.following"), true);
				}
				ParasiteInteractions.setLoyal(parasite, !loyal);
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new InfectionTrackPacket(parasite), parasite);
			} else if(parasite instanceof EntityLatch) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.attached"), true);
			} else {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.didntmake"), true);
			}
		} else if(parasite instanceof IRideableParasite && (ParasiteInteractions.isSaddled(parasite) || stack.func_77973_b() == SRPCItems.BLOODSTAINED_SADDLE)) {
			boolean saddled = ParasiteInteractions.isSaddled(parasite);
			// Sneaking with shears in the main hand removes a saddle: the saddle drops as an item
			// and the flag is cleared and synced.
			if(player.func_70093_af() && saddled && event.getHand() == EnumHand.MAIN_HAND && player.func_184586_b(event.getHand()).func_77973_b() instanceof ItemShears) {
				parasite.func_145779_a(SRPCItems.BLOODSTAINED_SADDLE, 1);
				world.func_184148_a(null, parasite.field_70165_t, parasite.field_70163_u, parasite.field_70161_v, SoundEvents.field_187763_eJ, SoundCategory.PLAYERS, 1.0f, 1.0f);
				ParasiteInteractions.setSaddled(parasite, false);
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new InfectionTrackPacket(parasite), parasite);
				return;
			} else {
				// Stationary and factory parasites can never be saddled or ridden; the others are
				// filtered by saddleables used as a blacklist or whitelist.
				if(!(parasite instanceof EntityPStationary || parasite instanceof EntityParasiteFactory) && !MiscArray.isBanned(parasite, ConfigMain.items.saddleables, !ConfigMain.items.saddleablesBlacklist)) {
					if(saddled) {
						// is saddled and hand
						if(!player.func_70093_af() && event.getHand() == EnumHand.MAIN_HAND) {
							// Only the managing player can mount, by setting the mount flag to
							// their entity id and sending AttemptMountPacket both ways. A sneaking
							// or off-hand click on a saddled parasite falls through to the later
							// branches.
							if(ParasiteInteractions.isFactorySpawned(parasite) && ParasiteInteractions.getManager(parasite) == player) {
								((IRideableParasite) parasite).calvaro$setMountFlag(player.func_145782_y());
								if(player instanceof EntityPlayerMP) {
									SRPCNetwork.PACKET_HANDLER.sendTo(new AttemptMountPacket(player.func_145782_y(), parasite, true), (EntityPlayerMP) player);
									SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AttemptMountPacket(player.func_145782_y(), parasite, true), player);
								}
							} else {
								player.func_146105_b(new TextComponentTranslation("message.calvaro.didntmake"), true);
							}
							return;
						}
					} else {
						// is not saddled but hand
						if(stack.func_77973_b() == SRPCItems.BLOODSTAINED_SADDLE) {
							if(ParasiteInteractions.isFactorySpawned(parasite) && ParasiteInteractions.getManager(parasite) == player) {
								ParasiteInteractions.setSaddled(parasite, true);
								// Saddling raises field_70138_W to at least 1 and consumes the
								// saddle unless the player is func_184812_l_.
								if(parasite.field_70138_W < 1) parasite.field_70138_W = 1F;
								parasite.func_184185_a(SRPSounds.CANRA_GROWL, 1F, 0.5F);
								player.func_146105_b(new TextComponentTranslation("message.calvaro.saddled"), true);
								SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new InfectionTrackPacket(parasite), parasite);
								if(!player.func_184812_l_()) {
									stack.func_190918_g(1);
									player.field_71071_by.func_70296_d();
								}
							} else {
								player.func_146105_b(new TextComponentTranslation("message.calvaro.didntmake"), true);
							}
							return;
						}
					}
				} else if(stack.func_77973_b() == SRPCItems.BLOODSTAINED_SADDLE) {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.cantsaddle"), true);
					return;
				}
			}
		}
		// Any item except a FACTORY with nothing bound takes the dispatcher branch; an unbound
		// factory falls through so it can bind the dispatcher.
		if(parasite instanceof EntityPDispatcher && (stack.func_77973_b() != SRPCItems.FACTORY || !ItemParasiteFactory.getBoundEntity(stack).isEmpty())) {
			EntityPDispatcher dod = (EntityPDispatcher) parasite;
			if(stack.func_77973_b() instanceof ItemBlock) {
				ItemBlock iblock = (ItemBlock) stack.func_77973_b();
				if(iblock.func_179223_d() instanceof BlockDendritus) {
					SRPCWorldData data = SRPCWorldData.get(world);
					// Dendritus is placed in the block under the dispatcher when no other
					// dendritus lies within minDendritusDistance. Otherwise the player is told the
					// nearer one's coordinates.
					BlockPos pos = parasite.func_180425_c().func_177977_b();
					IBlockState state = parasite.field_70170_p.func_180495_p(pos);
					float hardness = state.func_185887_b(parasite.field_70170_p, pos);
					int closest = data.canPlaceDendritus(pos, ConfigMain.blocks.minDendritusDistance, false);
					if(closest > -1) {
						BlockPos pos1 = data.getDendritusPos(closest);
						player.func_146105_b(new TextComponentTranslation("message.dendritus.inrange", pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p()), false);
						return;
					}
					// The block below must be air or have a hardness from 0 up to getBlockH, so
					// negative-hardness blocks are never replaced. It is broken with drops,
					// replaced by DENDRITUS meta 2 and recorded with the dispatcher's stage.
					if((state.func_177230_c().isAir(state, parasite.field_70170_p, pos) || (hardness >= 0F && hardness <= parasite.getBlockH()))) {
						parasite.field_70170_p.func_175655_b(pos, true);
						stack.func_190918_g(1);
						player.field_71071_by.func_70296_d();
						parasite.field_70170_p.func_175656_a(pos, SRPCBlocks.DENDRITUS.func_176203_a(2));
						data.setDendritus(pos, dod.getStageV(), true);
						dod.func_184185_a(SoundEvents.field_187752_dd, 3F, 1F);
					}
				}
			}
			// individual sacrifice
			String paraID = dod.getParasiteStored();
			// A dispatcher holding a parasite id spawns a new entity of that id at the
			// dispatcher's position plus the clicked local offset, with random yaw. An unknown id
			// or failed construction returns silently.
			if(paraID != null) {
				ResourceLocation resource = new ResourceLocation(paraID);
				if(!EntityList.func_180125_b(resource)) {
					return;
				}
				Vec3d spawnLocation = event.getLocalPos().func_178787_e(new Vec3d(dod.field_70165_t, dod.field_70163_u, dod.field_70161_v));
				EntityEntry entEntry = ForgeRegistries.ENTITIES.getValue(resource);
				if(entEntry == null) {
					return;
				}
				Entity entityToSpawn = entEntry.newInstance(world);
				if(entityToSpawn == null) {
					return;
				}
				entityToSpawn.func_70012_b(spawnLocation.field_72450_a, spawnLocation.field_72448_b, spawnLocation.field_72449_c, world.field_73012_v.nextFloat() * 360F, 0F);
				world.func_72838_d(entityToSpawn);
				return;
			}

			// sacrifice
			if(!((Object)stack.func_77973_b()).equals(SRPCItems.FACTORY) && (!ConfigMain.biomass.sneakDissolve || !stack.func_190926_b() || !player.func_70093_af())) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.dispatcher.empty"), true);
			}
		} else if(parasite instanceof EntityVenkrol && ((Object)stack.func_77973_b()).equals(SRPCItems.MOLDERED_SEGMENTS)) {
			// Moldered segments on a Venkrol become a masticator, and that Venkrol is removed.
			stack.func_190918_g(1);
			player.field_71071_by.func_70296_d();
			ParasiteInteractions.giveItem(player, SRPCItems.MASTICATOR.newItemStack());
			world.func_184133_a(null, player.func_180425_c(), SRPSounds.ANCIENT, SoundCategory.PLAYERS, 1.0F, 1.0F);
			parasite.particleStatus((byte) 7);
			ParasiteInteractions.removeEntitySafely(world, parasite);
			return;
		} else if(parasite instanceof EntityVenkrolSIV && (((Object)stack.func_77973_b()).equals(SRPCItems.MOLDERED_SEGMENTS) || ((Object)stack.func_77973_b()).equals(SRPCItems.MASTICATOR))
				&& (!SRPConfigWorld.nodesActivated || !SRPConfigWorld.biomeRegster || world.func_180494_b(parasite.func_180425_c()) instanceof BiomeParasite)) {
			// Segments or a masticator on a Venkrol SIV become a consecrator when nodes or biome
			// registration are off, or when the SIV stands in a BiomeParasite; a masticator's tag
			// is copied over, and the SIV stays.
			NBTTagCompound tag = null;
			if(((Object)stack.func_77973_b()).equals(SRPCItems.MASTICATOR) && stack.func_77978_p() != null)
				tag = stack.func_77978_p().func_74737_b();
			stack.func_190918_g(1);
			player.field_71071_by.func_70296_d();
			ItemStack consecrator = SRPCItems.CONSECRATOR.newItemStack();
			if(tag != null) consecrator.func_77982_d(tag);
			ParasiteInteractions.giveItem(player, consecrator);
			world.func_184133_a(null, player.func_180425_c(), SRPSounds.NODE_1, SoundCategory.PLAYERS, 1.0F, 1.0F);
			return;
		} else if(ConfigMain.blocks.hiEnchantTable.standardRecipe && parasite instanceof EntityAta && stack.func_77973_b() == Item.func_150898_a(Blocks.field_150381_bn)) {
			// With the standard recipe, the Blocks.field_150381_bn item used on an Ata becomes the
			// hi enchanting table item, keeping a copy of its tag, and the Ata is removed.
			NBTTagCompound tag = null;
			if(stack.func_77978_p() != null)
				tag = stack.func_77978_p().func_74737_b();
			stack.func_190918_g(1);
			player.field_71071_by.func_70296_d();
			ItemStack table = new ItemStack(SRPCItems.HI_ENCHANTING_TABLE_ITEM);
			if(tag != null) table.func_77982_d(tag);
			ParasiteInteractions.giveItem(player, table);
			world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187945_hs, SoundCategory.PLAYERS, 1.0F, 1.0F);
			parasite.particleStatus((byte) 7);
			ParasiteInteractions.removeEntitySafely(world, parasite);
			return;
		}

		// Parasites with no BioCost ignore dissolve and factory use.
		BioCost current = BiomassManager.get(parasite);
		if(current == null) return;
		// Sneaking with an empty main hand dissolves the parasite for its true biomass cost if its
		// tier is at most the player's bloom; at tier 3 with bloom 2 the player gets the unworthy
		// message with 3. Failure reports either full biomass or cantdissolve.
		if(ConfigMain.biomass.sneakDissolve && player.func_70093_af() && player.func_184614_ca().func_190926_b()) {
			// extract biomass
			// duplicate check again
			if(parasite instanceof EntityLatch) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.attached"), true);
				return;
			}
			// required
			if(!ParasiteInteractions.canBeSalvaged(parasite)) {
				// A parasite that cannot be salvaged gets nosalvage when factory-spawned and
				// nobelong otherwise.
				player.func_146105_b(new TextComponentTranslation(ParasiteInteractions.isFactorySpawned(parasite) ? "message.calvaro.nosalvage" : "message.calvaro.nobelong"), true);
				return;
			}
			Integer biomass = BiomassManager.getTrueBiomassCost(parasite);
			if(biomass == null) {
				return;
			}
			if(current.getTier() <= parasitePlayer.getBloom()) {
				if(!MiscArray.isBanned(current.toString(), ConfigMain.factoryBehavior.dissolveBlacklist, ConfigMain.factoryBehavior.dissolveWhitelist) && ParasiteInteractions.addBiomass(player, parasitePlayer, biomass)) {
					if(parasite instanceof EntityPPreeminent || parasite instanceof EntityPStationaryArchitect) {
						SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.dissolve.preeeminent");
					}
					parasite.particleStatus((byte) 7);
					ParasiteInteractions.removeEntitySafely(world, parasite);
					world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1.0F, 1.0F);
				} else {
					if(parasitePlayer.hasMaxBiomass()) {
						player.func_146105_b(new TextComponentTranslation("message.calvaro.hasmaxbiomass"), true);
					} else {
						player.func_146105_b(new TextComponentTranslation("message.calvaro.cantdissolve"), true);
					}
				}
			} else {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.unworthy.tier", current.getTier()), true);
			}
			return;
		}

		if(((Object)stack.func_77973_b()).equals(SRPCItems.FACTORY)) {
			// The 10-tick cooldown starts before any check, so even rejected clicks start it.
			if(player.func_184811_cZ().func_185141_a(stack.func_77973_b())) return;
			player.func_184811_cZ().func_185145_a(stack.func_77973_b(), 10);
			// factory use for binding
			// don't bind factories
			if(parasite instanceof EntityParasiteFactory) {
				return;
			}
			// don't bind latches
			if(parasite instanceof EntityLatch) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.attached"), true);
				return;
			}
			// required
			if(!parasite.func_70089_S() || parasite.func_70027_ad()) {
				return;
			}

			// don't bind over tiers
			String bound = ItemParasiteFactory.getBoundEntity(stack);
			// A factory bound above the player's bloom is ignored silently; a target tier above
			// bloom gets the unworthy message.
			if(ItemParasiteFactory.getTier(stack) > parasitePlayer.getBloom()) {
				return;
			}
			BioCost bioCost = BiomassManager.get(bound);
			if(current.getTier() > parasitePlayer.getBloom()) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.unworthy.tier", current.getTier()), true);
				return;
			}
			// A factory with no known bound cost binds to the target when canBind allows and
			// bindBlacklist does not forbid it; otherwise enchantblock is shown.
			if(bioCost == null) {
				// is null -> bindable
				if(ItemParasiteFactory.canBind(stack, current)) {
					// is bindable
					String bindto = current.toString();
					byte tier = current.getTier();
					if(MiscArray.isBanned(bindto, ConfigMain.factoryBehavior.bindBlacklist, ConfigMain.factoryBehavior.bindWhitelist)) {
						player.func_146105_b(new TextComponentTranslation("message.calvaro.cantbind"), true);
						return;
					}
					// With hijackedGnatStandin and ataEnabled, EntityPHijacked targets bind as
					// "srparasites:gnat" at tier 0 instead of their own id.
					if(ConfigMain.factoryBehavior.hijackedGnatStandin && parasite instanceof EntityPHijacked && SRPConfigMobs.ataEnabled) {
						bindto = "srparasites:gnat";
						tier = 0;
					}
					if(parasite instanceof EntityPPreeminent) {
						SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.bind.preeeminent");
					}
					ItemParasiteFactory.setBoundEntity(stack, bindto);
					ItemParasiteFactory.setTier(stack, tier);
					player.field_71071_by.func_70296_d();
					return;
				}
				player.func_146105_b(new TextComponentTranslation("message.calvaro.enchantblock"), true);
				return;
			}
			// required
			if(!ParasiteInteractions.canBeSalvaged(parasite)) {
				player.func_146105_b(new TextComponentTranslation(ParasiteInteractions.isFactorySpawned(parasite) ? "message.calvaro.nosalvage" : "message.calvaro.nobelong"), true);
				return;
			}
			// A missing true cost aborts with somethingwrong rather than dissolving for nothing.
			Integer biomass = BiomassManager.getTrueBiomassCost(parasite);
			if(biomass == null) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.somethingwrong"), true);
				return;
			}
			// When the target's upgrade is above bloom and it is exactly what the factory holds,
			// nothing happens. The comparison is by reference against the upgradeMap entry.
			BioCost upgrade = BiomassManager.upgradeMap.get(current);
			if(upgrade != null && upgrade.getTier() > parasitePlayer.getBloom()) {
				if(bioCost == upgrade) return;
			}
			// A factory bound to anything other than the target's upgrade dissolves the target for
			// biomass instead.
			if(bioCost != upgrade) {
				if(!MiscArray.isBanned(current.toString(), ConfigMain.factoryBehavior.dissolveBlacklist, ConfigMain.factoryBehavior.dissolveWhitelist) && ParasiteInteractions.addBiomass(player, parasitePlayer, biomass)) {
					if(parasite instanceof EntityPPreeminent || parasite instanceof EntityPStationaryArchitect) {
						SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.dissolve.preeeminent");
					}
					parasite.particleStatus((byte) 7);
					ParasiteInteractions.removeEntitySafely(world, parasite);
					world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1.0F, 1.0F);
				} else {
					if(parasitePlayer.hasMaxBiomass()) {
						player.func_146105_b(new TextComponentTranslation("message.calvaro.hasmaxbiomass"), true);
					} else {
						player.func_146105_b(new TextComponentTranslation("message.calvaro.cantdissolve"), true);
					}
				}
				return;
			}
			// variable biomass upgrade
			if(MiscArray.isBanned(bioCost.toString(), ConfigMain.factoryBehavior.transformBlacklist, ConfigMain.factoryBehavior.transformWhitelist)
					|| MiscArray.isBanned(current.toString(), ConfigMain.factoryBehavior.transformBlacklist, ConfigMain.factoryBehavior.transformWhitelist)) {
				return;
			}
			// Upgrading charges the bound cost minus the target's worth: 100 minus 40 costs 60.
			// When that cannot be paid, sneaking dissolves the target instead and otherwise shows
			// cantupgrade.
			if(!ParasiteInteractions.spendBiomass(player, parasitePlayer, bioCost.getBiomassCost() - biomass)) {
				if(player.func_70093_af()) {
					if(!MiscArray.isBanned(current.toString(), ConfigMain.factoryBehavior.dissolveBlacklist, ConfigMain.factoryBehavior.dissolveWhitelist) && ParasiteInteractions.addBiomass(player, parasitePlayer, biomass)) {
						if(parasite instanceof EntityPPreeminent || parasite instanceof EntityPStationaryArchitect) {
							SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.dissolve.preeeminent");
						}
						parasite.particleStatus((byte) 7);
						ParasiteInteractions.removeEntitySafely(world, parasite);
						world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1.0F, 1.0F);
					} else {
						if(parasitePlayer.hasMaxBiomass()) {
							player.func_146105_b(new TextComponentTranslation("message.calvaro.hasmaxbiomass"), true);
						} else {
							player.func_146105_b(new TextComponentTranslation("message.calvaro.cantdissolve"), true);
						}
					}
				} else {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.cantupgrade"), true);
				}
				return;
			}
			// The new parasite comes from the bound BioCost, takes the old parasite's place
			// through spawnNextRestoreID and receives the factory's enchantments.
			EntityParasiteBase out = bioCost.newInstance(world);
			BiomassManager.spawnNextRestoreID(parasite, out, true, true);
			ItemParasiteFactory.applyFactoryEnchants(stack, out);
			world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187945_hs, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}

	/**
	 * When a server-side chest opens and isNoteAvailable holds, one TROJAN_NOTE goes into the
	 * first empty slot that accepts it. If no slot fits, nothing changes and the flag stays unset,
	 * so the next chest tries again.
	 */
	@SubscribeEvent
	public static void onContainerOpen(PlayerContainerEvent.Open event) {
		if(!(event.getContainer() instanceof ContainerChest)) return;
		ContainerChest chest = (ContainerChest) event.getContainer();
		EntityPlayer player = event.getEntityPlayer();
		World world = player.field_70170_p;
		if(world.field_72995_K) return;
		if(!chest.func_75145_c(player)) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		if(parasitePlayer == null || !ParasiteInteractions.isNoteAvailable(player, parasitePlayer, world, false)) {
			return;
		}
		ItemStack spam = new ItemStack(SRPCItems.TROJAN_NOTE);
		IInventory inventory = chest.func_85151_d();
		for(int i = 0; i < inventory.func_70302_i_(); i++) {
			if(inventory.func_94041_b(i, spam) && inventory.func_70301_a(i).func_190926_b()) {
				// found valid slot
				chest.func_75141_a(i, spam);
				// func_75142_b pushes the slot change out before the flag is set, the compat hook
				// runs and the start packet is sent.
				chest.func_75142_b();
				parasitePlayer.setReceivedSpam(true);
				SRPCCompat.patchouli.act(player);
				SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCStartPacket(player, parasitePlayer), (EntityPlayerMP) player);
				break;
			}
		}
	}

	/**
	 * Parasite player right-clicks with an item on the server: Items.field_151069_bo gathers
	 * infected-dragon breath, and an EP clock reports the evolution phase.
	 */
	@SubscribeEvent
	public static void onEPClockUsed(PlayerInteractEvent.RightClickItem event) {
		EntityPlayer player = event.getEntityPlayer();
		if(player.field_70170_p.field_72995_K) return;
		if(!ParasiteInteractions.isParasite(player)) return;
		EvolutionPhaseData data = EvolutionPhaseManager.get(player.field_70170_p, player, player.func_180425_c());
		if(event.getItemStack().func_77973_b() == Items.field_151069_bo) {
			// Only live DRAGON_BREATH clouds owned by an EntityInfDragonE or its head within 2
			// blocks count; the first one found is used.
			List<EntityToxicCloud> list = event.getWorld().func_175647_a(EntityToxicCloud.class, player.func_174813_aQ().func_186662_g(2.D), cloud -> cloud != null && cloud.getParticle() == EnumParticleTypes.DRAGON_BREATH && cloud.func_70089_S() && (cloud.getOwner() instanceof EntityInfDragonE || cloud.getOwner() instanceof EntityInfDragonEHead));
			ItemStack itemstack = event.getItemStack();
			if (!list.isEmpty()) {
				EntityToxicCloud entitytoxiccloud1 = list.get(0);
				// Each use shrinks the cloud's radius and height by 0.5 until either is below 0.5;
				// then the cloud is removed. One item is consumed and VIRULENT_BREATH is given.
				if (!(entitytoxiccloud1.getRadius() < 0.5F) && !(entitytoxiccloud1.getHeight() < 0.5F)) {
					entitytoxiccloud1.setRadius(entitytoxiccloud1.getRadius() - 0.5F, entitytoxiccloud1.getHeight() - 0.5F);
				} else {
					entitytoxiccloud1.func_70106_y();
				}
				event.getWorld().func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187618_I, SoundCategory.NEUTRAL, 1.0F, 1.0F);
				itemstack.func_190918_g(1);
				ParasiteInteractions.giveItem(player, new ItemStack(SRPCItems.VIRULENT_BREATH));
				player.field_71071_by.func_70296_d();
			}
		} else if(SRPConfigSystems.useEvolution && event.getItemStack().func_77973_b() instanceof ItemEPClock) {
			// The EP clock message shows phase and total kills, adding the cooldown when it is
			// above 0.
			if(data.getCooldown() > 0) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.getpointscooldown", data.getEvolutionPhase(), data.getTotalKills(), data.getCooldown()), false);
			} else {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.getpoints", data.getEvolutionPhase(), data.getTotalKills()), false);
			}
		}
	}

	/**
	 * With the hunger override, a parasite player below max biomass who is not func_184812_l_ eats
	 * the whole remaining cake at once.
	 */
	@SubscribeEvent
	public static void onCakeUsed(PlayerInteractEvent.RightClickBlock event) {
		World world = event.getWorld();
		if(world.field_72995_K || !ConfigMain.hunger.overrideHungerSystem) return;
		EntityPlayer player = event.getEntityPlayer();
		if(player.func_184812_l_()) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		if(parasitePlayer != null && parasitePlayer.isParasite() && !parasitePlayer.hasMaxBiomass()) {
			BlockPos pos = event.getPos();
			IBlockState state = world.func_180495_p(pos);
			if(!(state.func_177230_c() instanceof BlockCake)) {
				return;
			}
			// The cake pays 2 times foodFactor for each remaining slice out of 7: factor 1 with
			// field_176589_a at 2 gives 10. Nothing happens when the amount is 0 or less;
			// otherwise the block becomes Blocks.field_150350_a.
			int cakeAmt = (int) (2 * ConfigMain.hunger.foodFactor * (7 - state.func_177229_b(BlockCake.field_176589_a)));
			if(cakeAmt > 0) {
				ParasiteInteractions.addBiomass(player, parasitePlayer, cakeAmt);
				world.func_184133_a(null, pos, SoundEvents.field_187537_bA, SoundCategory.PLAYERS, 1.0F, 1.0F);
				world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
			}
		}
	}

	/**
	 * An empty-handed parasite player uses a loaded BlockDod with its TileEntityDod to turn its
	 * stored kills into evolution points (when sneaking with evolution on) or into a managed
	 * EntityDod.
	 */
	@SubscribeEvent
	public static void onNidusUsed(PlayerInteractEvent.RightClickBlock event) {
		EntityPlayer player = event.getEntityPlayer();
		World world = event.getWorld();
		if(world.field_72995_K) return;
		if(!event.getItemStack().func_190926_b()) return;
		ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
		if(parasitePlayer == null || !parasitePlayer.isParasite()) return;
		if(!ConfigMain.blocks.useDodNidus) return;
		BlockPos pos = event.getPos();
		if(!world.func_175667_e(pos)) return;
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if(!(block instanceof BlockDod)) return;
		TileEntity tileentity = world.func_175625_s(pos);
		if(!(tileentity instanceof TileEntityDod)) return;
		TileEntityDod te = (TileEntityDod) tileentity;
		int kills = 0;
		try {
			kills = (int) killC.get(te);
		} catch(IllegalAccessException ignored) {}
		// The player's bloom must reach the dispatcher_si tier when that cost is registered.
		BioCost dodCost = BiomassManager.get("srparasites:dispatcher_si");
		if(dodCost != null && dodCost.getTier() > parasitePlayer.getBloom()) {
			SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.notready");
			return;
		}
		EvolutionPhaseData data = EvolutionPhaseManager.get(world, player, pos);
		// pts starts as kills times reinforcerNidusMult and playerPts as 0.
		int pts = kills * SRPConfig.reinforcerNidusMult, playerPts = 0;
		EntityDod dod = new EntityDod(world);
		dod.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5D);
		// A dod that would start inside blocks is discarded with the suffocate message, unless the
		// player sneaks with evolution on and so only wants points.
		if(dod.func_70094_T() && (!player.func_70093_af() || !SRPConfigSystems.useEvolution)) {
			dod.func_70106_y();
			player.func_146105_b(new TextComponentTranslation("message.calvaro.suffocate"), true);
			return;
		}
		// Any EntityPStationaryArchitect in the chunk list blocks the trade; each one gets
		// field_188423_x for 200 ticks.
		List<EntityPStationaryArchitect> architects = ParasiteInteractions.entityChunkList(world, pos, EntityPStationaryArchitect.class);
		if(!architects.isEmpty()) {
			architects.forEach(beckon -> {
				beckon.func_70690_d(new PotionEffect(MobEffects.field_188423_x, 200, 0));
			});
			SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.nearbyvenkrol");
			return;
		}
		// With evolution on, a dod whose getRSChance is 0 or less for the current phase is refused
		// with nonexus.
		if(SRPConfigSystems.useEvolution && te.getRSChance(data.getEvolutionPhase()) <= 0) {
			SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.nonexus");
			return;
		}

		// Below reinforcerNidusValue the player pays the missing kills in biomass. With value 10,
		// kills 7 and mult 3: 3 spent, total 21, playerPts 9, pts 12.
		if(kills < SRPConfig.reinforcerNidusValue) {
			int spent = SRPConfig.reinforcerNidusValue - kills;
			if(!ParasiteInteractions.spendBiomass(player, spent)) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.trade.more", spent), true);
				return;
			}
			int total = kills * SRPConfig.reinforcerNidusMult;
			playerPts = spent * SRPConfig.reinforcerNidusMult;
			pts = total - playerPts;

		}
		// Sneaking with evolution on credits pts to the phase data and playerPts to the player,
		// then clears the block without spawning a dod.
		if(SRPConfigSystems.useEvolution && player.func_70093_af()) {
			data.setTotalKills(pts, true, world, true);
			ParasiteInteractions.addKillsOnPlayerBehalf(pos, player, playerPts, world, true);
			world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
			return;
		}
		// RS
		ParasiteInteractions.setFactorySpawned(dod, true);
		// The spawned dod is factory-spawned and managed by this player, and the block is cleared;
		// rsSounds only changes the sound volume.
		ParasiteInteractions.setManager(dod, player);
		world.func_72838_d(dod);
		dod.particleStatus((byte) 7);
		if(SRPConfigSystems.rsSounds) {
			dod.func_184185_a(SRPSounds.DODSI, 4F, 1.0F);
		} else {
			dod.func_184185_a(SRPSounds.DODSI, 1F, 1.0F);
		}
		world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	/**
	 * Records the target's entity id in an ItemRemnant that has none yet. Players, parasites and
	 * entities without an id are skipped.
	 */
	@SubscribeEvent
	public static void onRemnantUsed(PlayerInteractEvent.EntityInteractSpecific event) {
		if(event.getEntityPlayer().field_70170_p.field_72995_K) return;
		if(!(event.getItemStack().func_77973_b() instanceof ItemRemnant)) return;
		ItemStack stack = event.getItemStack();
		if(event.getTarget() instanceof EntityPlayer || event.getTarget() instanceof EntityParasiteBase || ItemRemnant.getEntity(stack) != null) return;
		ResourceLocation location = EntityList.func_191301_a(event.getTarget());
		if(location == null) return;
		ItemRemnant.setEntity(stack, location.toString());
		event.getEntityPlayer().field_71071_by.func_70296_d();
	}

	/**
	 * Filter for the nearest-player search in the loot handlers: only players for whom neither
	 * func_184812_l_ nor func_175149_v holds.
	 */
	public static boolean canPossiblyPreventLoot(Entity entity) {
		if(entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entity;
			return !player.func_184812_l_() && !player.func_175149_v();
		}
		return false;
	}

	/**
	 * With lootPrevention on, a dying parasite drops no experience when the nearest qualifying
	 * player, at any distance (range -1), is a parasite.
	 */
	@SubscribeEvent
	public static void onParasiteXP(LivingExperienceDropEvent event) {
		if(!ConfigMain.lootPrevention) return;

		Vec3d pos = event.getEntityLiving().func_174791_d();
		if(event.getEntityLiving() instanceof EntityParasiteBase && ParasiteInteractions.isParasite(event.getEntityLiving().field_70170_p.func_190525_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, -1, ParasitePlayerInteractionHandler::canPossiblyPreventLoot))) {
			event.setCanceled(true);
		}
	}

	/**
	 * The same nearest-player rule as the experience handler cancels the parasite's item drops.
	 */
	@SubscribeEvent
	public static void onParasiteLoot(LivingDropsEvent event) {
		if(!ConfigMain.lootPrevention) return;

		Vec3d pos = event.getEntityLiving().func_174791_d();
		if(event.getEntityLiving() instanceof EntityParasiteBase && ParasiteInteractions.isParasite(event.getEntityLiving().field_70170_p.func_190525_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, -1, ParasitePlayerInteractionHandler::canPossiblyPreventLoot))) {
			event.setCanceled(true);
		}
	}

	/**
	 * When a parasite kills a non-parasite, the responsible player's looting level is used if it
	 * is higher than the current level.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onLooting(LootingLevelEvent ev) {
		if(!ParasiteInteractions.isParasite(ev.getEntityLiving()) && ev.getDamageSource().func_76346_g() instanceof EntityParasiteBase) {
			EntityParasiteBase parasite = (EntityParasiteBase) ev.getDamageSource().func_76346_g();
			EntityPlayer player = ParasiteInteractions.getResponsiblePlayer(ev.getEntityLiving(), parasite);
			if(player == null) return;
			ev.setLootingLevel(Math.max(ev.getLootingLevel(), ForgeHooks.getLootingLevel(ev.getEntityLiving(), player, DamageSource.func_76365_a(player))));
		}
	}
}
