package com.calvaro.config;

import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeDouble;
import net.minecraftforge.common.config.Config.RangeInt;
import net.minecraftforge.common.config.Config.RequiresMcRestart;
import net.minecraftforge.common.config.Config.RequiresWorldRestart;

@CleanConfig(
        modid = "calvaro",
        name = "calvaro/calvaro_armageddon",
        category = "armageddon"
)
@SyncedConfig
@VersionedConfig(version = 0)
public class ConfigArmageddon {

    /**
     * VERSIONING
     **/
    @Name("VERSION")
    @RequiresMcRestart
    @Comment({ "Used internally for version checking. DO NOT EDIT UNLESS YOU KNOW WHAT YOU ARE DOING!",
            "If you want to forcefully update a config file, you'll have to change this to the current default." })
    public static int vers = 0;

    /**
     * GENERAL
     **/
    @Name("Armageddon Enabled")
    @Comment({
            "Master switch for the Armageddon System, which forces the parasites to keep an eldritch presence at bay.",
            "As time goes on, certain mechanics will become more tough to face, and new ones are added." })
    public static boolean enabled = true;

    @Name("Ticks in a Full Day")
    @Comment("The amount of ticks in a day. Used in time calculations.")
    @RangeInt(min = 1)
    public static int dayTicks = 24000;

    @Name("Ticks in Nighttime")
    @Comment("The amount of ticks in a day where it is nighttime. Used in time calculations.")
    @RangeInt(min = 0)
    public static int nightTicks = 11000;

    @Name("Thunder Enabled")
    @Comment("Whether this mod will use EntityAuricLightningBolt.")
    public static boolean thunder = true;

    public static class SaltSettings {

        @Name(value = "Enabled")
        @Comment({ "Whether Creeping Salt is enabled.",
                "If disabled, the effects of the blocks and biome will be nullified." })
        public boolean enabled = true;

        @Name(value = "Salt Blocks Use Thunder")
        @Comment(value = "Whether salt blocks will use EntityAuricLightningBolt.")
        public boolean thunder = true;

        @Name(value = "Saltine Progression Safeguard")
        @Comment(value = "Whether non-adaptible parasites can drop Saltines on death.")
        public boolean saltineAdaptOnly = true;

        @Name(value = "G. Saltine Dimension Blacklist")
        @Comment(value = { "Saltines cannot graduate in the dimensions in this list.",
                "Use the Dimension's numerical ID." })
        public String[] saltineDimBlacklist = new String[0];

        @Name(value = "G. Saltine Dimension Whitelist")
        @Comment(value = "Whether the G. Saltine Dimension Blacklist is a whitelist instead.")
        public boolean saltineDimWhitelist = false;

        @Name(value = "Saltines Need Saltable Blocks")
        @Comment(value = "Whether saltines need a saltable block (parasite blocks) below them in order to be placed.")
        public boolean saltineNeedSaltable = true;

        @Name(value = "Graduate Saltines Enabled")
        @Comment({ "Whether Graduate Saltines are enabled.",
                "Graduate Saltines act as the 'core' of the scourge. They limit its range and serve as a point of expansion.",
                "If disabled, the blocks will spread without abandon." })
        public boolean saltineEnabled = true;

        @Name("Saltine Graduation Chance")
        @Comment("Chance for a given Saltine to attempt to upgrade itself, allowing further spread. This is rolled every random tick the block receives, but it does not guarantee that it will graduate.")
        @RangeDouble(min = 0, max = 1)
        public double graduationChance = 0.1D;

        @Name("Register Salted Plains Biome")
        @Comment("Whether the Salted Plains is registered.")
        public boolean saltBiomeRegster = true;

        @Name("G. Saltine Block Requirement")
        @Comment("In order for a saltine to graduate, there needs to be at least x salt blocks within 3 blocks.")
        public int saltineBlockReq = 5;

        @Name("G. Saltine Player Requirement")
        @Comment({
                "In order for a saltine to graduate, there needs to be a Parasite Player within this amount of blocks.",
                "It is not recommended to disable this on servers." })
        public int saltinePlayerReq = 200;

        @Name("Bush Feature Chance")
        @Comment("Chance to attempt placing Salted Tendrils/Vines when assimilating a block.")
        @RangeDouble(min = 0, max = 1)
        public double bushFeatureChance = 0.6;

        @Name("Saltine Feature Chance")
        @Comment("Chance to attempt placing a Saltine when assimilating a block.")
        @RangeDouble(min = 0, max = 1)
        public double saltineFeatureChance = 0.001;

        @Name("Garden Feature Chance")
        @Comment("Chance to attempt placing a Garden (grass and occasionally trees) when assimilating a block in the biome.")
        @RangeDouble(min = 0, max = 1)
        public double gardenFeatureChance = 0.01;

        @Name("Phase for Saltines")
        @Comment("Evolution Phase required for Saltines to be placed.")
        public int phaseForSaltines = 3;

        @Name("Value Loss Block Salted")
        @Comment("The amount of Evolution Points deducted whenever a salt block assimilates a parasitic block.")
        public int valueLossBlock = 100;

        @Name("Value Loss Biome Salted")
        @Comment({ "The amount of Evolution Points deducted whenever a salt block assimilates a parasitic biome.",
                "This only occurs once per x/z coordinate in the chunk." })
        public int valueLossBiome = 10000;

        @Name("Value Loss Node Salted")
        @Comment({ "The amount of Evolution Points deducted whenever a salt block assimilates a Node.",
                "This will be broadcast to all players in the dimension." })
        public int valueLossNode = 50000000;

        @Name("Value Loss Colony Salted")
        @Comment({ "The amount of Evolution Points deducted whenever a salt block assimilates a Colony.",
                "This will be broadcast to all players in the dimension." })
        public int valueLossColony = 500000;

        @Name("Value Loss Dendritus Salted")
        @Comment({
                "The amount of Evolution Points deducted whenever a salt block assimilates a Dendritus.",
                "This will be broadcast to all parasite players in the dimension." })
        public int valueLossDendritus = 1000;

        @Name("Dendritus Exclusion Range")
        @Comment("The amount of distance around an active Dendritus within which Creeping Salt spread is dramatically slowed.")
        public double dendritusExclusionRange = 100;

        @Name("Graduate Saltine Range")
        @Comment("Base range for the effects of a Graduate Saltine. This is multiplied by the amount of them in the world.")
        public double saltineRange = 250;

        @Name("Graduate Saltine Terminal Count")
        @Comment("If there are this many Graduate Saltines in the world, they will have infinite range.")
        public int saltineTerminal = 5;

        @Name("Enhanced Mobs & Ante: Block Ante Value")
        @Comment({ "If an Enhanced Mob spawns on salt blocks, their ante will be increased to this value if possible.",
                "Setting this to -1 disables the mechanic." })
        public int blockMinAnte = 4;

        @Name("Enhanced Mobs: Block Enhancement Chance Increase")
        @Comment("If a mob spawns on salt blocks, their enhancement chance is increased by this value.")
        public double blockEnhancement = 0.5D;

        @Name("Enhanced Mobs & Ante: Biome Ante Value")
        @Comment({ "If an Enhanced Mob spawns in a Salt Biome, their ante will be increased to this value if possible.",
                "Setting this to -1 disables the mechanic." })
        public int biomeMinAnte = 8;

        @Name("Enhanced Mobs: Biome Enhancement Chance Increase")
        @Comment("If a mob spawns in a Salt Biome, their enhancement chance is increased by this value.")
        public double biomeEnhancement = 1D;

        @Name("Salt Contact Damage")
        @Comment("How much damage Salt blocks will deal to parasites that touch them.")
        public double touchDamage = 5D;

        @Name("Salt Contact True Damage")
        @Comment("How much true damage salt blocks will deal to parasites that touch them.")
        public double touchTrueDamage = 0.1D;

        @Name("Evolution Point Grudge")
        @Comment({
                "Whether points lost from salt will be accrued over time if an Evolution Cooldown is active",
                "The points will be subtracted once the cooldown is up. The points lost cannot exceed a quarter of the current Evolution Point count." })
        public boolean grudge = true;

        @Name("Prevent Parasite Spawns")
        @Comment("Whether Salt blocks (and the biome) completely prevent parasite spawns.")
        public boolean noParasites = true;

        @Name("Salt Contact Trauma")
        @Comment("Whether contact with Salt Blocks can give the Trauma effect.")
        public boolean touchTrauma = true;

        @Name("Salt Contact Clotting")
        @Comment("Whether contact with Salt Blocks can give the Clotting effect.")
        public boolean touchClotting = true;

        @Name("Biome Damage Reduction")
        @Comment("Damage multiplier for damage dealt by parasites in any Salt biome.")
        public double biomeDR = 0.5D;

        @Name("Biome Damage Multiplier")
        @Comment("Damage multiplier for damage dealt to parasites in any Salt Biome.")
        public double biomeDI = 1.5D;

        @Name("Enhanced Mobs: Saltine Death Chance")
        @Comment("The chance that, whenever an Enhanced Mob kills a parasite, a Saltine will be placed.")
        @RangeDouble(min = 0, max = 1)
        public double saltineChanceEnhanced = 0.001D;

        @Name("Enhanced Mobs: Nexus Saltine Death Chance")
        @Comment("The chance that, whenever an Enhanced Mob kills a Nexus-tier parasite, a Saltine will be placed.")
        @RangeDouble(min = 0, max = 1)
        public double saltineChanceEnhancedNexus = 0.75D;

        @Name("Block Saltine Death Chance")
        @Comment("The chance that, when a salt block kills a parasite, a Saltine is placed at their death point if possible.")
        @RangeDouble(min = 0, max = 1)
        public double saltineChanceTouch = 0.001D;

        @Name("Block Limit For Block Salting")
        @Comment("Every x block salted, there will be a cooldown.")
        public int blockSaltLimit = 4000;

        @Name("Block Limit Cooldown For Block Salting")
        @Comment("Cooldown value in ticks. SRP's parasite biome currently does not use this. It is functional if you set it here though.")
        public int blockSaltLimitCD = 300;
    }

    @Name("Creeping Salt")
    @Comment({ "Settings which affect Creeping Salt, a set of blocks (and biome) which assimilate parasitic blocks in their wake.",
            "This mechanic relies on Enhanced Mobs to get started, but all that is really necessary is a certain block being placed.",
            "Whenever an Enhanced Mob kills a parasite past Evolution Phase 3, their remains may be replaced with a Saltine.",
            "This will start the process. Salt is much more aggressive than even the Parasite Biome with its spreading behavior.",
            "Any parasites that come into contact with the blocks will be damaged, remains will be subsumed as well.",
            "The Parasite Biome will be converted to the Salted Plains biome if possible.",
            "Salt blocks and the biome will not spread to non-parasitic blocks, nor will they subsume non-parasitic biomes." })
    @SyncedConfigField
    public static SaltSettings salt = new SaltSettings();

    public static class WellSettings {
        @Name("Dimension Blacklist")
        @Comment({ "Wells cannot appear in the dimensions in this list.", "Use the Dimension's numerical ID." })
        public String[] dimBlacklist = new String[] { "1" };

        @Name("Dimension Whitelist")
        @Comment({ "Whether the dimension blacklist is a whitelist instead." })
        public boolean dimWhitelist = false;

        @Name("Enabled")
        @Comment("Whether Wells are enabled.")
        public boolean enabled = true;

        @Name("Retroactive Well Removal")
        @Comment("Whether all Wells will be removed if there aren't any usable dimensions.")
        public boolean retroRemoval = true;

        @Name("Retroactive Well Relocation")
        @Comment("Whether all Wells will be removed if there aren't any usable dimensions.")
        public boolean retroRelocation = true;

        @Name("Wells Buff Ante")
        @Comment("Whether Wells will amplify changes in Ante.")
        public boolean increaseAnte = true;

        @Name("Well Grace Period")
        @Comment({ "Time before Wells will begin to appear, in ticks.", "A well will not instantly appear once this is over. This is when it'll start ticking down.", "Refer to the Well Ticks option for how long that will take." })
        @RangeInt(min = 0)
        public int wellGrace = 24000 * 30;

        @Name("Well Spawn Amount")
        @Comment("The amount of Wells that spawn each spawn attempt.")
        @RangeInt(min = 0)
        public int spawnAmount = 1;

        @Name("Well Sealer Damage")
        @Comment("The amount of damage a single Well Sealer will deal to a well.")
        @RangeInt(min = 0)
        public int sealerDamage = 10;

        @Name("Well Health")
        @Comment({ "The amount of health a well has, by default.", "Once this is depleted, the well will be destroyed." })
        @RangeInt(min = 1)
        public int wellHealth = 100;

        @Name("Well Min Distance")
        @Comment("The minimum distance from the origin where a Well can appear.")
        @RangeInt(min = 0)
        public int distMin = 0;

        @Name("Well Max Distance")
        @Comment("The maximum distance from the origin where a Well can appear.")
        @RangeInt(min = 0)
        public int distMax = 5000;

        @Name("Well Ticks")
        @Comment({ "Time in between each well appearance, in ticks.", "The default value corresponds to every 20 days.", "Setting this to 0 prevents new wells from appearing." })
        @RangeInt(min = 0)
        public int wellTimeDelta = 24000 * 20;

        @Name("Well Drain Ticks")
        @Comment({ "Time in between Well Point Drain events, in ticks.", "The default value corresponds to every 20 days.", "Setting this to 0 prevents Wells from draining points at all." })
        @RangeInt(min = 0)
        public int wellDrainTimeDelta = 24000 * 20;

        @Name("Well Sealer Distance")
        @Comment({ "The minimum distance a Well Sealer needs to be from a well in order to seal it.", "Vertical distance is not considered." })
        @RangeDouble(min = 0)
        public double wellSealerDistance = 10.0D;

        @Name("Maximum Well Count")
        @Comment({ "The maximum amount of Wells that can exist across all dimensions.",
                "This does not affect existing Wells in a world, just the formation of new ones.", "This is the total count, it is not per world. There is a separate option for that.",
                "Set to -1 to impose no limit." })
        @RangeInt(min = -1)
        public int maxWells = -1;

        @Name("Maximum Dimension Well Count")
        @Comment({ "The maximum amount of Wells that can exist in a given dimension.",
                "This does not affect existing Wells in a world, just the formation of new ones.", "This is the per dimension maximum. There is a separate option for the total across all dimensions.",
                "Set to -1 to impose no limit." })
        @RangeInt(min = -1)
        public int maxDimWells = -1;

        @Name("Time added to Armageddon Timer")
        @Comment("When a Well is successfully destroyed, the Armageddon timer will be increased by this value, delaying the Threat.")
        @RangeInt(min = 0)
        public int timerPlus = 24000 * 20;

        @Name("Phase 0 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseZero = 200;

        @Name("Phase 1 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseOne = 400;

        @Name("Phase 2 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseTwo = 800;

        @Name("Phase 3 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseThree = 10000;

        @Name("Phase 4 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseFour = 50000;

        @Name("Phase 5 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseFive = 100000;

        @Name("Phase 6 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseSix = 5000000;

        @Name("Phase 7 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseSeven = 50000000;

        @Name("Phase 8 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseEight = 100000000;

        @Name("Phase 9 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseNine = 100000000;

        @Name("Phase 10 Point Loss")
        @Comment("The amount of points a Well will subtract in this phase.")
        public int phaseTen = 1000000000;
    }

    @Name("Wells")
    @Comment("Settings which affect Wells, rips in spacetime that steal Evolution Points from the world, among other things.")
    @SyncedConfigField
    public static WellSettings well = new WellSettings();

    public static class ArmageddonTimerSettings {
        @Name("Timer Enabled")
        @Comment({ "Whether the Armageddon Timer is enabled." })
        public boolean enabled = false;

        @Name("Clotting Presence Required")
        @Comment("Presence value, out of 1.0, required to apply Clotting to all parasites.")
        public double clottingMilestone = 0.8D;

        @Name("Enhanced Mobs: Timer Increases Chance")
        @Comment("Whether the chance a mob is Enhanced increases as the timer ticks down.")
        public boolean timerEnhance = false;

        @Name("Phase -2 Warning Message")
        @Comment({ "Message sent to all players in the current world when parasites are dragged, kicking and screeching, to this Phase" })
        public String phaseWarningNegativeTwo = "Negative Two";

        @Name("Day Threat Becomes Visible")
        @Comment({
                "When the amount of days remaining on the timer reaches this value, the Threat will show itself." })
        @RangeInt(min = 1)
        public int visibleDay = 50;

        @Name("Days Until Armageddon")
        @Comment({
                "When a world is created, the Armageddon timer will be initialized to this value, in ticks (converted with some math)." })
        @RangeInt(min = 1)
        public int startDays = 75;

    }

    @Name("Armageddon Timer")
    @Comment({ "Settings which affect the Armageddon Timer, a dreadful countdown which eventually erase the parasites from the world.",
            "As the timer ticks down, a new addition to the sky will get closer, and closer..." })
    @SyncedConfigField
    public static ArmageddonTimerSettings timer = new ArmageddonTimerSettings();

    public static class AnteSettings {
        @Name("Ante Enabled")
        @Comment({ "Whether Ante is enabled." })
        public boolean enabled = true;

        @Name("Reaction Enabled")
        @Comment({ "Whether Ante will react to the Evolution Phase of each dimension that has one.", "This is effectively an adaptive difficulty change. When the phase is past a certain value (x), Ante will increase to another more suitable value (y) to account for the stronger opposition." })
        public boolean reactionEnabled = true;

        @Name("Reactive Increase: Warning Message")
        @Comment({ "Message sent to all parasite players when ante increases past 2 in response to parasite evolution." })
        public String anteWarningReaction = "Too fast. Too soon.";

        @Name("Reactive Weak Increase: Warning Message")
        @Comment({ "Message sent to all parasite players when ante increases before 3 in response to parasite evolution." })
        public String anteWarningWeakReaction = "...";

        @Name("Reaction Settings")
        @Comment({ "Bindings for the Reaction System. When the evolution phase reaches x, ante will increase to y if possible",
                "Syntax is x;y", "Make sure the Ante provided is an integer." })
        public String[] reactions = new String[] {
                "2;1", "3;2", "4;3", "5;4", "6;5", "7;6", "8;7" };

        @Name("Reaction Dimension Blacklist")
        @Comment({ "Dimensions which Ante will not react to the Evolution Phase of.", "Use this if any dimensions are forced to high phases." })
        public String[] reactionDimBlacklist = new String[0];

        @Name("Reaction Dimension Whitelist")
        @Comment("Whether the Reaction Dimension Blacklist is a whitelist instead.")
        public boolean reactionDimWhitelist = false;

        @Name("Starting Ante Value")
        @Comment({ "When a world is created, Ante will be set to this value." })
        public int startingAnte = 0;

        @Name("Maximum Ante")
        @Comment({ "The maximum value Ante can reach.", "Set to -1 for no limit." })
        public int maxAnte = 10;

        @Name("Ante Ticks")
        @Comment({ "Time in between each ante upgrade, in ticks.", "Set this to 0 to prevent ante from increasing.", "For reference, a full Minecraft Day is 24000, and a real-life day is around 1728000, barring tick delays and such." })
        @RangeInt(min = 0)
        public int anteTimeDelta = 24000 * 20;

        @Name("Ante Buffer")
        @Comment({ "Whenever ante is decreased, it cannot go below its highest achieved value minus this number.", "So with the default value of 5, if ante has previously been 17, it cannot be reduced past 12.",
                "Setting this to a value below 0 will disable the minimum ante mechanic." })
        public int anteBuffer = 5;

        @Name("Enhanced Mobs: Custom Stat Modifiers")
        @Comment({ "Custom Ante-based modifiers for Enhanced Mob Bane, Defense, Hyper Armor, and Damage Cap.", "Syntax is ante, then the ID for the statistic (0 for Bane, 1 for Defense, 2 for Hyper Armor, 3 for Damage Cap), and the multiplier", "Make sure the Ante provided is an integer." })
        public String[] modifiers = new String[] { "5;0;1.5", "5;1;1.5", "9;1;1.5" };

        @Name("Enhanced Mobs Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to spawn naturally.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int enhancedMobsUnlock = 0;

        @Name("Enhanced Passive Mobs Unlock")
        @Comment(value = { "Ante needed for Passive Mobs to be Enhanced.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int enhancedPassiveMobsUnlock = 4;

        @Name("Enhanced Mobs: Critical Hit Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to use Critical Hits.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int critUnlock = 3;

        @Name("Enhanced Mobs: Yielding Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to apply Yielding.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int yieldingUnlock = 5;

        @Name("Enhanced Mobs: Contact Damage Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to use Contact Damage.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int contactUnlock = -1;

        @Name("Enhanced Mobs: Damage Cap Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to use the Damage Cap, which reduces damage that exceeds a certain percentage of the mob's total health (including defense).", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int damageCapUnlock = 0;

        @Name("Enhanced Mobs: Maximum Damage Cap")
        @Comment(value = "The maximum value ante can add.")
        public int maxDamageCap = 5;

        @Name("Enhanced Mobs: Damage Cap per Ante")
        @Comment(value = { "The amount to add per level of ante. Since this allows fractions, the final tally will be rounded down.", "The Damage Cap is used to calculate the maximum amount of health a hit can deal. The higher it is, the lower the maximum is.", "For instance, with damage cap of 7, only 1/7th of the mob's health can be dealt each hit.",
                "'Health' in this case includes both the mob's base health and Defense, if that is active", "However, if the Damage Cap is exceeded, it will be reduced by 1.",
                "The Damage Cap, as well as any other defensive mechanic added by Armageddon, only applies to combat with parasites; It does nothing otherwise." })
        public double anteDamageCap = 0.0D;

        @Name("Enhanced Mobs: Bane Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to use Bane, a damage additive that only applies against parasites.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int baneUnlock = 0;

        @Name("Enhanced Mobs: Maximum Bane")
        @Comment(value = "The maximum value ante can add.")
        public double maxBane = 50.0D;

        @Name("Enhanced Mobs: Bane per Ante")
        @Comment(value = { "The amount to add per level of ante.", "Bane is extra damage dealt to parasites.", "Critical damage will also affect this too! They stack." })
        public double anteBane = 0.5D;

        @Name("Enhanced Mobs: Defense Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to use Defense, an auxillary health boost against parasites.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int defenseUnlock = 1;

        @Name("Enhanced Mobs: Maximum Defense")
        @Comment(value = { "The maximum value ante can add.", "Defense is added as a multiplier of the Entity's maximum health, so this indicates the maximum 'health multiplier' added as defense.", "So the default value means that 3000% of the mob's maximum health (30 * 100%) can be added as defense." })
        public double maxDefense = 30.0D;

        @Name("Enhanced Mobs: Defense per Ante")
        @Comment(value = { "The amount to add per level of ante.", "This works similar to a health multiplier. The default value means 400% of the mob's health is added per level.", "Defense is effectively an Auxillary health bar, preventing death while it remains.",
                "Defense, as well as any other defensive mechanic added by Armageddon, only applies to combat with parasites; It does nothing otherwise." })
        public double anteDefense = 0.25D;

        @Name("Enhanced Mobs: Hyper Armor Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to use Hyper ARmor, a lower bounding value on damage taken that converts all below it to healing.",
                "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int hyperArmorUnlock = 3;

        @Name("Enhanced Mobs: Maximum Hyper Armor")
        @Comment(value = { "The maximum value ante can add." })
        public double maxHyperArmor = 50.0D;

        @Name("Enhanced Mobs: Hyper Armor per Ante")
        @Comment(value = { "The amount to add per level of ante.", "Hyper armor prevents damage below its value, turning it into healing instead." })
        public double anteHyperArmor = 1.5D;

        @Name("Enhanced Mobs: Clotting Effect Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to apply Clotting on Critical Hits.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int critClottingUnlock = 7;

        @Name("Enhanced Mobs: Speed Effect Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to give themselves the Speed effect.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int speedUnlock = 1;

        @Name("Enhanced Mobs: Speed Amplifier per Ante")
        @Comment(value = { "Amount of Speed effect amplifier to add per ante.", "This effect is applied to enhanced mobs.", "The resulting value, if it is not an integer, is rounded down." })
        public double anteSpeed = 5.0D * 0.1D;

        @Name("Enhanced Mobs: Maximum Speed Amplifier")
        @Comment(value = "The maximum amplifier of the Speed effect Enhanced Mobs can apply.")
        public int maxSpeed = 3;

        @Name("Enhanced Mobs: Tattling Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to inform each other of known Parasite Players.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int tattleUnlock = 3;

        @Name("Enhanced Mobs: Effect Cap Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to resist potion effects that go above a certain amplifier, by default II.",
                "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int effectCapUnlock = 3;

        @Name("Enhanced Mobs: Mote Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to spawn Motes in combat.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int moteUnlock = 2;

        @Name("Enhanced Mobs: Mote Minimum Damage Unlock")
        @Comment(value = { "Ante needed for Motes to proc the Yielding effect's true damage effect on hit.", "This is ignored if the Mote already deals standard damage, since it will proc anyway.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int moteMinDamageUnlock = 6;

        @Name("Enhanced Mobs: Mote Damage Unlock")
        @Comment(value = { "Ante needed for Motes to deal projectile damage on hit.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int moteDamageUnlock = 8;

        @Name("Enhanced Mobs: Extra Mote Unlock")
        @Comment(value = { "Ante needed for non-boss Enhanced Mobs to spawn an extra Mote in combat.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int extraMoteUnlock = 6;

        @Name("Enhanced Mobs: Extra Mote Count")
        @Comment(value = { "Amount of Motes to add to Enhanced Mobs once the Extra Mote Unlock is triggered." })
        @RangeInt(min = 0)
        public int extraMoteCount = 1;

        @Name("Enhanced Mobs: Gravity Amplifier per Ante")
        @Comment(value = { "Amount of Gravity effect amplifier to add per ante.", "This effect is applied to targets, usually parasites.", "The resulting value, if it is not an integer, is rounded down." })
        public double anteGravity = 0.5D;

        @Name("Enhanced Mobs: Maximum Gravity Amplifier")
        @Comment(value = { "The maximum amplifier of the Gravity effect Enhanced Mobs can apply." })
        public int maxGravity = 15;

        @Name("Enhanced Mobs: Parry Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to parry their targets.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int parryUnlock = 1;

        @Name("Enhanced Mobs: Bounty Unlock")
        @Comment(value = { "Ante needed for Enhanced Mobs to create Bounties.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int bountyUnlock = 4;

        @Name("Enhanced Mobs: Bounty Intervention Unlock")
        @Comment(value = { "Ante needed for Bounties to issue Interventions.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int bountyInterventionUnlock = 4;

        @Name("Enhanced Mobs: Crit Chance Increase Unlock")
        @Comment(value = { "Ante needed to increase the chance of a Critical Hit.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int increasedCritChanceUnlock = 7;

        @Name("Enhanced Mobs: Crit Chance Increase")
        @Comment(value = { "Amount to increase Critical Hit chance. This requires the Crit Chance Increase Unlock." })
        @RangeDouble(min = -1)
        public double increasedCritChanceValue = 0.25D;

        @Name("Enhanced Mobs: All Crit Unlock")
        @Comment(value = { "Ante needed to always deal Critical Hits.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int allCritUnlock = 9;

        @Name("Enhanced Mobs: Remnant Unlock")
        @Comment(value = { "Ante needed to drop Remnants.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int remnantUnlock = 5;

        @Name("No Sleep Penalty Unlock")
        @Comment(value = { "Ante needed to prevent sleeping from generating Evolution Points.", "Set this to -1 to disable it." })
        @RangeInt(min = -1)
        public int anteNoSleep = 3;
    }

    @Name("Ante")
    @Comment({ "Settings which affect Ante, a system by which this mod's mechanics, usually Enhanced Mobs, become stronger over time.",
            "Every few days (by default every 10), Ante will increase by 1. The configuration options here define what that means, for each variable that can change.",
            "As an example, Ante will increase the starting Speed effect Amplifier, Gravity effect Amplifier, Hyper Armor, Bane, and Defense of Enhanced Mobs by a certain amount each time it increases.",
            "This category also defines certain milestones that Ante can reach." })
    @SyncedConfigField
    public static AnteSettings ante = new AnteSettings();

    public static class EnhancedMobSettings {
        @Name("Mob Enhancement Enabled")
        @Comment("Whether mobs can be Enhanced. Existing enhanced mobs will behave like normal mobs if this is disabled.")
        public boolean enabled = true;

        @Name("Enhanced Mobs Spawn Loophole")
        @Comment("Whether Enhanced Mobs can spawn even if the Evolution Phase tries to forbid it.")
        public boolean enhancedPast = true;

        @Name("Enhanced Mobs Spawn Loophole Cap")
        @Comment("Whether Enhanced Mobs spawning past the Spawning Denied phase checks the world mob cap with the enhancement chance.")
        public boolean enhancedPastCap = true;

        @Name("Mob Enhancement Chance Modifier")
        @Comment({ "Multiplier on the chance for certain mobs to be enhanced.", "syntax is mobid;multiplier;dimid. The third argument is optional, and a modid can be used instead of the mob id.",
                "Using an asterisk for the mob id causes it to apply to all mobs." })
        public String[] mobReduction = new String[] { "*;0.3;1" };

        @Name("Enhanced Mobs Tattle Players")
        @Comment("Whether Enhanced Mobs will tell other Enhanced Mobs if a player is a parasite or not.")
        public boolean tattlePlayers = true;

        @Name("Maximum Parasite Player Distance")
        @Comment({ "How close a mob needs to be to a Parasite Player in order to be Enhanced. Set to 0 or below to disable.", "For reference, 160 would be 10 chunks.",
                "Outside this range (if active), mob enhancement is prevented. Existing Enhanced Mobs are unaffected.",
                "Let me repeat this: EXISTING ENHANCED MOBS OUTSIDE THE RANGE WILL CONTINUE TO FIGHT PARASITES, ABILITIES AND ALL. This just affects the spawning of new ones." })
        public double playerOnly = 0.0D;

        @Name("Tattling Distance")
        @Comment("How close Enhanced Mobs need to be to each other to notify them that a player is a parasite.")
        public double tattlingDistance = 7.0D;

        @Name("Enhanced Mobs Discover Parasites")
        @Comment({ "Whether Enhanced Mobs need evidence to prove an entity is a parasite, and thus use their abilities.",
                "If this is disabled, they will target hiding parasites indiscriminantly. Chaos will ensue." })
        public boolean discoveryEnabled = true;

        @Name("Discovery Player Only")
        @Comment({ "Whether Enhanced Mobs can only discover if players are parasites, not checking other mobs.",
                "This only applies to hiding parasites, anything that is obviously a parasite will still be targeted." })
        public boolean discoveryPlayers = true;

        @Name("Discovery Distance")
        @Comment("If an Enhanced Mob is this close to a hiding parasite, in blocks, they will instantly know that they are a parasite.")
        public double discoveryDistance = 3.0D;

        @Name("Enhancement Chance")
        @Comment("Base chance for a mob to be enhanced.")
        public double enhanceChance = 0.4D;

        @Name("Mote Blacklist")
        @Comment({ "Enhanced Mobs in this list will not produce Motes in combat.", "Use the mob's resourceLocation or modid." })
        @RequiresWorldRestart
        public String[] moteBlacklist = new String[0];

        @Name("Mote Whitelist")
        @Comment({ "Whether the Mote blacklist is a whitelist instead." })
        @RequiresWorldRestart
        public boolean moteWhitelist = false;

        @Name("Mote Teleportation Blacklist")
        @Comment({ "Enhanced Mobs in this list will not teleport when a Mote they created hits a target.", "Use the mob's resourceLocation or modid." })
        @RequiresWorldRestart
        public String[] teleportBlacklist = new String[] { "minecraft:shulker", "minecraft:creeper" };

        @Name("Mote Teleportation Whitelist")
        @Comment({ "Whether the Mote Teleportation blacklist is a whitelist instead." })
        @RequiresWorldRestart
        public boolean teleportWhitelist = false;

        @Name("Parry Enabled")
        @Comment({ "Whether Enhanced Mobs can parry attacks from naturally-spawned parasites.",
                "They will attempt a parry whenever their target (or a projectile they shot) is moving towards them.",
                "Parrying is indicated by a totem sound effect and sweeping particles. This mechanic does not affect factory-spawned parasites or parasite players." })
        public boolean doParry = true;

        @Name("Parry Player Inclusion")
        @Comment({ "Whether Enhanced Mobs can parry attacks from parasite players or the parasites they create." })
        public boolean parryPlayer = false;

        @Name("Motes Enabled")
        @Comment({ "Whether Enhanced Mobs can produce Motes, more aggressive but non-damaging versions of Shulker Bullets.",
                "Motes apply Gravity to targets they hit that are a certain distance above the ground, teleporting their owner to the target otherwise.",
                "Motes also cannot be hit for 10 seconds after creation, indicated by blue particles." })
        public boolean doMotes = true;

        @Name("Mote Cap")
        @Comment({ "Maximum amount of motes that can exist in the world simultaneously." })
        @RangeInt(min = 1)
        public int moteCap = 30;

        @Name("Ticks Between Motes")
        @Comment({ "Amount of ticks in between each Mote deployment." })
        @RangeInt(min = 1)
        public int moteTicks = 120;

        @Name("Mote Intangibility Ticks")
        @Comment({ "Amount of ticks within which Motes will be invincible and phase through walls." })
        @RangeInt(min = 0)
        public int moteIntangibleTicks = 200;

        @Name("Mote Count")
        @Comment("Number of Motes deployed by regular Enhanced Mobs.")
        @RangeInt(min = 0)
        public int moteCount = 1;

        @Name("Boss Mote Count")
        @Comment("Number of Motes deployed by boss Enhanced Mobs.")
        @RangeInt(min = 0)
        public int bossMoteCount = 6;

        @Name("Yielding Bounty Requirement")
        @Comment({ "Whether an Enhanced Mob needs an active Bounty in order to apply the Yielding effect." })
        public boolean bountyYielding = true;

        @Name("Passives create Motes")
        @Comment({ "Whether passive mobs can produce Motes.", "This is any mob that doesn't extend IMob in code. Some neutral mobs, such as Wolves, are included." })
        public boolean passiveMote = false;

        @Name("Mote LOS Check")
        @Comment({ "Whether an Enhanced Mob needs to be able to see their target in order to spawn a Mote to chase after them." })
        public boolean moteLOS = false;

        @Name("Stray Mote LOS Check")
        @Comment({ "Whether any entity that is not a mote's target must be visible to the mote's owner in order to be struck.",
                "This should prevent cases where stray motes randomly teleport Enhanced Mobs into bases when they shouldn't be there.",
                "It does not, however, prevent the motes from hitting their target through walls. Just other elligible targets." })
        public boolean moteStrayLOS = true;

        @Name("Bounties Enabled")
        @Comment({ "Determines whether Bounties, an offshoot of the Discovery System, are enabled.",
                "Bounties are blocks placed by Enhanced Mobs at a chance that have encountered a parasite player. The block is placed whenever the Enhanced Mob is idle and passes the roll.",
                "Enhanced Mobs that spawn in range of a Bounty will already know that Bounty's recorded parasite players.",
                "Intervention: Bounties will also cause Enhanced Mobs to send motes after players it has recorded without having to discover them first." })
        public boolean bountiesEnabled = true;

        @Name("Bounty Contact Requirement")
        @Comment("Whether mobs need to get within 5 blocks (or attack/be attacked by) a player to place a bounty. Projectile or minion attacks do not count.")
        public boolean contactBounty = true;

        @Name("Bounty Place Chance")
        @Comment("Chance for an idle Enhanced Mob to place a Bounty. Only rolled if the mob knows about a Vagrant to report.")
        public double bountyPlacementChance = 0.1D;

        @Name("Bounty Player Distance Requirement")
        @Comment("Minimum distance, in blocks, from a watching player required to place a Bounty.")
        public double bountySightline = 25.0D;

        @Name("Bounty Range")
        @Comment("Base range for the effects of a Bounty. This is multiplied by the amount of them in the world.")
        public double bountyRange = 1000.0D;

        @Name("Bounty Intervention Range")
        @Comment({ "Maximum distance from the player an Enhanced Mob can be to still be called upon by a Bounty during an Intervention.", "The mechanic is disabled entirely if this is less than or equal to 0." })
        public double bountyInterventionRange = 60D;

        @Name("Intervention Intangibility Ticks")
        @Comment({ "Amount of ticks within which Motes spawned by a Bounty will be invincible and phase through walls." })
        @RangeInt(min = 0)
        public int interventionIntangibleTicks = 400;

        @Name("Bounty Intervention Time")
        @Comment({ "Time, in ticks, in between each Intervention if in range of a Bounty.", "The mechanic is disabled entirely if this is less than or equal to 0." })
        public int bountyInterventionTime = 600;

        @Name("Bounty Enhancement Chance Increase")
        @Comment("Amount that each nearby Bounty will increase the Mob Enhancement chance.")
        public double bountyEnhancement = 0.2D;

        @Name("Bounty Terminal Count")
        @Comment({ "If the amount of bounties in the world reaches this number, their range will span the entire dimension.", "Set to a value below 0 to disable." })
        public int bountyTerminal = 4;

        @Name("Bounty Dimension Blacklist")
        @Comment({ "Bounties cannot be placed in the dimensions in this list.", "Use the Dimension's numerical ID." })
        public String[] bountyDimBlacklist = new String[0];

        @Name("Bounty Dimension Whitelist")
        @Comment({ "Whether the bounty dimension blacklist is a whitelist instead." })
        public boolean bountyDimWhitelist = false;

        @Name("Bounty Entity Blacklist")
        @Comment({ "Enhanced Mobs in this list will never place Bounties.", "Use the mob's resourceLocation or modid." })
        @RequiresWorldRestart
        public String[] bountyBlacklist = new String[] { "minecraft:shulker", "minecraft:enderman", "lycanitesmobs:grue" };

        @Name("Bounty Entity Whitelist")
        @Comment("Whether the Bounty Entity blacklist is a whitelist instead.")
        @RequiresWorldRestart
        public boolean bountyWhitelist = false;

        @Name("Passives drop Remnants")
        @Comment({ "Whether passive mobs can drop Remnants.", "This is any mob that doesn't extend IMob in code. Some neutral mobs, such as Wolves, are included." })
        public boolean passiveRemnants = false;

        @Name("Remnant Blacklist")
        @Comment({ "Enhanced Mobs in this list will not drop remnants.", "Use the mob's resourceLocation or modid." })
        public String[] remnantBlacklist = new String[0];

        @Name("Remnant Whitelist")
        @Comment("Whether the remnant blacklist is a whitelist instead.")
        public boolean remnantWhitelist = false;

        @Name("Enhancement Dimension Blacklist")
        @Comment({ "Mobs cannot be enhanced in the dimensions in this list.", "Use the Dimension's numerical ID." })
        public String[] enhanceDimBlacklist = new String[0];

        @Name("Enhancement Dimension Whitelist")
        @Comment("Whether the enhancement dimension blacklist is a whitelist instead.")
        public boolean enhanceDimWhitelist = false;

        @Name("Effect Amplifier Cap")
        @Comment({ "Maximum negative effect amplifier Enhanced Mobs can receive. Any effects which are higher will have their amplifiers lowered.", "The default value, 2, corresponds to amplifier III.",
                "Setting this to a value below 0, such as -1, will disable the mechanic." })
        public int effectCap = 2;

        @Name("Mobs Apply Speed")
        @Comment("Whether Enhanced Mobs can apply Speed to themselves.")
        public boolean applySpeed = true;

        @Name("Mobs Apply Gravity")
        @Comment("Whether Enhanced Mobs can apply Gravity to airborne targets via Motes.")
        public boolean applyGravity = true;

        @Name("Gravity Passable Blocks Needed")
        @Comment({"The amount of passable blocks beneath the target that are needed to apply Gravity.", "-1 disables the check entirely."})
        @RangeInt(min = -1)
        public int gravityPassable = 3;

        @Name("Critical Hit Chance")
        @Comment({ "The chance that an Enhanced Mob will deal a Critical Hit, with increased damage and other effects." })
        public double critChance = 0.5D;

        @Name("Critical Damage Multiplier")
        @Comment({"Whenever an Enhanced Mob deals a Crit, it will deal this multiplier of damage. This also affects Bane."})
        public double enhancedCrit = 1.5D;

        @Name("Critical AOE Range")
        @Comment({
                "Whenever an Enhanced Mob deals a Crit, it will damage all parasites in range.",
                "This variable governs how far that range should be. Setting it to 0 or below disables the feature." })
        public double enhancedAOE = 1.5D;

        @Name("Critical AOE Damage Multiplier")
        @Comment({
                "Whenever an Enhanced Mob deals a Crit, it will damage all parasites in range.",
                "This variable governs what multiplier is applied to this AOE damage. It does not affect the original attack." })
        public double enhancedAOEDamage = 0.7D;

        @Name("Enhancement Blacklist")
        @Comment({ "Mobs (or mobs from modids) in this list will not be enhanced naturally." })
        public String[] enhanceBlacklist = new String[] { "minecraft:ender_dragon", "minecraft:armor_stand" };

        @Name("Enhancement Whitelist")
        @Comment({ "Whether the Enhancement blacklist is a whitelist instead." })
        public boolean enhanceWhitelist = false;

        @Name("Starting Damage Cap")
        @Comment("The base Damage Cap that Enhanced Mobs will have.")
        public int baseDamageCap = 2;

        @Name("Boss Damage Cap Multiplier")
        @Comment({"The multiplier applied to the Enhanced Mob Damage Cap of boss mobs."})
        public double bossDamCap = 3.0D;

        @Name("Starting Hyper Armor")
        @Comment({ "The base value of Hyper Armor that Enhanced Mobs will have.", "Added as a normal number, like Sharpness." })
        public double baseHyperArmor = 0D;

        @Name("Starting Defense")
        @Comment({ "The base value of Defense that Enhanced Mobs will have.", "Added as a multiple of the mob's maximum health." })
        public double baseDefense = 0.25D;

        @Name("Starting Bane")
        @Comment({ "The base value of Bane that Enhanced Mobs will have.", "Added as a normal number, like Sharpness." })
        public double baseBane = 1.0D;

        @Name("Starting Gravity Amplifier")
        @Comment("The starting amplifier of the Gravity effect applied by Enhanced Mobs.")
        public int baseGravity = 0;

        @Name("Starting Speed Amplifier")
        @Comment("The starting amplifier of the Speed effect applied to Enhanced Mobs.")
        public int baseSpeed = 0;

        @Name("Hyper Armor Max Healing")
        @Comment("The maximum multiplier of the Entity's health to heal with hyper armor.")
        public double maxHyperArmorHeal = 1.0D;

        @Name("Parasite Biome Protection")
        @Comment({"Prevents mobs from being enhanced in the Parasite Biome."})
        public boolean biomePrevent = true;

        @Name("Frayed Wires Drop Chance")
        @Comment({"The chance that Frayed Wires will drop from an Enhanced Mob."})
        @RangeDouble(min = 0, max = 1)
        public double frayedWireChance = 0.5D;

        @Name("Damage Cap Jamming")
        @Comment({"Amount of ticks that an Enhanced Mob can be Jammed for after having their Damage Cap triggered. The chance of this occurring decreases the higher the cap is."})
        public int damCapJam = 10;

        @Name("Critical Hit Delay")
        @Comment({"Amount of ticks that an Enhanced Mob must wait to deal another Critical Hit."})
        public int critDelay = 60;
    }

    @Name("Enhanced Mobs")
    @Comment({
            "Settings which affect Enhanced Mobs, stronger variants of mobs which spawn naturally at a chance, and target parasites on sight.",
            "With Ante enabled, they will get stronger over time as well.",
            "Enhanced Mobs have unique properties intended to combat parasites, or at least make the fight more difficult:",
            "Effect Cap - Enhanced Mobs cannot receive negative potion effects with an amplifier greater than III.",
            "Passive Speed - Enhanced Mobs will periodically give themselves the Speed effect.",
            "Damage Cap - If damage exceeds a certain percentage of the mob's total health (including defense) it will be capped off. However, this will weaken each time.",
            "Hyper Armor - If damage taken is below this value, it is healed instead. Minimum Damage below this value is also cut in half.",
            "Defense - Similar to Absorption, usually applied as a multiple of base maximum health. Minimum Damage will target this first.",
            "Bane - Extra damage dealt only to parasites.",
            "Critical Hits - At a chance, Enhanced Mobs will deal a critical hit when attacking a mob, at range or with melee. This attack deals increased damage, ignites the target for several seconds, and harms targets around it.",
            "Yielding on Hit - When attacking a mob, Enhanced Mobs will apply the Yielding potion effect (stacking if it is a Crit), which causes any attacks received to deal a percentage of the target's health as True Damage. It also reduces Immunity Frames.",
            "Motes - Every so often in combat, Enhanced Mobs will spawn damaging Motes to chase down their targets. These can apply Gravity to pull targets down to earth or even teleport the Enhanced Mob to the target." })
    @SyncedConfigField
    public static EnhancedMobSettings enhancedMobs = new EnhancedMobSettings();
}
