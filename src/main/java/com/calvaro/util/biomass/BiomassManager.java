/*
 * Keeps a static registry of BioCost entries keyed by entity ID string, built from config lines by
 * fillBioCostList. An upgrade map and an item-to-cost drop index are built on top of it.
 * fillBioCostList must run before fillUpgradeMap, populateDropMap and the cache methods, since all
 * of them read the costs map. A refill clears the costs and drop index and lets populateDropMap
 * run again, but it leaves upgradeMap holding the old BioCost objects until fillUpgradeMap runs
 * again. Lookups turn a parasite into an ID through a compat hook or its registered class, and the
 * original ID is used to find a parasite's true cost.
 */
package com.calvaro.util.biomass;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPHijacked;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.util.ParasiteEventEntity;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCReference;
import com.calvaro.config.ConfigMain;
import com.calvaro.entity.parasites.IParasite;
import com.calvaro.util.LootManager;
import com.calvaro.util.MetaItem;
import com.calvaro.util.MiscArray;
import com.calvaro.util.ParasiteInteractions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.apache.commons.lang3.ArrayUtils;

public class BiomassManager {

    /**
     * Keys are BioCost objects compared by identity, since BioCost does not override equals. A
     * later config line with the same source replaces the earlier target.
     */
    public static final Map<BioCost, BioCost> upgradeMap = new HashMap<>();
    /**
     * The LinkedHashMap keeps config order for values(). A repeated ID replaces the earlier cost
     * but keeps its first position.
     */
    private static final Map<String, BioCost> costs = new LinkedHashMap<>();
    /**
     * Index from a drop item to every cost whose drop list names it. A cost appears once per time
     * its list names that item.
     */
    public static final Map<MetaItem, List<BioCost>> dropMap = new HashMap<>();

    public static void populateDropMap(World world) {
        // Runs at most once per fillBioCostList, because the flag is only reset there. The world
        // is needed to instantiate each parasite for loot lookup.
        if(dropsFilled) return;
        dropsFilled = true;
        //populate drops
        LootManager looter = new LootManager();
        for(BioCost cost : costs.values()) {
            EntityParasiteBase parasite = cost.newInstance(world);
            // Skipped costs get no setDrops call and never appear in dropMap.
            if((ConfigMain.factoryBehavior.hijackedGnatStandin && parasite instanceof EntityPHijacked) || MiscArray.isBanned(cost.getResourceLocation().toString(), ConfigMain.factoryBehavior.bindBlacklist, ConfigMain.factoryBehavior.bindWhitelist)) continue;
            List<String> drps = new ArrayList<>();
            looter.get(parasite).ifPresent(loot -> drps.addAll(Arrays.asList(loot)));
            ResourceLocation location = cost.getResourceLocation();
            // "target+item" adds a drop and "target-item" removes matching drops, where the target
            // is an entity ID or "*" for every cost. Rules run in config order, so a later add
            // restores an item that an earlier removal dropped. For example, "*-modid:x" followed
            // by "modid:host+modid:x" leaves modid:x only on modid:host.
            for(String str : ConfigMain.factoryBehavior.extraDrops) {
                String[] here = str.split("[+]");
                if(here.length != 2) {
                    here = str.split("[-]");
                    if(here.length == 2 && (here[0].equals("*") || here[0].equals(location.toString()))) {
                        String item = here[1];
                        // Removal is by prefix, so it also removes entries that carry ";"-suffixes
                        // and any item ID that begins with the same text.
                        drps.removeIf(drop -> drop.startsWith(item));
                    }
                    continue;
                }
                if (here[0].equals("*") || here[0].equals(location.toString())) drps.add(here[1]);
            }
            List<MetaItem> drops = new ArrayList<>();
            for(String str : drps) {
                // Only the text before the first ";" is used as the item name, and metadata is
                // always 0. A string of only semicolons yields zero parts and is skipped.
                String[] here = str.split(";");
                if(here.length < 1) continue;
                Item item = Item.func_111206_d(here[0]);
                // Names with no registered item are dropped silently.
                if(item == null) continue;
                MetaItem meta = new MetaItem(item, 0);
                drops.add(meta);
                dropMap.computeIfAbsent(meta, m -> new ArrayList<>()).add(cost);
            }
            cost.setDrops(drops);
        }
        //end populate drops
    }

    private static boolean dropsFilled = false;

    /**
     * Reads through the config entries and creates Biomass Costs for the valid mobs.
     */
    public static void fillBioCostList(String[] settings, boolean log) {
        costs.clear();
        dropMap.clear();
        dropsFilled = false;
        // Hook entries come after the config lines, so on a duplicate ID the hook's values win.
        settings = (String[]) ArrayUtils.addAll(settings, COST_SETTINGS_HOOK);
        // Groups accepted IDs by namespace, so a produce-list entry without ":" can target a whole
        // mod.
        HashMap<String, List<String>> modToEntity = new HashMap<>();
        for (String setting : settings) {
            String[] split = setting.split(" *[|] *");
            if (split.length >= 3) {
                try {
                    // A tier outside the byte range, such as 200, throws NumberFormatException, so
                    // the line is logged and skipped like any other bad number.
                    byte tier = Byte.parseByte(split[1]);
                    int cost = Integer.parseInt(split[2]);
                    int extraFuse = split.length > 3 ? Integer.parseInt(split[3]) : 0;
                    BioCost bioCost = BioCost.createForEntity(split[0], tier, cost, extraFuse);
                    if(bioCost != null) {
                        costs.put(split[0], bioCost);
                        modToEntity.computeIfAbsent(bioCost.getResourceLocation().func_110624_b(), modId -> new ArrayList<>()).add(split[0]);
                        if(log) SRPCReference.logger.info("Successfully added Biomass Cost for {}", split[0]);
                    }
                } catch (NumberFormatException exception) {
                    if(log) SRPCReference.logger.error("Biomass Cost failed for {}", setting);
                }
            }
        }
        // Listed entries are set to the whitelist flag. In whitelist mode that enables them, and
        // in blacklist mode it disables them, which inverts the default from createForEntity. An
        // entry with ":" names one ID; otherwise it names a namespace collected above.
        for (String str : ConfigMain.factoryBehavior. produceBlacklist) {
            if (str.contains(":")) {
                BioCost cost = costs.get(str);
                if(cost != null) cost.setCanSpawn(ConfigMain.factoryBehavior.produceWhitelist);
            } else {
                List<String> ents = modToEntity.get(str);
                if(ents != null) ents.forEach(entityString -> {
                    BioCost cost = costs.get(entityString);
                    if(cost != null) cost.setCanSpawn(ConfigMain.factoryBehavior.produceWhitelist);
                });
            }
        }
    }

    public static void spawnNextRestoreID(EntityParasiteBase entityin, EntityParasiteBase entityout, boolean effects, boolean thunder) {
        // Returns without spawning when entityin's field_70128_L flag is set.
        if(entityin.field_70128_L) return;
        ParasiteEventEntity.spawnNext(entityin, entityout, effects, thunder);
        // Calls calvaro$updateOriginalID only on results that implement IParasite. The order
        // matters, so it runs after spawnNext has produced the new entity.
        if (entityout instanceof IParasite) ((IParasite) entityout).calvaro$updateOriginalID();
    }

    /**
     * Gets the biomass cost for a particular ID
     * @param s     the ID
     * @return      the BioCost, or null if it doesn't have one
     */
    @Nullable
    public static BioCost get(String s) {
        // An empty ID returns null without a lookup. A null ID throws, because isEmpty is called
        // on it.
        return s.isEmpty() ? null : costs.get(s);
    }

    /**
     * Overload for Compat with RequiemMod's System
     */
    @Nullable
    public static BioCost get(EntityParasiteBase parasite) {
        // When the compat mod returns a String, that ID is used exclusively, and a missing cost
        // for it gives null with no fallback to the class ID. Any other result falls through.
        if (SRPCCompat.requiem.isLoaded()) {
            Object str = SRPCCompat.requiem.act(parasite);
            if (str instanceof String) {
                return get((String) str);
            }
        }
        // A class with no registered ID has no cost.
        ResourceLocation location = EntityList.func_191306_a(parasite.getClass());
        if (location == null) return null;
        return get(location.toString());
    }

    /**
     * Gets a BioCost using a parasite's original ID
     */
    @Nullable
    public static BioCost getOrig(EntityParasiteBase parasite) {
        return get(ParasiteInteractions.getOriginalID(parasite));
    }

    /**
     * Checks if the parasite is the true form (as opposed to infected)
     * @param parasite  the parasite to check
     * @return          true the true form
     */
    public static boolean isTrue(EntityParasiteBase parasite) {
        ResourceLocation location = EntityList.func_191306_a(parasite.getClass());
        if (location == null) return false;
        // Objects.equals makes a null original ID count as not true, since the registered location
        // here is never null.
        return java.util.Objects.equals(location.toString(), ParasiteInteractions.getOriginalID(parasite));
    }

    /**
     * For parasites, determines the "true" cost based on their original ID.
     * @param parasite the parasite to check
     * @return the true cost, or null if it doesn't have one
     */
    @Nullable
    public static Integer getTrueBiomassCost(EntityParasiteBase parasite) {
        // The current form must itself have a cost; otherwise null is returned even if the
        // original form has one. For example, an infected form with a cost whose original ID costs
        // 40 gives 40.
        BioCost current = get(parasite);
        if (current == null) return null;
        if (isTrue(parasite)) return current.getBiomassCost();
        BioCost orig = get(ParasiteInteractions.getOriginalID(parasite));
        return orig != null ? orig.getBiomassCost() : null;
    }

    /**
     * Reads through the config entries and creates upgrade paths between valid Biomass Costs.
     */
    public static void fillUpgradeMap(String[] settings, boolean log) {
        upgradeMap.clear();
        for (String setting : settings) {
            // Each line has the form "source > target". Parts beyond the second are ignored, so "a
            // > b > c" only maps a to b. Unknown IDs are skipped silently.
            String[] split = setting.split(" *> *");
            if (split.length >= 2) {
                try {
                    BioCost cost1 = get(split[0]);
                    BioCost cost2 = get(split[1]);
                    if (cost1 != null && cost2 != null) {
                        upgradeMap.put(cost1, cost2);
                    }
                } catch (NumberFormatException exception) {
                    if(log) SRPCReference.logger.error("Upgrade Path failed for " + setting);
                }
            }
        }
    }

    public static Collection<BioCost> values() {
        // Returns the map's live view in config order, so it reflects any later refill.
        return costs.values();
    }

    /**
     * Populates the render caches for all costs
     */
    public static void setCaches(World world) {
        for(BioCost cost : BiomassManager.values()) {
            // Each call builds a new entity per cost and may add entries to
            // RENDER_STACK_ITEM_MAPPINGS.
            cost.populateCache(world);
        }
    }

    /**
     * Clears the cache for all costs.
     */
    public static void flushCaches() {
        for(BioCost cost : BiomassManager.values()) {
            // Leaves RENDER_STACK_ITEM_MAPPINGS intact, so derived item names survive a flush.
            cost.flushCache();
        }
    }

    /**
     * Read on every fillBioCostList, using the same line format as the config. Entries appended
     * here override config lines for the same ID.
     */
    public static String[] COST_SETTINGS_HOOK = new String[0];
}
