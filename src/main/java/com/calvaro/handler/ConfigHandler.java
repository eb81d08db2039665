/*
 * Keeps this mod's Forge config and the values derived from it up to date, and converts the
 * wildcard patterns used in config entries into regexes. On a config change it syncs first, then
 * rebuilds the potion lists. After that it either refreshes the derived static values (no world
 * running) or sends the config payload; logging-in players get the payload too. Config files are
 * found through the CleanConfig annotation and looked up in Forge's own map of loaded
 * configurations. For versioned classes, an outdated file is backed up and reset to its defaults
 * before one final sync.
 */
package com.calvaro.handler;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.calvaro.SRPCCompat;
import com.calvaro.SRPCNetwork;
import com.calvaro.config.CleanConfig;
import com.calvaro.config.ConfigMain;
import com.calvaro.config.ConfigMobs;
import com.calvaro.config.ConfigSyncer;
import com.calvaro.config.SRPCConfigManager;
import com.calvaro.config.VersionedConfig;
import com.calvaro.init.SRPCItems;
import com.calvaro.init.SRPCPotions;
import com.calvaro.item.ItemParasiteFactory;
import com.calvaro.potion.LatchPotion;
import com.calvaro.recipes.FactoryTradeRecipes;
import com.calvaro.util.SuspiciousVariables;
import com.calvaro.util.biomass.BiomassManager;
import com.calvaro.util.brewing.BrewingHelper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber(modid = "calvaro")
public class ConfigHandler {

    /**
     * Forge's map of loaded configurations, keyed by absolute file path.
     */
    private static final Field CONFIGS = ObfuscationReflectionHelper.findField(ConfigManager.class, "CONFIGS");
    /**
     * The lazy group captures the text before each star, so replaceAll rewrites every star in turn
     * rather than only the last one.
     */
    private static final Pattern WILDCARD_PATTERN = Pattern.compile("(.*?)\\*"); // Be sure not to modify this

    /**
     * Raw "/.../" regexes are allowed by default.
     */
    public static Pattern wildcardToRegex(String wildcard) {
        return wildcardToRegex(wildcard, true);
    }
    /**
     * Converts a wildcard string into a Java regex.
     * "*"s are regex oneliners (\\Q and \\E around the string, \\w* replacing "*")
     * A string wrapped in "/" is compiled as a raw regex when allowed.
     */
    public static Pattern wildcardToRegex(String wildcard, boolean allowRawRegex) {
        if(allowRawRegex && (wildcard.charAt(0) == '/' && wildcard.charAt(wildcard.length() - 1) == '/')) {
            return Pattern.compile(wildcard.substring(1, wildcard.length() - 1));
        }
        Matcher m = WILDCARD_PATTERN.matcher(wildcard);
        String regex;
        if(m.find()) {
            // In the replacement, each doubled backslash emits one literal backslash, so every
            // star becomes \E\w*\Q. For example "minecraft:*" becomes "minecraft:\E\w*\Q", and
            // after the wrap below it is \Qminecraft:\E\w*\Q\E. That matches "minecraft:zombie"
            // but not "minecraft:zombie.big", since \w excludes dots and colons.
            regex = m.replaceAll("$1\\\\E\\\\w*\\\\Q");
        } else {
            regex = wildcard;
        }
        // Wrapping in \Q...\E makes every character outside the star gaps literal, so dots or
        // brackets in ids are not treated as regex syntax.
        regex = "\\Q" + regex + "\\E";
        return Pattern.compile(regex);
    }

    /**
     * Re-syncs the config and refreshes the values derived from it when this mod's config changes.
     */
    @SubscribeEvent
    public static void onConfigUpdated(ConfigChangedEvent.OnConfigChangedEvent event) {
        if(event.getModID().equals("calvaro")) {
            // The sync must run before the potion lists and the secondary values are rebuilt,
            // because they read the freshly synced fields.
            SRPCConfigManager.sync("calvaro", Config.Type.INSTANCE);
            // This repopulates the potion lists
            SRPCPotions.buildPotionLists();

            // With no world running, the derived values are refreshed locally; otherwise only the
            // payload is sent and the local refresh is left to whatever handles that payload.
            if(!event.isWorldRunning()) {
                updateSecondaryConfigValues();
            } else {
                SRPCNetwork.proxy.sendPayload();
            }

            SRPCCompat.patchouli.act("config");
        }
    }

    /**
     * Resolves the absolute config file path from the class's {@link CleanConfig} annotation.
     */
    @Nullable
    public static String getConfigurationPath(Class<?> clazz) {
        if(!clazz.isAnnotationPresent(CleanConfig.class)) {
            return null;
        }
        CleanConfig anno = clazz.getAnnotation(CleanConfig.class);
        String modid = anno.modid();
        String name = anno.name();
        // An empty or null name falls back to the modid, so a class annotated with modid "foo" and
        // no name maps to config/foo.cfg.
        if(Strings.isNullOrEmpty(name)) {
            name = modid;
        }
        File configDir = Loader.instance().getConfigDir();
        // The absolute path must equal the key Forge stores in CONFIGS, or getConfiguration finds
        // nothing.
        File configFile = new File(configDir, name + ".cfg");
        return configFile.getAbsolutePath();
    }

    @Nullable
    public static File getBackupFile(Class<?> clazz) {
        if(!clazz.isAnnotationPresent(CleanConfig.class)) {
            return null;
        }
        CleanConfig anno = clazz.getAnnotation(CleanConfig.class);
        String modid = anno.modid();
        String name = anno.name();
        if(Strings.isNullOrEmpty(name)) {
            name = modid;
        }
        File configDir = Loader.instance().getConfigDir();
        // Same naming rule as getConfigurationPath, with a "_bak" suffix, for example
        // config/foo_bak.cfg.
        return new File(configDir, name + "_bak.cfg");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static Configuration getConfiguration(Class<?> clazz) {
        String pat = getConfigurationPath(clazz);
        if(pat == null) {
            return null;
        }
        try {
            // CONFIGS is static, hence the null receiver. The result is null when the class lacks
            // CleanConfig, the path has no entry, or the reflective read is refused.
            Map<String, Configuration> storedConfigs = (Map<String, Configuration>)CONFIGS.get(null);
            return storedConfigs.get(pat);
        } catch(IllegalAccessException ignored) {}
        return null;
    }

    public static void checkConfigVersion(Class<?>... clazzes) {
        // With version checking off, no file is backed up, reset or re-synced.
        if(!ConfigMain.versionChecking) {
            return;
        }
        boolean sync = false;
        for(Class<?> clazz : clazzes) {
            // Both annotations are required: CleanConfig supplies the file and category,
            // VersionedConfig supplies the expected version.
            if(!clazz.isAnnotationPresent(CleanConfig.class) || !clazz.isAnnotationPresent(VersionedConfig.class)) {
                continue;
            }
            CleanConfig anno = clazz.getAnnotation(CleanConfig.class);
            String mainCategory = anno.category();
            Configuration conf = getConfiguration(clazz);
            if(conf == null) {
                continue; // Invalid
            }
            File file = conf.getConfigFile();
            ConfigCategory versionCategory = conf.getCategory(mainCategory);
            Property versionProperty = versionCategory.get("VERSION");
            VersionedConfig vers = clazz.getAnnotation(VersionedConfig.class);
            // For example a stored VERSION of 2 against an annotation version of 3 triggers a
            // backup and reset. An equal or higher stored value leaves the file untouched.
            if(versionProperty.getInt() < vers.version()) {
                // The flag is set before the copy, so the final sync still runs even if this
                // class's backup fails and its reset is skipped.
                sync = true;
                // Back up the outdated file before resetting it
                try {
                    File dest = getBackupFile(clazz);
                    if(dest != null) { // This should never be the case
                        // REPLACE_EXISTING means each outdated upgrade overwrites any earlier
                        // backup, so only the most recent one is kept.
                        Files.copy(file.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch(IOException e) {
                    e.printStackTrace();
                    continue; // Don't reset in case there was a copy & write error
                }
                reset(conf);
            }
        }

        // Sync once after all classes are processed
        if(sync) {
            SRPCConfigManager.sync("calvaro", Config.Type.INSTANCE);
        }
    }

    /**
     * Only the in-memory Configuration is changed here. Properties already at their default are
     * skipped, and list properties take their default array while single ones take their default
     * string.
     */
    private static void reset(Configuration conf) {
        for(String c : conf.getCategoryNames()) {
            ConfigCategory cat = conf.getCategory(c);
            cat.values().forEach(pro -> {
                if(pro.isDefault()) {
                    return;
                }
                if(pro.isList()) {
                    String[] defs = pro.getDefaults();
                    pro.setValues(defs);
                } else {
                    String def = pro.getDefault();
                    pro.setValue(def);
                }
            });
        }
    }

    /**
     * Sends the config payload to the player who logged in.
     */
    @SubscribeEvent
    public static void sendConfigUpdatePacket(PlayerEvent.PlayerLoggedInEvent event) {
        // The cast assumes the logged-in player is a server-side EntityPlayerMP.
        ConfigSyncer.sendPayloadToPlayer((EntityPlayerMP)event.player);
    }

    /**
     * Builds an immutable set of entity classes from the given entity ids, skipping unknown ones.
     */
    public static ImmutableSet<Class<?>> buildPossessableList(String[] entries) {
        ImmutableSet.Builder<Class<?>> builder = ImmutableSet.builder();
        for(String str : entries) {
            // Ids with no registered entity class are dropped, and duplicates collapse in the set;
            // an empty array gives an empty set.
            Class<?> clazz = EntityList.getClass(new ResourceLocation(str));
            if(clazz != null) {
                builder.add(clazz);
            }
        }
        return builder.build();
    }

    /**
     * Copies synced config values into static fields and managers that read them at runtime. The
     * fields are plain assignments, so the refresh must rerun after each sync to take effect.
     */
    public static void updateSecondaryConfigValues() {
        // When Requiem is absent, requiemPossessables keeps whatever value it held before.
        if(SRPCCompat.requiem.isLoaded()) {
            SuspiciousVariables.requiemPossessables = buildPossessableList(ConfigMain.modCompatibility.requiemList);
        }
        SuspiciousVariables.transparentFlora = ConfigMain.client.transparentFlora;
        SuspiciousVariables.doNaturalRegeneration = ConfigMain.hunger.naturalRegen;
        // Both conditions must hold: with the override on but foodFactor 0, alwaysEat is false.
        SuspiciousVariables.alwaysEat = ConfigMain.hunger.overrideHungerSystem && ConfigMain.hunger.foodFactor > 0;
        // A disabled yielding effect leaves the potion null and the invulnerability reduction 0,
        // so both fields always agree.
        SuspiciousVariables.yieldingPotion = ConfigMain.potions.yielding.enabled ? SRPCPotions.YIELDING : null;
        SuspiciousVariables.yieldingInvulnReduction = ConfigMain.potions.yielding.enabled ? ConfigMain.potions.yielding.invulnReduction : 0;
        BiomassManager.fillBioCostList(ConfigMain.biomass.costSettings, ConfigMain.logging.biomass);
        BiomassManager.fillUpgradeMap(ConfigMain.factoryBehavior.upgradePaths, ConfigMain.logging.biomass);
        SRPCPotions.latchPotions = LatchPotion.getLatchEffects(ConfigMobs.latch.latchEffects);
        ItemParasiteFactory.showRegisteredFactories = ConfigMain.biomass.creativeMenuParasites;
        BrewingHelper.makeRecipes(ConfigMain.brews.recipes.effectRecipes, ConfigMain.brews.recipes.potionRecipes, ConfigMain.brews.recipes.intensifierRecipes, ConfigMain.brews.recipes.damageModifierRecipes);
        SRPCItems.BOOSTER_SI.setMulti(ConfigMain.items.phaseBoosters.siMulti);
        SRPCItems.BOOSTER_SII.setMulti(ConfigMain.items.phaseBoosters.siiMulti);
        SRPCItems.BOOSTER_SIII.setMulti(ConfigMain.items.phaseBoosters.siiiMulti);
        SRPCItems.BOOSTER_SIV.setMulti(ConfigMain.items.phaseBoosters.sivMulti);
        SRPCItems.BOOSTER_SI.setDrain(ConfigMain.items.phaseBoosters.siDrain);
        SRPCItems.BOOSTER_SII.setDrain(ConfigMain.items.phaseBoosters.siiDrain);
        SRPCItems.BOOSTER_SIII.setDrain(ConfigMain.items.phaseBoosters.siiiDrain);
        SRPCItems.BOOSTER_SIV.setDrain(ConfigMain.items.phaseBoosters.sivDrain);
        FactoryTradeRecipes.populateFactoryTradeables();
        // Requires both the mod to be loaded and the predicate option to be set.
        SuspiciousVariables.esm = Loader.isModLoaded("epicsiegemod") && ConfigMain.modCompatibility.epicSiegePredicate;
    }

}
