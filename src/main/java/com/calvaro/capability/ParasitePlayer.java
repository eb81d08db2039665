/*
 * Keeps one player's parasite state and runs the rules that act on it: adaptive damage
 * resistances, bloom level and the stats that scale from it, biomass and kill points, colony
 * bonuses, a stored parasite, orbs, the guandao buff, infection spread and death gore. Damage
 * flows through tryAdapt, which names the source, asks hasResistance (which may learn it through
 * addResistance) and cuts the amount, while applyDamageCap limits any single hit. updateBloom
 * raises bloom and then calls updateMallFields, which reloads the adaptation numbers that the
 * resistance methods read. tick must run once per game tick to count down the cooldown fields
 * (headOff, onFireA, newDamageCooldown and others) that gate adaptation and hiding. The resistance
 * lists and biomass, kills and bloom values persist through writeResNBT, readResNBT and the plain
 * getters and setters.
 */
package com.calvaro.capability;

import com.dhanantry.scapeandrunparasites.SRPMain;
import com.dhanantry.scapeandrunparasites.block.BlockGore;
import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.dhanantry.scapeandrunparasites.entity.EntityRemain;
import com.dhanantry.scapeandrunparasites.entity.EntityScaryOrb;
import com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPMalleable;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.head.EntityInfPlayerHead;
import com.dhanantry.scapeandrunparasites.entity.monster.pure.preeminent.EntityFlam;
import com.dhanantry.scapeandrunparasites.entity.projectile.EntityGore;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.network.SRPPacketParticle;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventWorld;
import com.dhanantry.scapeandrunparasites.util.SRPAttributes;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigMobs;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld;
import com.dhanantry.scapeandrunparasites.world.SRPWorldData;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.ConfigMain;
import com.calvaro.enchantment.EnchantmentGuandao;
import com.calvaro.entity.IModifiedOrb;
import com.calvaro.entity.parasites.EntityLatch;
import com.calvaro.entity.parasites.EntitySurrogate;
import com.calvaro.handler.EnhancedMobHandler;
import com.calvaro.init.SRPCAttributes;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.ItemCrescentBladeBase;
import com.calvaro.item.ItemPointBooster;
import com.calvaro.network.InfectionTrackPacket;
import com.calvaro.network.ParticleStatusPacket;
import com.calvaro.recipes.FactoryTradeRecipes;
import com.calvaro.util.EvolutionPhaseManager;
import com.calvaro.util.MetaItem;
import com.calvaro.util.ParasiteInteractions;
import com.calvaro.util.RaytraceUtil;
import com.calvaro.util.ThreatInteractions;
import com.calvaro.util.biomass.BioCost;
import com.calvaro.util.biomass.BiomassManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ParasitePlayer {
    /**
     * Base of the exponential biomass growth; each bloom level multiplies the maximum biomass by
     * this.
     */
    private static final int MAX_BIOMASS_SCALAR = 2;
    /**
     * Maximum biomass at bloom 0, and the starting value of maxBiomass.
     */
    private static final int BASE_MAX_BIOMASS = 20;
    public static final int MIN_BIOMASS = 0;
    public float lastYaw = 0.0f;
    /** 0=no guandao; 1=elsewhere in the hotbar or offhand; 2=mainhand*/
    private byte guandaoFlag = 0;
    @Nonnull
    private ItemStack guandao = ItemStack.field_190927_a;

    /**
     * Finds a crescent blade in the hotbar or offhand, remembers it with a priority flag, and then
     * buffs every visible parasite the blade can reach, marking this player as their holder for
     * 60.
     */
    public void updateGuandao(EntityPlayer player, World world) {
        // seek out the guandao
        ItemStack chos = ItemStack.field_190927_a;
        byte flag = 0;
        // the reason for using an index here is so that we can check the offhand later
        for (int i = 0; i < 10; i++) {
            ItemStack sta;
            if ((sta = i < 9 ? player.field_71071_by.field_70462_a.get(i) : player.func_184592_cb()).func_77973_b() instanceof ItemCrescentBladeBase) {
                // Compared by reference, so only the exact stack object in the selected slot
                // counts as held in the main hand.
                boolean sel = player.field_71071_by.func_70448_g() == sta;
                // The first blade found is kept unless a later one is the selected stack, which
                // always replaces it and ends the search.
                if (sel || chos.func_190926_b()) {
                    chos = sta;
                    flag = (byte) (sel ? 2 : 1);
                }
                if (sel)
                    break;
            }
        }
        // With no blade anywhere, the remembered blade is cleared only once every 30 ticks of the
        // player's tick counter, not on the first tick it goes missing.
        if (flag == 0) {
            if (player.field_70173_aa % 30 == 0) {
                clearGuandao();
            }
            return;
        }
        ItemStack g = getGuandao();
        if (g.func_190926_b()) {
            setGuandao(chos, flag);
            g = getGuandao();
        } else if (!g.equals(chos) && (player.field_70173_aa % 30 == 0 || getGuandaoFlag() < flag)) {
            setGuandao(chos, flag);
            g = getGuandao();
        }
        if (!g.func_190926_b()) {
            ItemCrescentBladeBase blade = (ItemCrescentBladeBase) g.func_77973_b();
            // Collects living entities within the blade's range that pass
            // ParasiteInteractions.isParasite; the blade then decides per target through canBuff.
            List<EntityLivingBase> livings = RaytraceUtil.getEntities(player, blade.getRange(), EntityLivingBase.class,
                    ParasiteInteractions::isParasite);
            for (EntityLivingBase liv : livings) {
                // A target also needs a clear line of sight from the player, and one without an
                // EnhancedMob instance is skipped.
                if (blade.canBuff(player, liv) && player.func_70685_l(liv)) {
                    EnhancedMob mob = ThreatInteractions.getInstance(liv);
                    if (mob == null)
                        continue;
                    // Enchantment buffs run only on the server, while the holder mark is set on
                    // both sides.
                    if (!world.field_72995_K) {
                        for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.func_82781_a(g).entrySet()) {
                            if (entry.getKey() instanceof EnchantmentGuandao) {
                                ((EnchantmentGuandao) entry.getKey()).onBuff(player, liv, g, entry.getValue());
                            }
                        }
                    }
                    // The holder mark is refreshed with 60 on every call while the target stays in
                    // range and sight.
                    mob.addGuandaoHolder(player, 60);
                }
            }
        }
    }

    public byte getGuandaoFlag() {
        return guandaoFlag;
    }

    public void setGuandaoFlag(byte flag) {
        this.guandaoFlag = flag;
    }

    @Nonnull
    public ItemStack getGuandao() {
        return guandao;
    }

    public void setGuandao(@Nonnull ItemStack guandao, byte flag) {
        setGuandao(guandao);
        setGuandaoFlag(flag);
    }

    public void setGuandao(@Nonnull ItemStack guandao) {
        this.guandao = guandao;
    }

    public void clearGuandao() {
        this.guandaoFlag = 0;
        this.guandao = ItemStack.field_190927_a;
    }

    /**
     * Referenced parasite read back through getRooter, which drops it once it is no longer alive.
     */
    private EntityParasiteBase notOwner = null;
    /**
     * Counter set by setUrgency and lowered by one in tick; isUrgent reports whether it is still
     * above zero.
     */
    private int urgency = 0;
    /**
     * Factor on the bloom damage cap, set from colony points in applyColonyBonus and reset to 1
     * when colony effects are off.
     */
    double damageCapMulti = 1;
    /**
     * Highest colony point total applied so far, so the colony bonus never shrinks while it stays
     * active.
     */
    int lastColonyPoints;

    public void setUrgency(int i) {
        urgency = i;
    }

    public void SetRooter(@Nullable EntityParasiteBase in) {
        notOwner = in;
    }

    public EntityParasiteBase getRooterKeep() {
        return notOwner;
    }

    /**
     * Returns the stored parasite only while it is alive; a dead one is cleared here so later
     * calls return null without checking it again.
     */
    public EntityParasiteBase getRooter() {
        if (notOwner != null) {
            if (notOwner.func_70089_S()) {
                return notOwner;
            } else {
                SetRooter(null);
            }
        }
        return null;
    }

    /**
     * On the server, when colonies exist, spreads the player's most resisted damage type to the
     * world data as a global resistance and tells the player.
     */
    public void notifyColony(World world, DamageSource cause, EntityPlayer in) {
        // A player for whom func_70027_ad holds, or a world with colonies turned off, never
        // reports.
        if (in.func_70027_ad() || !SRPConfigWorld.coloniesActivated) {
            return;
        }
        if (world.field_72995_K)
            return;
        // Adaptation must be active (see canAdapt), so a player below the adapt bloom or with the
        // head cut off does nothing.
        if (!canAdapt()) {
            return;
        }
        if (ParasiteEventWorld.numberofColonies(world) <= 0) {
            return;
        }

        double chance = 0.0D;

        if (in.func_70644_a(SRPPotions.LINK_E)) {
            // Chance grows with the LINK_E amplifier: amplifier 1 and adapsChance 0.1 give (1 + 1)
            // * 0.1 = 0.2.
            chance = (in.func_70660_b(SRPPotions.LINK_E).func_76458_c() + 1) * SRPConfigSystems.adapsChance;
        }

        // Being inside a colony's range always triggers the report; otherwise the chance roll
        // decides.
        if (ParasiteEventWorld.rangeOfColony(world, in.func_180425_c(), true) != null || world.field_73012_v.nextDouble() < chance) {
            SRPWorldData data = EvolutionPhaseManager.getWorldData(world);
            String commonDamage = getMostCommonDamage(in);
            // Nothing is reported when there is no resisted type or RES_E is active (see
            // getMostCommonDamage).
            if (commonDamage == null)
                return;
            data.addGlobalResistance(commonDamage);
            in.func_146105_b(new TextComponentTranslation("message.calvaro.notifyColony", commonDamage), false);
            // Particle status 4 goes to every client at the player's position and size.
            SRPMain.network.sendToAll(new SRPPacketParticle(in.field_70165_t, in.field_70163_u, in.field_70161_v, in.field_70130_N, in.field_70131_O, (byte) 4));
        }
    }

    /**
     * Gets the damage type with the highest resistance count, which should be the type most damaged by the player
     */
    public String getMostCommonDamage(EntityPlayer player) {
        // RES_E suppresses the answer, matching hasResistance, which also treats RES_E as no
        // resistance.
        if (player.func_70644_a(SRPPotions.RES_E)) {
            return null;
        }
        String mostCommon = null;
        int times = 0;
        for (int i = 0; i < resistanceS.size(); i++) {
            // Strict greater-than means ties go to the earliest entry, and counts of zero or less
            // are never picked, so null comes back for an empty list.
            if (resistanceI.get(i) > times) {
                times = resistanceI.get(i);
                mostCommon = resistanceS.get(i);
            }
        }
        return mostCommon;
    }

    /**
     * Removes all four colony attribute modifiers and resets the colony state when colonies,
     * parasite status or colony effects are off; otherwise recomputes them from the world's colony
     * points on the server.
     */
    public void applyBonus(EntityPlayer player) {
        if (!SRPConfigWorld.coloniesActivated || !this.isParasite() || !ConfigMain.doColonyEffects) {
            player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_188479_b(SRPCAttributes.maxHealthColonyUUID);
            player.func_110148_a(SharedMonsterAttributes.field_188791_g).func_188479_b(SRPCAttributes.armorColonyUUID);
            player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_188479_b(SRPCAttributes.attackDamageColonyUUID);
            player.func_110148_a(SharedMonsterAttributes.field_111266_c).func_188479_b(SRPCAttributes.kdresColonyUUID);
            damageCapMulti = 1;
            lastColonyPoints = 0;
        } else {
            if (!player.field_70170_p.field_72995_K)
                applyColonyBonus(player, EvolutionPhaseManager.getWorldData(player.field_70170_p).totalColonyPoints(0));
        }
    }

    /**
     * Turns colony points into four attribute modifiers and the damage cap factor; each uses
     * points divided by its configured step times its configured value.
     */
    public void applyColonyBonus(EntityPlayer player, int totalColonyPoints) {
        // Zero points leave the existing modifiers and damageCapMulti unchanged.
        if (totalColonyPoints == 0) {
            return;
        }
        // Keeps the largest total seen, so a colony loss does not lower the bonuses until
        // applyBonus resets lastColonyPoints.
        totalColonyPoints = Math.max(lastColonyPoints, totalColonyPoints);
        lastColonyPoints = totalColonyPoints;

        double bonus = totalColonyPoints / SRPConfigWorld.colonyExtraHealthPoint * SRPConfigWorld.colonyExtraHealthValue;
        // Taken before the health modifier changes so that a player at full health is topped up to
        // the new maximum rather than left below it.
        boolean updateHealth = Math.abs(player.func_110138_aP() - player.func_110143_aJ()) < 1e-6F;
        SRPCAttributes.updateModifier(player.func_110148_a(SharedMonsterAttributes.field_111267_a),
                SRPCAttributes.maxHealthColonyUUID, "Colony Health Bonus", bonus + 1.0, true);
        if (updateHealth) {
            player.func_70606_j((float)player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
        }
        bonus = totalColonyPoints / SRPConfigWorld.colonyExtraArmorPoint * SRPConfigWorld.colonyExtraArmorValue;
        SRPCAttributes.updateModifier(player.func_110148_a(SharedMonsterAttributes.field_188791_g),
                SRPCAttributes.armorColonyUUID, "Colony Armor Bonus", bonus + 1.0, true);
        bonus = totalColonyPoints / SRPConfigWorld.colonyExtraDamagePoint * SRPConfigWorld.colonyExtraDamageValue;
        SRPCAttributes.updateModifier(player.func_110148_a(SharedMonsterAttributes.field_111264_e),
                SRPCAttributes.attackDamageColonyUUID, "Colony Damage Bonus", bonus + 1.0, true);

        bonus = totalColonyPoints / SRPConfigWorld.colonyExtraKDResPoint * SRPConfigWorld.colonyExtraKDResValue;
        SRPCAttributes.updateModifier(player.func_110148_a(SharedMonsterAttributes.field_111266_c),
                SRPCAttributes.kdresColonyUUID, "Colony Knockback Resistance Bonus", bonus + 1.0, true);

        // The damage cap factor is 1 plus this bonus, which getDamageCap multiplies into the bloom
        // cap.
        bonus = totalColonyPoints / SRPConfigWorld.colonyDamageCapPoint * SRPConfigWorld.colonyDamageCapValue;
        damageCapMulti = 1 + bonus;
    }

    /**
     * Parallel lists: resistanceS holds the damage type names and resistanceI the hit count at the
     * same index, so every change must add or remove at the same index in both.
     */
    private ArrayList<String> resistanceS = new ArrayList<>();
    private ArrayList<Integer> resistanceI = new ArrayList<>();

    public void copyResistancesFrom(EntityPMalleable in) {
        resistanceS = in.getResistanceS();
        resistanceI = in.getResistanceI();
    }

    /**
     * Increase all resistances by 1
     */
    public void increaseAllResistances() {

        // Counts stop at 99999, the same ceiling addResistance uses.
        for (int i = 0; i < resistanceI.size(); i++) {
            int newCount = resistanceI.get(i) + 1;
            if (newCount > 99999) {
                newCount = 99999;
            }

            resistanceI.set(i, newCount);
        }
    }

    public ArrayList<String> getResistanceS() {
        return resistanceS;
    }

    public ArrayList<Integer> getResistanceI() {
        return resistanceI;
    }

    /**
     * Reduces each resistance amount by an amount, removing resistances as necessary
     *
     * @param in - The amount to reduce resistances by
     */
    public void removeAllResistances(int in) {
        // A damage type cap of zero or less means adaptation is disabled, and the counts are left
        // alone.
        if (DamageTypeCap <= 0) {
            return;
        }

        for (int i = 0; i < resistanceI.size(); i++) {

            int newCount = resistanceI.get(i) - in;
            // Entries that drop to zero or below are removed from both lists and i steps back so
            // the shifted entry is not skipped; counts [3, 1, 5] reduced by 2 become [1, 3].
            if (newCount <= 0) {
                resistanceI.remove(i);
                resistanceS.remove(i);
                i--;
            } else {
                resistanceI.set(i, newCount);
            }
        }
    }

    /**
     * Punishes the player with effects and a sound, lowers the damage type cap by an even amount
     * and drops the oldest resistances.
     */
    public void cutResistances(EntityPlayer player, int in) {
        if (DamageTypeCap <= 0) {
            return;
        }
        player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 40, 100, false, false));
        player.func_184185_a(SRPSounds.TENDRIL, 3.0F, 1.0F);
        if (SRPConfigSystems.rageEnable) {
            player.func_70690_d(new PotionEffect(SRPPotions.RAGE_E, 200, 1, false, false));
        }
        SRPPotions.applyStackPotion(SRPPotions.BLEED_E, player, 100, 0);

        // Odd amounts are rounded up, so 3 lowers the cap by 4 and removes up to 4 entries.
        if (in % 2 != 0) {
            in++;
        }
        DamageTypeCap -= in;
        // Lists of different length are wiped together with the cap, since their indices no longer
        // pair up.
        if (resistanceI.size() != resistanceS.size()) {
            resistanceI = new ArrayList<>();
            resistanceS = new ArrayList<>();
            DamageTypeCap = 0;
            return;
        }
        // When the removal would take every entry, both lists are replaced with empty ones at
        // once.
        int size = resistanceS.size() - in;
        if (size <= 0) {
            resistanceI = new ArrayList<>();
            resistanceS = new ArrayList<>();
            return;
        }
        // Removes from index 0, the oldest learned types, one entry from each list per step; with
        // 5 entries and in 4, one remains.
        while (in > 0) {
            if (resistanceI.isEmpty()) {
                DamageTypeCap = 0;
                return;
            }
            resistanceI.remove(0);
            resistanceS.remove(0);
            in--;
        }
    }

    /**
     * Cuts the player's head off: sets headOff, which turns off adaptation and hiding until tick
     * counts it down, reveals a hidden player and wipes every learned resistance.
     */
    public void cutTendril(EntityPlayer player) {
        World world = player.field_70170_p;
        if (!canAdapt()) {
            return;
        }
        // headOff is set before the hiding check, so hideBarred stays true for the whole regrowth
        // time.
        headOff = ConfigMain.bloom.headRegen;
        if (isHiding()) {
            // Reveal sound and explosion particles only play on the client; the hidden flag is
            // cleared on both sides.
            if (world.field_72995_K) {
                world.func_184133_a(player, player.func_180425_c(), SoundEvents.field_187945_hs, SoundCategory.PLAYERS, 1.5F, 1.0F);
                world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, player.field_70165_t, player.field_70163_u + (double) (player.field_70131_O / 2.0F), player.field_70161_v, 0.0D, 0.0D, 0.0D);
                for (int i = 0; i < 3; i++) {
                    double dx = world.field_73012_v.nextGaussian() * 0.1;
                    double dy = world.field_73012_v.nextGaussian() * 0.1;
                    double dz = world.field_73012_v.nextGaussian() * 0.1;
                    world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, player.field_70165_t + dx, player.field_70163_u + (player.field_70131_O / 2.0F) + dy, player.field_70161_v + dz, 0, 0, 0);
                }
            }
            setIsHiding(false);
        }
        setHideCooldown(20);
        if (player.field_70170_p.field_72995_K) {
            player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.TENDRIL,
                    SoundCategory.PLAYERS, 3.0F, 1.0F);
        } else {
            // Server side applies MobEffects.field_76421_d at amplifier 100 for 40 ticks, optional
            // rage and a bleed stack, then drops a head entity copied to the player's position.
            player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 40, 100, false, false));
            if (SRPConfigSystems.rageEnable) {
                player.func_70690_d(new PotionEffect(SRPPotions.RAGE_E, 200, 1, false, false));
            }
            SRPPotions.applyStackPotion(SRPPotions.BLEED_E, player, 100, 0);
            if (SRPConfigMobs.infadventurerEnabled) {
                EntityInfPlayerHead head = new EntityInfPlayerHead(player.field_70170_p);
                head.func_82149_j(player);
                ParasiteInteractions.setSalvageable(head, false);
                head.func_180482_a(player.field_70170_p.func_175649_E(player.func_180425_c()), null);
                player.field_70170_p.func_72838_d(head);
            }
        }
        // Resistances are cleared on both sides after the effects.
        resistanceS.clear();
        resistanceI.clear();
    }

    /**
     * Sends the status both to the player and to everyone tracking the player; the cast needs a
     * server-side player, so call this only on the server.
     */
    public void particleStatus(EntityPlayer player, byte status) {
        SRPCNetwork.PACKET_HANDLER.sendTo(new ParticleStatusPacket(player, status), (EntityPlayerMP) player);
        SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new ParticleStatusPacket(player, status), player);
    }

    /**
     * Raises the number of damage types the player can resist
     *
     * @param in - The amount of new resistances
     */
    public void increaseDamageCap(int in) {
        DamageTypeCap += in;
    }

    /**
     * Returns chanceLearn raised by the bonus of the first adaptationDimStrong entry
     * ("dimension;bonus") matching the player's dimension; chanceLearn 0.5 with bonus 0.5 gives
     * 0.5 + 0.25 = 0.75.
     */
    private double getChanceLearn(EntityPlayer player) {
        double bonus = 0.0;
        String[] here;
        if (SRPConfig.adaptationDimStrong.length > 0) {
            here = new String[2];
            for (int i = 0; i < SRPConfig.adaptationDimStrong.length; i++) {
                here = SRPConfig.adaptationDimStrong[i].split(";");
                int dim = Integer.parseInt(here[0]);
                double b = Double.parseDouble(here[1]);
                if (dim == player.field_70170_p.field_73011_w.getDimension()) {
                    bonus = b;
                    break;
                }
            }
        }

        return chanceLearn + (chanceLearn * bonus);
    }

    /**
     * Adds a resistance to the damage type
     *
     * @param damage - The damage type to resist, whether its weapon, mob, or other source of damage
     */
    public void addResistance(EntityPlayer player, String damage) {
        // No learning while the fire window from tryAdapt is open or while the new-damage cooldown
        // is running.
        if (onFireA > 0) {
            return;
        }
        if (newDamageCooldown > 0) {
            return;
        }
        boolean flag = true;
        for (int i = 0; i < resistanceS.size(); i++) {
            if (!resistanceS.get(i).equals(damage)) {
                continue;
            }
            // A known type gains one hit up to 99999; the learning particle only shows while the
            // count is still within pointCap, where it still lowers damage.
            int newCount = resistanceI.get(i) + 1;
            if (newCount > 99999) {
                newCount = 99999;
            }
            resistanceI.set(i, newCount);
            flag = false;
            if (newCount <= pointCap) {
                particleStatus(player, (byte) 5);
            }
            break;
        }
        if (flag) {
            // A new type is only added while fewer than DamageTypeCap types are known; when full
            // the call returns before the cooldown is restarted.
            if (resistanceS.size() >= DamageTypeCap)
                return;
            resistanceS.add(damage);
            resistanceI.add(1);
            particleStatus(player, (byte) 5);
        }
        // Any successful learn, new or repeated, restarts the cooldown.
        newDamageCooldown = SRPConfig.adaptationNewDamageCooldon;
    }

    /**
     * Checks if that damage type is resisted and returns the level of resistance
     *
     * @param damage - The damage type to check
     * @return The level of resistance to the damage type
     */
    public int hasResistance(EntityPlayer player, String damage, byte type) {
        // RES_E, a dead player, a blacklisted name or a cap of zero or less all give no resistance
        // and skip learning.
        if (player.func_70644_a(SRPPotions.RES_E) || !player.func_70089_S())
            return 0;
        if (checkList(damage, type)) {
            return 0;
        }
        if (DamageTypeCap <= 0) {
            return 0;
        }
        // Learning is rolled before the lookup, so the very hit that teaches a new type already
        // counts as 1.
        if (player.func_70681_au().nextDouble() < getChanceLearn(player)) {
            addResistance(player, damage);
        }

        int hits;
        for (int i = 0; i < resistanceS.size(); i++) {
            if (resistanceS.get(i).equals(damage)) {
                hits = resistanceI.get(i);
                // hitStatus 1 means the count is within pointCap, 2 means it has passed it; the
                // returned level is capped, so a count of 14 with pointCap 10 returns 10.
                if (hits <= pointCap) {
                    setHitStatus((byte) 1);
                } else {
                    setHitStatus((byte) 2);
                }
                return Math.min(hits, pointCap);
            }
        }
        return 0;
    }

    private boolean checkList(String damage, byte type) {
        // Cases fall through: type 0 is checked against the mob, item and misc blacklists, type 1
        // against item and misc, and type 2 against misc only.
        switch (type) {
            case 0:
                if (ParasiteEventEntity.checkName(damage, SRPConfig.damageTypeBlackListMob, SRPConfig.damageTypeBlackListWhite)) {
                    return true;
                }
            case 1:
                if (ParasiteEventEntity.checkName(damage, SRPConfig.damageTypeBlackListItem, SRPConfig.damageTypeBlackListWhite)) {
                    return true;
                }
            case 2:
                if (ParasiteEventEntity.checkName(damage, SRPConfig.damageTypeBlackListElse, SRPConfig.damageTypeBlackListWhite)) {
                    return true;
                }
            default:
        }
        return false;
    }

    /**
     * Limits a single hit to a share of max health once the bloom damage cap is above 1; here type
     * 1 is item, 2 mob and 3 misc, a different numbering from hasResistance.
     */
    public float applyDamageCap(EntityPlayer player, World world, DamageSource source, float amount, int type) {
        // DamageSource.field_76380_i always passes through unchanged.
        if (source == DamageSource.field_76380_i) {
            return amount;
        }
        if (getDamageCap() > 1) {
            String damageName = source.toString();
            switch (type) {
                case 1:
                    if (ParasiteEventEntity.checkName(damageName, SRPConfig.damageCapBlackListItem, SRPConfig.damageCapBlackListWhite)) {
                        return amount;
                    }
                    break;
                case 2:
                    if (ParasiteEventEntity.checkName(damageName, SRPConfig.damageCapBlackListMob, SRPConfig.damageCapBlackListWhite)) {
                        return amount;
                    }
                    break;
                case 3:
                    if (ParasiteEventEntity.checkName(damageName, SRPConfig.damageCapBlackListElse, SRPConfig.damageCapBlackListWhite)) {
                        return amount;
                    }
                    break;
                default:
            }
            // The limit is max health over the cap plus half the remainder: 20 health and cap 3
            // give 20 / 3 + (20 % 3) * 0.5, about 6.67 + 1 = 7.67.
            float damage = player.func_110138_aP() / getDamageCap() + ((player.func_110138_aP() % getDamageCap()) * 0.5F);
            if (amount >= damage) {
                // Only a source made for this hit is set to bypass armor; the shared static ones
                // (fire, lava, cactus...) stay as they are.
                if (source instanceof EntityDamageSource) source.func_76348_h();
                // Any hit reaching the limit adds rage unless the player already has it.
                if (!player.func_70644_a(SRPPotions.RAGE_E)) {
                    player.func_70690_d(new PotionEffect(SRPPotions.RAGE_E, 200, 1, false, false));
                }
            }
            return Math.min(amount, damage);
        }
        return amount;
    }

    /**
     * Reads the bloom-indexed cap, with the index clamped into the array, times damageCapMulti and
     * truncated; an array [0, 0, 0, 5, 4] at bloom 7 gives 4, and with a factor of 1.5 gives 6.
     */
    public int getDamageCap() {
        if (!ConfigMain.bloom.doDamageCap)
            return 0;
        if (getBloom() < ConfigMain.bloom.damageCapBloom)
            return 0;
        return (int) (damageCapMulti * ConfigMain.bloom.damageCap[MathHelper.func_76125_a(getBloom(), 0, ConfigMain.bloom.damageCap.length - 1)]);
    }

    /**
     * Same clamped bloom lookup as getDamageCap without any factor; 0 when orb stealing is off or
     * bloom is too low.
     */
    public int getXPSteal() {
        if (!ConfigMain.bloom.doOrbSteal)
            return 0;
        if (getBloom() < ConfigMain.bloom.orbBloom)
            return 0;
        return ConfigMain.bloom.xpSteal[MathHelper.func_76125_a(getBloom(), 0, ConfigMain.bloom.xpSteal.length - 1)];
    }

    /**
     * Names the damage source, asks hasResistance for its level and lowers the damage by a share
     * of itself; returns the amount unchanged when adaptation is inactive or the source is one of
     * the two excluded static sources.
     */
    public float tryAdapt(EntityPlayer player, World world, DamageSource source, float amount) {
        // Cleared first so a hit that is not resisted reports 0; hasResistance sets 1 or 2 when it
        // finds a match.
        setHitStatus((byte) 0);
        if (!canAdapt()) {
            return amount;
        }
        // A living attacker gives SENS_E when the one mind setting is on, even if the hit is not
        // resisted.
        if (SRPConfigSystems.useOneMind && source.func_76346_g() instanceof EntityLivingBase) {
            player.func_70690_d(new PotionEffect(SRPPotions.SENS_E, 300, 3, false, false));
        }
        if (source != DamageSource.field_76380_i && source != DamageSource.field_76368_d) {
            // Fire damage may open the onFireA window, during which addResistance learns nothing.
            if ((source == DamageSource.field_76372_a || source == DamageSource.field_76370_b)
                    && player.func_70681_au().nextDouble() < chanceLearnFire) {
                onFireA = SRPConfig.fireTickWindow;
            }
            // The direct entity is checked before the responsible one: players give type 1 keyed
            // by their main hand item, other mobs type 0 keyed by entity id, and anything without
            // an id, or a source with no living entity, gives type 2 keyed by the damage type
            // name.
            byte type = 0;
            String src = "";
            if (source.func_76364_f() instanceof EntityLivingBase) {
                if (source.func_76364_f() instanceof EntityPlayer) {
                    type = 1;
                    src = ((EntityPlayer) source.func_76364_f()).func_184582_a(EntityEquipmentSlot.MAINHAND).func_77973_b().getRegistryName().toString();
                } else {
                    ResourceLocation entityKey = EntityList.func_191301_a(source.func_76364_f());
                    if (entityKey == null) {
                        type = 2;
                        src = source.func_76355_l();
                    } else {
                        src = entityKey.toString();
                    }
                }
            } else if (source.func_76346_g() instanceof EntityLivingBase) {
                if (source.func_76346_g() instanceof EntityPlayer) {
                    type = 1;
                    src = ((EntityPlayer) source.func_76346_g()).func_184582_a(EntityEquipmentSlot.MAINHAND).func_77973_b().getRegistryName().toString();
                } else {
                    ResourceLocation entityKey = EntityList.func_191301_a(source.func_76346_g());
                    if (entityKey == null) {
                        type = 2;
                        src = source.func_76355_l();
                    } else {
                        src = entityKey.toString();
                    }
                }
            } else {
                type = 2;
                src = source.func_76355_l();
            }
            float times = hasResistance(player, src, type);
            // The cut is proportional: 4 hits with pointReduction 0.1 on a 10 damage hit gives a
            // bonus of 0.1 * 4 * 10 = 4.
            float bonus = times * pointReduction * amount;
            if (bonus != 0 && amount != 0) {
                particleStatus(player, (byte) 9);
            }
            if (amount == 0) {
                particleStatus(player, (byte) 9);
            }
            // Per-source limits come from the config list matching the source type, in
            // "name;factor" form.
            String[] resistCap = new String[0];
            switch (type) {
                case 0:
                    resistCap = ConfigMain.maxEntityAdaptation;
                    break;
                case 1:
                    resistCap = ConfigMain.maxWeaponAdaptation;
                    break;
                case 2:
                    resistCap = ConfigMain.maxMiscAdaptation;
                    break;
                default:
            }
            String[] here;
            float max;
            for (String rs : resistCap) {
                here = rs.split(";");
                if (here.length == 2 && src.equals(here[0])) {
                    try {
                        max = Float.parseFloat(here[1]);
                        // A matching entry scales the cut by its factor: the same 10 damage with
                        // bonus 4, adaptationCap 1 and factor 0.5 leaves 10 - 2 = 8; never below
                        // 0.
                        return Math.max(amount - (bonus * adaptationCap * max), 0);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            // Without a matching entry the earlier example leaves 10 - 4 = 6.
            return Math.max(amount - (bonus * adaptationCap), 0);
        }
        return amount;
    }

    private byte hitStatus = 0; // 0 - nothing; 1 - resisted within the point cap; 2 - resisted past the point cap;
    /**
     * Share of the damage removed per resisted hit; reloaded from config by updateMallFields.
     */
    public float pointReduction = 0.1F;
    /**
     * Highest hit count that still lowers damage; counts above it are returned as this value.
     */
    public int pointCap = 10;
    /**
     * Maximum number of distinct resisted types; zero or less turns resistance and learning off.
     */
    public int DamageTypeCap = 5;
    /**
     * Base chance per hit of learning the source, before the dimension bonus.
     */
    public double chanceLearn = 0.5D;
    /**
     * Chance per fire hit to open the onFireA window.
     */
    public double chanceLearnFire = 0.D;
    /**
     * Ticks left during which no resistance is learned; set from fireTickWindow.
     */
    public int onFireA = 0;
    public int onProj = 0;
    /**
     * Ticks left before another resistance may be learned.
     */
    public int newDamageCooldown = 0;
    public float adaptationCap = 1.0F;
    /**
     * Ticks left before the head has grown back; while above zero canAdapt is false and hiding is
     * barred.
     */
    public int headOff;
    /**
     * Counter that tick caps at 15 and lowers by one each tick; getSlicerStrength reads it.
     */
    public int slicerHit = 0;

    /**
     * Resets the adaptation numbers to the primitive config values, then picks a row of
     * adaptationStats ("bloom;pointCap;reduction;chance;fireChance;typeCap") and trims the
     * resistances to the new limits.
     */
    public void updateMallFields() {
        int oldCap = pointCap;
        pointCap = SRPConfig.primitivePointCap;
        pointReduction = SRPConfig.primitivePointRed;
        chanceLearn = SRPConfig.primitiveChanceLe;
        chanceLearnFire = SRPConfig.primitiveChanceLeFire;
        DamageTypeCap = SRPConfig.primitivePointDamCap;
        String[] last = null;
        for (int i = 0; i < ConfigMain.bloom.adaptationStats.length; i++) {
            String[] here = ConfigMain.bloom.adaptationStats[i].split(";");
            // Rows without exactly six fields are skipped; a row whose number fails to parse
            // resets to the primitive values and ends the search.
            if (here.length == 6) {
                try {
                    int req = Integer.parseInt(here[0]);
                    // An exact bloom match wins; a row above the bloom is remembered, and a row
                    // below it is used when it is the final row, or otherwise the last remembered
                    // row above is used.
                    if (this.getBloom() == req) {
                        pointCap = Integer.parseInt(here[1]);
                        pointReduction = Float.parseFloat(here[2]);
                        chanceLearn = Double.parseDouble(here[3]);
                        chanceLearnFire = Double.parseDouble(here[4]);
                        DamageTypeCap = Integer.parseInt(here[5]);
                        break;
                    } else if (this.getBloom() < req) {
                        last = here;
                    } else if (i == ConfigMain.bloom.adaptationStats.length - 1) {
                        pointCap = Integer.parseInt(here[1]);
                        pointReduction = Float.parseFloat(here[2]);
                        chanceLearn = Double.parseDouble(here[3]);
                        chanceLearnFire = Double.parseDouble(here[4]);
                        DamageTypeCap = Integer.parseInt(here[5]);
                        break;
                    } else if (last != null) {
                        pointCap = Integer.parseInt(last[1]);
                        pointReduction = Float.parseFloat(last[2]);
                        chanceLearn = Double.parseDouble(last[3]);
                        chanceLearnFire = Double.parseDouble(last[4]);
                        DamageTypeCap = Integer.parseInt(last[5]);
                        break;
                    }
                } catch (NumberFormatException ignored) {
                    pointCap = SRPConfig.primitivePointCap;
                    pointReduction = SRPConfig.primitivePointRed;
                    chanceLearn = SRPConfig.primitiveChanceLe;
                    chanceLearnFire = SRPConfig.primitiveChanceLeFire;
                    DamageTypeCap = SRPConfig.primitivePointDamCap;
                    break;
                }
            }
        }
        // Types beyond the new DamageTypeCap are cut from the end of both lists, so the oldest
        // ones are kept.
        if (resistanceI.size() > DamageTypeCap) {
            resistanceI.subList(DamageTypeCap, resistanceI.size()).clear();
            resistanceS.subList(DamageTypeCap, resistanceS.size()).clear();
        }
        // When pointCap drops, counts are lowered to it: a cap falling from 10 to 5 turns 8 into
        // 5.
        if (oldCap > pointCap) {
            resistanceI.replaceAll(b -> Math.min(pointCap, b));
        }
    }

    @Nonnull
    private final IInventory parasiteInv = new InventoryBasic("parasiteInv", true, 2);
    /**
     * onDeath calls selfExplode only while this is 0.
     */
    private byte rng = 0;
    @Nonnull
    private GameType lastGameType = GameType.SURVIVAL;
    private int biomass;
    private int kills;
    private int maxBiomass = BASE_MAX_BIOMASS;
    private int bloom;
    private boolean isParasite;
    private boolean isHiding;
    private int hideCooldown;

    public boolean isWitness() {
        return witness;
    }

    public void setWitness(boolean witness) {
        this.witness = witness;
    }

    private boolean witness = false;

    public boolean hasReceivedSpam() {
        return receivedSpam;
    }

    public void setReceivedSpam(boolean receivedSpam) {
        this.receivedSpam = receivedSpam;
    }

    private boolean receivedSpam = false;
    /**
     * Ticks left during which updateBloom does nothing; lowered by tick.
     */
    private int constancyTicks;

    private int healDelay;

    public int getConstancyTicks() { return constancyTicks; }

    /**
     * Max biomass is 20 times 2 to the bloom: bloom 3 gives 20 * 8 = 160.
     */
    public static int getMaxBiomassForBloom(int bloom) {
        return BASE_MAX_BIOMASS * (int)(Math.pow(MAX_BIOMASS_SCALAR, bloom));
    }

    public int getHealDelay() {
        return healDelay;
    }

    public void setHealDelay(int healDelay) {
        this.healDelay = healDelay;
    }

    private int jawOpenAnimTime = 0;
    /**
     * While set, getJawOpenAnimTime reports 20 whatever the timer holds.
     */
    public EntityLatch latch = null;
    public EntityScaryOrb orb = null;
    public EntityFlam succor = null;

    public boolean hasActiveOrb() {
        return succor != null || orb != null;
    }

    public boolean hasStunningOrb() {
        // The orb is cast to IModifiedOrb, so any orb stored here must implement it.
        return orb != null && ((IModifiedOrb)orb).calvaro$isFollowing();
    }

    /**
     * Removes both orb kinds from the world and drops the references.
     */
    public void despawnOrb(World world) {
        if (succor != null) {
            ParasiteInteractions.removeEntitySafely(world, succor);
            succor = null;
        }
        if (orb != null) {
            ParasiteInteractions.removeEntitySafely(world, orb);
            orb = null;
        }
    }

    /** Drops references to orbs that are dead, not added to the world, or in a different world
     */
    public void checkOrb(World world) {
        if (orb != null && (!orb.func_70089_S() || !orb.isAddedToWorld() || orb.field_70170_p != world))
            orb = null;
        if (succor != null && (!succor.func_70089_S() || !succor.isAddedToWorld() || succor.field_70170_p != world))
            succor = null;
    }

    /**
     * Serialized form of the stored parasite; storedParasite is only a cached entity built from
     * it.
     */
    public NBTTagCompound storedNBT = null;
    public EntityParasiteBase storedParasite = null;

    public static final String INFLICTOR = "inflictor";

    public NBTTagCompound getStoredNBT() {
        return storedNBT;
    }

    /**
     * Clears the cached entity so the next getStoredParasite call rebuilds it from the new tag.
     */
    public void setStoredNBT(NBTTagCompound storedNBT) {
        this.storedNBT = storedNBT;
        this.storedParasite = null;
    }

    /**
     * Builds the cached entity from storedNBT once; a tag that does not make a parasite leaves the
     * cache null, and the build is tried again on every call.
     */
    private void updateStoredExtras(World world) {
        if (storedParasite == null) {
            Entity ent = EntityList.func_75615_a(storedNBT, world);
            if (!(ent instanceof EntityParasiteBase))
                return;
            storedParasite = (EntityParasiteBase)ent;
        }
    }

    @Nullable
    public EntityParasiteBase getStoredParasite(World world) {
        if (storedNBT == null)
            return null;
        updateStoredExtras(world);
        return storedParasite;
    }

    @Nullable
    public BioCost getStoredBioCost() {
        if (storedNBT == null)
            return null;
        // Looks up the biomass cost by the "id" string stored in the tag.
        return BiomassManager.get(storedNBT.func_74779_i("id"));
    }

    public void setStoredParasite(EntityParasiteBase parasite) {
        // Stores the parasite as NBT and drops the cache, so later reads build a fresh entity
        // rather than reusing the live one.
        storedNBT = parasite.serializeNBT();
        storedNBT.func_82580_o("dendritus"); // remove extra data not meant for the stored copy
        storedParasite = null;
    }

    public int getJawOpenAnimTime() {
        return latch != null ? 20 : jawOpenAnimTime;
    }

    public void setJawOpenAnimTime(int jawOpenAnimTime) {
        this.jawOpenAnimTime = jawOpenAnimTime;
    }

    /**
     * Called once per tick to count every timer down to zero; a client with headOff at exactly 1
     * plays the regrowth sound before it reaches 0.
     */
    public void tick(EntityPlayer player) {
        if (hideCooldown > 0) {
            --hideCooldown;
        }
        if (jawOpenAnimTime > 0) {
            jawOpenAnimTime -= 1;
        }
        if (constancyTicks > 0) {
            -- constancyTicks;
        }
        if (healDelay > 0) {
            -- healDelay;
        }
        if (onFireA > 0) {
            -- onFireA;
        }
        if (onProj > 0) {
            -- onProj;
        }
        // Values above 15 drop straight to 15, then fall by one per tick.
        if (slicerHit > 15) {
            slicerHit = 15;
        } else if (slicerHit > 0) {
            slicerHit -= 1;
        } else { // should be 0
            slicerHit = 0;
        }
        if (player.field_70170_p.field_72995_K && headOff == 1) {
            player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.MUDO_CLOUD,
                    SoundCategory.PLAYERS, 2.0F, 1.0F);
        }
        if (headOff > 0) {
            --headOff;
        }
        if (urgency > 0)
            --urgency;
        if (newDamageCooldown > 0)
            --newDamageCooldown;
    }
    public int getHideCooldown() {
        return hideCooldown;
    }
    public void setHideCooldown(int hideCooldown) {
        this.hideCooldown = hideCooldown;
    }
    public boolean hideBarred() {
        // Hiding is blocked by the hide cooldown and also while the head regrows.
        return hideCooldown > 0 || headOff > 0;
    }
    public void setConstancyTicks(int constancy) { constancyTicks = constancy; }
    public int getBiomass() {
        return biomass;
    }
    public void setBiomass(int biomass) {
        this.biomass = biomass;
    }
    public void setBiomassClamped(int biomass) {
        // Clamps into 0 to maxBiomass; setBiomass does not clamp.
        this.biomass = MathHelper.func_76125_a(biomass, MIN_BIOMASS, maxBiomass);
    }
    /**
     * @param add Amount to add. Will remove if negative.
     * @return true if successful or added 0, false if failed
     */
    public boolean addBiomass(int add) {
        // Negative amounts are spent instead; an add fails only if already at the maximum,
        // otherwise it clamps, so with max 40 and 35 held, adding 10 gives 40 and true.
        if (add < 0) {
            return spendBiomass(-add);
        } else if (add == 0) {
            return true;
        } else {
            if (hasMaxBiomass()) {
                return false;
            }
            this.biomass = MathHelper.func_76125_a(this.biomass + add, MIN_BIOMASS, this.maxBiomass);
            return true;
        }
    }
    /**
     * @param spent Amount to spend. Will give if negative.
     * @return true if successful or spent 0, false if failed
     */
    public boolean spendBiomass(int spent) {
        if (spent < 0) {
            return addBiomass(-spent);
        } else if (spent == 0) {
            return true;
        } else {
            // Spending never goes partial: holding 5 and spending 8 fails and leaves 5.
            if (biomass < spent) {
                return false;
            }
            this.biomass = MathHelper.func_76125_a(this.biomass - spent, MIN_BIOMASS, this.maxBiomass);
            return true;
        }
    }
    public int getMaxBiomass() {
        return maxBiomass;
    }
    public void setMaxBiomass(int maxBiomass) {
        this.maxBiomass = maxBiomass;
    }
    public int getBloom() {
        return bloom;
    }
    public void setBloom(int bloom) {
        this.bloom = bloom;
    }
    /**
     * Raises bloom to what both kills and, when required, the evolution phase allow, then reloads
     * the adaptation numbers; bloom never drops here unless evolution is off.
     */
    public void updateBloom(World world, EntityPlayer player) {
        if (constancyTicks > 0)
            return;
        if (!SRPConfigSystems.useEvolution) {
            // With evolution off the bloom is forced to the configured value, which can lower it.
            bloom = ConfigMain.bloom.noEvoBloom;
            updateMallFields();
            return;
        }
        int ephase = EvolutionPhaseManager.getEvolutionPhase(world, player, player.func_180425_c());
        int evoBloom = ParasiteInteractions.getBloomForKills(getKills());
        if (ConfigMain.bloom.requirePhase) {
            String evoBloomString = Integer.toString(ephase);
            try {
                // phaseBloom entries map a phase to a bloom ("phase;bloom"); a phase without an
                // entry is used as the bloom directly.
                for (String phase : ConfigMain.bloom.phaseBloom) {
                    String[] settings = phase.split(";");
                    if (settings[0].equals(evoBloomString)) {
                        ephase = Integer.parseInt(settings[1]);
                        break;
                    }
                }
            } catch (NumberFormatException ignored) {}
            // The lower limit wins: kills worth bloom 4 in a phase mapped to 2 give 2.
            evoBloom = Math.min(ephase, evoBloom);
        }
        if (evoBloom > bloom) {
            bloom = evoBloom;
        }
        updateMallFields();
    }

    /**
     * Reads bloomDeathEP ("bloom;value"): an exact bloom match returns its value, otherwise the
     * value of the highest listed bloom below the current one, so "1;5" and "3;20" give 20 at
     * bloom 4 and 5 at bloom 2.
     */
    public int getDeathEP() {
        int hBloom = 0;
        int highestBelow = 0;
        if (bloom <= 0) {
            return 0;
        }
        try {
            for (String phase : ConfigMain.bloom.bloomDeathEP) {
                String[] settings = phase.split(";");
                int bl = Integer.parseInt(settings[0]);
                int value = Integer.parseInt(settings[1]);
                if (bloom == bl)
                    return value;
                // hBloom starts at 0, so an entry for bloom 0 is never used as a fallback.
                if (bl > hBloom && bl < bloom) {
                    highestBelow = value;
                    hBloom = bl;
                }
            }
            // A parse failure returns the best value found before it.
            return highestBelow;
        } catch (NumberFormatException ignored) {}
        return highestBelow;
    }

    /**
     * Bloom changes do not update maxBiomass themselves; this must be called after them to
     * recompute it and cut excess biomass.
     */
    public void updateMaxBiomass() {
        maxBiomass = getMaxBiomassForBloom(bloom);
        // remove excess biomass
        if (biomass > maxBiomass)
            biomass = maxBiomass;
    }
    public boolean isParasite() {
        return isParasite;
    }
    public void setIsParasite(boolean parasite) {
        isParasite = parasite;
    }
    public boolean isHiding() {
        return isHiding;
    }
    public void setIsHiding(boolean hiding) {
        isHiding = hiding;
    }
    public int climbTicks = 0;

    @SuppressWarnings("WeakerAccess")
    public void inflictCOTH(EntityPlayer player, EntityLivingBase living, boolean always) {
        inflictCOTH(player, living, always, false);
    }

    /**
     * Attempts to Infect a living entity with Call of the Hivemind, subjected to chance and all that jazz
     * @param player The infector
     * @param living The entity to infect
     * @param always Whether or not to always perform infection
     * @param ignoreCamo Whether or not Epeleptic Camouflage should be ignored
     */
    public void inflictCOTH(EntityPlayer player, EntityLivingBase living, boolean always, boolean ignoreCamo) {
        // Parasites, the infector itself, the client side and targets already infected are all
        // skipped.
        if (ParasiteInteractions.isParasite(living))
            return;
        if (player == living || player.field_70170_p.field_72995_K)
            return;
        if (living.func_70644_a(SRPPotions.COTH_E))
            return;
        if (!always) {
            // Chance grows with bloom: 0.1 plus bloom 3 times 0.05 gives 0.25; a chance of zero or
            // less never infects.
            double chance = SRPConfigSystems.cothInfected + bloom * ConfigMain.bloom.cothChance;
            if (chance <= 0)
                return;
            if (player.func_70681_au().nextDouble() > chance)
                return;
        }
        // EPEL_E lets the target resist: it is infected only when the roll is at least
        // epelChanceCOTH, so 0.7 infects 30% of the time.
        if (!ignoreCamo && living.func_70644_a(SRPPotions.EPEL_E)) {
            if (player.func_70681_au().nextDouble() >= SRPConfigSystems.epelChanceCOTH) {
                living.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 3600, 0, false, false));
                // Players get the effect but no inflictor UUID and no tracking packet.
                if (living instanceof EntityPlayer)
                    return;
                // The infector's UUID is stored under INFLICTOR in the entity's data and sent to
                // clients tracking it.
                living.getEntityData().func_186854_a(INFLICTOR, player.getPersistentID());
                SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new InfectionTrackPacket(living), living);
            }
        } else {
            living.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 3600, 0, false, false));
            if (living instanceof EntityPlayer)
                return;
            living.getEntityData().func_186854_a(INFLICTOR, player.getPersistentID());
            SRPCNetwork.PACKET_HANDLER.sendToAllTracking(new InfectionTrackPacket(living), living);
        }
    }

    /**
     * On death the server may drop an infected head with the configured chance, the client shows
     * gore clouds, and both sides explode when rng is 0.
     */
    public void onDeath(EntityPlayer player, World world) {
        if (!world.field_72995_K) {
            if (SRPConfigMobs.infadventurerEnabled
                    && player.func_70681_au().nextDouble() <= SRPAttributes.INFADVENTURER_HEADCHANCE) {
                EntityInfPlayerHead head = new EntityInfPlayerHead(world);
                head.func_82149_j(player);
                ParasiteInteractions.setSalvageable(head, false);
                ParasiteInteractions.setFactorySpawned(head, true);
                ParasiteInteractions.setManager(head, player);
                head.func_180482_a(world.func_175649_E(player.func_180425_c()), null);
                world.func_72838_d(head);
            }
        } else {
            for (int i = 0; i < 20; i++) {
                (new EntitySurrogate(player)).spawnParticles(SRPEnumParticle.GCLOUD, 127, 0, 0);
            }
        }

        if (rng == 0) {
            selfExplode(player, world);
        }
    }

    public void selfExplode(EntityPlayer player, World world) {
        // The client only plays gore effects; the server spawns the gore mob, gore blocks and
        // projectiles, the sound and a toxic cloud.
        if (world.field_72995_K) {

            spawnEffectsGore(player);

        } else {
            ParasiteEventEntity.spawnM(new EntitySurrogate(player), new String[] { ConfigMain.bloom.goreMob },
                    0, false, player.func_70005_c_());
            spawnGore(player, world);
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SRPSounds.MOBEXPLOTION,
                    SoundCategory.PLAYERS, 1.0F, 1.0F);
            EntityToxicCloud toxicCloud = new EntityToxicCloud(world);
            toxicCloud.func_82149_j(player);
            toxicCloud.setRadius(player.field_70130_N, player.field_70131_O);
            toxicCloud.setWaitTime(10);
            // Halving the duration and setting the radius change to minus radius over duration
            // makes the cloud shrink to nothing as it ends.
            toxicCloud.setDuration(toxicCloud.getDuration() / 2);
            toxicCloud.setRadiusPerTick(-toxicCloud.getRadius() / toxicCloud.getDuration());
            toxicCloud.addEffect(new PotionEffect(MobEffects.field_76436_u, 300, 0));
            toxicCloud.addEffect(new PotionEffect(SRPPotions.COTH_E, 3600, 0, false, false));
            world.func_72838_d(toxicCloud);
        }
    }

    @SideOnly(Side.CLIENT)
    public void spawnEffectsGore(EntityPlayer player) {
        (new EntitySurrogate(player)).spawnEffectsGore();
    }

    /**
     * Bloom 1 or less gives the SIM variant, 2 PRI, 3 ADA and 4 or more PURE; getGoreBig follows
     * the same steps.
     */
    public BlockGore.EnumType getGoreFlat() {

        if (bloom <= 1) {
            return BlockGore.EnumType.SIM_FLAT;

        } else {

            switch (bloom) {
                case 2:
                    return BlockGore.EnumType.PRI_FLAT;

                case 3:
                    return BlockGore.EnumType.ADA_FLAT;

                default:
                    return BlockGore.EnumType.PURE_FLAT;

            }
        }

    }

    public BlockGore.EnumType getGoreBig() {

        if (bloom <= 1) {
            return BlockGore.EnumType.SIM_BIG;

        } else {

            switch (bloom) {
                case 2:
                    return BlockGore.EnumType.PRI_BIG;

                case 3:
                    return BlockGore.EnumType.ADA_BIG;

                default:
                    return BlockGore.EnumType.PURE_BIG;

            }
        }

    }

    /**
     * Scatters flat gore, places one big gore block with a remain, and throws three gore
     * projectiles; only the big gore and remain ignore SRPConfig.paraGore.
     */
    public void spawnGore(EntityPlayer player, World world) {
        int j = 2;
            double groundY = MathHelper.func_76128_c(player.field_70163_u + 0.1D);
            double playerX = player.field_70165_t;
            double playerZ = player.field_70161_v;

            // Covers a 5 by 5 area around the player at the block level of feet height plus 0.1.
            for (int offsetX = -2; offsetX <= 2; ++offsetX) {
                for (int offsetZ = -2; offsetZ <= 2 && SRPConfig.paraGore; ++offsetZ) {
                    double blockX = playerX + (double) offsetX;
                    double blockZ = playerZ + (double) offsetZ;
                    BlockPos blockpos = new BlockPos(blockX, groundY, blockZ);
                    Block block = world.func_180495_p(blockpos).func_177230_c();
                    Block blockDown = world.func_180495_p(blockpos.func_177977_b()).func_177230_c();

                    // A cell gets flat gore with a 1 in 6 chance only when it is air over a solid
                    // block that is not an infested stain.
                    if (block == Blocks.field_150350_a
                            && blockDown != Blocks.field_150350_a
                            && world.func_180495_p(blockpos.func_177977_b()).func_185913_b()) {

                        if (blockDown != SRPBlocks.InfestedStain) {


                            if (world.field_73012_v.nextInt(6) == 0) {
                                world.func_175656_a(blockpos, SRPBlocks.Gore.func_176223_P().func_177226_a(BlockGore.VARIANT, getGoreFlat()));
                            }
                        }
                    }
                }
            }
            // Big gore needs a solid block below the feet and air or a plant at the feet, and it
            // replaces what was there.
            if (world.func_180495_p(player.func_180425_c().func_177977_b()).func_185913_b()) {
                if (world.func_180495_p(player.func_180425_c()).func_177230_c() instanceof BlockBush
                        || world.func_180495_p(player.func_180425_c()).func_177230_c() == Blocks.field_150350_a) {
                    world.func_175656_a(player.func_180425_c(), SRPBlocks.Gore.func_176223_P().func_177226_a(BlockGore.VARIANT, getGoreBig()));

                    // Generate the small remain
                    EntityRemain remain = new EntityRemain(world);
                    remain.func_70012_b(player.func_180425_c().func_177958_n() + 0.5D, player.func_180425_c().func_177956_o(),
                            player.func_180425_c().func_177952_p() + 0.5D, 0.0F, 0.0F);
                    remain.setParasite ("srparasites:sim_adventurer");
                    remain.setSkin((byte) 0);
                    // The remain's goal is 20 times the configured value, which reads as seconds
                    // in ticks.
                    remain.setGoal(20 * SRPConfig.infectedRemainValue);
                    world.func_72838_d(remain);
                }
            }

            for (int i = 0; i < 3 && SRPConfig.paraGore; ++i) {
                // Each projectile starts from a random point in the cube one block past the
                // player's position, and its direction points from the player to that point.
                double rx = (float) player.field_70165_t + world.field_73012_v.nextFloat();
                double ry = (float) player.field_70163_u + world.field_73012_v.nextFloat();
                double rz = (float) player.field_70161_v + world.field_73012_v.nextFloat();
                double dirX = rx - player.field_70165_t;
                double dirY = ry - player.field_70163_u;
                double dirZ = rz - player.field_70161_v;
                double dist = MathHelper.func_76133_a(dirX * dirX + dirY * dirY + dirZ * dirZ);
                dirX = dirX / dist;
                dirY = dirY / dist;
                dirZ = dirZ / dist;
                // Closer points throw harder: at distance 1 the strength is 0.5 / (0.25 + 0.1),
                // about 1.43, then times a random factor from 0.3 to 1.3, with the vertical part
                // doubled.
                double strength = 0.5D / (dist / 4 + 0.1D);
                strength = strength * (world.field_73012_v.nextFloat() * world.field_73012_v.nextFloat() + 0.3F);
                dirX = dirX * strength;
                dirY = dirY * strength * 2;
                dirZ = dirZ * strength;

                EntityGore bomb = new EntityGore(world);
                // Projectile type follows bloom, kept between 1 and 4.
                bomb.setType((byte)MathHelper.func_76125_a(this.getBloom(), 1, 4));

                bomb.func_82149_j(player);
                bomb.setMotion(dirX, dirY, dirZ, 0.1D, 0.5D);
                world.func_72838_d(bomb);
            }
    }

    public void sacrificeBloom(int i) {
        // No lower bound is applied, so bloom can go below zero here.
        this.bloom -= i;
    }

    public boolean hasMaxBiomass() {
        return biomass >= maxBiomass;
    }

    public boolean hasStored() {
        return storedNBT != null;
    }

    /**
     * @param add amount to add. Subtracts if negative.
     * @return true if successful
     */
    public boolean addKills(int add) {
        // Kills are capped at phaseTenTotalPoints; adding fails only when already at the cap,
        // while a partial add up to the cap succeeds.
        if (add < 0) {
            return subtractKills(-add);
        } else if (kills >= SRPConfigSystems.phaseTenTotalPoints) {
            kills = SRPConfigSystems.phaseTenTotalPoints;
            return false;
        } else {
            kills = Math.min(SRPConfigSystems.phaseTenTotalPoints, kills + add);
            return true;
        }
    }

    /**
     * @param sub amount to subtract. Adds if negative.
     * @return true if successful
     */
    public boolean subtractKills(int sub) {
        if (sub < 0) {
            return addKills(-sub);
        }
        // Never goes below zero and always reports success.
        kills = Math.max(0, kills - sub);
        return true;
    }

    public int getKills() {
        return kills;
    }

    public void setKills(int set) {
        kills = set;
    }

    @Nonnull
    public GameType getLastGameType() {
        return lastGameType;
    }

    public void setLastGameType(@Nonnull GameType lastGameType) {
        this.lastGameType = lastGameType;
    }

    @Nonnull
    public ItemStack getBooster() {
        return parasiteInv.func_70301_a(0);
    }
    public void setBooster(@Nonnull ItemStack booster) {
        // Only point boosters are stored here; an empty stack clears the slot.
        if (!booster.func_190926_b() && !(booster.func_77973_b() instanceof ItemPointBooster))
            return;
        parasiteInv.func_70299_a(0, booster);
    }
    //for the removed chestplate
    @Nonnull
    public ItemStack getRemovedChestplate() {return parasiteInv.func_70301_a(1);}
    //for the removed chestplate
    public void setRemovedChestplate(@Nonnull ItemStack booster) { parasiteInv.func_70299_a(1, booster);}

    @Nonnull
    public IInventory getParasiteInv() {
        return parasiteInv;
    }
    /**
     * Bloom 1 or less gives fear amplifier 0, bloom 2 to 5 gives 2, and bloom 6 or more gives
     * bloom minus 3, so 6 gives 3.
     */
    public void fearPlayer(EntityPlayer player) {
        if (ParasiteInteractions.isParasite(player))
            return;
        int amp = 0;
        if (bloom > 1) {
            if (bloom < 6) {
                amp = 2;
            } else {
                amp = bloom - 3;
            }
        }
        PotionEffect fear = player.func_70660_b(SRPPotions.FEAR_E);
        // Fear is reapplied only when missing or weaker, so a stronger fear is never replaced.
        if (fear == null) {
            player.func_70690_d(new PotionEffect(SRPPotions.FEAR_E, 300, amp, false, false));
        } else if (fear.func_76458_c() < amp) {
            player.func_70690_d(new PotionEffect(SRPPotions.FEAR_E, 300, amp, false, false));
        }
    }

    public byte getRng() {
        return rng;
    }
    public void setRng(byte rng) {
        this.rng = rng;
    }

    public void fearSelf(EntityPlayer player, ItemStack stack) {
        MetaItem item = new MetaItem(stack);
        // Only items with an entry in the fear recipe map cause fear, at the amplifier that entry
        // gives.
        if (!FactoryTradeRecipes.fear.containsKey(item))
            return;
        Integer out = FactoryTradeRecipes.fear.get(item);
        player.func_70690_d(new PotionEffect(SRPPotions.FEAR_E, SRPCPotions.FEAR_DURATION, out, false, false));
    }

    public byte getHitStatus() {
        return hitStatus;
    }

    public void setHitStatus(byte statusIn) {
        this.hitStatus = statusIn;
    }

    /**
     * Writes two parallel tag lists of one-entry compounds, each keyed "resistance" plus its
     * index, so readResNBT can rebuild both lists in order.
     */
    public NBTTagCompound writeResNBT(NBTTagCompound nbt) {
        NBTTagList allResS = new NBTTagList();
        NBTTagList allResI = new NBTTagList();
        for (int i = 0; i < resistanceS.size(); i++) {
            String res = resistanceS.get(i);
            NBTTagCompound resT = new NBTTagCompound();
            resT.func_74778_a("resistance" + i, res);
            allResS.func_74742_a(resT);
            int resi = resistanceI.get(i);
            NBTTagCompound resU = new NBTTagCompound();
            resU.func_74768_a("resistance" + i, resi);
            allResI.func_74742_a(resU);
        }
        nbt.func_74782_a("sprresistances", allResS);
        nbt.func_74782_a("sprresistancei", allResI);
        return nbt;
    }

    public void readResNBT(NBTTagCompound tag) {
        // A tag without the name list leaves the current resistances unchanged.
        if (tag.func_74764_b("sprresistances")) {
            resistanceS.clear();
            resistanceI.clear();
            NBTTagList allResS = tag.func_150295_c("sprresistances", 10);
            NBTTagList allResI = tag.func_150295_c("sprresistancei", 10);
            // Lists of different length are rejected, leaving both resistance lists empty since
            // they were already cleared.
            if (allResS.func_74745_c() != allResI.func_74745_c()) {
                return;
            } else {
                for (int i = 0; i < allResS.func_74745_c(); i++) {
                    NBTTagCompound resT = allResS.func_150305_b(i);
                    String res = resT.func_74779_i("resistance" + i);
                    resistanceS.add(i, res);
                    NBTTagCompound resU = allResI.func_150305_b(i);
                    int resi = resU.func_74762_e("resistance" + i);
                    resistanceI.add(i, resi);
                }
            }
        }
    }

    public boolean canAdapt() {
        // Adaptation needs the config switch, enough bloom and a head that is not regrowing.
        return ConfigMain.bloom.adaptation && this.getBloom() >= ConfigMain.bloom.adaptBloom && (this.headOff < 1);
    }

    /**
     * Applies the bloom's small extra damage straight to the target's health, skipping the normal
     * damage path; returns false when nothing applies and true once damage was dealt or fully
     * blocked.
     */
    public boolean attackEntityAsMobMinimum(EntityPlayer player, EntityLivingBase target) {
        if (ParasiteInteractions.isParasite(target))
            return false;
        if (!target.func_70089_S())
            return false;
        float mini = getMiniDamage();
        if (mini == 0.0F)
            return false;
        float prevHealth = target.func_110143_aJ();

        if (target instanceof EntityPlayer) {
            EntityPlayer entityplayer = (EntityPlayer) target;

            // Players in creative mode take nothing; other players also gain the bloom exhaustion.
            if (entityplayer.field_71075_bZ.field_75098_d) {
                return false;
            }
            entityplayer.func_71020_j(getExhaustion());
        }
        DamageSource damageSource = DamageSource.func_76365_a(player);
        float damage = 0.0F;
        // VIRA_E adds extra damage on top of the base: mini 2 with amplifier 1 gives 2 * 2 + 2 =
        // 6.
        if (target.func_70644_a(SRPPotions.VIRA_E))
            damage = mini * (target.func_70660_b(SRPPotions.VIRA_E).func_76458_c() + 1);
        damage += mini;
        damage = EnhancedMobHandler.blockMiniDamage(player, target, damage);
        if (damage <= 0) {
            return true;
        }
        try {
            // Health is set directly, so the combat tracker entry is recorded by hand; any
            // exception there is ignored so the damage still lands.
            if (target.func_110142_aN() != null && damageSource != null) {
                target.func_110142_aN().func_94547_a(damageSource, prevHealth, damage);
            }
        } catch (Exception ignored) {}
        // Absorption splits the damage in half: 6 damage takes 3 from health and 3 from
        // absorption.
        if (target.func_110139_bj() > 0.0F) {
            target.func_70606_j(prevHealth - damage / 2);
            target.func_110149_m(target.func_110139_bj() - damage / 2);
        } else {
            target.func_70606_j(prevHealth - damage);
        }

        player.field_70170_p.func_72960_a(target, (byte) 2);

        // A killed target holding Items.field_190929_cY in either hand uses it up and survives
        // with 1 health and new effects; otherwise it dies with the player as the source.
        if (target.func_110143_aJ() <= 0.0F) {
            ItemStack itemstack = null;

            for (EnumHand enumhand : EnumHand.values()) {
                ItemStack itemstack3 = target.func_184586_b(enumhand);

                if (itemstack3.func_77973_b() == Items.field_190929_cY) {
                    itemstack = itemstack3.func_77946_l();
                    itemstack3.func_190918_g(1);

                    break;
                }
            }

            if (itemstack != null) {
                if (target instanceof EntityPlayerMP) {
                    EntityPlayerMP entityplayermp = (EntityPlayerMP) target;
                    entityplayermp.func_71029_a(StatList.func_188057_b(Items.field_190929_cY));
                    CriteriaTriggers.field_193130_A.func_193187_a(entityplayermp, itemstack);
                }
                target.func_70606_j(1.0F);
                target.func_70674_bp();
                target.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 900, 1));
                target.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 100, 1));
                target.field_70170_p.func_72960_a(target, (byte) 35);
                return true;
            } else {
                target.func_70645_a(damageSource);
                return true;
            }
        }
        return true;
    }

    public float getSlicerStrength() {
        // Below 5 the strength is full; above that it falls by a tenth per point, so 10 gives 0.5
        // and 15 gives 0.
        if (slicerHit < 5)
            return 1.0F;
        return 1.0F - ((slicerHit - 5F) / 10F);
    }
    public float getMiniDamage() {
        if (!ConfigMain.bloom.dealMiniDamage)
            return  0.0F;
        if (getBloom() < ConfigMain.bloom.miniDamageBloom)
            return 0.0F;
        // Same clamped bloom lookup, scaled by the slicer strength; getExhaustion follows the same
        // pattern.
        return getSlicerStrength() * ConfigMain.bloom.miniDamage[MathHelper.func_76125_a(getBloom(), 0, ConfigMain.bloom.miniDamage.length - 1)];
    }
    public float getExhaustion() {
        if (!ConfigMain.bloom.dealExhaustion)
            return 0.0F;
        if (getBloom() < ConfigMain.bloom.exhaustionBloom)
            return 0.0F;
        return getSlicerStrength() * ConfigMain.bloom.exhaustion[MathHelper.func_76125_a(getBloom(), 0, ConfigMain.bloom.exhaustion.length - 1)];
    }

    public float getFallResist() {
        // Unlike the other bloom lookups, this one has no switch or bloom threshold.
        return ConfigMain.bloom.fallReduction[MathHelper.func_76125_a(getBloom(), 0, ConfigMain.bloom.fallReduction.length - 1)];
    }


    public boolean isUrgent() {
        return urgency > 0;
    }
}
