/*
 * Dispatches a numbered ability request from a parasite player to one action: 0 toggles hiding, 1
 * fires or retracts a latch tether, 2 buys a factory item, 3 opens the booster GUI, 4 launches a
 * Flam or a following orb, 5 leaps, and 6 casts leer. Most branches first pass the requiem
 * compatibility check, reject spectators and load the player's ParasitePlayer capability. That
 * capability holds the state the branches share: bloom, biomass, hiding, the live latch, the
 * succor, the orb and the stored parasite. Spawned helpers are marked as factory-spawned, managed
 * by the player and not salvageable. Results reach clients through SRPCNetwork packets, world
 * sounds and action-bar messages.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.EntityScaryOrb;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.deterrent.EntityNak;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityFlam;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigMobs;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.CalvaRoMod;
import com.calvaro.SRPCReference;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;
import com.calvaro.entity.IModifiedOrb;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.IModifiedFlam;
import com.calvaro.init.SRPCItems;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.network.HideTogglePacket;
import com.calvaro.network.MiscParticlePacket;
import com.calvaro.network.SRPCLatchTrackPacket;
import com.calvaro.network.StoredUpdatePacket;
import com.calvaro.util.MiscArray;
import com.calvaro.util.MiscMath;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.RaytraceUtil;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.ForgeEventFactory;

public class PressHandler {

	/**
	 * Picks the action from id. pointedId is the entity id the caller reports as aimed at, and
	 * only the latch branch uses it. Ids outside 0 to 6 match no branch and do nothing. The casts
	 * to EntityPlayerMP below require a server-side player.
	 */
	public static void doButtonAction(EntityPlayer player, int id, int pointedId) {
		// An id of 0 or below means no target. A positive id is looked up in the player's world
		// and can still resolve to null if no entity has that id.
		Entity pointedEntity = pointedId > 0 ? player.field_70170_p.func_73045_a(pointedId) : null;
		if(id == 0) {
			// toggle visibility
			if(player.func_175149_v()) return; // spectator doesn't need to hide
			// Stops whenever the requiem compatibility hook returns a non-null result; the same
			// guard opens every branch except the booster GUI.
			if(SRPCCompat.requiem.act(player, true, true) != null) return;
			ParasiteInteractions.doHide(player);

		} else if(id == 1) {
			if(SRPCCompat.requiem.act(player, true, true) != null) return;
			// open latch tether
			if(player.func_175149_v()) return; // spectator doesn't need to climb

			// Players without the capability, non-parasites, and players whose hideBarred flag is
			// set cannot use the latch, and they get no message.
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null || !parasitePlayer.isParasite() || parasitePlayer.hideBarred()) {
				return;
			}

			// Gates are checked in order: feature enabled, bloom at least minBloom, then no active
			// orb. Each failure sends its own action-bar message.
			if(!ConfigMobs.latch.enabled) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.latch.disabled"), true);
				return;
			}
			if(parasitePlayer.getBloom() < ConfigMobs.latch.minBloom) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.latch.notyet"), true);
				return;
			}
			if(parasitePlayer.hasActiveOrb()) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.latchorb"), true);
				return;
			}

			// A press while a latch exists retracts that latch instead of firing another one. If
			// the player is sneaking on a parasite victim, it may store that victim first.
			if(parasitePlayer.latch != null) {
				EntityLatch latch = parasitePlayer.latch;
				// If MiscMath rejects the position of the latch or its victim, both are moved to
				// the player at 0.6 of the player's height before the retract.
				if(MiscMath.isBadPosition(latch) || MiscMath.isBadPosition(latch.getVictim())) {
					if(latch.getVictim() != null)
						latch.getVictim().func_70634_a(player.field_70165_t, player.field_70163_u + (0.6F * player.field_70131_O), player.field_70161_v);
					latch.func_70634_a(player.field_70165_t, player.field_70163_u + (0.6F * player.field_70131_O), player.field_70161_v);
				}
				EntityLivingBase target = latch.getVictim();
				// Storage needs a parasite victim, canStore turned on, and a sneaking player. In
				// every other case the latch just retracts.
				if(target instanceof EntityParasiteBase && ConfigMobs.latch.canStore && player.func_70093_af()) {
					if(parasitePlayer.getBloom() >= ConfigMobs.latch.bloomForStorage) {
						// An already stored parasite blocks a new one without any message, and the
						// latch still retracts.
						if(!parasitePlayer.hasStored()) {
							EntityParasiteBase parasite = (EntityParasiteBase) target;
							BioCost cost = BiomassManager.get(parasite);

							// Storage is refused when BiomassManager has no cost for the mob, when
							// its cost name is banned by the black or white list, or when bloom is
							// below the cost's tier. For example, bloom 2 cannot store a tier 3
							// mob.
							if(cost == null || MiscArray.isBanned(cost.toString(), ConfigMobs.latch.storageBlacklist, ConfigMobs.latch.storageWhitelist) ||
									parasitePlayer.getBloom() < cost.getTier()) {
								player.func_146105_b(new TextComponentTranslation("message.calvaro.latch.cantstore"), true);
							} else {
								if(target instanceof EntityPStationaryArchitect)
									SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.storenexus");
								// Potion effects are cleared before setStoredParasite receives the
								// mob. After that the mob is set not to drop items, killed and
								// removed from the world, and the client is sent the new stored
								// state.
								target.func_70674_bp();
								parasitePlayer.setStoredParasite((EntityParasiteBase) target);
								((EntityParasiteBase) target).particleStatus((byte) 7);
								target.func_184174_b(false);
								target.func_70106_y();
								player.field_70170_p.func_72900_e(target);
								SRPCNetwork.PACKET_HANDLER.sendTo(new StoredUpdatePacket(player, parasitePlayer), (EntityPlayerMP) player);
							}
						}
					} else {
						player.func_146105_b(new TextComponentTranslation("message.calvaro.latch.cantstoreyet"), true);
					}
				}
				// Retracting plays the flesh sound and sets a 5 tick hide cooldown, then returns
				// so no new latch is fired.
				latch.retract();
				player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.FLESH_EAT, SoundCategory.PLAYERS, 1, 1);
				ParasiteInteractions.setHideCooldown(player, parasitePlayer, 5);
				return;
			}

			// latch fired usually cancel hide
			ParasiteInteractions.setHideCooldown(player, parasitePlayer, 10);
			// Firing ends hiding. The flag is cleared with a 20 tick cooldown, and the hide-off
			// packet goes both to players tracking this one and to the player directly.
			if(parasitePlayer.isHiding()) {
				parasitePlayer.setIsHiding( false );
				parasitePlayer.setHideCooldown(20);
				SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new HideTogglePacket(player.func_145782_y(), false), player);
				SRPCNetwork.PACKET_HANDLER.sendTo(new HideTogglePacket(player.func_145782_y(), false), (EntityPlayerMP) player);
			}

			EntityLatch latch = new EntityLatch(player.field_70170_p, player);
			// The latch is recorded on the capability before it is spawned, so later presses find
			// it through parasitePlayer.latch.
			parasitePlayer.latch = latch;
			// Sneaking releases the stored parasite. The stored data is cleared and the client is
			// updated even when no parasite comes back.
			if(player.func_70093_af()) {
				EntityParasiteBase parasite = parasitePlayer.getStoredParasite(player.field_70170_p);
				parasitePlayer.setStoredNBT(null);

				SRPCNetwork.PACKET_HANDLER.sendTo(new StoredUpdatePacket(player, parasitePlayer), (EntityPlayerMP) player);

				// A released parasite spawns at the latch's position and becomes its victim, and
				// the latch is not shot. With nothing stored, the latch is thrown with
				// throwPowerSneaking instead of throwPower.
				if(parasite != null) {
					parasite.particleStatus((byte) 7);
					parasite.func_70012_b(latch.field_70165_t, latch.field_70163_u, latch.field_70161_v, 0F, 0F);
					player.field_70170_p.func_72838_d(parasite);
					latch.setVictim(parasite);
				} else {
					latch.shoot((float) ConfigMobs.latch.throwPowerSneaking);
				}
			} else {
				latch.shoot((float) ConfigMobs.latch.throwPower);
			}
			// The latch joins the world only after its velocity or its victim has been set.
			player.field_70170_p.func_72838_d(latch);
			// A close aimed target is attached at once as a near hit. It must be a living entity
			// other than the player, nearer than retractDistance, and not excluded by the noAttach
			// lists.
			if(pointedEntity instanceof EntityLivingBase && pointedEntity != player) {
				if(pointedEntity.func_70032_d(player) < ConfigMobs.latch.retractDistance) {
					if(!ParasiteEventEntity.checkEntity((EntityLivingBase)pointedEntity, ConfigMobs.latch.noAttach, ConfigMobs.latch.noAttachWhiteList)) {
						// nearly hit
						if(ParasiteInteractions.isParasite(pointedEntity)) {
							// Parasites are attached directly. Other targets go through Forge's
							// projectile impact event, which returns true when a handler cancels
							// it. They are attached only if the event is not cancelled and the
							// latch's attack on them succeeds.
							latch.setVictim((EntityLivingBase) pointedEntity);
						} else if(!ForgeEventFactory.onProjectileImpact(latch, new RayTraceResult(pointedEntity))) {
							if(latch.func_70652_k(pointedEntity)) {
								latch.setVictim((EntityLivingBase) pointedEntity);
							}
						}
					}
				}
			}

			latch.func_184185_a(SRPSounds.MUDO_CLOUD, 1.0F, 1.0F);
			// Clients tracking the latch receive both entity ids, linking the latch to its owner.
			SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCLatchTrackPacket(player.func_145782_y(), latch.func_145782_y()), latch);
		} else if(id == 2) {
			// spawn factory
			if(SRPCCompat.requiem.act(player) != null) return;
			if(player.func_175149_v()) return; // spectator doesn't need factory

			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null || !parasitePlayer.isParasite()) {
				return;
			}

			// no free slot for the factory item
			if(player.field_71071_by.func_70447_i() == -1) {
				return;
			}

			if(player.func_184811_cZ().func_185141_a(SRPCItems.FACTORY)) {
				// factory is cooling down
				return ;
			}

			// The 20 tick cooldown starts before payment is checked, so even a failed purchase has
			// to wait it out.
			player.func_184811_cZ().func_185145_a(SRPCItems.FACTORY, 20);

			// In the normal path spendBiomass pays the full cost, and the player gets a factory
			// item whose tier is set to the current bloom.
			if(ParasiteInteractions.spendBiomass(player, parasitePlayer, ConfigMobs.factory.cost)) {
				player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.MUDO_CLOUD, SoundCategory.PLAYERS, 1, 1);
				ItemStack stack = SRPCItems.FACTORY.newItemStack();
				ItemParasiteFactory.setTier(stack, (byte) parasitePlayer.getBloom());
				ParasiteInteractions.giveItem(player, stack);
			} else if(ConfigMain.factoryBehavior.useHealth && player.func_110143_aJ() > 2 + ConfigMobs.factory.cost - parasitePlayer.getBiomass()) {
				ItemStack stack = new ItemStack(SRPCItems.FACTORY);
				// This path stops if the inventory already holds a factory stack. Nothing has been
				// taken from the player by that point.
				if(player.field_71071_by.func_70431_c(stack)) return;
				int cost = ConfigMobs.factory.cost - parasitePlayer.getBiomass();
				player.func_70606_j(player.func_110143_aJ() - cost);
				ParasiteInteractions.spendBiomass(player, parasitePlayer, ConfigMobs.factory.cost - cost);
				player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.MUDO_CLOUD, SoundCategory.PLAYERS, 1, 1);
				ItemParasiteFactory.setTier(stack, (byte) parasitePlayer.getBloom());
				ParasiteInteractions.giveItem(player, stack);
			} else {
				// The message carries the full cost and the player's current biomass.
				player.func_146105_b(new TextComponentTranslation("message.calvaro.factory.insufficient", ConfigMobs.factory.cost, parasitePlayer.getBiomass()), true);
			}

		} else if(id == 3) {
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null || !parasitePlayer.isParasite()) {
				return;
			}
			// BOOSTER_GUI opens at the player's block coordinates, truncated toward zero.
			player.openGui(CalvaRoMod.instance, SRPCReference.BOOSTER_GUI, player.field_70170_p, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
		} else if(id == 4) {
			// succor bloom or orb
			if(SRPCCompat.requiem.act(player) != null) return;
			if(!player.func_70089_S()) return; // don't do it when dead
			if(player.func_175149_v()) return; // spectator doesn't need to attack
			
			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null || !parasitePlayer.isParasite() || parasitePlayer.hideBarred()) {
				return;
			}

			// A live latch blocks this action with a conflict message, before either the Flam or
			// the orb is considered.
			if(parasitePlayer.latch != null) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.latchconflict"), true);
				return;
			}

			// The Flam takes priority when it is enabled in both configs and bloom reaches
			// flamBloom. Otherwise the orb branch is tried, and the disabled message shows if that
			// is off too, including when only the Flam's bloom is too low.
			if(ConfigMain.bloom.doFlam && SRPConfigMobs.flamEnabled && parasitePlayer.getBloom() >= ConfigMain.bloom.flamBloom) {

				// A press while a succor is alive detonates it instead of spawning another, and no
				// cost is charged.
				if(parasitePlayer.succor != null) {
					((IModifiedFlam)parasitePlayer.succor).calvaro$detonate();
					return;
				}
				if(parasitePlayer.hasActiveOrb()) {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.succor.active"), true);
					return;
				}
				// Flam costs flamCost. Zero or a negative value skips payment
				// entirely.
				if(ConfigMain.bloom.flamCost > 0 && !ParasiteInteractions.spendBiomass(player, parasitePlayer, ConfigMain.bloom.flamCost)) {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.succor.notenough", ConfigMain.bloom.flamCost), true);
					return;
				}
				// If the player is hiding, doHide is called after payment and before the Flam is
				// made.
				if(parasitePlayer.isHiding()) {
					ParasiteInteractions.doHide(player, parasitePlayer);
				}

				// makeFlam positions the Flam ahead of the player. It is then marked as
				// factory-spawned, managed by the player and not salvageable, and recorded as the
				// succor.
				EntityFlam flam = makeFlam(player);
				ParasiteInteractions.setFactorySpawned(flam, true);
				ParasiteInteractions.setManager(flam, player);
				ParasiteInteractions.setSalvageable(flam, false);

				parasitePlayer.succor = flam;

				// The Flam's base attack damage is set to the player's current attack damage times
				// flamMulti. For example, an attack of 4 with flamMulti 2.5 gives 10.
				flam.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() * ConfigMain.bloom.flamMulti);
				IModifiedFlam modFlam = (IModifiedFlam) flam;

				modFlam.calvaro$setPlayerFather(player);

				// The target is the eye position plus the normalized look vector scaled by
				// flamDist. With flamDist 8 and a level look toward +Z, that is 8 blocks along +Z
				// from the eyes.
				Vec3d vec = player.func_174824_e(1F).func_178787_e(player.func_70040_Z().func_72432_b().func_186678_a(ConfigMain.bloom.flamDist));
				modFlam.calvaro$setTargetLocation(new BlockPos(vec));
				player.field_70170_p.func_72838_d(flam);
				// The move target, at speed 1, is set after spawning. It uses the exact point
				// whose block position was given as the target location.
				flam.func_70605_aq().func_75642_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 1);
				flam.particleStatus((byte) 8);
				flam.particleStatus((byte) 8);
				flam.particleStatus((byte) 8);
				flam.particleStatus((byte) 8);

				// Each of the player's active effects is copied into a new PotionEffect for the
				// Flam, so the two never hold the same effect object.
				for (PotionEffect effect : player.func_70651_bq()) {
					flam.func_70690_d(new PotionEffect(effect));
				}

			} else if(ConfigMain.bloom.doOrb && SRPConfig.canOrbAttack) {
				// The orb needs orbBloom at or below the current bloom, no active orb, and payment
				// of orbCost when that is above zero, checked in that order.
				if(ConfigMain.bloom.orbBloom > parasitePlayer.getBloom()) {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.orb.notyet"), true);
					return;
				}
				if(parasitePlayer.hasActiveOrb()) {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.orb.active"), true);
					return;
				}

				if(ConfigMain.bloom.orbCost > 0 && !ParasiteInteractions.spendBiomass(player, parasitePlayer, ConfigMain.bloom.orbCost) ) {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.orb.notenough", ConfigMain.bloom.orbCost), true);
					return;
				}

				// The orb is created after payment. It gets a 300 tick hide cooldown, fuse and
				// start state 15, the player's position and angles, and is set to follow the
				// player.
				EntityScaryOrb orb = new EntityScaryOrb(player.field_70170_p);

				if(parasitePlayer.isHiding()) {
					ParasiteInteractions.doHide(player, parasitePlayer);
				}
				ParasiteInteractions.setHideCooldown(player, 300);

				orb.setFuseState(15);
				orb.setStartState(15);
				orb.func_82149_j(player);
				((IModifiedOrb)orb).calvaro$setPlayerFollowing(player, true);
				// The orb is stored on the capability before it is added to the world.
				parasitePlayer.orb = orb;
				player.field_70170_p.func_72838_d(orb);
			} else {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.orb.disabled"), true);
			}


		} else if(id == 5) {
			// leap forward
			if(SRPCCompat.requiem.act(player) != null) return;
			if(!player.func_70089_S()) return;
			if(player.func_175149_v()) return;

			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null || !parasitePlayer.isParasite() || parasitePlayer.hideBarred()) {
				return;
			}

			// A leap needs footing: on the ground, in water, or climbTicks of at least 35. In
			// mid-air the press is ignored without a message.
			if(!player.field_70122_E && !player.func_70090_H() && parasitePlayer.climbTicks < 35) {
				return;
			}

			if(!ConfigMain.bloom.doLeap) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.leap.disabled"), true);
				return;
			}
			if(ConfigMain.bloom.leapBloom > parasitePlayer.getBloom()) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.leap.notyet"), true);
				return;
			}

			if(parasitePlayer.isHiding()) {
				ParasiteInteractions.doHide(player, parasitePlayer);
			}
			// Hiding ends if active, and a 10 tick hide cooldown is set even when the player was
			// not hiding.
			ParasiteInteractions.setHideCooldown(player, 10);

			// The unit look vector is scaled to 4. Looking straight along -Z therefore adds -4 to
			// Z motion.
			Vec3d look = player.func_70040_Z().func_186678_a(4.0D);

			// On the ground the normal jump runs first, so its upward motion is added to the leap.
			if(player.field_70122_E) {
				player.func_70664_aZ();
			}

			// Horizontal collision is cleared and the airborne flag set. The velocityChanged flag
			// marks the new motion to be sent to the client.
			player.field_70123_F = false;
			player.field_70160_al = true;
			player.field_70159_w += look.field_72450_a;
			player.field_70181_x += look.field_72448_b;
			player.field_70179_y += look.field_72449_c;
			player.field_70133_I = true;

		} else if(id == 6) {
			// cast leer
			if(SRPCCompat.requiem.act(player) != null) return;
			if(!player.func_70089_S()) return;
			if(player.func_175149_v()) return;

			ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
			if(parasitePlayer == null || !parasitePlayer.isParasite() || parasitePlayer.hideBarred()) {
				return;
			}

			if(!ConfigMain.bloom.doLeer) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.leer.disabled"), true);
				return;
			}

			if(ConfigMain.bloom.leerBloom > parasitePlayer.getBloom()) {
				player.func_146105_b(new TextComponentTranslation("message.calvaro.leer.notyet"), true);
				return;
			}

			// Traces up to 50 blocks with width leerWidth and keeps only living, attackable
			// entities that are not parasites.
			RaytraceUtil.TraceResult<EntityLivingBase> trace = RaytraceUtil.rayTraceNearest(player, 50D, ConfigMain.bloom.leerWidth,
					(checked) -> ParasiteInteractions.isNotParasite(checked) && checked.func_70089_S() && checked.func_190631_cK(), EntityLivingBase.class);

			List<EntityLivingBase> hits = trace.getEntities();
			// With no hit, parasites are gathered at the trace endpoint. On success hiding ends,
			// particle type 9 plays there for trackers and the player, a 30 tick cooldown is set
			// and a low growl sounds.
			if(hits.isEmpty()) {
				Vec3d pos = trace.getEndpoint();
				if(ParasiteInteractions.congregate(player, new BlockPos(pos))) {
					if(parasitePlayer.isHiding()) {
						ParasiteInteractions.doHide(player, parasitePlayer);
					}
					SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte) 9, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0, 0, 0), player);
					SRPCNetwork.PACKET_HANDLER.sendTo(new MiscParticlePacket((byte) 9, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0, 0, 0), (EntityPlayerMP) player);
					ParasiteInteractions.setHideCooldown(player, 30);
					// nogla growl
					player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.NOGLA_GROWL, SoundCategory.PLAYERS, 3, 0.5F);
				} else {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.leer.fail"), true);
				}
			} else {
				// The first hit becomes the leer target. Invulnerable entities and players whose
				// abilities disable damage are refused with the immortal message.
				EntityLivingBase pointed = hits.get(0);
				int bloom = ParasiteInteractions.getBloom(player);
				if(pointed.func_190530_aW() || (pointed instanceof EntityPlayer && ((EntityPlayer) pointed).field_71075_bZ.field_75102_a)) {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.leer.immortal"), true);
					return;
				}
				// spawnNak runs before alertOthers, so both always run, and a Nak can appear even
				// when no parasite is alerted. Bloom above 2 passes no filter; bloom 2 or lower
				// passes one that skips parasites this player manages.
				boolean nak = spawnNak(player, bloom, pointed);
				if((bloom > 2 ? ParasiteInteractions.alertOthers(player, pointed, true, false, 70D) : ParasiteInteractions.alertOthers(player, pointed, true, (entity)-> !PressHandler.isManager(player, (EntityParasiteBase)entity), 70D)) || nak) {
					if(parasitePlayer.isHiding()) {
						ParasiteInteractions.doHide(player, parasitePlayer);
					}
					// On success, particle type 9 plays at the target's mid-height and a 40 tick
					// cooldown is set. The growl plays twice, at pitch 2 and at pitch 0.5.
					SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte) 9, pointed.field_70165_t, pointed.field_70163_u + pointed.field_70131_O / 2F, pointed.field_70161_v, 0, 0, 0), player);
					SRPCNetwork.PACKET_HANDLER.sendTo(new MiscParticlePacket((byte) 9, pointed.field_70165_t, pointed.field_70163_u + pointed.field_70131_O / 2F, pointed.field_70161_v, 0, 0, 0), (EntityPlayerMP) player);
					ParasiteInteractions.setHideCooldown(player, 40);
					// nogla growl with high pitch
					player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.NOGLA_GROWL, SoundCategory.PLAYERS, 3, 2);
					player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.NOGLA_GROWL, SoundCategory.PLAYERS, 3, 0.5F);

				} else {
					player.func_146105_b(new TextComponentTranslation("message.calvaro.leer.fail"), true);
				}
			}

		}
	}

	/**
	 * True when the parasite's stored manager UUID equals this player's persistent UUID. Calling
	 * equals on the player's UUID makes a null manager UUID give false.
	 */
	public static boolean isManager(EntityPlayer player, EntityParasiteBase parasite) {
		return player.getPersistentID().equals(ParasiteInteractions.getManagerUUID(parasite));
	}

	/**
	 * Spawns one buried Nak near the leer target when Naks are enabled in both configs and bloom
	 * reaches leerNakBloom, and returns true once it has spawned. It returns false when disabled,
	 * or when a crowd limit is hit during the search.
	 */
	private static boolean spawnNak(EntityPlayer player, int bloom, EntityLivingBase pointed) {
		if(ConfigMain.bloom.doLeerNak && SRPConfigMobs.nakEnabled && bloom >= ConfigMain.bloom.leerNakBloom) {
			EntityNak nakEntity = new EntityNak(player.field_70170_p);

			ParasiteInteractions.setFactorySpawned(nakEntity, true);
			ParasiteInteractions.setManager(nakEntity, player);
			ParasiteInteractions.setSalvageable(nakEntity, false);

			// Each offset is nextInt(2)+1, which is 1 or 2, and a coin flip may negate it. X and Z
			// offsets therefore come from -2, -1, 1 and 2, so the loop never tries the target's
			// own column. For example, offsets (2, -1) try x+2 and z-1.
			int range3 = 2;
			int mini3 = 1;
			int check = 16;

			Random rand = new Random();
			double x = pointed.field_70165_t;
			double y = pointed.field_70163_u;
			double z = pointed.field_70161_v;

			double randomx = rand.nextInt(range3) + mini3;
			double randomz = rand.nextInt(range3) + mini3;
			double negative = rand.nextInt(range3);

			if(negative == 0) randomx = randomx * -1;

			negative = rand.nextInt(range3);
			if(negative == 0) randomz = randomz * -1;

			// Up to 10 random spots are tried. A spot is kept only if getFloor returns a position
			// within 5, the block beneath passes the state check, and no living entity is within 2
			// of it.
			for(int i = 0; i < 10; i++) {
				BlockPos pos = new BlockPos(x + randomx, y, z + randomz);
				pos = ParasiteEventEntity.getFloor(player.field_70170_p, pos, 5);
				if(pos != null) {
					if(player.field_70170_p.func_180495_p(pos.func_177977_b()).func_185917_h()) {
						AxisAlignedBB box = new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1).func_186662_g(check);
						List<EntityLivingBase> mobs = player.field_70170_p.func_72872_a(EntityNak.class, box);
						// More than 10 Naks within 16 of a candidate ends the whole attempt with
						// false, and nothing spawns.
						if(mobs.size() > 10) return false;
						box = new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1).func_186662_g(2);
						mobs = player.field_70170_p.func_72872_a(EntityLivingBase.class, box);
						if(mobs.isEmpty()) {
							// The Nak is placed at the offset position at the target's height, and
							// that spot is kept only if the Nak has no block collisions there.
							nakEntity.func_70012_b(x + randomx, y, z + randomz, player.field_70177_z, player.field_70125_A);
							if(player.field_70170_p.func_184144_a(nakEntity, nakEntity.func_174813_aQ()).isEmpty()) {
								// Counts the Naks this player manages within the 2-block box grown
								// by a further 30. With maxNaks 3, four found gives false and
								// exactly three still allows a spawn.
								List<EntityNak> outer = player.field_70170_p.func_175647_a(EntityNak.class, box.func_186662_g(30D), entity -> ParasiteInteractions.getManager(entity) == player);
								if(outer.size() > ConfigMain.bloom.maxNaks) {
									return false;
								}
								// Runs initial spawn setup with the local difficulty, aims the Nak
								// at the leer target and buries it. After spawning, entity status
								// 50 is broadcast.
								nakEntity.func_180482_a(player.field_70170_p.func_175649_E(new BlockPos(nakEntity)), null);
								nakEntity.func_70624_b(pointed);
								nakEntity.setBuried();
								player.field_70170_p.func_72838_d(nakEntity);
								player.field_70170_p.func_72960_a(nakEntity, (byte) 50);
								return true;
							}
						}
					}
				}
				// A failed spot rerolls both offsets and both signs the same way as before the
				// loop.
				randomx = rand.nextInt(range3) + mini3;
				randomz = rand.nextInt(range3) + mini3;
				negative = rand.nextInt(range3);

				if(negative == 0) randomx = randomx * -1;

				negative = rand.nextInt(range3);
				if(negative == 0) randomz = randomz * -1;

			}
			// no free spot found, spawn at the target itself
			nakEntity.func_70012_b(x, y, z, player.field_70177_z, player.field_70125_A);
			// This fallback skips the crowd limits and the collision test and always returns true.
			nakEntity.func_180482_a(player.field_70170_p.func_175649_E(new BlockPos(nakEntity)), null);
			nakEntity.func_70624_b(pointed);
			nakEntity.setBuried();
			player.field_70170_p.func_72838_d(nakEntity);
			player.field_70170_p.func_72960_a(nakEntity, (byte) 50);
			return true;
		}
		return false;
	}

	@Nonnull
	private static EntityFlam makeFlam(EntityPlayer player) {
		// Places a new Flam at eye height about 3.94 blocks from the player, without spawning it.
		// The angle is the yaw in radians minus 0.01 times another of the player's fields. x is
		// minus the sine of that angle times 4·cos(0.1745), about 3.94, and z is subtracted in the
		// same way. With the angle at 0, the Flam lands at posZ + 3.94.
		EntityFlam flam = new EntityFlam(player.field_70170_p);
		float f = MathHelper.func_76126_a(player.field_70177_z * 0.017453292F - player.field_70704_bt * 0.01F);

		float f1 = MathHelper.func_76134_b(player.field_70177_z * 0.017453292F - player.field_70704_bt * 0.01F);

		float f2 = -1.0F ;
		float f3 = 0.17453292F;

		float x = f2 * (f * 4.0F * MathHelper.func_76134_b(f3));
		float z = f2 * (f1 * 4.0F * MathHelper.func_76134_b(f3));

		flam.func_70634_a(player.field_70165_t + x, player.field_70163_u + player.func_70047_e(), player.field_70161_v - z);
		return flam;
	}

}
