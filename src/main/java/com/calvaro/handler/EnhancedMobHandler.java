/*
 * Decides which non-parasite mobs become enhanced, gives them ante-scaled stats, and then reshapes
 * every fight they take part in through Forge event handlers. tryEnhance runs from the update tick
 * and from the Enhance item; it sets the flag through setEnhanced, fills stats through
 * applyEnhancements and applyAnte, and adds targeting AI through addTarget. The damage, death,
 * drop, potion, projectile and target events read those stats back from the EnhancedMob capability
 * to apply bane, crits, parries, hyper armor, guard and defense. canEnhancedTarget is the shared
 * gate for almost every handler, and calling it can also record a parasite player as discovered.
 * Static state is shared across all worlds: getEnhancementChance writes lastEnhancementChance,
 * which checkMobCount later reads along with its own skip counter.
 */
package com.calvaro.handler;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityCutomAttack;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.item.tool.IHaveReach;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.biome.BiomeParasite;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.biomes.BiomeSalt;
import com.calvaro.block.ISalt;
import com.calvaro.capability.CapabilityEnhancedMob;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigArmageddon;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.EntityClutchPrimed;
import com.calvaro.entity.EntityMote;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.entity.parasites.IRideableParasite;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.init.SRPCSounds;
import com.calvaro.item.ItemRemnant;
import com.calvaro.network.EnhancedUpdatePacket;
import com.calvaro.network.MiscParticlePacket;
import com.calvaro.potion.PotionDazed;
import com.calvaro.potion.PotionWatched;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.RaytraceUtil;
import com.calvaro.util.SRPCSaveData;
import com.calvaro.util.SRPCWorldData;
import com.calvaro.util.ThreatInteractions;
import com.calvaro.util.XPManager;

import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "calvaro")
public class EnhancedMobHandler {

    /**
     * Used for the defense value shown in the action-bar messages in onDamageDealt. The pattern
     * has no fraction digits, so the value is rounded to a whole number with DecimalFormat's
     * default HALF_EVEN rounding.
     */
    public static final DecimalFormat DEFENSE_FORMATTER = new DecimalFormat("#.");
    /**
     * Holds the chance from the most recent getEnhancementChance call, whichever mob or world that
     * was for. checkMobCount uses it both as a bypass (1 or more) and as a scale factor for the
     * mob cap, so it only means anything after at least one chance has been computed.
     */
    public static double lastEnhancementChance = 0.0;
    /**
     * After a failed mob count check, the next two checks are skipped.
     */
    private static int skipp = 0;
    /**
     * Damage source for the area splash of a crit in onBaneUsed, and passed to the yielding damage
     * dealt in that splash. It is built once with func_76361_j applied.
     */
    public static final DamageSource AURIC_FIRE = new DamageSource("auricFire").func_76361_j();

    /**
     * Gets whether the mob count is still under the enhancing cap.
     */
    public static boolean checkMobCount(EntityLivingBase living) {
        // When the last chance is 1 or more, or when enhancedPastCap is off, the cap is not
        // checked at all and the count always passes.
        if (lastEnhancementChance >= 1 || !ConfigArmageddon.enhancedMobs.enhancedPastCap) {
            return true;
        }
        // Each skipped call uses up one count. After a failure sets the counter to 2, the next two
        // calls return false without scanning players or entities, and the third call counts
        // again.
        if (skipp > 0) {
            skipp--;
            return false;
        }

        // Picks the first EnumCreatureType, in declaration order, for which isCreatureType matches
        // the mob. That type decides which entity count and which per-type limit are compared
        // below.
        EnumCreatureType type = EnumCreatureType.MONSTER;
        for (byte i = 0; i < EnumCreatureType.values().length; ++i) {
            if (living.isCreatureType(type = EnumCreatureType.values()[i], true)) {
                break;
            }
        }
        int j = 0;
        // Counts players in the mob's world within 128 blocks, using squared distance against
        // 16384 so no square root is needed. Players for whom func_175149_v is true are not
        // counted.
        for(EntityPlayer entityplayer : living.field_70170_p.field_73010_i) {
            if (!entityplayer.func_175149_v() && entityplayer.func_70068_e(living) < 128*128) {
                j++;
            }
        }

        // The allowed count grows with both the chance and the number of nearby players. For
        // example, with a chance of 0.5, a func_75601_b value of 70 and 2 players, the limit is
        // 70, so 60 counted entities pass and 70 fail. With no nearby players, j is 0 and the
        // check always fails.
        boolean pas = j > 0 && living.field_70170_p.countEntities(type, true) < (lastEnhancementChance * type.func_75601_b() * j);
        if (!pas) {
            // A failure starts the two-call back-off described on skipp, so a crowded area is not
            // rescanned on every call.
            skipp = 2;
        }
        return pas;
    }

    /**
     * Applies some custom player updating logic
     */
    @SubscribeEvent
    public static void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
        // Runs once per player tick, at the END phase only, so the work is not done twice per
        // tick.
        if (!ConfigArmageddon.enabled || event.phase != TickEvent.Phase.END)
            return;
        ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(event.player);
        // Only parasite players are handled. The EntityPlayerMP check makes the cast below valid.
        if (parasitePlayer == null || !parasitePlayer.isParasite() || (!(event.player instanceof EntityPlayerMP))) {
            return;
        }
        EntityPlayerMP player = (EntityPlayerMP) event.player;
        World world = player.field_70170_p;
        if (world.field_72995_K)
            return;
        // Players whose field_71075_bZ.field_75102_a flag is set, or for whom func_175149_v is
        // true, never trigger an intervention.
        if (player.field_71075_bZ.field_75102_a || player.func_175149_v())
            return;

        // All of these must hold: bounties on, both the bounty and intervention antes reached, and
        // a positive range. The check that bountyInterventionTime is positive comes before the
        // modulo, so a zero period never reaches the modulo. The modulo then makes this fire once
        // every bountyInterventionTime ticks of the player's own tick counter.
        if (ConfigArmageddon.enhancedMobs.enabled && ConfigArmageddon.enhancedMobs.bountiesEnabled
                && EnhancedMob.canUse(SRPCSaveData.getAnte(world), ConfigArmageddon.ante.bountyUnlock) && EnhancedMob.canUse(SRPCSaveData.getAnte(world), ConfigArmageddon.ante.bountyInterventionUnlock)
                && ConfigArmageddon.enhancedMobs.bountyInterventionTime > 0 && player.field_70173_aa % ConfigArmageddon.enhancedMobs.bountyInterventionTime == 0 && ConfigArmageddon.enhancedMobs.bountyInterventionRange > 0) {
            SRPCWorldData dat = SRPCWorldData.get(world);
            if (!EnhancedMob.canUse(SRPCSaveData.getAnte(world), ConfigArmageddon.ante.bountyInterventionUnlock))
                return;
            // Only players that the world data already knows as parasites, and who stand within
            // range of a placed bounty, draw an intervention.
            if (dat.isKnownParasite(player) && dat.isInRangeOfBounty(player.func_180425_c())) {
                boolean attack = false;
                List<EntityLiving> mobs = world.func_72872_a(EntityLiving.class, player.func_174813_aQ().func_186662_g(ConfigArmageddon.enhancedMobs.bountyInterventionRange));
                for (EntityLiving living : mobs) {
                    // Each living mob in range has an even chance (nextBoolean false) of joining.
                    // Non-IMob mobs can join only when passiveMote is on.
                    if (living.func_70089_S() && !living.func_70681_au().nextBoolean() && (ConfigArmageddon.enhancedMobs.passiveMote || living instanceof IMob)) {
                        EnhancedMob mob = ThreatInteractions.getInstance(living);
                        // The mob must be enhanced, allowed to make motes, and already aware of a
                        // bounty, and func_175667_e must hold for its position.
                        if (mob != null && mob.isEnhanced() && mob.canMobMote() && mob.hasSeenBounty() && world.func_175667_e(living.func_180425_c())) {
                            // Spawns a single mote per mob through the private spawnMote, which
                            // still enforces the global mote cap, so no mote may come out even
                            // though attack is set.
                            spawnMote(mob, living, world, player, 1, ConfigArmageddon.enhancedMobs.interventionIntangibleTicks);
                            attack = true;
                        }
                    }
                }
                // The penalty is applied once per interval, however many mobs joined: 700 ticks of
                // yielding at amplifier 2 when unlocked, an action-bar message and a sound at the
                // player.
                if (attack) {
                    if (EnhancedMob.canUse(SRPCSaveData.getAnte(world), ConfigArmageddon.ante.yieldingUnlock))
                        EnhancedMobHandler.applyEnhancedYielding(player, 700, 2);
                    player.func_146105_b(new TextComponentTranslation("message.calvaro.bounty.intervention"), true);
                    world.func_184133_a(null, player.func_180425_c(), SRPCSounds.BOUNTY, SoundCategory.HOSTILE, 1, 0.5f);
                }
            }
        }
    }

    /**
     * Tries enhancing a mob
     * @param living the entity
     * @param force whether to skip the enhancing checks
     * @param addAI whether to add the targeting AI
     * @param packet whether to send a packet
     * @return true if successful
     */
    public static boolean tryEnhance(EntityLivingBase living, boolean force, boolean addAI, boolean packet) {
        // Returns true only when this call turned the mob enhanced. Unless force is set, every
        // gate below can reject the mob, and the processed flag means each mob gets just one
        // unforced roll.
        World world = living.field_70170_p;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled) {
            return false;
        }
        // Parasites are never enhanced, even when force is set.
        if (ParasiteInteractions.isParasite(living)) {
            return false;
        }
        EnhancedMob mob = ThreatInteractions.getInstance(living);
        // An already-enhanced mob always fails. Without force, a mob that has been processed once
        // fails too. A missing capability also returns false.
        if (mob == null || (!force && mob.isProcessed()) || mob.isEnhanced()) { // return if we're processed and aren't forced. But otherwise, if we're not processed, process!
            return false;
        }
        // The flag is set before the remaining gates, so a mob that fails the biome, dimension,
        // ante or chance check here is not rolled again. That is why onMobSpawn can call this
        // every 20 ticks without retrying failed mobs.
        mob.setProcessed(true); // mark as processed so the checks aren't repeated

        // A playerOnly radius above 0.0001 requires some entity that passes isParasite to be
        // within that radius of the mob. Smaller values, including zero, turn the requirement off.
        if (!force && ConfigArmageddon.enhancedMobs.playerOnly > 0.0001) {
            if (world.func_190525_a(living.field_70165_t, living.field_70163_u, living.field_70161_v, ConfigArmageddon.enhancedMobs.playerOnly, ParasiteInteractions::isParasite) == null) {
                return false;
            }
        }

        int dimension = world.field_73011_w.getDimension();
        // With biomePrevent on, mobs standing in a BiomeParasite are skipped while
        // canBiomeStillExist returns a positive value for that spot. This gate applies even when
        // force is set.
        if (ConfigArmageddon.enhancedMobs.biomePrevent && world.func_180494_b(living.func_180425_c()) instanceof BiomeParasite && ParasiteEventWorld.canBiomeStillExist(world, living.func_180425_c(), true) > 0) {
            return false; // don't enhance in a parasite biome that can still exist here
        }

        SRPCSaveData data = SRPCSaveData.get(world);
        if (!force) {
            // Builds the list of dimensions that pass the dimension blacklist and whitelist, and
            // rejects a mob whose world dimension is not on it.
            List<Integer> dims = SRPCSaveData.getDimensions(next -> !MiscArray.isBanned(String.valueOf(next), ConfigArmageddon.enhancedMobs.enhanceDimBlacklist, ConfigArmageddon.enhancedMobs.enhanceDimWhitelist));
            if (!dims.contains(dimension)) {
                return false;
            }
            // With ante on, a negative enhancedMobsUnlock turns unforced enhancing off completely.
            // Otherwise the world ante must be at least the unlock value.
            if ((ConfigArmageddon.ante.enabled && (ConfigArmageddon.ante.enhancedMobsUnlock < 0 || ConfigArmageddon.ante.enhancedMobsUnlock > data.getAnte())))
                return false;
        }
        // The world ante is the starting point, and the salt checks below can raise it for this
        // mob.
        int ante = data.getAnte();

        if (!force) {
            ResourceLocation location = EntityList.func_191301_a(living);
            // Forced calls skip the blacklist, which is how the Enhance item can still work on
            // listed mobs.
            if (MiscArray.isBanned(location, ConfigArmageddon.enhancedMobs.enhanceBlacklist, ConfigArmageddon.enhancedMobs.enhanceWhitelist)) {
                return false;
            }

            // Calling getEnhancementChance here also updates lastEnhancementChance as a side
            // effect.
            double chance = getEnhancementChance(living, world);
            // Each mobReduction entry has the form pattern;multiplier with an optional ;dimension.
            // A pattern starting with * matches every mob. Matching entries multiply together: a
            // chance of 0.4 with "*;0.5" and a matching "id;0.5;0" in dimension 0 becomes 0.1.
            // Entries with fewer than two parts are ignored, and entries with bad numbers are
            // skipped.
            for (String str : ConfigArmageddon.enhancedMobs.mobReduction) {
                String[] here = str.split(";");
                if (here.length >= 2) {
                    try {
                        if (here[0].startsWith("*") || !MiscArray.isBanned(location, here[0], false)) {
                            if (here.length <= 2 || Integer.parseInt(here[2]) == dimension) {
                                chance *= Double.parseDouble(here[1]);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // no-op
                    }
                }
            }
            // nextDouble is in [0, 1), so a chance of 1 or more always passes the roll. Non-IMob
            // mobs that pass must also reach the passive-mob ante unlock.
            if (living.func_70681_au().nextDouble() > chance) {
                return false;
            } else if (!(living instanceof IMob) && !EnhancedMob.canUse(ante, ConfigArmageddon.ante.enhancedPassiveMobsUnlock)) {
                return false;
            }
        }

        // Remembers on the capability that the mob was enhanced inside a salt biome. The ante bump
        // below reads that flag.
        if (BiomeSalt.isSaltBiome(world, living.func_180425_c())) {
            mob.setSpawnedInBiome(true);
        }

        // When ante is on, a salt-biome spawn raises the ante to at least biomeMinAnte. Otherwise,
        // a salt block at func_177977_b of the mob's position raises it to at least blockMinAnte.
        // For example, a world ante of 2 with biomeMinAnte 5 gives this mob ante 5. Higher world
        // antes are never lowered.
        if (ConfigArmageddon.ante.enabled) {
            if (mob.spawnedInBiome() && ConfigArmageddon.salt.biomeMinAnte > 0) {
                ante = Math.max(ante, ConfigArmageddon.salt.biomeMinAnte);
            } else if (world.func_180495_p(living.func_180425_c().func_177977_b()).func_177230_c() instanceof ISalt && ConfigArmageddon.salt.blockMinAnte > 0) {
                ante = Math.max(ante, ConfigArmageddon.salt.blockMinAnte);
            }
        }

        // The order matters: the flag and the COTH tags change first, then the stats are filled
        // in, then the AI is added, and only after that is the packet sent, so tracking clients
        // receive the final values.
        setEnhanced(living, true);
        EnhancedMobHandler.applyEnhancements(living, mob, ante);
        if (addAI) {
            addTarget(living, mob);
        }
        if (packet) {
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(living, mob), living);
        }
        return true;
    }

    /**
     * Computes the enhancement chance, and stores it in {@link #lastEnhancementChance}
     * @param living the entity
     * @param world the world
     * @return the enhancement chance
     */
    public static double getEnhancementChance(EntityLivingBase living, World world) {
        // The chance is the world data's position-based bonus plus the base enhanceChance. For
        // example, 0.05 + 0.1 + a presence of 0.2 gives 0.35.
        double chance = SRPCWorldData.get(world).getAddedEnhancementChance(world, living.func_180425_c()) + ConfigArmageddon.enhancedMobs.enhanceChance;
        // The presence term is added only when the timer is on and set to affect enhancing. The
        // 0.0F argument is passed through to getPresence as it stands.
        if (ConfigArmageddon.timer.enabled && ConfigArmageddon.timer.timerEnhance) {
            chance += SRPCSaveData.getPresence(world, 0.0F);
        }
        // Stored for checkMobCount before being returned. Every caller therefore overwrites the
        // shared static value.
        lastEnhancementChance = chance;
        return chance;
    }

    @SubscribeEvent
    public static void applyPotion(PotionEvent.PotionApplicableEvent event) {
        // An effect already denied by an earlier handler is left alone.
        if (event.getResult() == Event.Result.DENY)
            return;
        if (ThreatInteractions.isEnhanced(event.getEntityLiving())) {
            // Enhanced mobs are denied three effects outright: COTH_E, DLER_E and
            // MobEffects.field_76421_d.
            if (event.getPotionEffect().func_188419_a() == SRPPotions.COTH_E || event.getPotionEffect().func_188419_a() == MobEffects.field_76421_d || event.getPotionEffect().func_188419_a() == SRPPotions.DLER_E) {
                event.setResult(Event.Result.DENY);
            }
            // The amplifier cap applies when the entity is not an EntityLiving, or when its
            // func_70638_az target is a parasite. An EntityLiving with any other target keeps full
            // amplifiers.
            if (!(event.getEntityLiving() instanceof EntityLiving && !ParasiteInteractions.isParasite(((EntityLiving) event.getEntityLiving()).func_70638_az()))) {
                // Effects for which func_76398_f is true and whose amplifier is above effectCap
                // are denied and added again at the cap, with the same duration and flags. For
                // example, amplifier 4 with cap 1 is re-added as amplifier 1. If the re-added
                // effect comes back through this handler, its amplifier now equals the cap, so it
                // is not replaced again.
                if (ConfigArmageddon.enhancedMobs.effectCap >= 0 && event.getPotionEffect().func_188419_a().func_76398_f() && event.getPotionEffect().func_76458_c() > ConfigArmageddon.enhancedMobs.effectCap) {
                    event.setResult(Event.Result.DENY);
                    PotionEffect replacement = new PotionEffect(event.getPotionEffect().func_188419_a(), event.getPotionEffect().func_76459_b(), ConfigArmageddon.enhancedMobs.effectCap, event.getPotionEffect().func_82720_e(), event.getPotionEffect().func_188418_e());
                    event.getEntityLiving().func_70690_d(replacement);
                }
            }
        }

    }

    @SubscribeEvent
    public static void onDrop(LivingDropsEvent event) {
        // Drops are handled only when field_72995_K is false, only when enhanced mobs are on, and
        // only for enhanced non-parasite, non-player entities.
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return;
        if (ParasiteInteractions.isParasite(event.getEntityLiving()) || event.getEntityLiving() instanceof EntityPlayer) {
            return;
        }
        final EntityLivingBase living = event.getEntityLiving();
        final EnhancedMob mob = ThreatInteractions.getInstance(event.getEntityLiving());

        if (mob == null || !mob.isEnhanced())
            return;

        DamageSource source = event.getSource();

        // Extra drops need a parasite as the true source (func_76346_g) of the killing blow.
        if (!ParasiteInteractions.isParasite(source.func_76346_g()))
            return;
        // A kill by a factory-spawned parasite counts only if XPManager reports a parasite player
        // as the attacker. Otherwise no wires or remnant drop.
        if (source.func_76346_g() instanceof EntityParasiteBase && (!ParasiteInteractions.isParasite(XPManager.getAttackingPlayer(living)) && ParasiteInteractions.isFactorySpawned(((EntityParasiteBase) source.func_76346_g())))) {
            return;
        }

        // drop frayed wires
        if (living.func_70681_au().nextFloat() < ConfigArmageddon.enhancedMobs.frayedWireChance) {
            event.getDrops().add(new EntityItem(living.field_70170_p, living.field_70165_t, living.field_70163_u, living.field_70161_v, new ItemStack(SRPCItems.FRAYED_WIRES)));
        }

        // The remnant needs its ante unlock, a known registry name that passes the remnant lists,
        // and either IMob or passiveRemnants.
        if (!mob.canUse(ConfigArmageddon.ante.remnantUnlock))
            return;
        ResourceLocation location = EntityList.func_191301_a(living);
        if (location != null && !MiscArray.isBanned(location.toString(), ConfigArmageddon.enhancedMobs.remnantBlacklist, ConfigArmageddon.enhancedMobs.remnantWhitelist)) {
            if (ConfigArmageddon.enhancedMobs.passiveRemnants || living instanceof IMob) {
                ItemStack remnant = new ItemStack(SRPCItems.REMNANT);
                // The remnant records the dead mob's registry name as a string on the stack.
                ItemRemnant.setEntity(remnant, location.toString());

                event.getDrops().add(new EntityItem(living.field_70170_p, living.field_70165_t, living.field_70163_u, living.field_70161_v, remnant));
            }
        }
    }

    /**
     * Prevents the death of an enhanced mob while it still has damage cap, invulnerability or defense left.
     */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // Only deaths where field_72995_K is false are handled, and only for enhanced
        // non-parasite, non-player mobs.
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return;
        if (ParasiteInteractions.isParasite(event.getEntityLiving()) || event.getEntityLiving() instanceof EntityPlayer) {
            return;
        }
        final EntityLivingBase living = event.getEntityLiving();
        final EnhancedMob mob = ThreatInteractions.getInstance(event.getEntityLiving());

        if (mob == null || !mob.isEnhanced())
            return;

        DamageSource source = event.getSource();

        // Survival abilities work only against something the mob could target. That is the killer,
        // or for an EntityLiving its func_70638_az or func_70643_av target, each checked with
        // attacked set. Otherwise the death goes ahead.
        if (!canEnhancedTarget(living, source.func_76346_g(), true) && (!(living instanceof EntityLiving) || (!canEnhancedTarget(living, ((EntityLiving) living).func_70638_az(), true) && !canEnhancedTarget(living, ((EntityLiving) living).func_70643_av(), true)))) {
            return;
        }

        // Sources for which func_76357_e is true always let the death proceed.
        if (source.func_76357_e())
            return;

        // Hit status 1 is set and sent to trackers before any branch is chosen, so clients see the
        // hit even when the mob then dies.
        mob.setHitStatus((byte) 1);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(living, mob), living);

        // Branches are tried in this order and at most one runs. A guard point is spent first:
        // damage cap 3 drops to 2 and health returns to func_110138_aP. Next, noAttack or parry
        // invulnerability keep the mob alive at 1 health. Last, defense pays the cost.
        if (mob.getDamageCap() > 0 && mob.canUse(ConfigArmageddon.ante.parryUnlock)) {
            mob.setDamageCap(mob.getDamageCap() - 1);
            living.func_70606_j(living.func_110138_aP());
            event.setCanceled(true);
            return;
        } else if (mob.getNoAttack() > 0) {
            living.func_70606_j(1.0f);
            event.setCanceled(true);
            return;
        } else if (mob.getInvuln() > 0 && mob.canUse(ConfigArmageddon.ante.parryUnlock)) {
            living.func_70606_j(1.0f);
            event.setCanceled(true);
            return;
        } else if (mob.getDefense() > 0 && mob.canUse(ConfigArmageddon.ante.defenseUnlock)) {
            if (mob.subtractDefense(living.func_110138_aP())) {
                living.func_70606_j(living.func_110138_aP());
            } else {
                living.func_70606_j(mob.getDefense());
            }
            event.setCanceled(true);
        }
    }

    /**
     * Checks to see if the entity blocking will block an attack or not.
     * @param target the mob attempting to block
     * @param source the incoming damagesource
     * @return true if blocking with a shield
     */
    public static boolean canShieldBlock(EntityLivingBase target, DamageSource source) {
        // A block needs func_76363_c false for the source and func_184585_cz true for the target.
        // Sources with no position never block.
        if (!source.func_76363_c() && target.func_184585_cz())
        {
            Vec3d vec3d = source.func_188404_v();

            if (vec3d != null)
            {
                Vec3d vec3d1 = target.func_70676_i(1.0F);
                // Takes the vector between the target's position and the source position,
                // normalised, then drops its vertical part so only horizontal facing counts.
                Vec3d vec3d2 = vec3d.func_72444_a(new Vec3d(target.field_70165_t, target.field_70163_u, target.field_70161_v)).func_72432_b();
                vec3d2 = new Vec3d(vec3d2.field_72450_a, 0.0D, vec3d2.field_72449_c);

                // A negative dot product with the target's func_70676_i vector counts as a block.
                // For example, a look of (1,0,0) against a flattened vector of (-1,0,0) gives -1,
                // which blocks.
                if (vec3d2.func_72430_b(vec3d1) < 0.0D)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops an enhanced mob from targeting another enhanced mob.
     */
    @SubscribeEvent
    public static void onEnhancedTarget(LivingSetAttackTargetEvent event) {
        // The target is cleared only when field_72995_K is false and an enhanced non-parasite,
        // non-player mob picks another enhanced entity.
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return;
        if (ParasiteInteractions.isParasite(event.getEntityLiving()) || event.getEntityLiving() instanceof EntityPlayer) {
            return;
        }

        EntityLivingBase living = event.getEntityLiving();
        EnhancedMob mob = ThreatInteractions.getInstance(event.getEntityLiving());

        if (mob == null || !mob.isEnhanced())
            return;
        // func_70624_b(null) clears the target, so enhanced mobs never stay locked on each other.
        // Non-EntityLiving mobs are not changed.
        if (ThreatInteractions.isEnhanced(event.getTarget()) && living instanceof EntityLiving) {
            ((EntityLiving) living).func_70624_b(null);
        }
    }

    /**
     * Prevents enhancements from being damaged by fireballs of enhanced mobs.
     */
    @SubscribeEvent
    public static void fireballImpactEvent(ProjectileImpactEvent.Fireball event) {
        // Handled only when field_72995_K is false and enhanced mobs are on.
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return;

        final EntityFireball fireball = event.getFireball();
        // Only fireballs whose field_70235_a shooter is enhanced are checked.
        if (!ThreatInteractions.isEnhanced(fireball.field_70235_a))
            return;

        // The impact is cancelled when the hit entity is enhanced, so enhanced mobs' fireballs
        // pass over each other instead of doing damage. Block hits and non-enhanced targets are
        // left alone.
        if (event.getRayTraceResult() != null) {
            final Entity hit = event.getRayTraceResult().field_72308_g;
            if (hit instanceof EntityLivingBase && ThreatInteractions.isEnhanced((EntityLivingBase) hit)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Prevents enhancements from being damaged by throwables of enhanced mobs.
     */
    @SubscribeEvent
    public static void throwableImpactEvent(ProjectileImpactEvent.Throwable event) {
        // Handled only when field_72995_K is false and enhanced mobs are on.
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return;

        final EntityThrowable fireball = event.getThrowable();
        // Uses the thrower from func_85052_h. Impacts on enhanced entities are cancelled the same
        // way as for fireballs.
        if (!ThreatInteractions.isEnhanced(fireball.func_85052_h()))
            return;

        if (event.getRayTraceResult() != null) {
            final Entity hit = event.getRayTraceResult().field_72308_g;
            if (hit instanceof EntityLivingBase && ThreatInteractions.isEnhanced((EntityLivingBase) hit)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Prevents enhancements from being damaged by arrows of enhanced mobs.
     */
    @SubscribeEvent
    public static void arrowImpactEvent(ProjectileImpactEvent.Arrow event) {
        // Handled only when field_72995_K is false and enhanced mobs are on.
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return;

        final EntityArrow fireball = event.getArrow();
        // The arrow's field_70250_c shooter must be an enhanced EntityLivingBase. A shooter of any
        // other kind leaves the impact unchanged.
        if (!(fireball.field_70250_c instanceof EntityLivingBase && ThreatInteractions.isEnhanced((EntityLivingBase) fireball.field_70250_c)))
            return;

        if (event.getRayTraceResult() != null) {
            final Entity hit = event.getRayTraceResult().field_72308_g;
            if (hit instanceof EntityLivingBase && ThreatInteractions.isEnhanced((EntityLivingBase) hit)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Highest priority, so yielding damage is dealt before lower-priority attack handlers see the
     * event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onYieldingHit(LivingAttackEvent event) {
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        EntityLivingBase living = event.getEntityLiving();
        // EntityPMalleable entities are excluded from yielding hits.
        if (living instanceof EntityPMalleable)
            return;
        if (ConfigMain.potions.yielding.enabled && living.func_70644_a(SRPCPotions.YIELDING)) {
            // The yielding damage is dealt first. If that already left the entity with
            // func_70089_S false, the original attack is cancelled so it does not land on a dead
            // entity.
            SRPCPotions.dealYieldingDamage(event.getSource().func_76346_g(), living, event.getSource());
            if (!living.func_70089_S()) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Applies yielding that doesn't allow itself to be stacked within the yielding config operations. This iteration sets
     * its cap at 255
     * @param target the target
     * @param duration the duration
     * @param amplifier the amplifier
     */
    public static void applyEnhancedStackingYielding(EntityLivingBase target, int duration, int amplifier) {
        // Caps escalation at amplifier 255, the largest stacking limit used in this class.
        applyEnhancedStackingYielding(target, duration, amplifier, 255);
    }

    /**
     * Applies yielding
     * @param target the target
     * @param duration the duration
     * @param amplifier the amplifier
     */
    public static void applyEnhancedYielding(EntityLivingBase target, int duration, int amplifier) {
        if (!ConfigMain.potions.yielding.enabled)
            return;
        // With bountyYielding on, yielding is only applied to entities standing within range of a
        // bounty. Otherwise it applies everywhere.
        if (!ConfigArmageddon.enhancedMobs.bountyYielding || SRPCWorldData.get(target.field_70170_p).isInRangeOfBounty(target.func_180425_c()))
            target.func_70690_d(new PotionEffect(SRPCPotions.YIELDING, duration, amplifier));
    }

    /**
     * Applies yielding that doesn't allow itself to be stacked within the yielding config operations
     * @param target the target
     * @param duration the duration
     * @param amplifier the amplifier
     * @param maxAmp the max amplifier
     */
    public static void applyEnhancedStackingYielding(EntityLivingBase target, int duration, int amplifier, int maxAmp) {
        if (!ConfigMain.potions.yielding.enabled)
            return;
        if (!ConfigArmageddon.enhancedMobs.bountyYielding || SRPCWorldData.get(target.field_70170_p).isInRangeOfBounty(target.func_180425_c())) {
            PotionEffect yielding = target.func_70660_b(SRPCPotions.YIELDING);
            // Escalation is random and gets rarer as the effect stacks. The effect is re-applied
            // at the base amplifier when there is no current effect, when the current amplifier
            // plus 1 reaches maxAmp, or when nextInt(current+2) is not 0. Otherwise it becomes
            // current + amplifier + 1. For example, at amplifier 0 a base-0 hit escalates to 1
            // half the time, and at amplifier 3 it escalates to 4 one time in five.
            if (yielding == null || yielding.func_76458_c() + 1 >= maxAmp || target.func_70681_au().nextInt(yielding.func_76458_c() + 2) != 0)
                target.func_70690_d(new PotionEffect(SRPCPotions.YIELDING, duration, amplifier));
            else {
                target.func_70690_d(new PotionEffect(SRPCPotions.YIELDING, duration, yielding.func_76458_c() + amplifier + 1));
            }
        }
    }

    /**
     * Applies {@link EnhancedMob#getBane()} as extra damage when an enhanced mob hurts its target, along with crits and yielding.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onBaneUsed(LivingHurtEvent event) {
        // Handled only when field_72995_K is false and enhanced mobs are on.
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return;

        EntityLivingBase living = event.getEntityLiving();
        DamageSource source = event.getSource();
        // Only living attackers, found through func_76346_g, can add bane.
        if (source == null || !(source.func_76346_g() instanceof EntityLivingBase)) {
            return;
        }

        EntityLivingBase aggressor = (EntityLivingBase) source.func_76346_g();
        EnhancedMob mob = ThreatInteractions.getInstance(aggressor);
        if (mob == null || !mob.isEnhanced())
            return;

        // Bane only hits entities the attacking mob could target, checked with attacked set, while
        // the victim is alive and the mob is not under noAttack.
        if (!canEnhancedTarget(aggressor, living, true))
            return;
        if (mob.getNoAttack() > 0) { // if the mob is unable to attack, don't deal anything.
            return;
        }
        if (!living.func_70089_S()) { // if we're dead, don't damage.
            return;
        }

        boolean fire = false;

        // A positive yielding-resistant time works as the crit cooldown, and crits also need their
        // ante unlock. With the all-crit unlock and ante on, every hit crits unless the mob is
        // jammed or in a parry window.
        if (mob.getYieldingResistantTime() <= 0 && mob.canUse(ConfigArmageddon.ante.critUnlock)) {
            if (mob.canUse(ConfigArmageddon.ante.allCritUnlock) && ConfigArmageddon.ante.enabled) {
                fire = !mob.isJammed() && mob.getParryTime() <= 0;
            } else {
                // For example, a critChance of 0.1 plus an increasedCritChanceValue of 0.15 gives
                // a 25% crit roll on the attacker's random.
                double critChance = ConfigArmageddon.enhancedMobs.critChance;
                if (mob.canUse(ConfigArmageddon.ante.increasedCritChanceUnlock)) {
                    critChance += ConfigArmageddon.ante.increasedCritChanceValue;
                }
                fire = !mob.isJammed() && mob.getParryTime() <= 0 && aggressor.func_70681_au().nextDouble() < critChance;
            }
        }

        if (fire) { // if we're firing, set the AI delay time
            // Each crit starts the critDelay cooldown, which blocks crits while the time stays
            // positive.
            mob.setYieldingResistantTime(ConfigArmageddon.enhancedMobs.critDelay);
        }

        // do bane damage
        float bane = 0;
        if (mob.canUse(ConfigArmageddon.ante.baneUnlock)) {
            bane = mob.getBane();
            if (living instanceof EntityParasiteBase) {
                try {
                    // The parasite's damage cap is read by reflection. An IllegalAccessException
                    // is rethrown unchecked.
                    int dc = ParasitePlayerInteractionHandler.damageCap.getInt(living);
                    if (dc > 0) {
                        // Bane is cut by (dc-1)/(3dc). dc 1 gives no cut, dc 4 removes 25% (bane 8
                        // becomes 6), and very large caps approach one third.
                        bane -= bane * ((dc - 1) / (3.0f * dc));
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            } else if (living instanceof EntityPlayer) {
                if (ConfigMain.bloom.doDamageCap) {
                    ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance((EntityPlayer) living);
                    if (parasitePlayer != null && parasitePlayer.isParasite()) {
                        int dc = parasitePlayer.getDamageCap();
                        if (dc > 0) {
                            bane -= bane * ((dc - 1) / (3.0f * dc));
                        }
                    }
                }
            }
            // Whatever cuts were made, bane stays at least half of the mob's full bane.
            bane = Math.max(bane, mob.getBane() * 0.5f);
        }

        // A NaN bane, for example from a NaN stat, is turned into no extra damage.
        if (Float.isNaN(bane)) {
            bane = 0;
        }


        // A shield block sends the bane into the shield instead of the body. Shield damage is
        // amount × bane, times enhancedCrit on a crit, cut to an int: 6 × 2 with no crit costs 12.
        // The early return also skips the yielding and the resistance removal below.
        if (canShieldBlock(living, source)) {
            living.func_184607_cu().func_77972_a((int) (event.getAmount() * bane * (fire ? (float) ConfigArmageddon.enhancedMobs.enhancedCrit : 1)), living); // the bane goes into the shield instead
            living.func_184185_a(SoundEvents.field_187616_bj, fire ? 3 : 1.5f, 0.5f);
            return;
        }

        // Bane is added flat, before the trauma and crit multipliers, so both multipliers scale it
        // as well.
        event.setAmount(event.getAmount() + bane);

        // A direct hit on a player, where the immediate and true sources are the same entity,
        // marks the player as sampled for the contactBounty rule.
        if (living instanceof EntityPlayer && source.func_76364_f() == source.func_76346_g()) {
            mob.setSampledPlayer(true);
        }

        // Trauma can only raise damage. Multipliers of 1 or below are ignored.
        float traumaMultiplier = SRPCPotions.getTraumaMultiplier(living);

        if (traumaMultiplier > 1.0f) {
            event.setAmount(event.getAmount() * traumaMultiplier);
        }

        living.func_184185_a(SoundEvents.field_187616_bj, fire ? 3 : 1, 0.5f);
        if (fire) {
            // The crit multiplier applies to bane and trauma together. For example, 4 base + 2
            // bane = 6, then × 1.5 crit = 9. Unkindling then scales the total by critReduction.
            event.setAmount(event.getAmount() * (float) ConfigArmageddon.enhancedMobs.enhancedCrit);
            if (ConfigMain.potions.clotting.enabled) {
                if (mob.canUseStrict(ConfigArmageddon.ante.critClottingUnlock)) {
                    // Clotting is applied at amplifier 1 if the target already has it, otherwise
                    // 0. It requires the strict ante check.
                    living.func_70690_d(new PotionEffect(SRPCPotions.CLOTTING, 200, living.func_70644_a(SRPCPotions.CLOTTING) ? 1 : 0));
                }
            }
            if (ConfigMain.potions.unkindling.enabled) {
                if (living.func_70644_a(SRPCPotions.UNKINDLING)) {
                    event.setAmount(event.getAmount() * (float) ConfigMain.potions.unkindling.critReduction);
                }
            }
            living.func_70015_d(4);
            BlockPos pos = living.func_180425_c();
            // The particle goes to everyone tracking the victim. A victim player is also sent its
            // own copy so the crit shows on its screen.
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte) 3, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 0, 0, 0), living);
            if (living instanceof EntityPlayer) {
                SRPCNetwork.PACKET_HANDLER.sendTo(new MiscParticlePacket((byte) 3, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 0, 0, 0), (EntityPlayerMP) living);
            }

            if (mob.canUse(ConfigArmageddon.ante.yieldingUnlock)) {
                applyEnhancedStackingYielding(living, 200, 0);
            }
            if (ConfigArmageddon.enhancedMobs.enhancedAOE > 0) {
                // The crit splash reaches only entities that pass isParasite within enhancedAOE of
                // the victim. The victim is removed from the list, and latches are skipped, as are
                // entities that are not alive, those for which func_190530_aW is true, and players
                // for whom func_184812_l_ or func_175149_v is true.
                List<EntityLivingBase> others = living.field_70170_p.func_175647_a(EntityLivingBase.class, RaytraceUtil.withRadius(living.func_174791_d(), ConfigArmageddon.enhancedMobs.enhancedAOE), ParasiteInteractions::isParasite);
                others.remove(living);
                for (EntityLivingBase viable : others) {
                    if (!(viable instanceof EntityLatch)) {
                        if (viable.func_70089_S() && !viable.func_190530_aW()) {
                            if (!(viable instanceof EntityPlayer && (((EntityPlayer) viable).func_184812_l_() || ((EntityPlayer) viable).func_175149_v()))) {
                                // Each splash target must pass func_70685_l from the victim.
                                // Yielding damage comes first, so a target it kills is skipped by
                                // the liveness check before the AURIC_FIRE hit.
                                if (living.func_70685_l(viable)) {
                                    if (mob.canUse(ConfigArmageddon.ante.yieldingUnlock)) {
                                        SRPCPotions.dealYieldingDamage(source.func_76346_g(), viable, AURIC_FIRE, true);
                                        applyEnhancedStackingYielding(viable, 200, 0);
                                    }
                                    if (viable.func_70089_S()) {
                                        // Splash damage is the final crit-multiplied amount times
                                        // enhancedAOEDamage. For example, 9 × 0.5 deals 4.5 to
                                        // each target.
                                        viable.func_70097_a(AURIC_FIRE, event.getAmount() * (float) ConfigArmageddon.enhancedMobs.enhancedAOEDamage);
                                        if (living.func_70681_au().nextBoolean()) {
                                            viable.func_70015_d(1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (mob.canUse(ConfigArmageddon.ante.yieldingUnlock))
            applyEnhancedYielding(living, 300, 0);
        // Reached on every path except the shield block, crit or not.
        ParasiteInteractions.removeAllResistances(living, 2);
    }

    /**
     * Reduces or blocks damage dealt to an enhanced mob by an entity it can target.
     * @param aggressor the source
     * @param target the target
     * @param damage the damage to deal
     * @return the modified damage
     */
    public static float blockMiniDamage(EntityLivingBase aggressor, EntityLivingBase target, float damage) {
        EnhancedMob mob = ThreatInteractions.getInstance(target);
        // The negated comparison also returns NaN and negative damage unchanged. Non-enhanced
        // targets, and hits from entities the mob cannot target with attacked set, are also passed
        // through.
        if (!(damage > 0) || !ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled || mob == null || !mob.isEnhanced() || !canEnhancedTarget(target, aggressor, true)) {
            return damage;
        }

        // While noAttack is active, or parry invulnerability is unlocked and running, the hit is
        // fully cancelled. A sound plays, hit status 1 is sent, and world event 2 is raised
        // through func_72960_a.
        if ((mob.getNoAttack() > 0) || (mob.getInvuln() > 0 && mob.canUse(ConfigArmageddon.ante.parryUnlock))) {
            target.func_184185_a(SoundEvents.field_187602_cF, 1.0f, 0.5f);
            mob.setHitStatus((byte) 1);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(target, mob), target);
            target.field_70170_p.func_72960_a(target, (byte) 2);
            return 0;
        }

        // Hyper armor halves hits strictly below its value: with hyper armor 5, a hit of 4 becomes
        // 2, and a hit of 5 is not changed.
        if (damage < mob.getHyperArmor() && mob.canUse(ConfigArmageddon.ante.hyperArmorUnlock)) {
            damage *= 0.5f;
        }

        // In minimum mode, guard divides by the damage cap: cap 4 turns 2 into 1.
        damage = guardDamage(damage, target, mob, true);

        // Defense takes the hit first. If it covers the damage, subtractDefense is used and
        // nothing gets through. Otherwise the remainder passes: defense 3 against 5 leaves 2
        // damage, with defense set to 0.
        if (mob.getDefense() > 0 && mob.canUse(ConfigArmageddon.ante.defenseUnlock)) {
            if (mob.getDefense() >= damage) {
                mob.subtractDefense(damage);
                target.field_70170_p.func_72960_a(target, (byte) 2);
                return 0;
            }
            damage -= mob.getDefense();
            mob.setDefense(0.0f);
        }

        mob.setHitStatus((byte) 1);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(target, mob), target);
        target.func_184185_a(SoundEvents.field_187602_cF, 1.0f, 0.5f);
        return damage;
    }

    /**
     * Applies explicit guard to damage, if have it.
     * @param damage the base damage
     * @param living an enhanced mobs
     * @return the damage
     */
    private static float guardDamage(float damage, @Nonnull EntityLivingBase living, @Nonnull EnhancedMob mob, boolean minimum) {
        // Guard only works with a damage cap of at least 2, with its ante unlocked, and with
        // positive damage. Otherwise the damage is returned unchanged.
        int damageCap = mob.getDamageCap();
        if (damage <= 0 || damageCap < 2 || !mob.canUse(ConfigArmageddon.ante.damageCapUnlock)) {
            return damage;
        }

        if (minimum) {
            return 2 * damage / (float) damageCap;
        } else {
            // The full pool is health plus defense when defense is unlocked, so guard slices both
            // together.
            float total = living.func_110138_aP();
            float fhealth = living.func_110143_aJ();
            if (mob.canUse(ConfigArmageddon.ante.defenseUnlock)) {
                total += mob.getMaxDefense();
                fhealth += mob.getDefense();
            }

            // fract is how far the current pool sits above the last 1/damageCap boundary. With
            // total 100, pool 70 and cap 4, 0.7 mod 0.25 gives 0.2.
            float fract = (fhealth / total) % (1f / damageCap);


            // The largest hit allowed is that fraction plus 1% of the total. In the example it is
            // 100 × 0.21 = 21, so a big hit stops just under the 50 boundary.
            float dam = total * (0.01f + fract);

            // Going over the limit spends one guard point, with the cap never dropping below 1,
            // and jams the mob with probability 1/damageCap, using the cap from before the
            // decrement.
            if (damage > dam) {
                mob.setDamageCap(Math.max(1, damageCap - 1));
                if (living.func_70681_au().nextInt(damageCap) == 0) {
                    mob.setJammed(10);
                }
            }

            // A zero total makes dam NaN, and then the damage is returned unchanged.
            if (Float.isNaN(dam)) {
                return damage;
            } else {
                return Math.min(damage, dam);
            }
        }
    }

    @SuppressWarnings("SameParameterValue")
    private static float guardDamage(float damage, @Nonnull EntityLivingBase living, @Nonnull EnhancedMob mob) {
        // The non-minimum form, which slices by health boundaries. onDamageDealt uses it.
        return guardDamage(damage, living, mob, false);
    }

    /**
     * Reduces or blocks damage dealt to an enhanced mob, with hyperarmor, guard and defense.
     * @param target the target
     * @param damage the damage
     * @return the modified damage
     */
    public static float blockMiniDamage(EntityLivingBase target, float damage) {
        // Differs from the overload above: it has no targetability check, and hyper armor halves
        // damage at or below its value rather than strictly below it.
        EnhancedMob mob = ThreatInteractions.getInstance(target);
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled || mob == null || !mob.isEnhanced()) {
            return damage;
        }

        if ((mob.getNoAttack() > 0) || (mob.getInvuln() > 0 && mob.canUse(ConfigArmageddon.ante.parryUnlock))) {
            target.func_184185_a(SoundEvents.field_187602_cF, 1.0f, 0.5f);
            mob.setHitStatus((byte) 1);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(target, mob), target);
            target.field_70170_p.func_72960_a(target, (byte) 2);
            return 0;
        }

        if (damage <= mob.getHyperArmor() && mob.canUse(ConfigArmageddon.ante.hyperArmorUnlock)) {
            damage *= 0.5f;
        }

        // A NaN damage is treated as zero after hyper armor is applied.
        if (Float.isNaN(damage)) {
            return 0;
        }

        // The rest matches the overload above: minimum-mode guard, defense absorption, then hit
        // status 1, a sync packet and a sound.
        damage = guardDamage(damage, target, mob, true);

        if (mob.getDefense() > 0 && mob.canUse(ConfigArmageddon.ante.defenseUnlock)) {
            if (mob.getDefense() >= damage) {
                mob.subtractDefense(damage);
                target.field_70170_p.func_72960_a(target, (byte) 2);
                return 0;
            }
            damage -= mob.getDefense();
            mob.setDefense(0.0f);
        }

        mob.setHitStatus((byte) 1);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(target, mob), target);
        target.func_184185_a(SoundEvents.field_187602_cF, 1.0f, 0.5f);
        return damage;
    }

    @SubscribeEvent
    public static void onDamageDealt(LivingDamageEvent event) {
        // Handled only when field_72995_K is false and enhanced mobs are on, and only for enhanced
        // non-parasite, non-player entities.
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return;
        if (ParasiteInteractions.isParasite(event.getEntityLiving()) || event.getEntityLiving() instanceof EntityPlayer) {
            return;
        }

        final EntityLivingBase living = event.getEntityLiving();
        if (living == null)
            return;

        final EnhancedMob mob = ThreatInteractions.getInstance(event.getEntityLiving());
        if (mob == null || !mob.isEnhanced()) {
            return;
        }
        // Status 0 is the default for each damage event. The later branches raise it to 1 or 2.
        mob.setHitStatus((byte) 0);

        DamageSource source = event.getSource();
        if (source == null)
            return;
        final Entity responsible = source.func_76346_g();
        // sound records whether the attacker is targetable with attacked set. It gates parries,
        // cancellations and the block sounds below.
        boolean sound = canEnhancedTarget(living, responsible, true);

        // Even when the attacker is not targetable, the hit is still processed if it came from a
        // primed clutch or primed TNT placed by a parasite, or if the mob's own func_70638_az or
        // func_70643_av target is targetable. Otherwise only a sync is sent and the damage goes
        // through unchanged.
        if (!sound) { // check also TNT with parasite owners
            if (!(responsible instanceof EntityClutchPrimed && ParasiteInteractions.isParasite(((EntityClutchPrimed) responsible).getTntPlacedBy()))) {
                if (!(responsible instanceof EntityTNTPrimed && ParasiteInteractions.isParasite(((EntityTNTPrimed) responsible).func_94083_c()))) {
                    if (!(living instanceof EntityLiving && (canEnhancedTarget(living, ((EntityLiving) living).func_70638_az(), true) || canEnhancedTarget(living, ((EntityLiving) living).func_70643_av(), true)))) {
                        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(living, mob), living);
                        return;
                    }
                }
            }
        }

        // The mob switches its target to a parasite that hurt it, unless func_190530_aW is true
        // for that parasite.
        if (responsible instanceof EntityParasiteBase && living instanceof EntityLiving && !responsible.func_190530_aW()) { // target the parasite that hit us
            ((EntityLiving) living).func_70624_b((EntityLivingBase) responsible);
        }
        if (responsible instanceof EntityPlayer && source.func_76364_f() == source.func_76346_g()) {
            mob.setSampledPlayer(true);
        }

        if (ConfigArmageddon.enhancedMobs.effectCap > -1 && mob.canUse(ConfigArmageddon.ante.effectCapUnlock)) {
            // The effect list is copied first because effects are removed and re-added while it is
            // iterated. Each effect over the cap is capped as in applyPotion.
            List<PotionEffect> pots = Lists.newArrayList(living.func_70651_bq());
            for (PotionEffect effect : pots) {
                if (effect.func_188419_a().func_76398_f() && effect.func_76458_c() > ConfigArmageddon.enhancedMobs.effectCap) {
                    living.func_184589_d(effect.func_188419_a());
                    PotionEffect replacement = new PotionEffect(effect.func_188419_a(), effect.func_76459_b(), ConfigArmageddon.enhancedMobs.effectCap, effect.func_82720_e(), effect.func_188418_e());
                    event.getEntityLiving().func_70690_d(replacement);
                }
            }
        }

        float amount = event.getAmount();

        // A parry needs an open parry window, which the update handler opens by setting parry time
        // to 15, and a targetable attacker. The parry gives 20 ticks of invulnerability and sets
        // parry time to -20.
        if (ConfigArmageddon.enhancedMobs.doParry && mob.canUse(ConfigArmageddon.ante.parryUnlock) && mob.getParryTime() > 0 && sound) {
            if (canParry(responsible)) {
                mob.setInvuln(20);
                mob.setParryTime(-20);
                // The attacker is dazed for 40 ticks if it is a player and 80 otherwise.
                if (responsible instanceof EntityLivingBase) {
                    ((EntityLivingBase) responsible).func_70690_d(new PotionEffect(SRPCPotions.DAZED, responsible instanceof EntityPlayer ? 40 : 80));
                }

                boolean player = responsible instanceof EntityPlayer;
                // Parryable entities within 4 blocks that the mob can target and that are not
                // stun-immune are dazed as well. When the parry was against a player, other
                // players are skipped.
                List<EntityLivingBase> dazeable = living.field_70170_p.func_175647_a(EntityLivingBase.class, living.func_174813_aQ().func_186662_g(4), entity -> canEnhancedTarget(living, entity) && !PotionDazed.isImmuneToStun(entity));
                for (EntityLivingBase entity : dazeable) {
                    if (canParry(entity)) {
                        if (player && entity instanceof EntityPlayer) continue;
                        entity.func_70690_d(new PotionEffect(SRPCPotions.DAZED, entity instanceof EntityPlayer ? 40 : 80));
                    }
                }
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte) 3, living.field_70165_t, living.field_70163_u + living.field_70131_O / 2d, living.field_70161_v, 0, 0, 0), living);
                living.func_184185_a(SoundEvents.field_191263_gW, 1.0f, 0.5f);
            }
        }

        // This also cancels the hit that was just parried, because the parry above set
        // invulnerability to 20 under the same unlock. Status 2 marks a hit that was fully
        // blocked.
        if (sound && (mob.getNoAttack() > 0 || (mob.getInvuln() > 0 && mob.canUse(ConfigArmageddon.ante.parryUnlock)))) {
            mob.setHitStatus((byte) 2);
            event.setCanceled(true);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(living, mob), living);
            return;
        }

        // A hit strictly below hyper armor is fully blocked and turned into healing. This check
        // comes before guard and defense.
        if (mob.canUse(ConfigArmageddon.ante.hyperArmorUnlock) && mob.getHyperArmor() > amount) {
            if (sound) {
                living.func_184185_a(SoundEvents.field_187724_dU, 4, 1.0f);
            }
            mob.setHitStatus((byte) 2);

            // A parasite player who struck directly is told through the action bar. Otherwise the
            // attacking player from XPManager is told if it is a parasite the mob can see.
            if (responsible instanceof EntityPlayer && ParasiteInteractions.isParasite(responsible)) {
                ((EntityPlayer) responsible).func_146105_b(new TextComponentTranslation("message.calvaro.hyperarmor").func_150255_a(PotionWatched.redStyle), true);
            } else {
                EntityPlayer res = XPManager.getAttackingPlayer(living);
                if (ParasiteInteractions.isParasite(res) && living.func_70685_l(res)) {
                    res.func_146105_b(new TextComponentTranslation("message.calvaro.hyperarmor").func_150255_a(PotionWatched.redStyle), true);
                }
            }

            // Healing is min(amount, maxHyperArmorHeal × max health). It fills missing health
            // first and puts the rest into defense. For example, max health 40, health 35, a hit
            // of 8 and a heal fraction of 0.5 give a heal of 8: health goes to 40 and defense
            // gains 3.
            float deficit = Math.abs(living.func_110138_aP() - living.func_110143_aJ());
            float heal = Math.min(amount, (float) ConfigArmageddon.enhancedMobs.maxHyperArmorHeal * living.func_110138_aP());
            if (deficit <= 0) {
                mob.addDefense(heal);
            } else if (heal > deficit) {
                float amt = heal;
                amt -= deficit;
                living.func_70606_j(living.func_110143_aJ() + deficit);
                mob.addDefense(amt);
            } else {
                living.func_70606_j(living.func_110143_aJ() + heal);
            }
            event.setAmount(0);
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(living, mob), living);
            return;
        }

        // Guard slices the hit by health boundaries before defense absorbs it.
        amount = guardDamage(amount, living, mob);

        if (sound) {
            living.func_184185_a(SoundEvents.field_187602_cF, 1.0f, 0.5f);
        }
        if (mob.getDefense() > 0 && mob.canUse(ConfigArmageddon.ante.defenseUnlock)) {
            // Defense 10 against 4 leaves defense 6 and no damage. Against 12, defense goes to 0
            // and 2 damage passes. If sub is NaN, it falls back to the current defense, which is
            // then kept and the damage zeroed when positive.
            float sub = mob.getDefense() - amount;
            if (Float.isNaN(sub)) {
                sub = mob.getDefense();
            }
            if (sub > 0) {
                mob.setDefense(sub);
                amount = 0;
            } else {
                amount -= mob.getDefense();
                mob.setDefense(0.0f);
            }
            mob.setHitStatus((byte) 1);
        }

        // The message shows the remaining defense, rounded by DEFENSE_FORMATTER, while defense is
        // unlocked and above 0. Otherwise it shows the nodefense message.
        if (responsible instanceof EntityPlayer && ParasiteInteractions.isParasite(responsible)) {
            ((EntityPlayer) responsible).func_146105_b(new TextComponentTranslation(mob.canUse(ConfigArmageddon.ante.defenseUnlock) && !(mob.getDefense() <= 0) ?
                    "message.calvaro.defense" : "message.calvaro.nodefense", DEFENSE_FORMATTER.format(mob.getDefense())).func_150255_a(PotionWatched.redStyle), true);
        } else {
            EntityPlayer res = XPManager.getAttackingPlayer(living);
            if (ParasiteInteractions.isParasite(res) && living.func_70685_l(res)) {
                res.func_146105_b(new TextComponentTranslation(mob.canUse(ConfigArmageddon.ante.defenseUnlock) && !(mob.getDefense() <= 0) ?
                        "message.calvaro.defense" : "message.calvaro.nodefense", DEFENSE_FORMATTER.format(mob.getDefense())).func_150255_a(PotionWatched.redStyle), true);
            }
        }

        // The damage left after guard and defense is written back, and a sync is sent carrying the
        // final status.
        event.setAmount(amount);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(living, mob), living);
    }

    private static boolean canParry(Entity responsible) {
        // With parryPlayer on, everything can be parried. Otherwise latches, factories, parasite
        // players and factory-spawned IParasite entities are excluded. A null entity matches none
        // of the exclusions and so counts as parryable.
        return ConfigArmageddon.enhancedMobs.parryPlayer || !(responsible instanceof EntityLatch || responsible instanceof EntityParasiteFactory || (responsible instanceof EntityPlayer && ParasiteInteractions.isParasite(responsible)) || (responsible instanceof IParasite && ((IParasite) responsible).calvaro$isFactorySpawned()));
    }

    /**
     * Ticks the enhanced mob data of living entities.
     */
    @SubscribeEvent
    public static void onMobUpdate(LivingEvent.LivingUpdateEvent event) {
        // Ticks the capability of every living entity that passes func_70089_S, enhanced or not.
        // It runs without any config check and without a field_72995_K check.
        EntityLivingBase living = event.getEntityLiving();
        if (!living.func_70089_S())
            return;

        final EnhancedMob mob = ThreatInteractions.getInstance(event.getEntityLiving());
        if (mob == null)
            return;
        mob.tick();
    }

    /**
     * Does lots of custom updating surrounding Armageddon functionality.
     */
    @SubscribeEvent
    public static void onArmageddonMobUpdate(LivingEvent.LivingUpdateEvent event) {
        // Entities for which field_72995_K is true and entities that are not alive are skipped.
        if (!ConfigArmageddon.enabled)
            return;

        EntityLivingBase living = event.getEntityLiving();
        if (living.field_70170_p.field_72995_K)
            return;
        if (!living.func_70089_S()) {
            return;
        }

        // Parasites are handled only here. Every 20 ticks, if presence has reached the clotting
        // milestone, they get 21 ticks of clotting. One tick of overlap with the next refresh
        // leaves no gap. The early return keeps the enhanced-mob logic below from running on them.
        if (ParasiteInteractions.isParasite(living)) {
            if (living.field_70173_aa % 20 != 0) {
                return;
            }
            // Players for whom func_184812_l_ or func_175149_v is true are skipped.
            if (living instanceof EntityPlayer && (((EntityPlayer) living).func_184812_l_() || ((EntityPlayer) living).func_175149_v())) {
                return;
            }

            if (ConfigArmageddon.timer.enabled) {
                float presence = SRPCSaveData.getPresence(event.getEntity().field_70170_p, 1.0F);
                if (ConfigMain.potions.clotting.enabled && presence >= ConfigArmageddon.timer.clottingMilestone) {
                    living.func_70690_d(new PotionEffect(SRPCPotions.CLOTTING, 21, 0, true, false));
                }
            }

            return;
        }

        EnhancedMob mob = ThreatInteractions.getInstance(living);
        if (mob == null) {
            return;
        }

        if (ConfigArmageddon.enhancedMobs.enabled && mob.isEnhanced()) {

            // update discovery and bounty info for the mob
            if (ConfigArmageddon.enhancedMobs.discoveryEnabled && !mob.isJammed()) {
                if (living.func_70654_ax() > 0) {
                    SRPCWorldData data = SRPCWorldData.get(living.field_70170_p);
                    if (ConfigArmageddon.enhancedMobs.bountiesEnabled) {
                        // While field_70145_X is set, the sampled flag is cleared instead of any
                        // bounty being placed.
                        if (living.field_70145_X)
                            mob.setSampledPlayer(false);
                        else {
                            // With contactBounty on, a bounty can only be placed after the mob has
                            // sampled a player.
                            boolean sample = !ConfigArmageddon.enhancedMobs.contactBounty || mob.hasSampledPlayer();
                            // The mask matches when the low five bits of func_70654_ax are all
                            // set: 31, 63, 95 and so on, so an attempt comes once every 32 counts.
                            // The mob must also know a parasite, have the ante unlock, not yet be
                            // aware of a bounty, and pass the placement chance.
                            if (((living.func_70654_ax() & 0x1f) == 31) && sample && mob.canUse(ConfigArmageddon.ante.bountyUnlock) && !mob.hasSeenBounty() && !mob.getKnownParasites().isEmpty() && living.func_70681_au().nextDouble() < ConfigArmageddon.enhancedMobs.bountyPlacementChance) { // place bounty logic
                                ResourceLocation mobname = EntityList.func_191301_a(living);
                                // Mobs without a registry name skip the bounty lists and may
                                // always place.
                                if (mobname == null || !MiscArray.isBanned(mobname.toString(), ConfigArmageddon.enhancedMobs.bountyBlacklist, ConfigArmageddon.enhancedMobs.bountyWhitelist)) {
                                    data.tryPlaceBounty(living, living.func_180425_c());
                                }
                            }
                        }
                        // Every 200 ticks, a mob inside bounty range becomes aware of the bounty
                        // and adds the world's known parasites to its own set.
                        if (living.field_70173_aa % 200 == 0 && data.isInRangeOfBounty(living.func_180425_c())) {
                            mob.setSeenBounty(true);
                            mob.getKnownParasites().addAll(data.getKnownParasites());
                        }
                    }
                    // Every 40 ticks, a mob that knows parasites but has not seen a bounty shares
                    // them with enhanced, tattle-unlocked mobs within tattlingDistance that it can
                    // see (func_70685_l).
                    if (living.field_70173_aa % 40 == 0 && ConfigArmageddon.enhancedMobs.tattlePlayers) {
                        if (mob.canUse(ConfigArmageddon.ante.tattleUnlock) && !mob.getKnownParasites().isEmpty() && !mob.hasSeenBounty()) {
                            List<EntityLiving> packmates = living.field_70170_p.func_175647_a(EntityLiving.class, event.getEntityLiving().func_174813_aQ().func_186662_g(ConfigArmageddon.enhancedMobs.tattlingDistance), living::func_70685_l);
                            for (EntityLiving other : packmates) {
                                EnhancedMob otherMob = ThreatInteractions.getInstance(other);
                                if (otherMob != null && otherMob.isEnhanced() && otherMob.canUse(ConfigArmageddon.ante.tattleUnlock)) {
                                    otherMob.getKnownParasites().addAll(mob.getKnownParasites());
                                }
                            }
                        }
                    }
                }
            }

            World world = living.field_70170_p;

            // Combat logic runs only for EntityLiving IMob mobs. The target is func_70638_az,
            // falling back to func_70643_av. If neither is targetable, the return also skips the
            // defense regeneration and periodic effects below for this tick. Mobs that are not
            // IMob go straight to those.
            if (living instanceof EntityLiving && living instanceof IMob) {
                EntityLiving ent = (EntityLiving) living;
                Entity target = ent.func_70638_az();
                if (!canEnhancedTarget(living, target)) {
                    target = ent.func_70643_av();
                    if (!canEnhancedTarget(living, target)) {
                        return;
                    }
                }

                // check parries!
                if (canParry(target)) {
                    if (mob.canUse(ConfigArmageddon.ante.parryUnlock)) {
                        if (!mob.isJammed() && mob.getParryTime() == 0) {
                            if (target instanceof EntityLivingBase) {
                                // Reach starts at 6 and is one more for EntityCutomAttack. Players
                                // instead use their reach attribute value, raised to the reach of
                                // an IHaveReach item held in the main hand.
                                double reach = 6;
                                if (target instanceof EntityCutomAttack) {
                                    reach += 1;
                                } else if (target instanceof EntityPlayer) {
                                    IAttributeInstance instance = ((EntityLivingBase)target).func_110148_a(EntityPlayer.REACH_DISTANCE);
                                    if (instance != null) {
                                        reach = instance.func_111126_e();
                                    }
                                    if (((EntityLivingBase)target).func_184614_ca().func_77973_b() instanceof IHaveReach) { // held items can extend the reach
                                        reach = Math.max(reach, ((IHaveReach)((EntityLivingBase)target).func_184614_ca().func_77973_b()).getReach());
                                    }
                                }

                                // An attacker within reach (squared distance under reach²; 36 for
                                // reach 6) that is moving toward the mob opens a 15-tick window,
                                // with a sound and particle sync.
                                if (living.func_70068_e(target) < (reach * reach) && isMovingTowards(living, target)) {
                                    mob.setParryTime(15);
                                    living.func_184185_a(SoundEvents.field_191263_gW, 1.0f, 2.0f);
                                    SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(living, mob), living);
                                    SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte) 0, living.field_70165_t, living.field_70163_u + living.field_70131_O / 2d, living.field_70161_v, 0, 0, 0), living);
                                } else {
                                    // Failing that, the first fireball within 4 blocks that the
                                    // mob can see, that is moving toward it, and whose shooter is
                                    // targetable and parryable also opens the window. Only one
                                    // window opens per tick.
                                    for (EntityFireball proj : world.func_72872_a(EntityFireball.class, living.func_174813_aQ().func_186662_g(4))) {
                                        if (living.func_70685_l(proj) && isMovingTowards(living, proj)) {
                                            if (canEnhancedTarget(living, proj.field_70235_a, true) && canParry(proj.field_70235_a)) {
                                                mob.setParryTime(15);
                                                living.func_184185_a(SoundEvents.field_191263_gW, 1.0f, 2.0f);
                                                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(living, mob), living);
                                                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte) 0, living.field_70165_t, living.field_70163_u + living.field_70131_O / 2d, living.field_70161_v, 0, 0, 0), living);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // check for motes!
                if (target instanceof EntityLivingBase && ConfigArmageddon.enhancedMobs.doMotes && mob.canUse(ConfigArmageddon.ante.moteUnlock)) {
                    // The mote counter goes up once per tick while a living target exists. When it
                    // reaches moteTicks it resets and tries a volley. Losing the target or the
                    // unlock resets the counter, so progress is not kept.
                    mob.setMoteTicks(mob.getMoteTicks() + 1);
                    if (mob.getMoteTicks() >= ConfigArmageddon.enhancedMobs.moteTicks) {
                        mob.setMoteTicks(0);
                        if (!ConfigArmageddon.enhancedMobs.moteLOS || living.func_70685_l(target)) {
                            // Volleys need a positive ante, line of sight when moteLOS is on, and
                            // a target that is alive. Players for whom func_175149_v or
                            // func_184812_l_ is true are skipped.
                            if (mob.getAnte() > 0) {
                                if (target.func_70089_S() && (!(target instanceof EntityPlayer) || (!((EntityPlayer) target).func_175149_v() && !((EntityPlayer) target).func_184812_l_()))) {
                                    if (ConfigArmageddon.enhancedMobs.passiveMote || living instanceof IMob) {
                                        spawnMote(mob, living, world, target);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mob.setMoteTicks(0);
                }

                // check for contact
                if (mob.canUse(ConfigArmageddon.ante.contactUnlock)) {
                    // Every 10 ticks, while noAttack is not positive, the mob hurts every
                    // targetable entity touching its box grown by 0.2.
                    if (living.field_70173_aa % 10 == 0 && mob.getNoAttack() <= 0) { // basically, getNoAttack of 0 = canAttack
                        List<EntityLivingBase> targets = world.func_175647_a(EntityLivingBase.class, living.func_174813_aQ().func_186662_g(0.2), entity -> canEnhancedTarget(living, entity, true));
                        if (!targets.isEmpty()) {
                            DamageSource entitysource = DamageSource.func_76358_a(living);
                            final IAttributeInstance instance = living.func_110148_a(SharedMonsterAttributes.field_111264_e);
                            // Without that attribute, the mob uses func_70652_k on each target.
                            // Otherwise each target takes the attribute value as func_76358_a
                            // damage from this mob.
                            if (instance == null) {
                                targets.forEach(living::func_70652_k);
                            } else {
                                float damage = (float) instance.func_111126_e();
                                targets.forEach(tar -> tar.func_70097_a(entitysource, damage));
                            }
                        }
                    }
                }
            }


            float maxHealth = living.func_110138_aP();
            float health = living.func_110143_aJ();

            // use defense to restore missing health
            float deficit = Math.abs(maxHealth - health);
            if (deficit > 0 && mob.canUse(ConfigArmageddon.ante.defenseUnlock)) {

                if (mob.subtractDefense(mob.canUse(ConfigArmageddon.ante.hyperArmorUnlock) && deficit < mob.getHyperArmor() ? deficit / 2.0f : deficit)) {
                    living.func_70606_j(maxHealth);
                } else {
                    living.func_70606_j(health + mob.getDefense());
                    mob.setDefense(0.0f);
                }
                mob.setHitStatus((byte) 1);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new EnhancedUpdatePacket(living, mob), living);
            }

            if (living.field_70173_aa % 20 == 0) {
                // Every 20 ticks, speed is applied at getSpeedAmp for 20 ticks when the mob lacks
                // it. A negative amplifier means no speed.
                if (ConfigArmageddon.enhancedMobs.applySpeed && mob.canUse(ConfigArmageddon.ante.speedUnlock)) {
                    int amp = mob.getSpeedAmp(living);
                    if (!living.func_70644_a(MobEffects.field_76424_c) && amp >= 0) {
                        living.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 20, amp));
                    }
                }
                if (living.field_70173_aa % 20 == 0 && !living.func_70644_a(MobEffects.field_76426_n)) {
                    // Applies MobEffects.field_76426_n at amplifier 127 for 25 ticks, hidden and
                    // without particles, whenever the mob lacks it.
                    living.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 25, 127, false, false));
                }
            }
        }
    }

    private static boolean isMovingTowards(@Nonnull EntityLivingBase living, @Nonnull Entity target) {
        int result = 0;
        // Each axis counts when the target's motion on it points toward the living entity's side.
        // For example, living x 10, target x 5 and motionX 0.1 count, even if the target is moving
        // away on the other axes. Equal coordinates never count.
        if (living.field_70165_t > target.field_70165_t && target.field_70159_w > 0 || living.field_70165_t < target.field_70165_t && target.field_70159_w < 0) {
            result++;
        }
        if (living.field_70163_u > target.field_70163_u && target.field_70181_x > 0 || living.field_70163_u < target.field_70163_u && target.field_70181_x < 0) {
            result++;
        }
        if (living.field_70161_v > target.field_70161_v && target.field_70179_y > 0 || living.field_70161_v < target.field_70161_v && target.field_70179_y < 0) {
            result++;
        }
        // One approaching axis out of three is enough.
        return result > 0;
    }

    public static void spawnMote(EnhancedMob mob, EntityLivingBase living, World world, Entity target) {
        // The count is moteCount when func_184222_aU is true and bossMoteCount otherwise. Only in
        // the first case can the strict ante unlock add extraMoteCount.
        int amt = living.func_184222_aU() ? ConfigArmageddon.enhancedMobs.moteCount : ConfigArmageddon.enhancedMobs.bossMoteCount;
        if (living.func_184222_aU() && mob.canUseStrict(ConfigArmageddon.ante.extraMoteUnlock))
            amt += ConfigArmageddon.ante.extraMoteCount;
        spawnMote(mob, living, world, target, amt, ConfigArmageddon.enhancedMobs.moteIntangibleTicks);
    }

    /**
     * Spawns motes
     * @param mob the mob
     * @param living the enhanced entity
     * @param world the current world
     * @param target the mob's current target
     * @param amt how many motes to spawn
     * @param intangible how long should these remain intangible
     */
    private static void spawnMote(EnhancedMob mob, EntityLivingBase living, World world, Entity target, int amt, int intangible) {
        int count = 0;
        // Counts every EntityMote in field_72996_f on each call, a full scan of the world's entity
        // list.
        for (Entity ent : world.field_72996_f) {
            if (ent instanceof EntityMote) {
                count++;
            }
        }
        // The cap is checked with the requested amount. With cap 20: 8 existing motes and a
        // request of 3 spawn 3; 12 existing spawn only 1, since more than half the cap is used; 18
        // existing spawn none, because 21 is over the cap.
        if (count + amt > ConfigArmageddon.enhancedMobs.moteCap) {
            return;
        } else if (count > ConfigArmageddon.enhancedMobs.moteCap / 2) {
            amt = Math.min(amt, 1);
        }

        for (int i = 0; i < amt; i++) {
            // Each mote is built from the mob's func_174811_aO axis and carries a teleport flag
            // set only when field_70122_E is true and the mob may teleport. The intangible ticks
            // go to setLifetime.
            EntityMote mote = new EntityMote(world, living, target, living.func_174811_aO().func_176740_k(), living.field_70122_E && mob.canMobTeleport());
            mote.setLifetime(intangible);
            world.func_72838_d(mote);
            living.func_184185_a(SoundEvents.field_187789_eW, 2, (living.func_70681_au().nextFloat() - living.func_70681_au().nextFloat()) * 0.2f + 1);
        }
    }


    /**
     * Checks if the entity needs to be enhanced, and if it does, enhance!
     */
    @SubscribeEvent
    public static void onMobSpawn(LivingEvent.LivingUpdateEvent event) {
        // Handled only when field_72995_K is false and enhanced mobs are on.
        if (event.getEntity().field_70170_p.field_72995_K)
            return;
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return;
        // Parasite-base entities and players are skipped here, and tryEnhance rejects any
        // remaining parasites itself.
        if ((event.getEntityLiving() instanceof EntityParasiteBase || event.getEntityLiving() instanceof EntityPlayer)) {
            return;
        }
        EntityLivingBase living = event.getEntityLiving();
        // Tries on the first tick and then every 20 ticks. After the first unforced attempt the
        // processed flag is set, so later calls return at that check.
        if (living.field_70173_aa <= 0 || living.field_70173_aa % 20 == 0) { // on the first tick, then once every second
            tryEnhance(living, false, true, true);
        }
    }

    /**
     * Handles using the Icon, Dismiss and Enhance items on an entity
     */
    @SubscribeEvent
    public static void useIconItem(PlayerInteractEvent.EntityInteractSpecific event) {
        if (event.getWorld().field_72995_K)
            return;
        if (!(event.getTarget() instanceof EntityLiving))
            return;
        EntityPlayer player = event.getEntityPlayer();
        EntityLiving living = (EntityLiving) event.getTarget();
        // The Icon item prints, for each entry in the target's field_70715_bh task list, the task
        // class, its priority and its func_75247_h value to the player's chat.
        if (event.getItemStack().func_77973_b() == SRPCItems.ICON) {
            for (EntityAITasks.EntityAITaskEntry entry : living.field_70715_bh.field_75782_a) {
                player.func_145747_a(new TextComponentString("============= Class: " + entry.field_75733_a.getClass().getSimpleName()));
                player.func_145747_a(new TextComponentString("Priority: " + entry.field_75731_b));
                player.func_145747_a(new TextComponentString("Mutex: " + entry.field_75733_a.func_75247_h()));
            }
        } else if (event.getItemStack().func_77973_b() == SRPCItems.ITEMDISMISS && living instanceof EntityParasiteBase) {
            // Dismissing a parasite needs a player for whom func_184812_l_ is true, or a parasite
            // player. Anyone else gets the unworthy message.
            if (player.func_184812_l_() || ParasiteInteractions.isParasite(player)){
                EntityParasiteBase parasite = (EntityParasiteBase) living;
                parasite.particleStatus((byte)7);
                ParasiteInteractions.removeEntitySafely(player.field_70170_p, parasite);
                player.field_70170_p.func_184133_a(null, parasite.func_180425_c(), SRPSounds.EMANA_SHOOTING, SoundCategory.PLAYERS, 1.0F, 1.0F);
            } else {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemdismiss.unworthy"), true);
            }
        } else if (event.getItemStack().func_77973_b() == SRPCItems.ITEMENHANCE && ConfigArmageddon.enabled && ConfigArmageddon.enhancedMobs.enabled) {
            // The hand is swung whether or not enhancing works. Enhanced mobs and parasites are
            // refused with their own messages before any attempt.
            player.func_184609_a(event.getHand());
            if (ThreatInteractions.isEnhanced(living)) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemenhance.repeat"), true);
                return;
            } else if (ParasiteInteractions.isParasite(living)) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemenhance.parasite"), true);
                return;
            }
            // A forced attempt can still fail: for example if the mob has no capability or stands
            // in a parasite biome while biomePrevent is on.
            if (tryEnhance(living, true, true, true)) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemenhance.succeed"), true);
                living.func_184185_a(SoundEvents.field_187616_bj, 3f, 1.0f);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte) 3, living.field_70165_t, living.field_70163_u, living.field_70161_v, 0, 0, 0), living);
            } else {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemenhance.fail"), true);
            }
        }
    }

    @SubscribeEvent
    public static void useIconItem(AttackEntityEvent event) {
        if (event.getEntityPlayer().field_70170_p.field_72995_K)
            return;
        if (!(event.getTarget() instanceof EntityLiving))
            return;
        EntityPlayer player = event.getEntityPlayer();
        EntityLiving living = (EntityLiving) event.getTarget();
        // Hitting a parasite with the Dismiss item removes it under the same rules as the interact
        // handler. The attack itself is not cancelled.
        if (player.func_184614_ca().func_77973_b() == SRPCItems.ITEMDISMISS && living instanceof EntityParasiteBase) {
            if (player.func_184812_l_() || ParasiteInteractions.isParasite(player)){
                EntityParasiteBase parasite = (EntityParasiteBase) living;
                parasite.particleStatus((byte)7);
                ParasiteInteractions.removeEntitySafely(player.field_70170_p, parasite);
                player.field_70170_p.func_184133_a(null, parasite.func_180425_c(), SRPSounds.EMANA_SHOOTING, SoundCategory.PLAYERS, 1.0F, 1.0F);
            } else {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemdismiss.unworthy"), true);
            }
        }
        // Hitting with the Enhance item cancels the attack, so the target takes no damage. There
        // is no config check here, but tryEnhance checks the config and reports failure when it is
        // off.
        if (player.func_184614_ca().func_77973_b() == SRPCItems.ITEMENHANCE) {
            event.setCanceled(true);
            if (ThreatInteractions.isEnhanced(living)) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemenhance.repeat"), true);
                return;
            } else if (ParasiteInteractions.isParasite(living)) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemenhance.parasite"), true);
                return;
            }
            if (tryEnhance(living, true, true, true)) {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemenhance.succeed"), true);
                living.func_184185_a(SoundEvents.field_187616_bj, 3f, 1.0f);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new MiscParticlePacket((byte) 3, living.field_70165_t, living.field_70163_u, living.field_70161_v, 0, 0, 0), living);
            } else {
                player.func_146105_b(new TextComponentTranslation("message.calvaro.itemenhance.fail"), true);
            }
        }
    }

    /**
     * Lowest priority, so this runs after other join handlers. Enhanced entities joining a world,
     * such as mobs loaded from a save, get the targeting task and mote/teleport flags added again.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onJoinWorld(EntityJoinWorldEvent event) {
        if (!(event.getEntity() instanceof EntityLivingBase))
            return;
        final EnhancedMob mob = ThreatInteractions.getInstance((EntityLivingBase) event.getEntity());
        if (mob == null || !mob.isEnhanced()) {
            return;
        }
        addTarget((EntityLivingBase) event.getEntity(), mob);
    }

    public static boolean canEnhancedTarget(EntityLivingBase enhancedMob, EntityLivingBase living) {
        // The default form does not count as being attacked. Dead entities are refused, and
        // discovery needs sight or distance.
        return canEnhancedTarget(enhancedMob, living, false);
    }

    public static boolean canEnhancedTarget(EntityLivingBase enhancedMob, @Nullable Entity ent) {
        // Entities that are not living, or are null, can never be targeted.
        return (ent instanceof EntityLivingBase && canEnhancedTarget(enhancedMob, (EntityLivingBase) ent));
    }

    public static boolean canEnhancedTarget(EntityLivingBase enhancedMob, @Nullable Entity ent, boolean attacked) {
        return (ent instanceof EntityLivingBase && canEnhancedTarget(enhancedMob, (EntityLivingBase) ent, attacked));
    }

    /**
     * Gets whether an enhanced mob can freely target something
     */
    public static boolean canEnhancedTarget(@Nullable EntityLivingBase enhancedMob, @Nullable EntityLivingBase living, boolean attacked) {
        // Calling this has side effects: for parasite players it can mark the player discovered,
        // play a sound, set the sampled flag and notify bounties. The AI target task and several
        // area queries run it as a predicate.
        if (!ConfigArmageddon.enabled || !ConfigArmageddon.enhancedMobs.enabled)
            return false;
        if (enhancedMob == null || living == null) {
            return false;
        }

        EnhancedMob mob = ThreatInteractions.getInstance(enhancedMob);
        if (mob == null || !mob.isEnhanced()) {
            return false;
        }

        // Enhanced entities never target each other.
        if (ThreatInteractions.isEnhanced(living)) {
            return false;
        }
        // field_70128_L rules out a target unless the check is for an attack.
        if (living.field_70128_L && !attacked) {
            return false;
        }
        // The requiem compat hook may return a player that stands in for the entity, and the rest
        // of the checks use that player.
        Object req = SRPCCompat.requiem.act(living, false);
        if (req instanceof EntityPlayer) living = (EntityPlayer) req;
        if (living instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) living;
            ParasitePlayer parasitePlayer = ParasiteInteractions.getInstance(player);
            if ((parasitePlayer == null || !parasitePlayer.isParasite())) {
                return false;
            }

            // Players whose field_71075_bZ.field_75102_a flag is set are targetable only when the
            // check is for an attack. Players for whom func_175149_v is true never are.
            if (player.field_71075_bZ.field_75102_a)
                return attacked;
            if (player.func_175149_v())
                return false;

            // With discovery off, every parasite player is targetable without needing to be seen.
            if (!ConfigArmageddon.enhancedMobs.discoveryEnabled)
                return true;

            if (mob.isKnownParasite(player)) {
                // A known parasite within 5 blocks (squared distance under 25) also counts as
                // sampled.
                if (!mob.hasSampledPlayer() && enhancedMob.func_70068_e(player) < 25) {
                    mob.setSampledPlayer(true);
                }
                return true;
            } else if (attacked) {
                enhancedMob.func_184185_a(SRPCSounds.DISCOVERED, 3, 1);
                mob.addKnownParasite(player);
                if (!mob.hasSampledPlayer() && enhancedMob.func_70068_e(player) < 25) {
                    mob.setSampledPlayer(true);
                }
                if (ConfigArmageddon.enhancedMobs.bountiesEnabled) {
                    SRPCWorldData.get(enhancedMob.field_70170_p).notifyBounties(mob, enhancedMob.func_180425_c(), player);
                }
                return true;
            } else {
                // An EntityLiving counts as seeing the player if func_70635_at().func_75522_a or
                // func_70685_l holds. Other entities use only func_70685_l.
                boolean seen = enhancedMob instanceof EntityLiving ? (((EntityLiving)enhancedMob).func_70635_at().func_75522_a(player) || enhancedMob.func_70685_l(player)) : enhancedMob.func_70685_l(player);
                if (seen) {
                    // A seen player is revealed if any of these holds: riding an
                    // IRideableParasite, not hiding, within discoveryDistance (16 compares against
                    // 256), or holding a FACTORY item in either hand. A seen player who is hiding
                    // and far away stays hidden.
                    if ((player.func_184187_bx() instanceof IRideableParasite) || !parasitePlayer.isHiding() || enhancedMob.func_70068_e(living) < ConfigArmageddon.enhancedMobs.discoveryDistance * ConfigArmageddon.enhancedMobs.discoveryDistance || player.func_184614_ca().func_77973_b() == SRPCItems.FACTORY || player.func_184592_cb().func_77973_b() == SRPCItems.FACTORY) {
                        enhancedMob.func_184185_a(SRPCSounds.DISCOVERED, 3, 1);
                        mob.addKnownParasite(player);
                        if (!mob.hasSampledPlayer() && enhancedMob.func_70068_e(player) < 25) {
                            mob.setSampledPlayer(true);
                        }
                        if (ConfigArmageddon.enhancedMobs.bountiesEnabled) {
                            SRPCWorldData.get(enhancedMob.field_70170_p).notifyBounties(mob, enhancedMob.func_180425_c(), player);
                        }
                        return true;
                    }
                } else if (!parasitePlayer.isHiding() && enhancedMob.func_70068_e(living) < ConfigArmageddon.enhancedMobs.discoveryDistance * ConfigArmageddon.enhancedMobs.discoveryDistance) {
                    enhancedMob.func_184185_a(SRPCSounds.DISCOVERED, 3, 1);
                    mob.addKnownParasite(player);
                    if (!mob.hasSampledPlayer() && enhancedMob.func_70068_e(player) < 25) {
                        mob.setSampledPlayer(true);
                    }
                    if (ConfigArmageddon.enhancedMobs.bountiesEnabled) {
                        SRPCWorldData.get(enhancedMob.field_70170_p).notifyBounties(mob, enhancedMob.func_180425_c(), player);
                    }
                    return true;
                }
                return false;
            }
        } else if (living instanceof EntityParasiteBase) {
            // Parasite-base entities are always targetable, with no discovery step.
            return true;
        } else { // other mobs: only COTH-infected ones flagged with COTH immunity
            // Other mobs count only while COTH is active and discoveryPlayers is on. They must be
            // within discoveryDistance unless attacked, have COTH_E at amplifier 1 or higher, and
            // have srpcothimmunity tagged as 1.
            if (SRPConfigSystems.cothActive && ConfigArmageddon.enhancedMobs.discoveryPlayers) {
                if (!ConfigArmageddon.enhancedMobs.discoveryEnabled || (!attacked && enhancedMob.func_70068_e(living) >= ConfigArmageddon.enhancedMobs.discoveryDistance * ConfigArmageddon.enhancedMobs.discoveryDistance)) {
                    return false;
                }

                PotionEffect COTH = living.func_70660_b(SRPPotions.COTH_E);
                if (COTH != null && COTH.func_76458_c() >= 1) {
                    NBTTagCompound tags = living.getEntityData();
                    return tags.func_74764_b("srpcothimmunity") && tags.func_74762_e("srpcothimmunity") == 1;
                }
            }
            return false;
        }
    }

    /**
     * Adds targeting for the enhanced mob, if possible
     */
    public static void addTarget(EntityLivingBase living, EnhancedMob mob) {
        // Creatures get a nearest-attackable-target task at priority 98 with target chance 1 and
        // sight and nearby checks on, filtered by canEnhancedTarget without the attack flag. Other
        // EntityLiving types only get the lycanites compat hook when enabled.
        if (living instanceof EntityCreature) {
            // target anything the enhanced mob can target
            ((EntityCreature) living).field_70715_bh.func_75776_a(98, new EntityAINearestAttackableTarget((EntityCreature) living, EntityLivingBase.class, 1, true, true, (Predicate<EntityLivingBase>)(entity) -> canEnhancedTarget(living, entity)));
        } else if (living instanceof EntityLiving) {
            if (ConfigMain.modCompatibility.lycanitesmobs) SRPCCompat.lycanitesMobs.act(living);
        }

        // Mobs without a registry name may teleport and make motes. Named mobs are checked against
        // the teleport and mote lists.
        ResourceLocation mobKey = EntityList.func_191301_a(living);
        if (mobKey == null) {
            mob.setCanTeleport(true);
            mob.setCanMote(true);
        } else {
            mob.setCanTeleport(!MiscArray.isBanned(mobKey.toString(), ConfigArmageddon.enhancedMobs.teleportBlacklist, ConfigArmageddon.enhancedMobs.teleportWhitelist));
            mob.setCanMote(!MiscArray.isBanned(mobKey.toString(), ConfigArmageddon.enhancedMobs.moteBlacklist, ConfigArmageddon.enhancedMobs.moteWhitelist));
        }
    }

    /**
     * Applies all enhancements to the mob.
     */
    public static void applyEnhancements(EntityLivingBase living, @Nonnull EnhancedMob mob, int ante) {
        // Each stat is the base value stepped by ante and clamped by applyAnte. Max defense is
        // still a fraction of max health at this point.
        mob.setHyperArmor((float) applyAnte(ConfigArmageddon.enhancedMobs.baseHyperArmor, ConfigArmageddon.ante.anteHyperArmor, ConfigArmageddon.ante.maxHyperArmor, ante));
        mob.setMaxDefense((float) applyAnte(ConfigArmageddon.enhancedMobs.baseDefense, ConfigArmageddon.ante.anteDefense, ConfigArmageddon.ante.maxDefense, ante));
        mob.setBane((float) applyAnte(ConfigArmageddon.enhancedMobs.baseBane, ConfigArmageddon.ante.anteBane, ConfigArmageddon.ante.maxBane, ante));
        mob.setDamageCap((int) applyAnte(ConfigArmageddon.enhancedMobs.baseDamageCap, ConfigArmageddon.ante.anteDamageCap, ConfigArmageddon.ante.maxDamageCap, ante));
        mob.setAnte(ante);
        mob.setHitStatus((byte) 0);
        // Modifiers have the form minAnte;id;multiplier and apply in list order when the mob's
        // ante is at least minAnte. id 0 scales bane, 1 max defense, 2 hyper armor, and any other
        // id the damage cap, truncated to an int. For example, "3;0;1.5" turns bane 2 into 3 at
        // ante 4, capped at maxBane. Entries with fewer than three parts or bad numbers are
        // skipped.
        for (String str : ConfigArmageddon.ante.modifiers) {
            String[] here = str.split(";");
            if (here.length >= 3) {
                try {
                    int ant = Integer.parseInt(here[0]);
                    if (ante >= ant) {
                        int id = Integer.parseInt(here[1]);
                        float multiplier = Float.parseFloat(here[2]);

                        if (id == 0) {
                            mob.setBane(Math.min((float) ConfigArmageddon.ante.maxBane, mob.getBane() * multiplier));
                        } else if (id == 1) {
                            mob.setMaxDefense(Math.min((float) ConfigArmageddon.ante.maxDefense, mob.getMaxDefense() * multiplier));
                        } else if (id == 2) {
                            mob.setHyperArmor(Math.min((float) ConfigArmageddon.ante.maxHyperArmor, mob.getHyperArmor() * multiplier));
                        } else {
                            mob.setDamageCap(Math.min(ConfigArmageddon.ante.maxDamageCap, (int) (mob.getDamageCap() * multiplier)));
                        }
                    }
                } catch (NumberFormatException e) {
                    // skip malformed entries
                }
            }
        }

        // When func_184222_aU is false, the damage cap is scaled by bossDamCap, truncated, and
        // held to maxDamageCap.
        if (!living.func_184222_aU()) {
            mob.setDamageCap(Math.min(ConfigArmageddon.ante.maxDamageCap, (int) (mob.getDamageCap() * ConfigArmageddon.enhancedMobs.bossDamCap)));
        }
        // Max defense becomes an absolute amount only here, after the modifiers: a fraction of 0.5
        // on a 40-health mob gives 20, and the mob starts with full defense.
        mob.setMaxDefense(mob.getMaxDefense() * living.func_110138_aP());
        mob.setDefense(mob.getMaxDefense());

        SRPCWorldData srpcWorldData = SRPCWorldData.get(living.field_70170_p);
        // A mob enhanced inside bounty range is aware of the bounty from the start and takes in
        // the world's known parasites.
        if (ConfigArmageddon.enhancedMobs.bountiesEnabled && srpcWorldData.isInRangeOfBounty(living.func_180425_c())) {
            mob.setSeenBounty(true);
            mob.getKnownParasites().addAll(srpcWorldData.getKnownParasites());
        }
    }

    /**
     * Removes all enhancements from a mob
     */
    public static void removeEnhancements(EntityLivingBase living, @Nonnull EnhancedMob mob) {
        mob.setHyperArmor(0);
        mob.setDefense(0);
        mob.setMaxDefense(0);
        mob.setDamageCap(0);
        mob.setBane(0);
        // An ante of -1 together with the zeroed stats leaves no usable ability values. The
        // enhanced flag is not changed here; setEnhanced handles that.
        mob.setAnte(-1);
        mob.setHitStatus((byte) 0);
        mob.setSeenBounty(false);
        mob.clearKnownParasites();
    }

    /**
     * Applies the ante modifier, and prevents overcapping.
     *
     * @param in the base value
     * @param step the base increase
     * @param end the max value
     * @param ante the ante
     * @return the final amount
     */
    public static double applyAnte(double in, double step, double end, int ante) {
        // The step times the ante is added to the base and clamped toward end. For example, 10
        // with step 2 and end 20 gives 16 at ante 3 and 20 at ante 6. A negative step clamps from
        // below: 10 with step -2 and end 4 at ante 5 gives 4.
        double change = ante * step;
        // A zero step returns the base as it is, even when it lies beyond end.
        if (step == 0) {
            return in;
        } else if (step > 0) {
            return Math.min(in + change, end);
        } else {
            return Math.max(in + change, end);
        }
    }

    /**
     * Applies the ante modifier, and prevents overcapping.
     *
     * @param in the base value
     * @param step the base increase
     * @param end the max value
     * @param ante the ante
     * @return the final amount
     */
    public static int applyAnte(int in, int step, int end, int ante) {
        // The same rule as the double version in int arithmetic. For example, base 1, step 1, end
        // 5 and ante 3 give 4.
        int change = ante * step;
        if (step == 0) {
            return in;
        } else if (step > 0) {
            return Math.min(in + change, end);
        } else {
            return Math.max(in + change, end);
        }
    }

    /**
     * Attempts to set the entity as enhanced or not.
     * @param living the entity to enhance
     * @param enhanced if we're enhancing or disabling
     * @return true if the status changed
     */
    public static boolean setEnhanced(@Nonnull EntityLivingBase living, boolean enhanced) {
        // Acts only when the requested state differs from the current one and a capability exists.
        // It returns whether anything changed, so repeat calls are no-ops.
        EnhancedMob mob = CapabilityEnhancedMob.getEnhancedMob(living);
        if (mob != null && enhanced != mob.isEnhanced()) {
            NBTTagCompound tags = living.getEntityData();
            // Enhancing saves the old srpcothresistant value and zeroes both COTH tags while the
            // mob is enhanced.
            if (enhanced) {
                mob.setEnhanced(true);
                mob.setOldCothResist(tags.func_74762_e("srpcothresistant"));
                tags.func_74768_a("srpcothresistant", 0);
                tags.func_74768_a("srpcothimmunity", 0);
            } else {
                // Turning enhancement off forgets known parasites and restores the tags from the
                // saved value: 0 sets both to 0, 1 sets both to 1, 2 sets resistant 2 and immunity
                // 0. Any other saved value leaves the zeroed tags as they are.
                mob.setEnhanced(false);
                mob.clearKnownParasites();
                switch (mob.getOldCothResist()) {
                    case 0:
                        tags.func_74768_a("srpcothresistant", 0);
                        tags.func_74768_a("srpcothimmunity", 0);
                        break;
                    case 1:
                        tags.func_74768_a("srpcothresistant", 1);
                        tags.func_74768_a("srpcothimmunity", 1);
                        break;
                    case 2:
                        tags.func_74768_a("srpcothresistant", 2);
                        tags.func_74768_a("srpcothimmunity", 0);
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
        return false;
    }
}
