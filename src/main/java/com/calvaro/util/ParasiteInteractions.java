/*
 * Static helpers that tie players to parasite mobs. They decide who counts as a parasite. They
 * move biomass, kill points and bloom between the player capability and the world's evolution
 * phase data. They roll mob drops from config strings, and they send nearby parasites after
 * targets for a parasite player. Most mutators fetch a ParasitePlayer through getInstance, change
 * it, then send one update packet to the players tracking the entity and one to the player itself,
 * so they expect a server-side player. Kill points flow from processKill through getBoostedPoints
 * into addBiomass and addKillsOnPlayerBehalf, which first updates the phase total and then mirrors
 * or caps the player's own kills.
 */
package com.calvaro.util;

import com.dhanantry.scapeandrunparasites.block.BlockEvolutionLure;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPDispatcher;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPRooster;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationary;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPStationaryArchitect;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityInhooM;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityLesh;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityLodo;
import com.dhanantry.scapeandrunparasites.entity.monster.inborn.EntityMudo;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.EntityInfDragonE;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.SRPCReference;
import com.calvaro.block.IInfectedLightSource;
import com.calvaro.capability.CapabilityParasitePlayer;
import com.calvaro.capability.EnhancedMob;
import com.calvaro.capability.ParasitePlayer;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.IMobCapIgnorable;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.EntityParasiteFactory;
import com.calvaro.entity.parasites.EntitySurrogate;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.handler.CothReworkHandler;
import com.calvaro.handler.PressHandler;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.IPointBoosterItem;
import com.calvaro.item.ItemNatureMockery;
import com.calvaro.item.ItemNidusAccumulator;
import com.calvaro.network.AdaptationUpdatePacket;
import com.calvaro.network.BiomassUpdatePacket;
import com.calvaro.network.BloomUpdatePacket;
import com.calvaro.network.HideCooldownUpdatePacket;
import com.calvaro.network.HideTogglePacket;
import com.calvaro.network.KillsUpdatePacket;
import com.calvaro.network.SRPCTrackPlayerPacket;
import com.calvaro.potion.PotionWatched;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.Path;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ParasiteInteractions {

    /**
     * Reflective handle to the parasite base class's spawnCyst method, looked up once when the
     * class loads; removeEntitySafely invokes it before taking a parasite out of the world.
     */
    public static final Method spawnCyst = ObfuscationReflectionHelper.findMethod(EntityParasiteBase.class, "spawnCyst", void.class);
    /**
     * Public per-thread holders: each thread sees its own value, which stays null until that
     * thread sets it, so readers must handle null.
     */
    public static ThreadLocal<Boolean> factorySpawnedVenkrol = new ThreadLocal<>();
    public static ThreadLocal<Integer> factorySpawnedVenkrolID = new ThreadLocal<>();

    /**
     * One shared LootManager that rollDrop asks for a mob's configured drop strings.
     */
    private static final LootManager lootManager = new LootManager();

    /**
     * Scans a box around the parasite for any block that implements IInfectedLightSource and
     * returns true on the first hit. The box reaches gtLightSubversionRadius sideways,
     * gtExtraDepth down and gtExtraHeight up. Example: x=10.5 and radius 4 floor to columns 6..14
     * (nine), and y=64 with depth 2 and height 3 gives layers 62..67, so up to 9*6*9 = 486 blocks
     * are checked.
     */
    public static boolean searchForLight(EntityLivingBase parasite) {
        BlockPos pos1 = new BlockPos(parasite.field_70165_t - ConfigMain.blocks.gtLightSubversionRadius,
                                     parasite.field_70163_u - ConfigMain.blocks.gtExtraDepth,
                                     parasite.field_70161_v - ConfigMain.blocks.gtLightSubversionRadius);

        BlockPos pos2 = new BlockPos(parasite.field_70165_t + ConfigMain.blocks.gtLightSubversionRadius,
                                     parasite.field_70163_u + ConfigMain.blocks.gtExtraHeight,
                                     parasite.field_70161_v + ConfigMain.blocks.gtLightSubversionRadius);

        // If this world check on the two corners fails, nothing is scanned and the spawn is not
        // allowed.
        if (!parasite.field_70170_p.func_175707_a(pos1, pos2)) {
            return false;
        }

        for(BlockPos blockPos : BlockPos.func_191532_a(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p())) {
            if (parasite.field_70170_p.func_180495_p(blockPos).func_177230_c() instanceof IInfectedLightSource) {
                if (ConfigMain.logging.lightSources) {
                    SRPCReference.logger.info("allowing spawn for {}", parasite);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * The colony lists "x", "y", "z" and "a" are parallel, so index i in each describes the same
     * colony. The method returns true if any colony whose level is at least the requested level
     * lies within the distance, using the inclusive squared Euclidean distance.
     */
    public static boolean isInRangeOfColony(World world, BlockPos pos, double distance, int level) {
        SRPWorldData data = EvolutionPhaseManager.getWorldData(world);
        List<Integer> colonyX = data.getColonies("x");
        List<Integer> colonyY = data.getColonies("y");
        List<Integer> colonyZ = data.getColonies("z");
        List<Integer> levels = data.getColonies("a");
        // Squared once so that the loop needs no square roots. Example: distance 10 becomes 100,
        // and a colony offset by (6,0,8) gives 36+0+64 = 100, which counts as in range.
        distance *= distance;
        for(int i=0; i<colonyX.size();i++) {
            int x = colonyX.get(i) - pos.func_177958_n();
            int y = colonyY.get(i) - pos.func_177956_o();
            int z = colonyZ.get(i) - pos.func_177952_p();
            int le = levels.get(i);
            if(le >= level && x*x+y*y+z*z<=distance){
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether the trustworthy note may be used (using=true) or appear on its own
     * (using=false). Checks run in this order: the config switch for that mode, the night-only
     * rule, the moon phase, the evolution phase cap when needsPhase is set, and finally the
     * player's state. Any failed check returns false at once.
     */
    @ParametersAreNonnullByDefault
    public static boolean isNoteAvailable(EntityPlayer player, ParasitePlayer parasitePlayer, World world, boolean using, boolean needsPhase) {
        if(using) {
            if(!ConfigMain.items.trustworthyNote.useable) return false;
        } else if(!ConfigMain.items.trustworthyNote.canAppearNaturally) return false;
        // With nightOnly set, the provider check must pass and it must not be daytime; either
        // failure blocks the note.
        if(ConfigMain.items.trustworthyNote.nightOnly && (!world.field_73011_w.func_76569_d() || world.field_73011_w.isDaytime())) return false;
        if(!MoonPhase.ALL.equals(ConfigMain.items.trustworthyNote.moonPhase)) {
            // The moon phase index from the world provider is used directly as the MoonPhase
            // ordinal, so the enum order has to match the provider's phase numbering.
            MoonPhase current = MoonPhase.values()[world.field_73011_w.func_76559_b(world.func_72820_D())];
            if(!ConfigMain.items.trustworthyNote.moonPhase.equals(current)) return false;
        }
        // The phase cap is only checked when evolution is on; a phase above maxPhase blocks the
        // note.
        if(needsPhase && SRPConfigSystems.useEvolution && EvolutionPhaseManager.get(world, player, player.func_180425_c()).getEvolutionPhase() > ConfigMain.items.trustworthyNote.maxPhase) {
            return false;
        }
        // Parasite players never qualify. A note that appears on its own is also withheld once the
        // player has received spam, but use is not limited that way.
        return !parasitePlayer.isParasite() && (using || !parasitePlayer.hasReceivedSpam());
    }

    /**
     * Same as the five-argument form, with the evolution phase cap enforced.
     */
    @ParametersAreNonnullByDefault
    public static boolean isNoteAvailable(EntityPlayer player, ParasitePlayer parasitePlayer, World world, boolean using) {
        return isNoteAvailable(player,parasitePlayer,world,using,true);
    }

    /**
     * Client-side counterpart of isNoteAvailable for the using case. It reads the celestial angle
     * with the current partial tick, and there is no phase cap and no spam check here.
     */
    @ParametersAreNonnullByDefault
    @SideOnly(Side.CLIENT)
    public static boolean isClientNoteUseable(EntityPlayer player, ParasitePlayer parasitePlayer, World world) {
        if(!ConfigMain.items.trustworthyNote.useable) return false;
        if(ConfigMain.items.trustworthyNote.nightOnly) {
            if(!world.field_73011_w.func_76569_d()) return false;
            float angle = world.func_72826_c(Minecraft.func_71410_x().func_184121_ak());
            // Only angles from 0.25 to 0.75 inclusive pass the night-only rule; anything outside
            // that range counts as day.
            if(angle < 0.25 || angle > 0.75) {
                return false;
            }
        }
        if(ConfigMain.items.trustworthyNote.moonPhase != MoonPhase.ALL) {
            // The client form reads the moon phase from the world instead of from the provider
            // with the world time, but it indexes MoonPhase the same way.
            MoonPhase current = MoonPhase.values()[world.func_72853_d()];
            if(ConfigMain.items.trustworthyNote.moonPhase != current) return false;
        }
        return !parasitePlayer.isParasite();
    }

    /**
     * Returns the player's ParasitePlayer capability, or null when the player has none; every
     * wrapper in this class checks for that null.
     */
    @Nullable
    public static ParasitePlayer getInstance(EntityPlayer player) {
        return CapabilityParasitePlayer.getParasitePlayer(player);
    }

    /**
     * Null-safe: a null player or a player without the capability counts as not a parasite.
     */
    public static boolean isParasite(EntityPlayer player) {
        if(player == null) {
            return false;
        }
            ParasitePlayer parasitePlayer = getInstance(player);
            if(parasitePlayer == null) {
                return false;
            }
            return parasitePlayer.isParasite();

    }

    /**
     * True for a parasite player who is not hiding. A player without the capability is never
     * visibly infected.
     */
    public static boolean isVisiblyInfected(EntityPlayer player) {
        @Nullable
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null) {
            return false;
        }
        return parasitePlayer.isParasite() && !parasitePlayer.isHiding();
    }

    /**
     * Players are judged by capability and hiding state; every other living entity counts as
     * visibly infected exactly when it is a parasite mob, since mobs cannot hide.
     */
    public static boolean isVisiblyInfected(EntityLivingBase living) {
        if(living instanceof EntityPlayer) {
            @Nullable
            ParasitePlayer parasitePlayer = getInstance((EntityPlayer)living);
            if(parasitePlayer == null) {
                return false;
            }
            return parasitePlayer.isParasite() && !parasitePlayer.isHiding();
        } else {
            return living instanceof EntityParasiteBase;
        }
    }

    /**
     * Dispatches players to the capability check; any other living entity counts by class, and
     * null falls through to false.
     */
    public static boolean isParasite(EntityLivingBase living) {
        if(living instanceof EntityPlayer) {
            return isParasite((EntityPlayer) living);
        } else {
            return living instanceof EntityParasiteBase;
        }
    }

    public static boolean isNotParasite(EntityLivingBase living) {
        return !isParasite(living);
    }

    /**
     * Non-living entities, including null, are never parasites.
     */
    public static boolean isParasite(Entity entity) {
        if(entity instanceof EntityLivingBase) {
            return isParasite((EntityLivingBase)entity);
        } else {
            return false;
        }
    }

    /**
     * Accepts players who are not parasites; a null target is accepted too, because
     * isParasite(null) is false.
     */
    public static Predicate<EntityPlayer> newPlayerPredicate() {
        return (target) -> !isParasite(target);
    }

    /**
     * Accepts every non-player entity and every player who is not a parasite.
     */
    public static Predicate<Entity> newExtendedPredicate() {
        return (target) -> !(target instanceof EntityPlayer) || !isParasite((EntityPlayer)target);
    }

    /**
     * Accepts any living entity that is not a parasite mob, plus EntityInhooM parasites. Infected
     * players are not filtered here; use newLivingBasePredicate to exclude them.
     */
    public static Predicate<EntityLiving> newParasitePredicate() {
        return new Predicate<EntityLiving>() {
            @Override
            public boolean apply(@Nullable EntityLiving target) {
                return !(target instanceof EntityParasiteBase) || ((target) instanceof EntityInhooM);
            }
        };
    }

    /**
     * Like newParasitePredicate, but it also rejects parasite players. A null target is accepted,
     * because isParasite(null) is false.
     */
    public static Predicate<EntityLivingBase> newLivingBasePredicate() {
        return new Predicate<EntityLivingBase>() {
            @Override
            public boolean apply(@Nullable EntityLivingBase target) {
                return !isParasite(target) || ((target) instanceof EntityInhooM);
            }
        };
    }

    /**
     * Returns 0 when the capability is missing, so a player without it reads as having no bloom.
     */
    public static int getBloom(EntityPlayer player) {
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null) {
            return 0;
        }
        return parasitePlayer.getBloom();
    }

    /**
     * Every call gives the player each configured node effect for 600 ticks, as long as a heart is
     * near enough for nearestHeartAge to return a level of 0 or more (-1 means none). The current
     * day is the world total time divided by dayTickValue.
     */
    public static void applyNodeEffects(World world, EntityPlayerMP player) {
        if(!ConfigMain.doNodeEffects) return;
        int currentDay = (int)(world.func_82737_E() / SRPConfig.dayTickValue);
        int nodeLevel = EvolutionPhaseManager.getWorldData(world).nearestHeartAge(player.func_180425_c(), false, currentDay);
        if(nodeLevel > -1) {
            String[] configEffects = SRPConfigWorld.potionEffectForNodes;
            for(String currentEffect : configEffects) {
                // Entries have the form "minLevel;potion;amplifier". For example, "2;x;1" applies
                // potion x at amplifier 1 once the node level reaches 2. An entry with fewer parts
                // or a non-numeric level or amplifier throws here.
                String[] here = currentEffect.split(";");
                int level = Integer.parseInt(here[0]);
                if (nodeLevel >= level) {
                    int amp = Integer.parseInt(here[2]);
                    Potion potion = Potion.func_180142_b(here[1]);
                    // A potion name that does not resolve is skipped silently.
                    if(potion != null) player.func_70690_d(new PotionEffect(potion, 600, amp));
                }
            }
        }
    }

    /**
     * Silently does nothing for players without the capability.
     */
    public static void setBloom(EntityPlayer player, int bloom) {
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null) {
            return;
        }
        setBloom(player, parasitePlayer, bloom);
    }

    /**
     * Stores the new bloom and refreshes the derived fields before comparing, so those fields are
     * recomputed even when the value did not change. Packets, lightning and the max biomass update
     * only happen on a real change. The cast to EntityPlayerMP means this must run on the server.
     */
    public static void setBloom(EntityPlayer player, ParasitePlayer parasitePlayer, int bloom) {
        int preBloom = parasitePlayer.getBloom();
        parasitePlayer.setBloom(bloom);
        parasitePlayer.updateMallFields();
        if(preBloom == bloom) return;
        int playerId = player.func_145782_y();
        // Lightning only marks an increase and depends on thunderEnable; a decrease is silent
        // apart from the packets.
        if(preBloom < bloom && SRPConfig.thunderEnable) {
            player.field_70170_p.func_72942_c(new EntityLightningBolt(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, true));
        }
        // The two flags tell clients whether bloom went down or up. Trackers get the packet first,
        // then the player itself gets its own copy.
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BloomUpdatePacket(playerId, bloom, preBloom > bloom, preBloom < bloom), player);
        SRPCNetwork.PACKET_HANDLER.sendTo(new BloomUpdatePacket(playerId, bloom, preBloom > bloom, preBloom < bloom), (EntityPlayerMP) player);
        parasitePlayer.updateMaxBiomass();
    }

    /**
     * Variant used by the beckon path. It is skipped entirely when the requiem compat returns a
     * non-null result for the player. Unlike setBloom, the derived fields and max biomass are
     * refreshed only when the bloom actually changes, and an increase also sends the beckon
     * upgrade message.
     */
    public static void setBloomBeckon(EntityPlayer player, ParasitePlayer parasitePlayer, int bloom) {
        if(SRPCCompat.requiem.act(player) != null) return;
        int preBloom = parasitePlayer.getBloom();
        parasitePlayer.setBloom(bloom);
        if(preBloom == bloom) return;
        parasitePlayer.updateMallFields();
        parasitePlayer.updateMaxBiomass();

        int playerId = player.func_145782_y();
        if(preBloom < bloom) {
            SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.bloomupgradebeckon", 10, 20);
            if(SRPConfig.thunderEnable) {
                player.field_70170_p.func_72942_c(new EntityLightningBolt(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, true));
            }
        }
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BloomUpdatePacket(playerId, bloom, preBloom > bloom, preBloom < bloom), player);
        SRPCNetwork.PACKET_HANDLER.sendTo(new BloomUpdatePacket(playerId, bloom, preBloom > bloom, preBloom < bloom), (EntityPlayerMP) player);
    }

    /**
     * Lets the capability recompute bloom from the world and player, then syncs it. Skipped when
     * the requiem compat returns non-null. Derived fields are refreshed every time, but max
     * biomass, the message, lightning and packets only follow a change. The packet flags mark any
     * change as an increase.
     */
    public static void updateBloom(EntityPlayer player, World world, ParasitePlayer parasitePlayer) {
        if(SRPCCompat.requiem.act(player) != null) return;
        int preBloom = parasitePlayer.getBloom();
        parasitePlayer.updateBloom(world, player);
        int bloom = parasitePlayer.getBloom();
        parasitePlayer.updateMallFields();
        if(preBloom == bloom) return;
        int playerId = player.func_145782_y();
        parasitePlayer.updateMaxBiomass();
        SRPCNetwork.sendPlayerMessage((EntityPlayerMP) player, "message.calvaro.bloomupgrade", 10, 20);
        if(SRPConfig.thunderEnable) {
            player.field_70170_p.func_72942_c(new EntityLightningBolt(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, true));
        }
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BloomUpdatePacket(playerId, bloom, false, true), player);
        SRPCNetwork.PACKET_HANDLER.sendTo(new BloomUpdatePacket(playerId, bloom, false, true), (EntityPlayerMP) player);
    }

    /**
     * Toggles hiding for a parasite player on the server; clients return at once. Starting to hide
     * needs at least hidingBloom, but stopping is allowed at any bloom.
     */
    public static void doHide(EntityPlayer player, ParasitePlayer parasitePlayer) {
        if(player.field_70170_p.field_72995_K) {
            return;
        }
        if(parasitePlayer != null && parasitePlayer.isParasite()) {
            if(!parasitePlayer.isHiding() && parasitePlayer.getBloom() < ConfigMain.bloom.hidingBloom) {
                return;
            }
            // The toggle needs the hide not to be barred and no latch attached. After a toggle,
            // the hide cooldown is 20 ticks.
            if(!parasitePlayer.hideBarred() && parasitePlayer.latch == null) {
                parasitePlayer.setIsHiding(!parasitePlayer.isHiding());
                parasitePlayer.setHideCooldown(20);
                // The spawn notice only appears when evolution and spawnPast are on and the local
                // phase has reached the spawn-denied threshold. Hiding shows the cannot-spawn text
                // and unhiding shows the can-spawn text.
                if(SRPConfigSystems.useEvolution && ConfigMain.spawnPast && EvolutionPhaseManager.get(player.field_70170_p, player, player.func_180425_c()).getEvolutionPhase() >= SRPConfigSystems.evolutionNoParasiteSpawnDenied) {
                    player.func_146105_b(new TextComponentTranslation(parasitePlayer.isHiding() ? "message.calvaro.cantspawn" : "message.calvaro.canspawn").func_150255_a(PotionWatched.redStyle), true);
                }
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new HideTogglePacket(player.func_145782_y(), parasitePlayer.isHiding()), player);
                SRPCNetwork.PACKET_HANDLER.sendTo(new HideTogglePacket(player.func_145782_y(), parasitePlayer.isHiding()), (EntityPlayerMP) player);
            } else if(parasitePlayer.getHideCooldown() > 10) {
                player.func_146105_b(new TextComponentTranslation(parasitePlayer.latch == null ? "message.calvaro.cannothide" : "message.calvaro.cannothide.latch"), true);
            }
        }
    }

    public static void doHide(EntityPlayer player) {
        doHide(player, getInstance(player));
    }

    //we don't really care if the stack gets merged or not. just let the item get added to their inventory.
    public static void giveItem(EntityPlayer player, ItemStack stack) {
        if(!player.func_191521_c(stack)) player.func_71019_a(stack, false);
        else player.field_71071_by.func_70296_d(); //force inventory update
    }

    /**
     * Rolls drops without a quantity bonus.
     */
    public static Set<ItemStack> rollDrop(@Nonnull EntityParasiteBase mob) {
        return rollDrop(mob, 0);
    }

    /**
     * Builds the mob's drop set. Each drop string is "item;chance;maxQuantity;always" and is split
     * into a weighted pool (always=false) and an independent pool (always=true). Each always entry
     * is rolled on its own as a percent chance, and at most one weighted entry is picked by a roll
     * over the summed weights. The quantity is 1 + nextInt(|maxQuantity| + bonus); for example, 3
     * with bonus 0 gives 1 to 3.
     */
    public static Set<ItemStack> rollDrop(@Nonnull EntityParasiteBase mob, int bonus) {
        Set<ItemStack> result = new HashSet<>();
        // With requireDoMobLoot set and the doMobLoot game rule off, nothing drops.
        if(ConfigMain.factoryBehavior.requireDoMobLoot && !mob.field_70170_p.func_82736_K().func_82766_b("doMobLoot")) return result;
        LootManager.DropString dropObj = lootManager.get(mob);
        Class<? extends Entity> clazz = mob.getClass();
        ResourceLocation location = EntityList.func_191306_a(clazz);
        // Copies the configured strings into a mutable list so that the extraDrops rules can add
        // or remove entries for this roll without touching the stored set.
        List<String> drps = dropObj.isPresent() ? Lists.newArrayList(dropObj.get()) : new ArrayList<>();
        if(location != null) {
            for(String str : ConfigMain.factoryBehavior.extraDrops) {
                // A rule "entity+dropString" adds a drop. If splitting on '+' does not give
                // exactly two parts, the rule is read as "entity-prefix", which removes every drop
                // starting with that prefix. "*" matches any entity; a rule that fits neither form
                // is ignored.
                String[] here = str.split("[+]");
                if(here.length != 2) {
                    here = str.split("[-]");
                    if(here.length != 2) continue;
                    if(!here[0].equals("*") && !here[0].equals(location.toString())) continue;
                    String item = here[1];
                    drps.removeIf(drop -> drop.startsWith(item));
                } else {
                    if(!here[0].equals("*") && !here[0].equals(location.toString())) continue;
                    drps.add(here[1]);
                }
            }
        }
        String[] dropStrings = drps.toArray(new String[0]);
        // After the rules, an empty list means no drops.
        if(dropStrings.length < 1) return result;
        int maxChance = 0, maxChanceAlways = 0, current = 0;
        String chosen = null;
        Map<String, Integer> chances = new HashMap<>();
        Map<String, Integer> alwaysChances = new HashMap<>();
        // Entries with fewer than four fields, an unknown item, a non-numeric chance or a chance
        // of 0 or less are left out of both pools. The pools are keyed by the whole string, so
        // identical strings collapse into one entry.
        for(String drop : dropStrings) {
            String[] droppings = drop.split(";");
            if (droppings.length >= 4) {
                final Item item = Item.func_111206_d(droppings[0]);
                if(item == null) continue;
                try {
                    int chance = Integer.parseInt(droppings[1]);
                    if(chance > 0) {
                        if(Boolean.parseBoolean(droppings[3])) {
                            alwaysChances.put(drop, chance);
                            maxChanceAlways += chance;
                        } else {
                            chances.put(drop, chance);
                            maxChance += chance;
                        }
                    }
                } catch (NumberFormatException ignored) {}
            }
        }

        // With no weighted entries, one always entry is picked by weight and is certain to drop.
        // The entries visited before it get their independent percent roll, and the loop stops at
        // the pick, so entries after it are not rolled at all.
        if(chances.isEmpty()) {
            if(alwaysChances.isEmpty()) return result;
            // The roll falls in 0..maxChanceAlways-1, and entry ranges follow the map's iteration
            // order. Example: weights 30 and 70 give ranges [0,30) and [30,100), so a roll of 45
            // picks the second entry.
            int roll = mob.func_70681_au().nextInt(maxChanceAlways);
            for (Map.Entry<String, Integer> entry : alwaysChances.entrySet()) {
                final int upperBound = current + entry.getValue();
                if (current <= roll && upperBound > roll) {
                    chosen = entry.getKey();
                    break;
                } else {
                    if (mob.func_70681_au().nextInt(100) < entry.getValue()) {
                        final String[] droppings = entry.getKey().split(";");
                        final Item item = Item.func_111206_d(droppings[0]);
                        if(item == null) continue;
                        final int quantity = 1 + mob.func_70681_au().nextInt(MathHelper.func_76130_a(Integer.parseInt(droppings[2])) + bonus);
                        result.add(new ItemStack(item, quantity));
                    }
                    current += entry.getValue();
                }
            }

            if(chosen == null) return result;
            else {
                final String[] droppings = chosen.split(";");
                final Item item = Item.func_111206_d(droppings[0]);
                if(item == null) return result;
                final int quantity = 1 + mob.func_70681_au().nextInt(MathHelper.func_76130_a(Integer.parseInt(droppings[2])) + bonus);
                result.add(new ItemStack(item, quantity));
            }
        } else {
            // With weighted entries present, every always entry gets an independent percent roll
            // (chance 25 means nextInt(100) < 25), and then the weighted pick below adds at most
            // one more stack.
            for (Map.Entry<String, Integer> entry : alwaysChances.entrySet()) {
                if(mob.func_70681_au().nextInt(100) < entry.getValue()) {
                    final String[] droppings = entry.getKey().split(";");
                    final Item item = Item.func_111206_d(droppings[0]);
                    if(item == null) continue;
                    final int quantity = 1 + mob.func_70681_au().nextInt(MathHelper.func_76130_a(Integer.parseInt(droppings[2])) + bonus);
                    result.add(new ItemStack(item, quantity));
                }
            }
        }
        // This is reached with maxChance 0 when the weighted pool was empty, so the always-only
        // branch returns here.
        if(maxChance <= 0) {
            return result;
        }

        // Example: weights A=30 and B=70 give maxChance 100. In iteration order A covers [0,30)
        // and B covers [30,100), so a roll of 45 lands on B.
        int roll = mob.func_70681_au().nextInt(maxChance);
        current = 0;
        chosen = null;
        for (Map.Entry<String, Integer> entry : chances.entrySet()) {
            final int upperBound = current + entry.getValue();
            if (current <= roll && upperBound > roll) {
                chosen = entry.getKey();
                break;
            }

            current += entry.getValue();
        }

        if (chosen == null) {
            return result;
        }

        final String[] droppings = chosen.split(";");
        if (droppings.length < 4) {
            return result;
        }

        final Item drop = Item.func_111206_d(droppings[0]);
        if (drop == null) {
            return result;
        } else {
            try {
                // nextInt gives 0..|q|+bonus-1, and the increment below moves that to
                // 1..|q|+bonus; a non-numeric quantity field leaves the set without this stack.
                int quantity = mob.func_70681_au().nextInt(MathHelper.func_76130_a(Integer.parseInt(droppings[2])) + bonus);
                quantity += 1;

                result.add(new ItemStack(drop, quantity));

            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }

    /**
     * Server players only; others return silently. The value is clamped by the capability, and
     * both packets carry the capability's resulting state.
     */
    public static void setBiomass(EntityPlayer player, ParasitePlayer parasitePlayer, int set) {
        if(!(player instanceof EntityPlayerMP)) return;
        parasitePlayer.setBiomassClamped(set);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
        SRPCNetwork.PACKET_HANDLER.sendTo(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), (EntityPlayerMP) player);
    }

    public static void setBiomass(EntityPlayer player, int set) {
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer != null) {
            setBiomass(player, parasitePlayer, set);
        }
    }

    public static void setMaxBiomass(EntityPlayer player, int maxBiomass) {
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer != null) {
            setMaxBiomass(player, parasitePlayer, maxBiomass);
        }
    }

    public static void setMaxBiomass(EntityPlayer player, ParasitePlayer parasitePlayer, int maxBiomass) {
        if(!(player instanceof EntityPlayerMP)) return;
        parasitePlayer.setMaxBiomass(maxBiomass);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
        SRPCNetwork.PACKET_HANDLER.sendTo(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), (EntityPlayerMP) player);
    }

    /**
     * Returns the capability's own success flag and syncs only on success. A negative add for a
     * player whose func_184812_l_ is true reports success without changing anything.
     */
    public static boolean addBiomass(EntityPlayer player, ParasitePlayer parasitePlayer, int add) {
        if(!(player instanceof EntityPlayerMP)) return false;
        if(add < 0 && player.func_184812_l_()) return true;
        if(parasitePlayer.addBiomass(add)) {
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
            SRPCNetwork.PACKET_HANDLER.sendTo(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), (EntityPlayerMP) player);
            return true;
        }
        return false;
    }

    public static boolean addBiomass(EntityPlayer player, int add) {
        ParasitePlayer parasitePlayer = getInstance(player);
        // False when the capability is missing.
        return parasitePlayer != null && addBiomass(player, parasitePlayer, add);

    }

    /**
     * Mirror of addBiomass. A positive spend on a player whose func_184812_l_ is true succeeds for
     * free, and a failed spend leaves the state untouched and sends no packet.
     */
    public static boolean spendBiomass(EntityPlayer player, ParasitePlayer parasitePlayer, int spent) {
        if(!(player instanceof EntityPlayerMP)) return false;
        if(spent > 0 && player.func_184812_l_()) return true;
        if(parasitePlayer.spendBiomass(spent)) {
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), player);
            SRPCNetwork.PACKET_HANDLER.sendTo(new BiomassUpdatePacket(player.func_145782_y(), parasitePlayer), (EntityPlayerMP) player);
            return true;
        }
        return false;
    }

    public static boolean spendBiomass(EntityPlayer player, int spent) {
        ParasitePlayer parasitePlayer = getInstance(player);
        return parasitePlayer != null && spendBiomass(player, parasitePlayer, spent);
    }

    /**
     * Converts a non-parasite, non-enhanced entity into the configured victim parasite when it
     * carries CotH above amplifier 1 and its entity data has a non-zero "srpcothimmunity" value.
     * Returns true only when the conversion ran.
     */
    public static boolean forceUnhide(EntityLivingBase living) {
        if(isParasite(living) || ThreatInteractions.isEnhanced(living)) return false;
        //check if the entity is infected with cotH
        PotionEffect coth = living.func_70660_b(SRPPotions.COTH_E);
        if(coth != null && coth.func_76458_c() > 1) {
            NBTTagCompound livingData = living.getEntityData();
            if(livingData.func_74764_b("srpcothimmunity") && livingData.func_74762_e("srpcothimmunity") != 0) {
                ParasiteEventEntity.convertEntity(living, livingData, false, SRPConfigSystems.COTHVictimParasite);
                return true;
            }
        }
        return false;
    }

    /**
     * On the server, a saddled IParasite gives one BLOODSTAINED_SADDLE through func_145779_a
     * before it goes away; clients do nothing.
     */
    public static void accountForRemoval(World world, Entity entity) {
        if(!world.field_72995_K) {
            if(entity instanceof IParasite && ((IParasite)entity).calvaro$isSaddled()) {
                entity.func_145779_a(SRPCItems.BLOODSTAINED_SADDLE, 1);
            }
        }
    }

    /**
     * Order matters here: the cyst is spawned and the saddle dropped while the entity is still in
     * the world, and only then is it removed. Reflection failures are swallowed, so removal goes
     * ahead without a cyst.
     */
    public static void removeEntitySafely(World world, Entity entity) {
        if(entity instanceof EntityParasiteBase) {
            try {
                spawnCyst.invoke(entity);
            } catch (InvocationTargetException | IllegalAccessException ignored) {}
        }
        accountForRemoval(world, entity);
        world.func_72900_e(entity);
    }

    /**
     * Applies CotH for 200 ticks at amplifier 2, then runs the same conversion test as
     * forceUnhide. The conversion still needs a non-zero "srpcothimmunity" value, so a fresh
     * effect alone does not turn the entity.
     */
    public static boolean turn(EntityLivingBase living) {
        if(isParasite(living)) return false;
        living.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 200, 2, false, false));
        //check if the entity is infected with CotH
        PotionEffect coth = living.func_70660_b(SRPPotions.COTH_E);
        if(coth != null && coth.func_76458_c() > 1) {
            NBTTagCompound livingData = living.getEntityData();
            if(livingData.func_74764_b("srpcothimmunity") && livingData.func_74762_e("srpcothimmunity") != 0) {
                ParasiteEventEntity.convertEntity(living, livingData, false, SRPConfigSystems.COTHVictimParasite);
                return true;
            }
        }
        return false;
    }

    /**
     * Awards kill biomass with the scrying bonus included.
     */
    public static void processKill(EntityPlayer player, EntityLivingBase victim) {
        processKill(player, victim, true);
    }

    /**
     * Server-side kill reward. The accumulator, mockery and trauma counters advance before the
     * config switch, so they count even when biomassKill is 0 and no biomass is given.
     */
    public static void processKill(EntityPlayer player, EntityLivingBase victim, boolean scrying) {
        if(player.field_70170_p.field_72995_K) return;
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null) return;
        ItemNidusAccumulator.addKillsForAccumulator(player, 1);
        ItemNatureMockery.addKillsForMockery(player, 1);
        SRPCPotions.reduceTrauma(player);
        int bonus = scrying ? getScryingBonus(player, victim) : 0;
        int amount;
        final PotionEffect eff = player.func_70660_b(SRPPotions.PIVOT_E);
        // The pivot effect multiplies points by pivotPointMultiplier * (amplifier + 1). Example:
        // multiplier 2 at amplifier 1 gives 4, so with valueKill 3 and a bonus of 2 the amount is
        // 4*3+2 = 14 before boosting.
        final int multi = eff != null ? (SRPConfigSystems.pivotPointMultiplier * (eff.func_76458_c() + 1)) : 1;
        // A biomassKill of -1 falls back to the base mod's valueKill, 0 disables the biomass
        // reward, and any other value is used as the per-kill amount.
        switch(ConfigMain.biomass.biomassKill) {
            case -1:
                amount = multi * SRPConfigSystems.valueKill + bonus;
                break;
            case 0:
                return;
            default:
                amount = multi * ConfigMain.biomass.biomassKill + bonus;
        }
        addBiomass(player, parasitePlayer, getBoostedPoints(player, parasitePlayer, amount));
    }

    /**
     * With evolution off this is plain processKill. Otherwise phase kills are always multi *
     * valueKill + bonus, while biomass follows the biomassKill setting.
     */
    public static void processKillAddPoints(EntityPlayer player, EntityLivingBase victim) {
        if(player.field_70170_p.field_72995_K) return;
        if(!SRPConfigSystems.useEvolution) {
            processKill(player, victim);
            return;
        }
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null) return;
        ItemNidusAccumulator.addKillsForAccumulator(player, 1);
        ItemNatureMockery.addKillsForMockery(player, 1);
        SRPCPotions.reduceTrauma(player);
        int amount;
        final int bonus = getScryingBonus(player, victim);
        final PotionEffect eff = player.func_70660_b(SRPPotions.PIVOT_E);
        final int multi = eff != null ? (SRPConfigSystems.pivotPointMultiplier * (eff.func_76458_c() + 1)) : 1;
        switch(ConfigMain.biomass.biomassKill) {
            case -1:
                amount = SRPConfigSystems.valueKill * multi;
                break;
            case 0:
                // With biomass rewards off, the kill still feeds the phase total and the player's
                // kills.
                addKillsOnPlayerBehalf(victim.func_180425_c(), player, (multi * SRPConfigSystems.valueKill) + bonus, player.field_70170_p, true);
                return;
            default:
                amount = multi * ConfigMain.biomass.biomassKill;
                break;
        }
        // Phase kills ignore biomassKill, so changing that setting alters biomass gains but not
        // evolution progress.
        int kills = (multi * SRPConfigSystems.valueKill) + bonus;
        addBiomass(player, parasitePlayer, getBoostedPoints(player, parasitePlayer, amount + bonus));
        addKillsOnPlayerBehalf(victim.func_180425_c(), player, kills, player.field_70170_p, true);
    }

    /**
     * Boosts using the global-booster rule (local=false).
     */
    public static int getBoostedPoints(EntityPlayer player, ParasitePlayer parasitePlayer, int in) {
        return getBoostedPoints(player, parasitePlayer, in, false);
    }

    /**
     * Scales points by the equipped point booster. The booster applies when boosters are enabled,
     * the call is local or boosters are not global, the stack's item is an IPointBoosterItem and
     * XPManager.hasEnoughXP accepts its drain. The multiplier becomes 1 + (getMulti - 1).
     */
    public static int getBoostedPoints(EntityPlayer player, ParasitePlayer parasitePlayer, int in, boolean local) {
        double multi = 1.0;
        int add = 0;
        if(in == 0) return 0;
        if(ConfigMain.items.phaseBoosters.enabled && (local || !ConfigMain.items.phaseBoosters.global)) {
            if(parasitePlayer.getBooster().func_77973_b() instanceof IPointBoosterItem) {
                ItemStack booster = parasitePlayer.getBooster();
                IPointBoosterItem item = (IPointBoosterItem)booster.func_77973_b();
                if(XPManager.hasEnoughXP(player, item.getDrain(booster))) {
                    if(ConfigMain.items.phaseBoosters.addBonus) {
                        // With addBonus and minBonus set, a bonus that truncates to 0 is raised to
                        // 1. Example: 5 points at multi 1.1 give (int)0.5 = 0, so the result is
                        // (int)5.5 + 1 = 6.
                        int bonusPoints = (int)(in * (item.getMulti(booster) - 1.0));
                        if(ConfigMain.items.phaseBoosters.minBonus && bonusPoints == 0) {
                            add++;
                        }
                    }
                    multi += item.getMulti(booster) - 1;
                }
            }
        }
        // An unchanged multiplier returns the input as is, and that also drops the minimum bonus
        // point.
        if(multi == 1) return in;
        return (int)(in * multi) + add;
    }

    /**
     * False when the capability is missing.
     */
    public static boolean addStuntedKills(EntityPlayer player, int amount) {
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null) return false;
        return addStuntedKills(player, parasitePlayer, amount);
    }

    /**
     * Grants kills up to the threshold of the current phase (or the bloom mapped from it) but
     * never past it. Example: ptsBloom {100,300}, mapped bloom 2 and 250 kills give needed = 300 -
     * 250 = 50, so an amount of 80 adds 50. Returns false when the player is already at or above
     * the threshold.
     */
    public static boolean addStuntedKills(EntityPlayer player, ParasitePlayer parasitePlayer, int amount) {
        World world = player.field_70170_p;
        //get the current phase
        int ephase = EvolutionPhaseManager.get(world, player, player.func_180425_c()).getEvolutionPhase();
        // With requirePhase set, phaseBloom entries "phase;bloom" replace the phase number with a
        // bloom index. The first matching entry wins, and a non-numeric bloom keeps the phase.
        if(ConfigMain.bloom.requirePhase) {
            String evoBloomString = Integer.toString(ephase);
            try {
                for(String phase : ConfigMain.bloom.phaseBloom) {
                    String[] settings = phase.split(";");
                    if(settings[0].equals(evoBloomString)) {
                        ephase = Integer.parseInt(settings[1]);
                        break;
                    }
                }
            } catch(NumberFormatException ignored) {}
        }
        // getKillsNeeded returns -1 for indexes outside ptsBloom, including 0. Max clamps that to
        // 0, so needed turns negative or zero and nothing is granted.
        int needed = Math.max(0,getKillsNeeded(ephase)) - parasitePlayer.getKills();
        if(needed <= 0) return false;
        // The result reflects the requested grant, not whether addKills accepted it.
        boolean flag = Math.min(needed, amount) > 0;
        addKills(player, parasitePlayer, Math.min(needed, amount));
        return flag;
    }

    /**
     * Wraps the save-data kill operation. The original call runs first and decides whether the
     * phase accepted the kills. The player's own kills then follow: if accepted, the player gets
     * the (possibly boosted) amount; if not, catch-up kills are capped by addStuntedKills when the
     * phase could take them but is cooling down and catchup is on. The original flag is returned
     * unchanged.
     */
    public static boolean addKillsOnPlayerBehalf(SRPSaveData data, SaveDataOperation<Boolean> original, EntityPlayer player, int id, int amount, boolean plus, World world, boolean canChangePhase, boolean boosted) {
        boolean flag = original.call(data, id, amount, plus, world, canChangePhase);
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null || !parasitePlayer.isParasite() || !SRPConfigSystems.useEvolution) {
            return flag;
        }
        // Boosting happens after the phase update, so the phase total gets the raw amount and the
        // player gets the boosted one.
        if(boosted) amount = getBoostedPoints(player, parasitePlayer, amount);
        EvolutionPhaseData phaseData = EvolutionPhaseManager.get(data, world);
        if(flag) {
            addKills(player, parasitePlayer, amount);
        } else {
            if(phaseData.canAddKills(amount, true, world, false) && phaseData.getCooldown() > 0 && ConfigMain.bloom.catchup) {
                addStuntedKills(player, parasitePlayer, amount);
            }
        }

        return flag;
    }

    /**
     * Adds kills to the phase total with plus=true and boosting on.
     */
    public static boolean addKillsOnPlayerBehalf(BlockPos pos, EntityPlayer player, int in, World world, boolean canChangePhase) {
        return addKillsOnPlayerBehalf(pos, player, in, true, world, canChangePhase, true);
    }

    /**
     * Same logic as the save-data form, but the phase data is looked up from the position and the
     * player. Non-parasite players, missing capabilities and evolution-off still update the phase
     * total but not the player.
     */
    public static boolean addKillsOnPlayerBehalf(BlockPos pos, EntityPlayer player, int amount, boolean plus, World world, boolean canChangePhase, boolean boosted) {
        EvolutionPhaseData data = EvolutionPhaseManager.get(world, player, pos);
        boolean flag = data.setTotalKills(amount, plus, world, canChangePhase);
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null || !parasitePlayer.isParasite() || !SRPConfigSystems.useEvolution) {
            return flag;
        }
        if(boosted) amount = getBoostedPoints(player, parasitePlayer, amount);
        if(flag) {
            addKills(player, parasitePlayer, amount);
        } else {
            if(data.canAddKills(amount, true, world, false) && data.getCooldown() > 0 && ConfigMain.bloom.catchup) {
                addStuntedKills(player, parasitePlayer, amount);
            }
        }
        return flag;
    }

    /**
     * Players go through the player path. Parasite mobs add to the phase total at the position
     * with no player lookup, and anything else adds nothing.
     */
    public static boolean addKillsOnEntityBehalf(BlockPos pos, EntityLivingBase in, int amount, World world, boolean canChangePhase) {
        if(in instanceof EntityPlayer) return addKillsOnPlayerBehalf(pos, (EntityPlayer)in, amount, world, canChangePhase);
        else if(in instanceof EntityParasiteBase) return EvolutionPhaseManager.get(world, null, pos).setTotalKills(amount, true, world, canChangePhase);
        return false;
    }

    /**
     * Maps a kill count to phase 0..10 using the ten config thresholds, each exclusive. Example:
     * exactly phaseKillsOne kills is phase 1, and negative counts give -1.
     */
    public static int getPhaseForKills(int kills) {
        if(kills < 0) return -1;
        else if(kills < SRPConfigSystems.phaseKillsOne) return 0;
        else if(kills < SRPConfigSystems.phaseKillsTwo) return 1;
        else if(kills < SRPConfigSystems.phaseKillsThree) return 2;
        else if(kills < SRPConfigSystems.phaseKillsFour) return 3;
        else if(kills < SRPConfigSystems.phaseKillsFive) return 4;
        else if(kills < SRPConfigSystems.phaseKillsSix) return 5;
        else if(kills < SRPConfigSystems.phaseKillsSeven) return 6;
        else if(kills < SRPConfigSystems.phaseKillsEight) return 7;
        else if(kills < SRPConfigSystems.phaseKillsNine) return 8;
        else if(kills < SRPConfigSystems.phaseKillsTen) return 9;
        else return 10;
    }

    /**
     * The threshold for reaching bloom b is stored at ptsBloom[b-1]. Example: getKillsNeeded(2)
     * reads ptsBloom[1], and getKillsNeeded(0) gives -1.
     */
    public static int getKillsNeeded(int bloom) {
        return getNextMilestone(bloom-1);
    }

    /**
     * Out-of-range indexes, negative or past the end, return -1.
     */
    public static int getNextMilestone(int bloom) {
        if (bloom < ConfigMain.bloom.ptsBloom.length && bloom >= 0) {
            return ConfigMain.bloom.ptsBloom[bloom];
        }
        return -1;
    }

    /**
     * Returns the index of the first threshold above the kill count. Example: ptsBloom {100,300}
     * gives 50 → 0, 100 → 1, 299 → 1 and 300 → 2 (the array length, meaning every threshold is
     * passed).
     */
    public static int getBloomForKills(int kills) {
        if(kills < 0) return -1;
        for(int i=0;i<ConfigMain.bloom.ptsBloom.length;i++) {
            if(kills < ConfigMain.bloom.ptsBloom[i]) {
                return  i;
            }
        }
        return ConfigMain.bloom.ptsBloom.length;
    }

    /**
     * Awards the scrying bonus for a victim carrying the scrying effect. The credited player is a
     * latch's owner, otherwise the victim's attacking player.
     */
    public static void addScryingBonus(EntityParasiteBase parasite, EntityLivingBase victim) {
        if(!ConfigMain.potions.scrying.enabled) return;
        PotionEffect effect = victim.func_70660_b(SRPCPotions.SCRYING);
        if(effect == null) return;
        EntityPlayer player = parasite instanceof EntityLatch ? ((EntityLatch)parasite).getOwner() : XPManager.getAttackingPlayer(victim);
        addKillsOnPlayerBehalf(victim.func_180425_c(), player, getScryingBonus(player, victim), parasite.field_70170_p, true);
    }

    //victim must be not null
    public static int getScryingBonus(EntityLivingBase victim) {
        EntityPlayer player = XPManager.getAttackingPlayer(victim);
        if(player == null) return 0;
        return getScryingBonus(player, victim);
    }

    /**
     * Bonus is (int)(multi * xp * (amplifier + 1) * pointScalar), given only to parasite players.
     * Example: xp 5, no pivot (multi 1), amplifier 1 and scalar 0.5 give (int)(5*2*0.5) = 5. No
     * scrying effect or no XP drop gives 0.
     */
    public static int getScryingBonus(EntityPlayer player, EntityLivingBase victim) {
        if (!ConfigMain.potions.scrying.enabled) {
            return 0;
        }
        PotionEffect scrying = victim.func_70660_b(SRPCPotions.SCRYING);
        if (scrying != null && scrying.func_76458_c() >= 0) {
            // isParasite(EntityPlayer) treats null as false, so a null player returns 0 here
            // before the player is read.
            if(!isParasite(player)) {
                return 0;
            }
            final PotionEffect eff = player.func_70660_b(SRPPotions.PIVOT_E);
            final int multi = eff != null ? (SRPConfigSystems.pivotPointMultiplier * (eff.func_76458_c() + 1)) : 1;
            int xp = XPManager.getXPDrop(victim, player);
            return xp > 0 ? (int) (((multi * xp) * (scrying.func_76458_c() + 1)) * ConfigMain.potions.scrying.pointScalar) : 0;
        }
        return 0;
    }

    /**
     * Silently does nothing without the capability.
     */
    public static void setKills(EntityPlayer player, int set) {
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer != null) {
            setKills(player, parasitePlayer, set);
        }
    }

    /**
     * Server players only. The packets carry the stored value after setKills, which may differ
     * from the value passed in.
     */
    public static void setKills(EntityPlayer player, ParasitePlayer parasitePlayer, int set) {
        if(!(player instanceof EntityPlayerMP)) return;
        parasitePlayer.setKills(set);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
        SRPCNetwork.PACKET_HANDLER.sendTo(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), (EntityPlayerMP) player);
    }

    public static boolean addKills(EntityPlayer player, int add) {
        ParasitePlayer parasitePlayer = getInstance(player);
        return parasitePlayer != null && addKills(player, parasitePlayer, add);
    }

    public static boolean subtractKills(EntityPlayer player, int sub) {
        ParasitePlayer parasitePlayer = getInstance(player);
        return parasitePlayer != null && subtractKills(player, parasitePlayer, sub);
    }

    /**
     * Syncs only when the capability reports that kills were added, and returns that result;
     * clients return false.
     */
    public static boolean addKills(EntityPlayer player, ParasitePlayer parasitePlayer, int add) {
        if(!(player instanceof EntityPlayerMP)) return false;
        if(parasitePlayer.addKills(add)) {
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
            SRPCNetwork.PACKET_HANDLER.sendTo(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), (EntityPlayerMP) player);
            return true;
        }
        return false;
    }

    /**
     * Same flow as addKills for subtraction.
     */
    public static boolean subtractKills(EntityPlayer player, ParasitePlayer parasitePlayer, int sub) {
        if(!(player instanceof EntityPlayerMP)) return false;
        if(parasitePlayer.subtractKills(sub)) {
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), player);
            SRPCNetwork.PACKET_HANDLER.sendTo(new KillsUpdatePacket(player.func_145782_y(), parasitePlayer.getKills()), (EntityPlayerMP) player);
            return true;
        }
        return false;
    }

    public static void setHideCooldown(EntityPlayer player, int cd) {
        ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer != null) {
            setHideCooldown(player, parasitePlayer, cd);
        }
    }

    /**
     * Server players only. The packets send the value passed in, not a value read back from the
     * capability.
     */
    public static void setHideCooldown(EntityPlayer player, ParasitePlayer parasitePlayer, int cd) {
        if(!(player instanceof EntityPlayerMP)) return;
        parasitePlayer.setHideCooldown(cd);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new HideCooldownUpdatePacket(player.func_145782_y(), cd), player);
        SRPCNetwork.PACKET_HANDLER.sendTo(new HideCooldownUpdatePacket(player.func_145782_y(), cd), (EntityPlayerMP) player);
    }

    /**
     * Non-IParasite parasites always read as unsaddled, and the setters below ignore them.
     */
    public static boolean isSaddled(EntityParasiteBase parasite) {
        if(!(parasite instanceof IParasite)) return false;
        return ((IParasite)parasite).calvaro$isSaddled();
    }

    public static void setSaddled(EntityParasiteBase parasite, boolean val) {
        if(!(parasite instanceof IParasite)) return;
        ((IParasite)parasite).calvaro$setSaddled(val);
    }

    public static boolean isLoyal(EntityParasiteBase parasite) {
        if(!(parasite instanceof IParasite)) return false;
        return ((IParasite)parasite).calvaro$isLoyal();
    }

    public static void setLoyal(EntityParasiteBase parasite, boolean val) {
        if(!(parasite instanceof IParasite)) return;
        ((IParasite)parasite).calvaro$setLoyal(val);
    }

    public static boolean isFactorySpawned(EntityParasiteBase parasite) {
        if(!(parasite instanceof IParasite)) return false;
        return ((IParasite)parasite).calvaro$isFactorySpawned();
    }

    public static void setFactorySpawned(EntityParasiteBase parasite, boolean val) {
        if(!(parasite instanceof IParasite)) return;
        ((IParasite)parasite).calvaro$setFactorySpawned(val);
    }

    /**
     * Returns null for non-IParasite parasites; getOriginalID returns "" in that case instead.
     */
    public static String getManagerString(EntityParasiteBase parasite) {
        if(!(parasite instanceof IParasite)) return null;
        return ((IParasite)parasite).calvaro$getManager();
    }

    /**
     * Resolves the manager player. A range of 0 or less skips the distance check; otherwise the
     * squared distances are compared. Example: range 16 accepts a manager up to 256 squared blocks
     * away, inclusive.
     */
    @Nullable
    public static EntityPlayer getManager(EntityParasiteBase parasite, double range) {
        if(!(parasite instanceof IParasite)) return null;
        EntityPlayer player = ((IParasite)parasite).calvaro$getManagerInstance();
        if(range <= 0) return player;
        //check distance
        if(player != null && !(player.func_70068_e(parasite) > range * range)) {
            return player;
        }
        return null;
    }

    @Nullable
    public static EntityPlayer getManager(EntityParasiteBase parasite) {
        if(!(parasite instanceof IParasite)) return null;
        return ((IParasite)parasite).calvaro$getManagerInstance();
    }

    /**
     * Null clears the manager to an empty string; otherwise the player's persistent UUID string is
     * stored.
     */
    public static void setManager(EntityParasiteBase parasite, EntityPlayer player) {
        if(!(parasite instanceof IParasite)) return;
        if(player == null) ((IParasite)parasite).calvaro$setManager("");
        else ((IParasite)parasite).calvaro$setManager(player.getPersistentID().toString());
    }

    public static void setManager(EntityParasiteBase parasite, String manger) {
        if(!(parasite instanceof IParasite)) return;
        ((IParasite)parasite).calvaro$setManager(manger);
    }

    public static String getOriginalID(EntityParasiteBase parasite) {
        if(!(parasite instanceof IParasite)) return "";
        return ((IParasite)parasite).calvaro$getOriginalID();
    }

    /**
     * Defaults to requiring sight, within 40 blocks.
     */
    public static boolean alertOthers(EntityPlayer player, EntityLivingBase target, boolean urgent) {
        return alertOthers(player, target, urgent, true);
    }

    public static boolean alertOthers(EntityPlayer player, EntityLivingBase target, boolean urgent, boolean checkSight) {
        return alertOthers(player, target, urgent, checkSight, 40);
    }

    /**
     * Sends nearby parasites after a target on behalf of a parasite player. Returns true if any
     * parasite took the order: stationary ones, ones moved straight by their move helper, or ones
     * whose path to the target succeeded.
     */
    public static boolean alertOthers(EntityPlayer player, EntityLivingBase target, boolean urgent, boolean checkSight, double range) {
        // Parasite targets and players whose func_71075_bZ.field_75102_a is set are never attacked
        // on command.
        if(isParasite(target) || (target instanceof EntityPlayer && ((EntityPlayer)target).field_71075_bZ.field_75102_a)) {
            return false;
        }
        final ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null || !parasitePlayer.isParasite()) {
            return false;
        }
        // A living target with embolism is left alone unless it is already targeting this player.
        if(target instanceof EntityLiving && ((EntityLiving)target).func_70638_az() != player && ConfigMain.potions.embolism.enabled && target.func_70644_a(SRPCPotions.EMBOLISM)) return false;
        // Urgency 40 is set when the func_70685_l check on the target passes for the player.
        if(player.func_70685_l(target)) parasitePlayer.setUrgency(40);
        final AxisAlignedBB box = player.func_174813_aQ().func_186662_g(range);
        // The query only returns parasites that see the player, within range on every axis of the
        // player's box.
        final List<EntityParasiteBase> nearby = player.field_70170_p.func_175647_a(EntityParasiteBase.class, box, parasite -> parasite.func_70635_at().func_75522_a(player));
        boolean takers = false;
        for(EntityParasiteBase parasite : nearby) {
            if(parasite instanceof EntityLodo || parasite instanceof EntityLesh) {
                continue;
            }
            // Non-factory Mudo or Inhoo-attacking parasites that are not on a work task are
            // switched to one when at least three parasites are nearby (size+1 > 3). Otherwise
            // they are skipped and stay idle.
            if(!isFactorySpawned(parasite) && !parasite.shouldWorkTask() && (parasite instanceof EntityMudo || parasite.func_70686_a(EntityInhooM.class))) {
                if((nearby.size() + 1) > 3) parasite.setWorkTask(true);
                else continue;
            }
            // Only parasites that can attack the target's class join in.
            if (parasite.func_70686_a(target.getClass())) {
                // If we are already chasing, infer that we don't want to interrupt them unless we are urgent.
                if(parasite.func_70638_az() != null && !urgent) continue;
                // Loyal parasites are halted first when they fail the func_70685_l check on the
                // player or are farther from the target than the player. That clears their current
                // motion and fall distance before the new target is set.
                if(isLoyal(parasite) && (!parasite.func_70685_l(player) || player.func_70068_e(target) < parasite.func_70068_e(target))) {
                    parasite.func_70634_a(parasite.field_70165_t, parasite.field_70163_u, parasite.field_70161_v); //stop moving
                    parasite.field_70159_w = 0.0d; //stop jumping and falling
                    parasite.field_70181_x = 0.0d;
                    parasite.field_70179_y = 0.0d;
                    parasite.field_70133_I = true;
                    parasite.field_70143_R = 0.0f;
                }
                if(checkSight && !parasite.func_70635_at().func_75522_a(player)) continue;
                // Sense is scaled by squared distance to the target against the range; then the
                // target is assigned.
                SRPPotions.applySense(parasite, 20, parasite.func_70068_e(target), (int)range);
                parasite.func_70624_b(target);
                // Stationary parasites can't move, so being given the target is enough to count
                // them.
                if(parasite instanceof EntityPStationary) {
                    takers = true;
                    continue;
                }
                final EntityMoveHelper moveHelper = parasite.func_70605_aq();
                // Parasites for which func_189652_ae is true are steered straight at the target's
                // position and always count. Others count only if the navigator accepts a path at
                // speed 1.3.
                if(parasite.func_189652_ae()) {
                    moveHelper.func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, 1.0);
                    takers = true;
                } else {
                    final boolean canPath = parasite.func_70661_as().func_75497_a(target, 1.3);
                    if(!takers) takers = canPath;
                }
            }
        }
        return takers;
    }

    /**
     * Same as the boolean form, with three differences: Lodo and Lesh are filtered in the query,
     * the predicate chooses per parasite whether sight is required, and urgency is not set.
     */
    public static boolean alertOthers(EntityPlayer player, EntityLivingBase target, boolean urgent, Predicate<EntityParasiteBase> checkSight, double range) {
        if(isParasite(target) || (target instanceof EntityPlayer && ((EntityPlayer)target).field_71075_bZ.field_75102_a)) {
            return false;
        }
        final ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null || !parasitePlayer.isParasite()) {
            return false;
        }
        if(target instanceof EntityLiving && ((EntityLiving)target).func_70638_az() != player && ConfigMain.potions.embolism.enabled && target.func_70644_a(SRPCPotions.EMBOLISM)) return false;
        final AxisAlignedBB box = player.func_174813_aQ().func_186662_g(range);
        // The query has no sight filter here; sight is checked later, and only where the predicate
        // asks for it.
        final List<EntityParasiteBase> nearby = player.field_70170_p.func_175647_a(EntityParasiteBase.class, box, parasite -> !(parasite instanceof EntityLodo) && !(parasite instanceof EntityLesh));
        boolean takers = false;
        for(EntityParasiteBase parasite : nearby) {
            if(!isFactorySpawned(parasite) && !parasite.shouldWorkTask() && (parasite instanceof EntityMudo || parasite.func_70686_a(EntityInhooM.class))) {
                if((nearby.size() + 1) > 3) parasite.setWorkTask(true);
                else continue;
            }
            // Only parasites that can attack the target's class, and that see the player where sight is required, join in.
            if (parasite.func_70686_a(target.getClass()) && !(checkSight.test(parasite) && !parasite.func_70635_at().func_75522_a(player))) {
                // If we are already chasing, infer that we don't want to interrupt them unless we are urgent.
                if(parasite.func_70638_az() != null && !urgent) continue;
                if(isLoyal(parasite) && (!parasite.func_70685_l(player) || player.func_70068_e(target) < parasite.func_70068_e(target))) {
                    parasite.func_70634_a(parasite.field_70165_t, parasite.field_70163_u, parasite.field_70161_v); //stop moving
                    parasite.field_70159_w = 0.0d; //stop jumping and falling
                    parasite.field_70181_x = 0.0d;
                    parasite.field_70179_y = 0.0d;
                    parasite.field_70133_I = true;
                    parasite.field_70143_R = 0.0f;
                }
                SRPPotions.applySense(parasite, 20, parasite.func_70068_e(target), (int)range);
                parasite.func_70624_b(target);
                if(parasite instanceof EntityPStationary) {
                    takers = true;
                    continue;
                }
                final EntityMoveHelper moveHelper = parasite.func_70605_aq();
                if(parasite.func_189652_ae()) {
                    moveHelper.func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, 1.0);
                    takers = true;
                } else {
                    final boolean canPath = parasite.func_70661_as().func_75497_a(target, 1.3);
                    if(!takers) takers = canPath;
                }
            }
        }
        return takers;
    }

    /**
     * Calls parasites within 70 blocks to a block position. Returns true if at least one accepted
     * a move.
     */
    public static boolean congregate(EntityPlayer player, BlockPos targetPos) {
        final ParasitePlayer parasitePlayer = getInstance(player);
        if(parasitePlayer == null || !parasitePlayer.isParasite()) {
            return false;
        }
        final AxisAlignedBB box = player.func_174813_aQ().func_186662_g(70.0d);
        // Parasites the player manages are included even without sight; others must see the
        // player.
        final List<EntityParasiteBase> nearby = player.field_70170_p.func_175647_a(EntityParasiteBase.class, box, parasite -> PressHandler.isManager(player, parasite) || parasite.func_70635_at().func_75522_a(player));
        boolean takers = false;
        for(EntityParasiteBase parasite : nearby) {
            // Factories and stationary parasites are skipped. Lodo and Lesh are skipped unless the
            // player's func_70093_af is true.
            if(parasite instanceof EntityParasiteFactory || parasite instanceof EntityPStationary || (!player.func_70093_af() && ((parasite instanceof EntityLodo) || (parasite instanceof EntityLesh)))) {
                continue;
            }
            // Loyal parasites that fail the func_70685_l check, or are farther from the target
            // block than the player, are halted before new orders.
            if(isLoyal(parasite) && (!parasite.func_70685_l(player) || player.func_174818_b(targetPos) < parasite.func_174818_b(targetPos))) {
                parasite.func_70634_a(parasite.field_70165_t, parasite.field_70163_u, parasite.field_70161_v); //stop moving
                parasite.field_70159_w = 0.0d; //stop jumping and falling
                parasite.field_70181_x = 0.0d;
                parasite.field_70179_y = 0.0d;
                parasite.field_70133_I = true;
                parasite.field_70143_R = 0.0f;
            }

            // Parasites for which func_189652_ae is true head for the block centre with follow AI
            // paused for 30 ticks. They keep their own height unless func_70093_af is true for the
            // player and RaytraceUtil.canSee reaches the centre.
            if(parasite.func_189652_ae()) {
                pauseFollowAI(parasite, 30);
                takers = true;
                EntityMoveHelper moveHelper = parasite.func_70605_aq();
                Vec3d end = new Vec3d(targetPos.func_177958_n() + 0.5, targetPos.func_177956_o() + 0.5, targetPos.func_177952_p() + 0.5);
                moveHelper.func_75642_a(end.field_72450_a,
                        player.func_70093_af() && RaytraceUtil.canSee(parasite, end) ? end.field_72448_b : parasite.field_70163_u, end.field_72449_c, 1.0);
                continue;
            }
            // Other parasites get sensing, then a path. A parasite without a path is skipped and
            // keeps following, since its follow AI is only paused once a path exists.
            SRPPotions.applySense(parasite, 20, parasite.func_174818_b(targetPos), 70);
            Path path = parasite.func_70661_as().func_179680_a(new BlockPos(targetPos));
            if(path == null) {
                continue;
            }
            takers = true;
            // The old path is cleared before the new one at speed 1.3 so that the two don't mix.
            pauseFollowAI(parasite, 30);
            parasite.func_70661_as().func_75499_g();
            parasite.func_70661_as().func_75484_a(path, 1.3);
        }
        return takers;
    }

    /**
     * The parasite must implement IParasite, since the cast is unchecked; a parasite without
     * follow AI is left alone.
     */
    public static void pauseFollowAI(EntityParasiteBase parasite, int ticks) {
        if(((IParasite)parasite).calvaro$getPlayerFollowAI() == null) return;
        ((IParasite)parasite).calvaro$getPlayerFollowAI().setPause(ticks);
    }

    /**
     * Like setSalvageable, this casts without a check, so it needs an IParasite.
     */
    public static boolean canBeSalvaged(EntityParasiteBase parasite) {
        return ((IParasite)parasite).calvaro$isSalvageable();
    }

    public static void setSalvageable(EntityParasiteBase parasite, boolean salvageable) {
        ((IParasite)parasite).calvaro$setSalvageable(salvageable);
    }

    /**
     * Marks a slicer hit for 15 and syncs the full tracked state to the player, then to trackers;
     * needs a server player.
     */
    public static void useSlicer(EntityPlayer player, ParasitePlayer parasitePlayer) {
        parasitePlayer.slicerHit = 15;
        SRPCNetwork.PACKET_HANDLER.sendTo(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), (EntityPlayerMP)player);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new SRPCTrackPlayerPacket(player.func_145782_y(), parasitePlayer), player);
    }

    /**
     * Parasite players are wrapped in a new EntitySurrogate on every call; everything else is
     * returned as is.
     */
    public static EntityLivingBase getSurrogate(EntityLivingBase living) {
        if(living instanceof EntityPlayer && isParasite(living)) {
            return new EntitySurrogate((EntityPlayer) living);
        }
        return living;
    }

    /**
     * The world argument is ignored; the value comes from SuspiciousVariables.
     */
    @SideOnly(Side.CLIENT)
    public static int getClientCooldown(World world) {
        return SuspiciousVariables.phaseCooldown;
    }

    /**
     * Architect parasites get a colour by subtype, with dispatchers checked before roosters; 0
     * means no outline.
     */
    public static int getOutlineColor(Entity entity) {
        if(entity instanceof EntityPStationaryArchitect) {
            if(entity instanceof EntityPDispatcher) return 0xFF0000; //red
            else if(entity instanceof EntityPRooster) return 0xEA00FF;
            else return 0x00FF00; //normal
        } else return 0;
    }

    /**
     * Returns 0 without the capability.
     */
    public static int getKills(EntityPlayer owner) {
        ParasitePlayer parasitePlayer = getInstance(owner);
        if(parasitePlayer == null) {
            return 0;
        }
        return parasitePlayer.getKills();
    }

    /**
     * Factories report -999, so in denyDespawn they never reach the tier of a normal parasite.
     * Parasites without a biomass cost report tier 0.
     */
    public static int getFollowingTier(EntityParasiteBase followed) {
        if (followed instanceof EntityParasiteFactory) return -999;
        BioCost cost = BiomassManager.get(followed);
        if (cost == null) return 0;
        return cost.getTier();
    }

    /**
     * Returns true to keep the parasite. Saddled parasites and dispatchers tagged "dendritus" are
     * always kept. Parasites that are not factory-spawned, have no manager, or are neither
     * architects nor salvageable fall through to false.
     */
    public static boolean denyDespawn(EntityParasiteBase parasite) {
        if(isSaddled(parasite)) return true;
        NBTTagCompound data = parasite.getEntityData();
        if (parasite instanceof EntityPDispatcher && data.func_74767_n("dendritus")) return true;
        if (!isFactorySpawned(parasite)) return false;
        String manager = getManagerString(parasite);
        if (manager == null) return false;
        // After a full scan, the "smartDespawnIgnore" counter skips the next calls: a stored 4
        // keeps the parasite for four calls (4→3, 3→2, 2→1, then 1→0 removes the tag), and the
        // fifth call scans again.
        int ignore = data.func_74762_e("smartDespawnIgnore");
        if (ignore > 0) {
            if (--ignore <= 0) data.func_82580_o("smartDespawnIgnore");
            else data.func_74768_a("smartDespawnIgnore", ignore);
            return true;
        }
        boolean architect = parasite instanceof EntityPStationaryArchitect;
        if (!architect && !canBeSalvaged(parasite)) return false;
        int tier = getFollowingTier(parasite);
        // Dragons count as at least tier 5, so only high-tier peers count against them.
        if (parasite instanceof EntityInfDragonE) tier = Math.max(tier, 5);
        // A smartDespawn below 1 turns the cap off and leaves the decision to the caller.
        if (ConfigMain.factoryBehavior.smartDespawn < 1) return false;
        boolean loyal = isLoyal(parasite);
        // peerCount starts at 1 to count this parasite. Each living, factory-spawned peer with the
        // same manager string and at least the same following tier adds one. Once the count passes
        // smartDespawn, false is returned. With smartDespawn 3, the fourth match makes this
        // parasite eligible to despawn.
        int peerCount = 1;
        // The whole loaded entity list of the world is scanned, so cost grows with entity count;
        // peers with field_70128_L set are skipped.
        for (Entity ent : parasite.field_70170_p.field_72996_f) {
            if (ent != parasite && ent instanceof EntityParasiteBase) {
                EntityParasiteBase e = (EntityParasiteBase) ent;
                if (!e.field_70128_L && getFollowingTier(e) >= tier && isFactorySpawned(e)) {
                    if (e instanceof EntityPStationaryArchitect && !architect) continue;
                    if (e instanceof IMobCapIgnorable) continue;
                    if (loyal && !isLoyal(e)) continue;
                    if (manager.equals(getManagerString(e)) && ++peerCount > ConfigMain.factoryBehavior.smartDespawn) return false;
                }
            }
        }
        // Under the limit, the parasite is kept now and for the next four calls without scanning
        // again.
        data.func_74768_a("smartDespawnIgnore", 4);
        return true;
    }

    /**
     * Maps each lure tier to its configured biomass cost; an unmatched type costs 0.
     */
    public static int getLureCost(BlockEvolutionLure.EnumType type) {
        int cost = 0;
        switch(type) {
            case ONE: cost = ConfigMain.blocks.lureBehavior.oneCost; break;
            case TWO: cost = ConfigMain.blocks.lureBehavior.twoCost; break;
            case THREE: cost = ConfigMain.blocks.lureBehavior.threeCost; break;
            case FOUR: cost = ConfigMain.blocks.lureBehavior.fourCost; break;
            case FIVE: cost = ConfigMain.blocks.lureBehavior.fiveCost; break;
            case SIX: cost = ConfigMain.blocks.lureBehavior.sixCost; break;
            case SEVEN: cost = ConfigMain.blocks.lureBehavior.sevenCost; break;
            case EIGHT: cost = ConfigMain.blocks.lureBehavior.eightCost; break;
            case NINE: cost = ConfigMain.blocks.lureBehavior.nineCost; break;
            case TEN: cost = ConfigMain.blocks.lureBehavior.tenCost; break;
            default: break;
        }
        return cost;
    }

    /**
     * Maps each lure tier to its configured time; an unmatched type gives 0.
     */
    public static long getLureTime(BlockEvolutionLure.EnumType type) {
        long time = 0;
        switch(type) {
            case ONE: time = ConfigMain.blocks.lureBehavior.oneTime; break;
            case TWO: time = ConfigMain.blocks.lureBehavior.twoTime; break;
            case THREE: time = ConfigMain.blocks.lureBehavior.threeTime; break;
            case FOUR: time = ConfigMain.blocks.lureBehavior.fourTime; break;
            case FIVE: time = ConfigMain.blocks.lureBehavior.fiveTime; break;
            case SIX: time = ConfigMain.blocks.lureBehavior.sixTime; break;
            case SEVEN: time = ConfigMain.blocks.lureBehavior.sevenTime; break;
            case EIGHT: time = ConfigMain.blocks.lureBehavior.eightTime; break;
            case NINE: time = ConfigMain.blocks.lureBehavior.nineTime; break;
            case TEN: time = ConfigMain.blocks.lureBehavior.tenTime; break;
            default: break;
        }
        return time;
    }

    /**
     * Copies every IParasite flag onto the replacement and then unsaddles the source. The saddle
     * moves with the mob, and removing the source through accountForRemoval does not drop a second
     * one.
     */
    public static void copyOver(IParasite in, IParasite out) {
        out.calvaro$setFactorySpawned(in.calvaro$isFactorySpawned());
        out.calvaro$setAugmented(in.calvaro$isAugmented());
        out.calvaro$setManager(in.calvaro$getManager());
        out.calvaro$setOriginalID(in.calvaro$getOriginalID());
        out.calvaro$setSalvageable(in.calvaro$isSalvageable());
        out.calvaro$setLoyal(in.calvaro$isLoyal());
        out.calvaro$setSaddled(in.calvaro$isSaddled());
        in.calvaro$setSaddled(false);
    }

    /**
     * Copies only factory origin, manager and salvageability. Salvageable stays true only if both
     * the flag and the source allow it. Loyalty, saddle, augmentation and original ID are not
     * carried over.
     */
    public static void copyOverSoft(IParasite in, IParasite out, boolean salvageable) {
        out.calvaro$setFactorySpawned(in.calvaro$isFactorySpawned());
        out.calvaro$setManager(in.calvaro$getManager());
        out.calvaro$setSalvageable(salvageable && in.calvaro$isSalvageable());
    }

    /**
     * Returns null for parasites that are not IParasite.
     */
    public static UUID getManagerUUID(EntityParasiteBase parasite) {
        if (!(parasite instanceof IParasite)) return null;
        return ((IParasite) parasite).calvaro$getManagerUUID();
    }

    /**
     * Manager players are compared by reference, so two parasites with no resolved manager count
     * as sharing one. Loyal parasites can only be moved by a loyal teleporter.
     */
    public static boolean shouldNotBeTeleported(EntityParasiteBase teleporter, EntityParasiteBase in) {
        if(in instanceof IMobCapIgnorable || isSaddled(in) || getManager(in) != getManager(teleporter)) return true;
        return isLoyal(in) && !isLoyal(teleporter);
    }

    /**
     * Credits the target's damage to the responsible player. Factory parasites also stamp a
     * "manager" UUID onto living targets, but only if none is there yet, so the first responsible
     * player keeps the tag.
     */
    public static void markTarget(EntityLivingBase target, EntityParasiteBase parasite) {
        EntityPlayer res = getResponsiblePlayer(target, parasite);
        if(res != null) {
            XPManager.setAttackingPlayer(target, res);
            if(isFactorySpawned(parasite)) {
                if(target instanceof EntityLiving) {
                    NBTTagCompound tags = target.getEntityData();
                    if(!CothReworkHandler.hasUniqueId(tags, "manager")) {
                        tags.func_186854_a("manager", res.getPersistentID());
                    }
                }
            }
        }
    }

    /**
     * Picks who gets credit, in this order: an attacking player who is a parasite; then a latch's
     * owner or the parasite's manager; then the first guandao holder of an incensed enhanced
     * parasite; then one of an incensed enhanced victim. A non-parasite attacking player is
     * replaced, and null is returned when no rule matches.
     */
    @Nullable
    public static EntityPlayer getResponsiblePlayer(Entity victim, EntityParasiteBase parasite) {
        EntityPlayer player = victim instanceof EntityLivingBase ? XPManager.getAttackingPlayer((EntityLivingBase) victim) : null;
        if(!isParasite(player)) {
            player = parasite instanceof EntityLatch ? ((EntityLatch)parasite).getOwner() : getManager(parasite);
            if(player == null) {
                EnhancedMob mob = ThreatInteractions.getInstance(parasite);
                EntityPlayer holder;
                if (mob != null && mob.isIncensed() && (holder = mob.getFirstGuandaoHolder(parasite.field_70170_p)) != null) {
                    player = holder;
                } else if (victim instanceof EntityLivingBase) {
                    mob = ThreatInteractions.getInstance((EntityLivingBase) victim);
                    EntityPlayer holder1;
                    if (mob != null && mob.isIncensed() && (holder1 = mob.getFirstGuandaoHolder(parasite.field_70170_p)) != null) {
                        player = holder1;
                    }
                }
            }
        }
        return player;
    }

    /**
     * Malleable parasites strip their own resistances. Parasite players who can adapt do the same
     * and sync the adaptation state to themselves and their trackers; other entities are
     * unaffected.
     */
    public static void removeAllResistances(EntityLivingBase living, int amt) {
        if(living instanceof EntityPMalleable) {
            EntityPMalleable mal = (EntityPMalleable)living;
            mal.removeAllResistance(amt);
        } else if(living instanceof EntityPlayer) {
            ParasitePlayer parasitePlayer = getInstance((EntityPlayer) living);
            if(parasitePlayer != null && parasitePlayer.isParasite() && parasitePlayer.canAdapt()) {
                parasitePlayer.removeAllResistances(amt);
                SRPCNetwork.PACKET_HANDLER.sendTo(new AdaptationUpdatePacket((EntityPlayer) living, parasitePlayer), (EntityPlayerMP)living);
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new AdaptationUpdatePacket((EntityPlayer) living, parasitePlayer), living);
            }
        }
    }

    /**
     * Factories, loyal or saddled parasites, and those for which func_145818_k_ is true count as
     * important.
     */
    public static boolean isImportant(EntityParasiteBase parasite) {
        return (parasite instanceof EntityParasiteFactory || isLoyal(parasite) || isSaddled(parasite) || parasite.func_145818_k_());
    }

    /**
     * Looks up the phase data from the save data and defers to the other form.
     */
    public static boolean addNoEvo(SRPSaveData data, World world, EntityPlayer player, int add) {
        return addNoEvo(EvolutionPhaseManager.get(data, world), world, player, add);
    }

    /**
     * Adds kills to the player without changing the phase total, once the phase would accept them.
     * The final canAddKills flag is the inverse of catchup, and the && skips addKills when the
     * check fails.
     */
    public static boolean addNoEvo(EvolutionPhaseData data, World world, EntityPlayer player, int add) {
        return data.canAddKills(add, true, world, !ConfigMain.bloom.catchup) && addKills(player, add);
    }

    /**
     * Collects entities of the given class from every non-null entity list of the chunk object
     * returned for pos. The unchecked cast cannot fail, because isInstance was tested first.
     */
    @SuppressWarnings("unchecked")
    public static <T extends EntityLivingBase> List<T> entityChunkList(World world, BlockPos pos, Class<T> mobC) {
        ClassInheritanceMultiMap<Entity>[] arrayE = world.func_175726_f(pos).func_177429_s();
        List<T> ents = new ArrayList<>();
        for (ClassInheritanceMultiMap<Entity> entities : arrayE) {
            if (entities != null) {
                for (Entity ent : entities) {
                    if (mobC.isInstance(ent)) ents.add((T) ent);
                }
            }
        }
        return ents;
    }
}
