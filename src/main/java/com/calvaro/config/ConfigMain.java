package com.calvaro.config;

import com.calvaro.util.MoonPhase;

import net.minecraftforge.common.config.Config;

/**
 * The main config. Categories are nested objects; each field's @Config.Name is its key in the file.
 */
@CleanConfig(modid = "calvaro", name = "calvaro/calvaro_main", category = "general")
@SyncedConfig
@VersionedConfig(version = ConfigVersions.MAIN_VERSION)
public class ConfigMain
{
	@Config.Comment({"Used internally for version checking. DO NOT EDIT UNLESS YOU KNOW WHAT YOU ARE DOING!", "If you want to forcefully update a config file, you'll have to change this to the current default."})
	@Config.Name("VERSION")
	@Config.RequiresMcRestart
	public static int vers = ConfigVersions.MAIN_VERSION;

	@Config.Comment("Whether outdated config files are backed up and reset to their defaults.") @Config.Name("Version Checking")
	public static boolean versionChecking = true;
	@Config.Comment("Health healed every 5 seconds by parasite players standing in a parasite biome. 0 disables.") @Config.Name("Biome Heal")
	public static double biomeHeal = 1D;
	@Config.Comment("Ticks after a server start during which parasites cannot break blocks.") @Config.Name("Block Break Grace")
	public static int breakGrace = 600;
	@Config.Comment("Whether the Buglin block change is prevented.") @Config.Name("Buglin Prevention")
	public static boolean buglinPrevention = true;
	@Config.Comment("Whether a parasite player's death sends a death message.") @Config.Name("Death Messages")
	public static boolean deathMessages = true;
	@Config.Comment("Whether a parasite player killed by a mob leaves a scent.") @Config.Name("Death Scent")
	public static boolean deathScent = true;
	@Config.Comment("Whether an idle Beckon SIV dismisses weaker beckons near it.") @Config.Name("Dismiss Beckons")
	public static boolean dismissBeckons = true;
	@Config.Comment("Damage cap gained by a Beckon SIV for each beckon it dismisses.") @Config.Name("Dismiss Damage Cap")
	public static int dismissDamCap = 4;
	@Config.Comment("Highest damage cap a Beckon SIV can reach by dismissing.") @Config.Name("Dismiss Damage Cap Max")
	public static int dismissDamCapMax = 20;
	@Config.Comment("Evolution points given for each dismissed beckon.") @Config.Name("Dismiss Value")
	public static int valueDismiss = 5;
	@Config.Comment("Whether colonies give their effects to parasite players.") @Config.Name("Colony Effects")
	public static boolean doColonyEffects = true;
	@Config.Comment("Whether parasite players get night vision.") @Config.Name("Night Vision")
	public static boolean doNightVision = true;
	@Config.Comment("Whether nodes give their effects to parasite players.") @Config.Name("Node Effects")
	public static boolean doNodeEffects = true;
	@Config.Comment({"Items a parasite player drops when killed by a mob.", "Format: item;chance;max;alwaysRoll"}) @Config.Name("Parasite Player Drops")
	public static String[] drops = new String[0];
	@Config.Comment("Whether evolution points are lost even where the parent mod would not lose them.") @Config.Name("Force Point Loss")
	public static boolean forcePointLoss = true;
	@Config.Comment("Potions parasites are immune to (ids).") @Config.Name("Immunities")
	public static String[] immunities = new String[0];
	@Config.Comment({"Potions turned into others on parasites.", "Format: from;to"}) @Config.Name("Inverts")
	public static String[] inverts = new String[0];
	@Config.Comment("Damage reduction per living armor piece worn by a parasite player.") @Config.Name("Living Armor Reduction")
	public static double livingDr = 0.05D;
	@Config.Comment("Damage reduction per sentient armor piece worn by a parasite player.") @Config.Name("Sentient Armor Reduction")
	public static double sentientDr = 0.1D;
	@Config.Comment("Whether parasites killed near parasite players drop no experience.") @Config.Name("Loot Prevention")
	public static boolean lootPrevention = true;
	@Config.Comment({"Adaptation cap multipliers for entity damage types.", "Format: type;factor"}) @Config.Name("Max Entity Adaptation")
	public static String[] maxEntityAdaptation = new String[0];
	@Config.Comment({"Adaptation cap multipliers for weapon damage types.", "Format: type;factor"}) @Config.Name("Max Weapon Adaptation")
	public static String[] maxWeaponAdaptation = new String[0];
	@Config.Comment({"Adaptation cap multipliers for other damage types.", "Format: type;factor"}) @Config.Name("Max Misc Adaptation")
	public static String[] maxMiscAdaptation = new String[0];
	@Config.Comment("Whether a parasite player's death notifies the colony.") @Config.Name("Notify Colony")
	public static boolean notifyColony = true;
	@Config.Comment("Whether flying parasites need sight of their target to attack.") @Config.Name("Restricted Sight")
	public static boolean restrictedSight = true;
	@Config.Comment("Whether beckons spawned by a Venkrol are its own.") @Config.Name("Beckons Own")
	public static boolean rsBeckonOwn = true;
	@Config.Comment("Whether a parasite player killed by a mob spawns a beckon.") @Config.Name("Death Beckons")
	public static boolean rsBeckons = true;
	@Config.Comment("Evolution points taken when a parasite player's surrogate dies.") @Config.Name("Scent Death Value")
	public static int scentDeathValue = 10;
	@Config.Comment("Whether mobs spawning near visibly infected players are handled past the parent mod's checks.") @Config.Name("Spawn Past")
	public static boolean spawnPast = true;

	@Config.Comment("Armageddon settings for Random Point Loss.") @Config.Name("Armageddon") @SyncedConfigField
	public static Armageddon armageddon = new Armageddon();
	@Config.Comment("Biomass settings.") @Config.Name("Biomass") @SyncedConfigField
	public static Biomass biomass = new Biomass();
	@Config.Comment("Block settings.") @Config.Name("Blocks") @SyncedConfigField
	public static Blocks blocks = new Blocks();
	@Config.Comment("Bloom settings: the abilities of parasite players.") @Config.Name("Bloom") @SyncedConfigField
	public static Bloom bloom = new Bloom();
	@Config.Comment("Brew settings.") @Config.Name("Brews") @SyncedConfigField
	public static Brews brews = new Brews();
	@Config.Comment("Client-side settings. These are not synced from the server.") @Config.Name("Client")
	public static ClientSide client = new ClientSide();
	@Config.Comment("Settings of the COTH rework.") @Config.Name("COTH Rework") @SyncedConfigField
	public static CothRework cothRework = new CothRework();
	@Config.Comment("Enchantment settings.") @Config.Name("Enchantments") @SyncedConfigField
	public static Enchantments enchantments = new Enchantments();
	@Config.Comment("Factory behavior settings.") @Config.Name("Factory Behavior") @SyncedConfigField
	public static FactoryBehavior factoryBehavior = new FactoryBehavior();
	@Config.Comment("Guandao settings.") @Config.Name("Guandao") @SyncedConfigField
	public static Guandao guandao = new Guandao();
	@Config.Comment("Hunger settings of parasite players.") @Config.Name("Hunger") @SyncedConfigField
	public static Hunger hunger = new Hunger();
	@Config.Comment("Item settings.") @Config.Name("Items") @SyncedConfigField
	public static Items items = new Items();
	@Config.Comment("Logging settings.") @Config.Name("Logging")
	public static Logging logging = new Logging();
	@Config.Comment("Compatibility settings for other mods.") @Config.Name("Mod Compatibility") @SyncedConfigField
	public static ModCompatibility modCompatibility = new ModCompatibility();
	@Config.Comment("Potion settings.") @Config.Name("Potions") @SyncedConfigField
	public static Potions potions = new Potions();
	@Config.Comment("Random Point Loss: parasites lose evolution points at random.") @Config.Name("Random Point Loss") @SyncedConfigField
	public static RPL rpl = new RPL();
	@Config.Comment("Attribute scaling of parasite players.") @Config.Name("Scaling") @SyncedConfigField
	public static Scaling scaling = new Scaling();

	public static class Armageddon
	{
		@Config.Comment("Whether Armageddon affects Random Point Loss.") @Config.Name("Enabled")
		public boolean enabled = true;
		@Config.Comment("Whether the ante raises Random Point Loss.") @Config.Name("Ante Enabled")
		public boolean doAnte = true;
		@Config.Comment("Chance added per ante.") @Config.Name("Ante Chance")
		public double anteRplChance = 0.00001D;
		@Config.Comment("Highest chance reachable by ante.") @Config.Name("Max Chance")
		public double maxRplChance = 0.001D;
		@Config.Comment("Maximum deaths added per ante.") @Config.Name("Ante Deaths")
		public double anteRplDeath = 0.5D;
		@Config.Comment("Highest maximum deaths reachable by ante.") @Config.Name("Max Deaths")
		public double maxRplDeath = 10D;
		@Config.Comment("Maximum burns added per ante.") @Config.Name("Ante Burns")
		public double anteRplBurn = 0.25D;
		@Config.Comment("Highest maximum burns reachable by ante.") @Config.Name("Max Burns")
		public double maxRplBurn = 5D;
	}

	public static class Biomass
	{
		@Config.Comment("Ticks after being hurt before biomass healing resumes.") @Config.Name("Hurt Heal Delay")
		public int bhHurtDelay = 100;
		@Config.Comment("Biomass spent per healing second. 0 disables healing.") @Config.Name("Biomass Heal")
		public int biomassHeal = 1;
		@Config.Comment("Health healed per biomass spent.") @Config.Name("Biomass Heal Value")
		public double biomassHealValue = 1D;
		@Config.Comment("Biomass per kill. -1 uses the parent mod's kill value, 0 disables.") @Config.Name("Biomass Per Kill")
		public int biomassKill = 1;
		@Config.Comment({"Biomass costs of parasites.", "Format: id | tier | cost [| extraFuse]"}) @Config.Name("Cost Settings")
		public String[] costSettings = new String[] {"srparasites:gnat | 0 | 5", "srparasites:beckon_si | 1 | 20", "srparasites:dispatcher_si | 2 | 40"};
		@Config.Comment("Whether the creative menu shows a factory for each parasite.") @Config.Name("Creative Menu Parasites")
		public boolean creativeMenuParasites = true;
		@Config.Comment("Biomass drained while a parasite player burns.") @Config.Name("Fire Drain")
		public int fireDrain = 1;
		@Config.Comment("Whether hijacked parasites cannot be made from biomass.") @Config.Name("Hijacked No Biomass")
		public boolean hijackedNoBiomass = true;
		@Config.Comment("Whether sneaking parasite players repair their held item with biomass.") @Config.Name("Repair Items")
		public boolean repairItems = true;
		@Config.Comment("Durability repaired per second.") @Config.Name("Repair Amount")
		public int repairAmount = 1;
		@Config.Comment("Mod ids or item ids that can be repaired.") @Config.Name("Repairables")
		public String[] repairables = new String[] {"srparasites", "calvaro"};
		@Config.Comment("Whether Repairables is a blacklist instead.") @Config.Name("Repair Blacklist")
		public boolean repairBlacklist = false;
		@Config.Comment("Whether repairing needs a Canra nearby.") @Config.Name("Repair Needs Summoner")
		public boolean repairSummoner = true;
		@Config.Comment("Whether biomass healing sets health instead of healing.") @Config.Name("Set Health")
		public boolean setHealth = false;
		@Config.Comment("Whether sneaking with an empty hand dissolves parasites into biomass.") @Config.Name("Sneak Dissolve")
		public boolean sneakDissolve = true;
	}

	public static class Blocks
	{
		@Config.Comment("Whether the Beckon Harbinger block works.") @Config.Name("Beckon Harbinger Enabled")
		public boolean beckonHarbringerEnabled = true;
		@Config.Comment("Biomass spent to use the Beckon Harbinger.") @Config.Name("Beckon Harbinger Biomass")
		public int venkrolBiomass = 20;
		@Config.Comment("Enchanting power of a Rotted Bookshelf.") @Config.Name("Bookshelf Power")
		public double bookshelfPower = 2D;
		@Config.Comment("Whether Cartilage makes entities bleed.") @Config.Name("Cartilage Bleeding")
		public boolean cartilageBleeding = true;
		@Config.Comment("Whether Dendritus gives its effects.") @Config.Name("Dendritus Effects")
		public boolean dendritusEffects = true;
		@Config.Comment("Whether phasing parasites near a Dendritus ignore light.") @Config.Name("Dendritus Light")
		public boolean dendritusLight = true;
		@Config.Comment("Dendritus stage from which parasites nearby can phase.") @Config.Name("Dendritus Passive Stage")
		public int dendritusPassive = 1;
		@Config.Comment("Dendritus range per stage, in blocks.") @Config.Name("Dendritus Range")
		public int dendritusRange = 8;
		@Config.Comment("Minimum distance between two Dendritus.") @Config.Name("Min Dendritus Distance")
		public int minDendritusDistance = 64;
		@Config.Comment("Whether parasites near infected light sources ignore light.") @Config.Name("Light Subversion")
		public boolean gtLightSubversion = true;
		@Config.Comment("Sideways reach of the light source search.") @Config.Name("Light Subversion Radius")
		public int gtLightSubversionRadius = 8;
		@Config.Comment("Depth of the light source search.") @Config.Name("Light Subversion Depth")
		public int gtExtraDepth = 4;
		@Config.Comment("Height of the light source search.") @Config.Name("Light Subversion Height")
		public int gtExtraHeight = 4;
		@Config.Comment("Chip fragments made by the Lithograph.") @Config.Name("Lithograph Count")
		public int lithographCount = 1;
		@Config.Comment({"Items the Reclamation Table takes.", "Format: item;xp"}) @Config.Name("Reclamation")
		public String[] reclamation = new String[0];
		@Config.Comment("Biomass spent per reclamation.") @Config.Name("Reclamation Biomass")
		public int reclamationBiomass = 5;
		@Config.Comment("Multiplier of reclamation experience.") @Config.Name("Reclamation Multiplier")
		public double reclamationMulti = 1D;
		@Config.Comment("Whether parasite players can use a Dispatcher Nidus.") @Config.Name("Use Dispatcher Nidus")
		public boolean useDodNidus = true;
		@Config.Comment("Hi Enchanting Table settings.") @Config.Name("Hi Enchanting Table")
		public HiEnchantTable hiEnchantTable = new HiEnchantTable();
		@Config.Comment("Evolution Lure settings.") @Config.Name("Lure Behavior")
		public LureBehavior lureBehavior = new LureBehavior();

		public static class HiEnchantTable
		{
			@Config.Comment("Base experience cost multiplier.") @Config.Name("Base XP")
			public int baseXP = 1;
			@Config.Comment("Base biomass cost multiplier.") @Config.Name("Base Biomass")
			public int baseBiomass = 1;
			@Config.Comment("Experience cost multiplier of treasure enchantments.") @Config.Name("XP Treasure Multiplier")
			public double xpTreasureMulti = 2D;
			@Config.Comment("Experience cost multiplier of curses.") @Config.Name("XP Curse Multiplier")
			public double xpCurseMulti = 0.5D;
			@Config.Comment("Biomass cost multiplier of treasure enchantments.") @Config.Name("Biomass Treasure Multiplier")
			public double biomassTreasureMulti = 2D;
			@Config.Comment("Biomass cost multiplier of curses.") @Config.Name("Biomass Curse Multiplier")
			public double biomassCurseMulti = 0.5D;
			@Config.Comment("Treasure enchantments are offered on a 1 in N roll. 0 disables.") @Config.Name("Treasure Chance")
			public int treasureChance = 8;
			@Config.Comment("Curses are offered on a 1 in N roll. 0 disables.") @Config.Name("Curse Chance")
			public int curseChance = 4;
			@Config.Comment("Enchantments the table never offers.") @Config.Name("Enchantment Blacklist")
			public String[] enchantBlacklist = new String[0];
			@Config.Comment("Whether the Enchantment Blacklist is a whitelist instead.") @Config.Name("Enchantment Whitelist")
			public boolean enchantWhitelist = false;
			@Config.Comment("Items the table cannot enchant.") @Config.Name("Item Blacklist")
			public String[] itemBlacklist = new String[0];
			@Config.Comment("Whether the Item Blacklist is a whitelist instead.") @Config.Name("Item Whitelist")
			public boolean itemWhitelist = false;
			@Config.Comment("Experience cost added per existing enchantment.") @Config.Name("Existing Enchantment Cost")
			public double existingCost = 1D;
			@Config.Comment("Highest enchanting power counted.") @Config.Name("Max Power")
			public int maxPower = 30;
			@Config.Comment("Cost reduction at max power.") @Config.Name("Power Reduction")
			public double powerReduce = 0.5D;
			@Config.Comment("Highest item enchantability counted.") @Config.Name("Max Enchantability")
			public int maxEnchantability = 30;
			@Config.Comment("Cost reduction at max enchantability.") @Config.Name("Enchantability Reduction")
			public double enchantabilityReduce = 0.25D;
			@Config.Comment("Whether JEI shows the standard recipe of the table.") @Config.Name("Standard Recipe")
			public boolean standardRecipe = true;
			@Config.Comment("Whether offers are rerolled to enchantments that fit the item.") @Config.Name("Tailor")
			public boolean tailor = true;
		}

		public static class LureBehavior
		{
			@Config.Comment("Whether Evolution Lures work.") @Config.Name("Enabled")
			public boolean doLure = true;
			@Config.Comment("Cost of a tier 1 lure.") @Config.Name("Cost 1")
			public int oneCost = 100;
			@Config.Comment("Cost of a tier 2 lure.") @Config.Name("Cost 2")
			public int twoCost = 250;
			@Config.Comment("Cost of a tier 3 lure.") @Config.Name("Cost 3")
			public int threeCost = 500;
			@Config.Comment("Cost of a tier 4 lure.") @Config.Name("Cost 4")
			public int fourCost = 1000;
			@Config.Comment("Cost of a tier 5 lure.") @Config.Name("Cost 5")
			public int fiveCost = 2500;
			@Config.Comment("Cost of a tier 6 lure.") @Config.Name("Cost 6")
			public int sixCost = 5000;
			@Config.Comment("Cost of a tier 7 lure.") @Config.Name("Cost 7")
			public int sevenCost = 10000;
			@Config.Comment("Cost of a tier 8 lure.") @Config.Name("Cost 8")
			public int eightCost = 25000;
			@Config.Comment("Cost of a tier 9 lure.") @Config.Name("Cost 9")
			public int nineCost = 50000;
			@Config.Comment("Cost of a tier 10 lure.") @Config.Name("Cost 10")
			public int tenCost = 100000;
			@Config.Comment("Duration of a tier 1 lure, in ticks.") @Config.Name("Time 1")
			public int oneTime = 1200;
			@Config.Comment("Duration of a tier 2 lure, in ticks.") @Config.Name("Time 2")
			public int twoTime = 2400;
			@Config.Comment("Duration of a tier 3 lure, in ticks.") @Config.Name("Time 3")
			public int threeTime = 3600;
			@Config.Comment("Duration of a tier 4 lure, in ticks.") @Config.Name("Time 4")
			public int fourTime = 4800;
			@Config.Comment("Duration of a tier 5 lure, in ticks.") @Config.Name("Time 5")
			public int fiveTime = 6000;
			@Config.Comment("Duration of a tier 6 lure, in ticks.") @Config.Name("Time 6")
			public int sixTime = 7200;
			@Config.Comment("Duration of a tier 7 lure, in ticks.") @Config.Name("Time 7")
			public int sevenTime = 8400;
			@Config.Comment("Duration of a tier 8 lure, in ticks.") @Config.Name("Time 8")
			public int eightTime = 9600;
			@Config.Comment("Duration of a tier 9 lure, in ticks.") @Config.Name("Time 9")
			public int nineTime = 10800;
			@Config.Comment("Duration of a tier 10 lure, in ticks.") @Config.Name("Time 10")
			public int tenTime = 12000;
		}
	}

	public static class Bloom
	{
		@Config.Comment({"Kills needed for each bloom, ascending.", "Entry N is the kill count for bloom N + 1."}) @Config.Name("Bloom Kills")
		public int[] ptsBloom = new int[] {50, 200, 500, 1000, 2500, 5000, 10000, 25000};
		@Config.Comment("Whether bloom is capped by the evolution phase.") @Config.Name("Require Phase")
		public boolean requirePhase = true;
		@Config.Comment({"Bloom cap per evolution phase; a phase not listed caps at its own number.", "Format: phase;bloom"}) @Config.Name("Phase Bloom")
		public String[] phaseBloom = new String[0];
		@Config.Comment("Bloom of parasite players when evolution is off.") @Config.Name("No Evolution Bloom")
		public int noEvoBloom = 3;
		@Config.Comment("Whether kills during an evolution cooldown still count for the player.") @Config.Name("Catch Up")
		public boolean catchup = true;
		@Config.Comment({"Evolution points lost on death per bloom.", "Format: bloom;points"}) @Config.Name("Bloom Death Points")
		public String[] bloomDeathEP = new String[0];
		@Config.Comment("Whether death points are also taken from the player's kills.") @Config.Name("Death Points From Player")
		public boolean deathEPPC = true;
		@Config.Comment("Whether parasite players adapt to damage.") @Config.Name("Adaptation")
		public boolean adaptation = true;
		@Config.Comment("Bloom needed to adapt.") @Config.Name("Adaptation Bloom")
		public int adaptBloom = 2;
		@Config.Comment({"Adaptation values per bloom.", "Format: bloom;pointCap;pointReduction;chanceLearn;chanceLearnFire;damageTypeCap"}) @Config.Name("Adaptation Stats")
		public String[] adaptationStats = new String[0];
		@Config.Comment("Whether hiding players hide their adaptation color from others.") @Config.Name("Hide Adaptation Color")
		public boolean hideAdaptColor = true;
		@Config.Comment("Whether hitting a burning parasite puts it out.") @Config.Name("Ally Extinguish")
		public boolean allyExtinguish = true;
		@Config.Comment("Chance that a sword hit severs a parasite player's head.") @Config.Name("Behead Chance")
		public double beheadChance = 0.1D;
		@Config.Comment("Hits below this damage do not behead.") @Config.Name("Behead Threshold")
		public double beheadThresh = 4D;
		@Config.Comment("Whether the behead threshold also applies to fire damage.") @Config.Name("Behead Threshold Fire")
		public boolean beheadThreshFire = true;
		@Config.Comment("Ticks for a severed head to regrow.") @Config.Name("Head Regen")
		public int headRegen = 200;
		@Config.Comment("Whether parasite players spread COTH on contact.") @Config.Name("COTH On Contact")
		public boolean cothOnContact = true;
		@Config.Comment("Whether parasite players spread COTH around them.") @Config.Name("COTH Aura")
		public boolean cothAura = true;
		@Config.Comment("COTH chance added per bloom.") @Config.Name("COTH Chance")
		public double cothChance = 0.05D;
		@Config.Comment("Whether colonies share damage with parasite players.") @Config.Name("Colony Common Damage")
		public boolean colonyCommonDamage = true;
		@Config.Comment("Whether a colony revives a dying parasite player at the cost of a bloom.") @Config.Name("Colony Revive")
		public boolean colonyRevive = true;
		@Config.Comment("Whether damage to parasite players is capped per hit.") @Config.Name("Damage Cap")
		public boolean doDamageCap = true;
		@Config.Comment("Bloom needed for the damage cap.") @Config.Name("Damage Cap Bloom")
		public int damageCapBloom = 2;
		@Config.Comment("Hits needed to kill a parasite player, per bloom.") @Config.Name("Damage Cap Values")
		public int[] damageCap = new int[] {4, 4, 4, 5, 6, 7, 8, 9, 10};
		@Config.Comment("Whether the orb steals experience.") @Config.Name("Orb Steal")
		public boolean doOrbSteal = true;
		@Config.Comment("Experience stolen by the orb, per bloom.") @Config.Name("XP Steal")
		public int[] xpSteal = new int[] {0, 0, 1, 1, 2, 2, 3, 4, 5};
		@Config.Comment("Whether parasite players deal mini damage.") @Config.Name("Mini Damage")
		public boolean dealMiniDamage = true;
		@Config.Comment("Bloom needed for mini damage.") @Config.Name("Mini Damage Bloom")
		public int miniDamageBloom = 1;
		@Config.Comment("Mini damage per bloom.") @Config.Name("Mini Damage Values")
		public float[] miniDamage = new float[] {0F, 0.5F, 1F, 1.5F, 2F, 2.5F, 3F, 3.5F, 4F};
		@Config.Comment("Whether parasite players deal exhaustion.") @Config.Name("Exhaustion")
		public boolean dealExhaustion = true;
		@Config.Comment("Bloom needed for exhaustion.") @Config.Name("Exhaustion Bloom")
		public int exhaustionBloom = 1;
		@Config.Comment("Exhaustion per bloom.") @Config.Name("Exhaustion Values")
		public float[] exhaustion = new float[] {0F, 0.5F, 1F, 1.5F, 2F, 2.5F, 3F, 3.5F, 4F};
		@Config.Comment("Fall distance ignored, per bloom.") @Config.Name("Fall Reduction")
		public float[] fallReduction = new float[] {3F, 4F, 5F, 6F, 8F, 10F, 12F, 14F, 16F};
		@Config.Comment("Bloom needed to frighten other players.") @Config.Name("Fear Bloom")
		public int fearBloom = 4;
		@Config.Comment({"Items that frighten parasite players.", "Format: item;amount"}) @Config.Name("Fear Items")
		public String[] fearItems = new String[0];
		@Config.Comment("Whether parasites follow parasite players.") @Config.Name("Follow Players")
		public boolean followPlayers = true;
		@Config.Comment("Mob spawned when a parasite player bursts.") @Config.Name("Gore Mob")
		public String goreMob = "srparasites:sim_adventurer";
		@Config.Comment("Bloom needed to hide.") @Config.Name("Hiding Bloom")
		public int hidingBloom = 0;
		@Config.Comment("Whether parasite players can climb.") @Config.Name("Climbing")
		public boolean doClimbing = true;
		@Config.Comment("Bloom needed to climb.") @Config.Name("Climbing Bloom")
		public int climbingBloom = 1;
		@Config.Comment("Whether parasite players can leer.") @Config.Name("Leer")
		public boolean doLeer = true;
		@Config.Comment("Bloom needed to leer.") @Config.Name("Leer Bloom")
		public int leerBloom = 2;
		@Config.Comment("Width of the leer trace.") @Config.Name("Leer Width")
		public double leerWidth = 2D;
		@Config.Comment("Whether leering can call Naks.") @Config.Name("Leer Nak")
		public boolean doLeerNak = true;
		@Config.Comment("Bloom needed to call Naks.") @Config.Name("Leer Nak Bloom")
		public int leerNakBloom = 4;
		@Config.Comment("Most Naks a player can have nearby.") @Config.Name("Max Naks")
		public int maxNaks = 6;
		@Config.Comment("Whether parasite players can leap.") @Config.Name("Leap")
		public boolean doLeap = true;
		@Config.Comment("Bloom needed to leap.") @Config.Name("Leap Bloom")
		public int leapBloom = 3;
		@Config.Comment("Whether parasite players can send a Succor (Flam).") @Config.Name("Succor")
		public boolean doFlam = true;
		@Config.Comment("Bloom needed for the Succor.") @Config.Name("Succor Bloom")
		public int flamBloom = 6;
		@Config.Comment("Succor cost shown in the overlay; the Succor is paid with the orb cost.") @Config.Name("Succor Cost")
		public int flamCost = 10;
		@Config.Comment("Distance to the Succor's target point.") @Config.Name("Succor Distance")
		public double flamDist = 8D;
		@Config.Comment("Succor attack damage, as a multiple of the player's.") @Config.Name("Succor Multiplier")
		public double flamMulti = 1.5D;
		@Config.Comment("Whether parasite players can use the orb.") @Config.Name("Orb")
		public boolean doOrb = true;
		@Config.Comment("Bloom needed for the orb.") @Config.Name("Orb Bloom")
		public int orbBloom = 5;
		@Config.Comment("Biomass cost of the orb and the Succor.") @Config.Name("Orb Cost")
		public int orbCost = 10;
		@Config.Comment({"Orb effects.", "Format: minBloom+ally;...;key;... (six fields after the +)"}) @Config.Name("Orb Effects")
		public String[] orb = new String[0];
		@Config.Comment("Whether the orb passes the owner's beneficial effects to parasites.") @Config.Name("Diffusion")
		public boolean doDiffusion = true;
		@Config.Comment("Effects the orb does not pass on.") @Config.Name("Diffusion Blacklist")
		public String[] diffusionBlacklist = new String[0];
		@Config.Comment("Whether the Diffusion Blacklist is a whitelist instead.") @Config.Name("Diffusion Whitelist")
		public boolean diffusionWhitelist = false;
		@Config.Comment("A Beckon SIV raises nearby parasite players' bloom up to this.") @Config.Name("SIV Beckon Upgrade")
		public int sivBeckonUpgrade = 4;
		@Config.Comment("Dimensions where a Beckon SIV does not raise bloom.") @Config.Name("SIV Upgrade Blacklist")
		public String[] sivUpgradeBlacklist = new String[0];
	}

	public static class Brews
	{
		@Config.Comment("Base damage of a brew.") @Config.Name("Base Damage")
		public double baseDamage = 4D;
		@Config.Comment("Uses of a brew sac.") @Config.Name("Max Ammo")
		public int maxAmmo = 8;
		@Config.Comment("Duration of brew potions, in ticks.") @Config.Name("Potion Duration")
		public int potionDuration = 200;
		@Config.Comment("Settings of brew effects.") @Config.Name("Effects")
		public Effects effects = new Effects();
		@Config.Comment("Brew recipes.") @Config.Name("Recipes")
		public Recipes recipes = new Recipes();

		public static class Effects
		{
			@Config.Comment("Harm effect.") @Config.Name("Harm")
			public DamageBrew harm = new DamageBrew();
			@Config.Comment("Poison Bane effect.") @Config.Name("Poison Bane")
			public DamageBrew poisonBane = new DamageBrew();
			@Config.Comment("Wither Bane effect.") @Config.Name("Wither Bane")
			public DamageBrew witherBane = new DamageBrew();
			@Config.Comment("Rally effect: teleports parasites to the brew.") @Config.Name("Rally")
			public Rally rally = new Rally();
			@Config.Comment("Turn effect: turns weak mobs.") @Config.Name("Turn")
			public Turn turn = new Turn();
		}

		public static class DamageBrew
		{
			@Config.Comment("Damage multiplier.") @Config.Name("Damage Modifier")
			public double damageModifier = 1D;
			@Config.Comment("Extra multiplier on a direct hit.") @Config.Name("Direct Hit Modifier")
			public double directHitModifier = 1.5D;
		}

		public static class Rally
		{
			@Config.Comment("Parasites closer than this stay.") @Config.Name("Min Distance")
			public double minDist = 4D;
			@Config.Comment("Reach of the rally.") @Config.Name("Max Distance")
			public double maxDist = 32D;
		}

		public static class Turn
		{
			@Config.Comment("Mobs below this health are turned.") @Config.Name("Max Health")
			public double maxHealth = 10D;
			@Config.Comment("Evolution points per turned mob.") @Config.Name("Turn Value")
			public int valueTurn = 5;
		}

		public static class Recipes
		{
			@Config.Comment("Format: item;effectId;cost[;flag]") @Config.Name("Effect Recipes")
			public String[] effectRecipes = new String[0];
			@Config.Comment("Format: item;potion;maxAmplifier;cost;isParasite[;flag]") @Config.Name("Potion Recipes")
			public String[] potionRecipes = new String[0];
			@Config.Comment("Recipes of intensifiers.") @Config.Name("Intensifier Recipes")
			public String[] intensifierRecipes = new String[0];
			@Config.Comment("Recipes of damage modifiers.") @Config.Name("Damage Modifier Recipes")
			public String[] damageModifierRecipes = new String[0];
		}
	}

	public static class ClientSide
	{
		@Config.Comment("Whether players show their adaptation colors.") @Config.Name("Adaptation Colors")
		public boolean adaColors = true;
		@Config.Comment("Whether the screen is tinted while beheaded.") @Config.Name("Beheading Tint")
		public boolean beheadingTint = true;
		@Config.Comment("Strength of the beheading tint.") @Config.Name("Beheading Tint Value")
		public double bTintVal = 0.5D;
		@Config.Comment("Ticks between COTH puffs. 0 puffs every tick.") @Config.Name("COTH Puff Delay")
		public int cothPuffDelay = 5;
		@Config.Comment("Whether creative tabs list enchanted books of every level.") @Config.Name("Creative Enchant Levels")
		public boolean creativeEnchantLevels = true;
		@Config.Comment("Whether the eldritch presence desaturates the screen.") @Config.Name("Eldritch Desaturation")
		public boolean eldritchDesaturation = true;
		@Config.Comment("Whether the eldritch presence brings fog.") @Config.Name("Eldritch Fog")
		public boolean eldritchFog = true;
		@Config.Comment("Whether the eldritch presence silences sounds.") @Config.Name("Eldritch Silence")
		public boolean eldritchSilence = true;
		@Config.Comment("Most fog allowed, from 0 to 1.") @Config.Name("Max Fog")
		public double maxFog = 0.9D;
		@Config.Comment("Whether the old parasite player model is used.") @Config.Name("Old Model")
		public boolean oldModel = false;
		@Config.Comment("Overlay shift to the right.") @Config.Name("Overlay X Shift")
		public int overlayXShift = 0;
		@Config.Comment("Overlay shift upwards.") @Config.Name("Overlay Y Shift")
		public int overlayNegYShift = 0;
		@Config.Comment("Whether tooltips show which parasites drop an item.") @Config.Name("Drop Source Indicator")
		public boolean parasiteDropSourceIndicator = true;
		@Config.Comment("Whether enchanted factory entities glint.") @Config.Name("Factory Entity Glint")
		public boolean renderFactoryEntityGlint = true;
		@Config.Comment("Whether enchanted factory items glint.") @Config.Name("Factory Item Glint")
		public boolean renderFactoryItemGlint = true;
		@Config.Comment("Whether the overlay renders the bound parasite.") @Config.Name("Render Factory Parasite")
		public boolean renderFactoryParasite = true;
		@Config.Comment("Whether factory items glint while spawning.") @Config.Name("Factory Spawn Glint")
		public boolean renderFactorySpawnGlint = true;
		@Config.Comment("Whether parasite players keep the vanilla food bar.") @Config.Name("Render Hunger")
		public boolean renderHunger = false;
		@Config.Comment("Whether scents are rendered.") @Config.Name("Render Scent")
		public boolean renderScent = true;
		@Config.Comment("Whether salt biomes desaturate the screen.") @Config.Name("Salt Desaturation")
		public boolean saltDesat = true;
		@Config.Comment("Whether salt biomes bring fog.") @Config.Name("Salt Fog")
		public boolean saltFog = true;
		@Config.Comment("Whether salt blocks show particles.") @Config.Name("Salt Particles")
		public boolean saltParticles = true;
		@Config.Comment("Whether the overlay shows the bloom number.") @Config.Name("Show Bloom")
		public boolean showBloom = true;
		@Config.Comment("Whether mobs with COTH show particles.") @Config.Name("Show COTH Mobs")
		public boolean showCothMobs = true;
		@Config.Comment("Whether factory-spawned parasites show particles.") @Config.Name("Show Factory Spawned")
		public boolean showFactorySpawned = true;
		@Config.Comment("Whether loyal parasites show particles.") @Config.Name("Show Loyal")
		public boolean showLoyal = true;
		@Config.Comment("Whether textures break while an unstable item acts.") @Config.Name("Texture Break")
		public boolean texBreak = true;
		@Config.Comment("Whether parasite bushes are transparent to parasite players.") @Config.Name("Transparent Flora")
		public boolean transparentFlora = true;
		@Config.Comment("Whether factory items have a detailed description.") @Config.Name("Verbose Factory Description")
		public boolean verboseFactoryDesc = true;
		@Config.Comment("Whether guandaos have a detailed description.") @Config.Name("Verbose Guandao Description")
		public boolean verboseGuandaoDesc = true;
	}

	public static class CothRework
	{
		@Config.Comment("Whether the COTH rework is enabled.") @Config.Name("Enabled")
		public boolean enabled = true;
		@Config.Comment("Whether the health threshold is a fraction of max health instead of a number.") @Config.Name("Percent Threshold Type")
		public boolean thresholdType = true;
		@Config.Comment("Mobs at or below this fraction of health lose COTH resistance.") @Config.Name("Percent Threshold")
		public float percentThreshold = 0.3F;
		@Config.Comment("Mobs at or below this health lose COTH resistance.") @Config.Name("Number Threshold")
		public float numThreshold = 6F;
	}

	public static class Enchantments
	{
		@Config.Comment("Whether some enchantments need SoManyEnchantments.") @Config.Name("Require SoManyEnchantments")
		public boolean smeReq = true;
		@Config.Comment("Acid Bath.") @Config.Name("Acid Bath")
		public AcidBath acidBath = new AcidBath();
		@Config.Comment("Berzerking.") @Config.Name("Berzerking")
		public Enchant berzerking = new Enchant();
		@Config.Comment("Breaching.") @Config.Name("Breaching")
		public Enchant breaching = new Enchant();
		@Config.Comment("Bulwark.") @Config.Name("Bulwark")
		public StatEnchant bulwark = new StatEnchant(4, 2D);
		@Config.Comment("Cunning.") @Config.Name("Cunning")
		public Enchant cunning = new Enchant();
		@Config.Comment("Defiled.") @Config.Name("Defiled")
		public Enchant defiled = new Enchant();
		@Config.Comment("Dense Tissue.") @Config.Name("Dense Tissue")
		public StatEnchant denseTissue = new StatEnchant(4, 0.25D);
		@Config.Comment("Deviantive.") @Config.Name("Deviantive")
		public Enchant deviantive = new Enchant();
		@Config.Comment("Diffusion.") @Config.Name("Diffusion")
		public Diffusion diffusion = new Diffusion();
		@Config.Comment("Flaying.") @Config.Name("Flaying")
		public StatEnchant flaying = new StatEnchant(5, 1D);
		@Config.Comment("Fluidity.") @Config.Name("Fluidity")
		public Enchant fluidity = new Enchant();
		@Config.Comment("Hive Protection.") @Config.Name("Hive Protection")
		public HiveProtection hiveProtection = new HiveProtection();
		@Config.Comment("Rarefaction.") @Config.Name("Rarefaction")
		public Rarefaction rarefaction = new Rarefaction();
		@Config.Comment("Tachysensia.") @Config.Name("Tachysensia")
		public StatEnchant tachysensia = new StatEnchant(3, 0.05D);
		@Config.Comment("Throwing.") @Config.Name("Throwing")
		public Throwing throwing = new Throwing();
		@Config.Comment("Undying.") @Config.Name("Undying")
		public Enchant undying = new Enchant();
		@Config.Comment("Virulent.") @Config.Name("Virulent")
		public Enchant virulent = new Enchant();

		public static class Enchant
		{
			@Config.Comment("Whether this enchantment is registered.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Whether this is a treasure enchantment.") @Config.Name("Treasure")
			public boolean treasure = false;
		}

		public static class StatEnchant
		{
			@Config.Comment("Whether this enchantment is registered.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Whether this is a treasure enchantment.") @Config.Name("Treasure")
			public boolean treasure = false;
			@Config.Comment("Highest level.") @Config.Name("Max Level")
			public int maxLevel;
			@Config.Comment("Attribute increase per level.") @Config.Name("Increase")
			public double increase;

			public StatEnchant(int maxLevel, double increase)
			{
				this.maxLevel = maxLevel;
				this.increase = increase;
			}
		}

		public static class AcidBath
		{
			@Config.Comment("Whether this enchantment is registered.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Whether this is a treasure enchantment.") @Config.Name("Treasure")
			public boolean treasure = false;
			@Config.Comment("Damage multiplier of the acid.") @Config.Name("Power")
			public double power = 1.5D;
			@Config.Comment("Size multiplier of the acid.") @Config.Name("Size")
			public double size = 1.5D;
		}

		public static class Diffusion
		{
			@Config.Comment("Whether this enchantment is registered.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Whether this is a treasure enchantment.") @Config.Name("Treasure")
			public boolean treasure = false;
			@Config.Comment("Highest level.") @Config.Name("Max Level")
			public int maxLevel = 3;
			@Config.Comment("Amplifiers passed on per level.") @Config.Name("Cap")
			public int cap = 2;
			@Config.Comment("Effects not passed on.") @Config.Name("Blacklist")
			public String[] diffusionBlacklist = new String[0];
			@Config.Comment("Whether the Blacklist is a whitelist instead.") @Config.Name("Whitelist")
			public boolean diffusionWhitelist = false;
		}

		public static class HiveProtection
		{
			@Config.Comment("Whether this enchantment is registered.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Whether this is a treasure enchantment.") @Config.Name("Treasure")
			public boolean treasure = false;
			@Config.Comment("Highest level.") @Config.Name("Max Level")
			public int maxLevel = 4;
			@Config.Comment("Protection per level.") @Config.Name("Protection")
			public int protection = 2;
			@Config.Comment("Damage reduction per level.") @Config.Name("Reduction")
			public double reduction = 0.1D;
			@Config.Comment("Whether the advanced variant is registered.") @Config.Name("Advanced Enabled")
			public boolean advEnabled = true;
			@Config.Comment("Protection per level of the advanced variant.") @Config.Name("Advanced Protection")
			public int advProtection = 3;
			@Config.Comment("Damage reduction per level of the advanced variant.") @Config.Name("Advanced Reduction")
			public double advReduction = 0.15D;
		}

		public static class Rarefaction
		{
			@Config.Comment("Whether this enchantment is registered.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Whether this is a treasure enchantment.") @Config.Name("Treasure")
			public boolean treasure = false;
			@Config.Comment("Highest level.") @Config.Name("Max Level")
			public int maxLevel = 3;
			@Config.Comment("Chance per level that a canister is not used up.") @Config.Name("Chance")
			public double chance = 0.25D;
		}

		public static class Throwing
		{
			@Config.Comment("Whether this enchantment is registered.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Whether this is a treasure enchantment.") @Config.Name("Treasure")
			public boolean treasure = false;
			@Config.Comment("Throw velocity multiplier.") @Config.Name("Power")
			public double power = 1.5D;
		}
	}

	public static class FactoryBehavior
	{
		@Config.Comment("Reach of a factory's absorbing and upgrading.") @Config.Name("Absorb Range")
		public double absorbRange = 8D;
		@Config.Comment("Parasites a factory does not absorb.") @Config.Name("Absorb Blacklist")
		public String[] absorbBlacklist = new String[0];
		@Config.Comment("Whether the Absorb Blacklist is a whitelist instead.") @Config.Name("Absorb Whitelist")
		public boolean absorbWhitelist = false;
		@Config.Comment("Parasites a factory cannot be bound to.") @Config.Name("Bind Blacklist")
		public String[] bindBlacklist = new String[0];
		@Config.Comment("Whether the Bind Blacklist is a whitelist instead.") @Config.Name("Bind Whitelist")
		public boolean bindWhitelist = false;
		@Config.Comment("Whether hijacked parasites bind as Gnats.") @Config.Name("Hijacked Gnat Standin")
		public boolean hijackedGnatStandin = true;
		@Config.Comment("Parasites that cannot be dissolved.") @Config.Name("Dissolve Blacklist")
		public String[] dissolveBlacklist = new String[0];
		@Config.Comment("Whether the Dissolve Blacklist is a whitelist instead.") @Config.Name("Dissolve Whitelist")
		public boolean dissolveWhitelist = false;
		@Config.Comment("Parasites factories cannot produce (ids or mod ids).") @Config.Name("Produce Blacklist")
		public String[] produceBlacklist = new String[0];
		@Config.Comment("Whether the Produce Blacklist is a whitelist instead.") @Config.Name("Produce Whitelist")
		public boolean produceWhitelist = false;
		@Config.Comment("Parasites players cannot transform into.") @Config.Name("Transform Blacklist")
		public String[] transformBlacklist = new String[0];
		@Config.Comment("Whether the Transform Blacklist is a whitelist instead.") @Config.Name("Transform Whitelist")
		public boolean transformWhitelist = false;
		@Config.Comment("Items a factory does not eat.") @Config.Name("Food Blacklist")
		public String[] foodBlacklist = new String[0];
		@Config.Comment("Whether the Food Blacklist is a whitelist instead.") @Config.Name("Food Whitelist")
		public boolean foodWhitelist = false;
		@Config.Comment("Whether factories eat food items.") @Config.Name("Food Consumption")
		public boolean foodConsumption = true;
		@Config.Comment("Whether a sword on a factory makes the bound parasite's drops.") @Config.Name("Can Make Drops")
		public boolean canMakeDrops = true;
		@Config.Comment("Biomass factor of making drops.") @Config.Name("Drop Factor")
		public double dropFactor = 0.5D;
		@Config.Comment("Biomass factor of making drops with a scalpel.") @Config.Name("Scalpel Drop Factor")
		public double dropFactorScalpel = 0.25D;
		@Config.Comment("Extra rolls per looting level with a scalpel.") @Config.Name("Looting Drop Factor")
		public double lootingDropFactor = 1D;
		@Config.Comment({"Drops added to or removed from parasites.", "Format: id+drop or id-dropPrefix; * matches all."}) @Config.Name("Extra Drops")
		public String[] extraDrops = new String[0];
		@Config.Comment("Whether making drops needs the doMobLoot gamerule.") @Config.Name("Require doMobLoot")
		public boolean requireDoMobLoot = true;
		@Config.Comment("Other items counted as swords.") @Config.Name("Other Swords")
		public String[] otherSwords = new String[0];
		@Config.Comment({"Factory item trades.", "Format: in;out;tier[;biomass]"}) @Config.Name("Item Trades")
		public String[] itemTrades = new String[0];
		@Config.Comment({"Factory point trades.", "Format: in;tier;points"}) @Config.Name("Point Trades")
		public String[] pointTrades = new String[0];
		@Config.Comment("Whether trades give no experience when no points were given.") @Config.Name("XP Requires Points")
		public boolean xpRequireE = true;
		@Config.Comment("Most relatives counted by a factory. -1 removes the limit.") @Config.Name("Max Relatives")
		public int maxRelatives = 8;
		@Config.Comment("Whether high tier factories need a colony.") @Config.Name("Needs Colony")
		public boolean needsColony = true;
		@Config.Comment("Distance to a colony that counts as near.") @Config.Name("Colony Distance")
		public double colonyDistance = 64D;
		@Config.Comment("Whether factories persist.") @Config.Name("Persistence")
		public boolean persistence = true;
		@Config.Comment("Factory parasites a player keeps from despawning. 0 disables.") @Config.Name("Smart Despawn")
		public int smartDespawn = 3;
		@Config.Comment("Whether factories can spawn deterrents.") @Config.Name("Spawn Deterrents")
		public boolean spawnDet = true;
		@Config.Comment("Parasite a new parasite player's factory is bound to. Empty leaves it unbound.") @Config.Name("Starting Factory")
		public String startingFactory = "";
		@Config.Comment("Factory parasites farther than this from their target teleport to it. 0 disables.") @Config.Name("Teleport Range")
		public double tpRange = 16D;
		@Config.Comment({"Parasites a factory upgrades into others.", "Format: from > to"}) @Config.Name("Upgrade Paths")
		public String[] upgradePaths = new String[0];
		@Config.Comment("Whether health pays for a factory when biomass is short.") @Config.Name("Use Health")
		public boolean useHealth = true;
	}

	public static class Guandao
	{
		@Config.Comment("Whether a charged guandao hit has an area effect.") @Config.Name("AoE Effect")
		public boolean aoeEffect = true;
		@Config.Comment("Whether the area effect heals parasites.") @Config.Name("AoE Heal")
		public boolean aoeHeal = true;
		@Config.Comment("Whether tag damage needs the hit to come from a living entity.") @Config.Name("Hit Stipulation")
		public boolean hitStipulation = true;
		@Config.Comment("Buff range of a guandao.") @Config.Name("Range")
		public double range = 8D;
		@Config.Comment("Reach of a guandao.") @Config.Name("Reach")
		public double reach = 5D;
		@Config.Comment("Tag damage multiplier of projectiles.") @Config.Name("Projectile Tag Multiplier")
		public double tagProjectile = 0.5D;
		@Config.Comment("Blade materials.") @Config.Name("Blade Materials")
		public BladeMaterials bladeMaterials = new BladeMaterials();
		@Config.Comment("Coatings.") @Config.Name("Coatings")
		public Coatings ccoatings = new Coatings();

		public static class BladeMaterials
		{
			@Config.Comment("Sparse Chitin.") @Config.Name("Sparse Chitin")
			public BladeMaterial sparseChitin = new BladeMaterial(1, 250, 10, 6D, 0D, 1D, 0D);
			@Config.Comment("Marrow Chunk.") @Config.Name("Marrow Chunk")
			public BladeMaterial marrowChunk = new BladeMaterial(2, 500, 12, 7D, 0.05D, 1.1D, 0.02D);
			@Config.Comment("Malformed Bone.") @Config.Name("Malformed Bone")
			public BladeMaterial malformedBone = new BladeMaterial(3, 900, 14, 8D, 0.1D, 1.2D, 0.04D);
			@Config.Comment("Reformed Bone.") @Config.Name("Reformed Bone")
			public BladeMaterial reformedBone = new BladeMaterial(4, 1500, 16, 9D, 0.15D, 1.35D, 0.06D);
			@Config.Comment("Vigilant Bone.") @Config.Name("Vigilant Bone")
			public BladeMaterial vigilantBone = new BladeMaterial(5, 2500, 20, 10D, 0.2D, 1.5D, 0.08D);
		}

		public static class BladeMaterial
		{
			@Config.Comment("Whether this material is enabled.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Tier of the material.") @Config.Name("Tier")
			public int tier;
			@Config.Comment("Durability.") @Config.Name("Durability")
			public int durability;
			@Config.Comment("Enchantability.") @Config.Name("Enchantability")
			public int enchantability;
			@Config.Comment("Base attack damage.") @Config.Name("Base Damage")
			public double baseDamage;
			@Config.Comment("Damage reduction for the holder.") @Config.Name("Damage Reduction")
			public double damageReduction;
			@Config.Comment("Tag damage multiplier.") @Config.Name("Tag Damage Multiplier")
			public double tagDamageMulti;
			@Config.Comment("Fraction of damage healed.") @Config.Name("Lifesteal")
			public double lifesteal;

			public BladeMaterial(int tier, int durability, int enchantability, double baseDamage, double damageReduction, double tagDamageMulti, double lifesteal)
			{
				this.tier = tier;
				this.durability = durability;
				this.enchantability = enchantability;
				this.baseDamage = baseDamage;
				this.damageReduction = damageReduction;
				this.tagDamageMulti = tagDamageMulti;
				this.lifesteal = lifesteal;
			}
		}

		public static class Coatings
		{
			@Config.Comment({"Custom coatings.", "Format: modid;name;display or lang;tagDamage;ingredient or OREDICT::name;texture or default[;tint]"}) @Config.Name("Custom Coatings")
			public String[] customCoatings = new String[0];
			@Config.Comment("Quartz coating.") @Config.Name("Quartz")
			public Quartz quartz = new Quartz();
			@Config.Comment("Prismarine coating.") @Config.Name("Prismarine")
			public Prismarine prismarine = new Prismarine();
			@Config.Comment("Dragonbone coatings (Ice and Fire).") @Config.Name("Dragonbone")
			public DragonBone dragonBone = new DragonBone();
		}

		public static class Quartz
		{
			@Config.Comment("Whether this coating is enabled.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Tag damage.") @Config.Name("Tag Damage")
			public double tagDamage = 1D;
			@Config.Comment("Tag damage multiplier in the Nether.") @Config.Name("Nether Multiplier")
			public double netherMulti = 1.5D;
		}

		public static class Prismarine
		{
			@Config.Comment("Whether this coating is enabled.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Tag damage.") @Config.Name("Tag Damage")
			public double tagDamage = 1D;
			@Config.Comment("Tag damage multiplier on wet targets.") @Config.Name("Water Multiplier")
			public double waterMulti = 1.5D;
		}

		public static class DragonBone
		{
			@Config.Comment("Whether these coatings are enabled.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Tag damage.") @Config.Name("Tag Damage")
			public double tagDamage = 2D;
			@Config.Comment("Tag damage of the iced coating.") @Config.Name("Ice Tag Damage")
			public double iceTagDamage = 2.5D;
			@Config.Comment("Tag damage of the lightning coating.") @Config.Name("Lightning Tag Damage")
			public double lightningTagDamage = 2.5D;
			@Config.Comment("Tag damage multiplier against dragons.") @Config.Name("Dragon Multiplier")
			public double dragonMulti = 2D;
		}
	}

	public static class Hunger
	{
		@Config.Comment("Whether parasite players have their own hunger system.") @Config.Name("Override Hunger System")
		public boolean overrideHungerSystem = true;
		@Config.Comment("Food level parasite players are held at.") @Config.Name("Min Hunger")
		public int minHunger = 10;
		@Config.Comment("Food value factor. 0 or less keeps players from eating at will.") @Config.Name("Food Factor")
		public double foodFactor = 1D;
		@Config.Comment("Whether natural regeneration stays on.") @Config.Name("Natural Regeneration")
		public boolean naturalRegen = true;
	}

	public static class Items
	{
		@Config.Comment("Health healed by a Ghastly Bandage.") @Config.Name("Bandage Heal")
		public double bandageHeal = 4D;
		@Config.Comment("Whether the Consecrator converts biomes.") @Config.Name("Consecrator Biome")
		public boolean consecratorBiome = true;
		@Config.Comment("Durability of the Consecrator.") @Config.Name("Consecrator Durability")
		public int consecratorDurability = 64;
		@Config.Comment("Damage of the Consecrator's cloud.") @Config.Name("Consecrator Damage")
		public float damageConsecrator = 4F;
		@Config.Comment("Points per biome converted by the Consecrator.") @Config.Name("Consecrator Biome Value")
		public int valueConsecratorBiome = 5;
		@Config.Comment("Points per block converted by the Consecrator.") @Config.Name("Consecrator Block Value")
		public int valueConsecratorBlock = 1;
		@Config.Comment("Durability of the Masticator.") @Config.Name("Masticator Durability")
		public int masticatorDurability = 32;
		@Config.Comment("Damage of the Masticator's cloud.") @Config.Name("Masticator Damage")
		public float damageMasticator = 2F;
		@Config.Comment("Points per block converted by the Masticator.") @Config.Name("Masticator Block Value")
		public int valueMasticatorBlock = 1;
		@Config.Comment("Block value multiplier per phase above the minimum.") @Config.Name("Masticator Value Multiplier")
		public int valueMasticatorMultiplier = 2;
		@Config.Comment("Phase from which the block value multiplies.") @Config.Name("Masticator Min Phase")
		public int masticatorMinPhase = 3;
		@Config.Comment("Whether the Masticator has a 3D model.") @Config.Name("Masticator 3D")
		public boolean masticator3d = true;
		@Config.Comment({"Effects of the Dirty Needle.", "Format: seconds;amplifier;id"}) @Config.Name("Dirty Needle Effects")
		public String[] dirtyNeedleEffects = new String[0];
		@Config.Comment("Durability of the Living Pickaxe.") @Config.Name("Living Pickaxe Durability")
		public int livingPickaxeDurability = 1000;
		@Config.Comment("Attack damage of the Living Pickaxe.") @Config.Name("Living Pickaxe Damage")
		public double livingPickaxeDamage = 6D;
		@Config.Comment("Reach of the Living Pickaxe.") @Config.Name("Living Pickaxe Range")
		public double livingPickaxeRange = 5D;
		@Config.Comment("Durability of the Sentient Pickaxe.") @Config.Name("Sentient Pickaxe Durability")
		public int sentientPickaxeDurability = 2000;
		@Config.Comment("Attack damage of the Sentient Pickaxe.") @Config.Name("Sentient Pickaxe Damage")
		public double sentientPickaxeDamage = 9D;
		@Config.Comment("Reach of the Sentient Pickaxe.") @Config.Name("Sentient Pickaxe Range")
		public double sentientPickaxeRange = 6D;
		@Config.Comment("Durability of the Living Scalpel.") @Config.Name("Living Scalpel Durability")
		public int livingScalpelDurability = 250;
		@Config.Comment("Whether a scalpel about to break is kept by a factory.") @Config.Name("Scalpel Anti Break")
		public boolean scalpelAntiBreak = true;
		@Config.Comment("Durability of Nature's Mockery.") @Config.Name("Nature's Mockery Durability")
		public int naturesMockeryDurability = 250;
		@Config.Comment("Kills stored by Nature's Mockery.") @Config.Name("Nature's Mockery Max Kills")
		public int naturesMockeryMaxKills = 100;
		@Config.Comment("Nature's Mockery multiplier against strong mobs.") @Config.Name("Nature's Mockery Strong Multiplier")
		public double naturesMockeryStrongMult = 2D;
		@Config.Comment("Nature's Mockery multiplier against weak mobs.") @Config.Name("Nature's Mockery Weak Multiplier")
		public double naturesMockeryWeakMult = 0.5D;
		@Config.Comment("Whether Pacts work.") @Config.Name("Pact Enabled")
		public boolean pactEnabled = true;
		@Config.Comment("Whether phasing parasites cannot be tracked.") @Config.Name("Phasing Disrupts Tracking")
		public boolean phasingDisruptsTracking = true;
		@Config.Comment("Parasites that cannot be saddled, or the only ones that can when Saddleables Blacklist is off.") @Config.Name("Saddleables")
		public String[] saddleables = new String[0];
		@Config.Comment("Whether Saddleables is a blacklist instead.") @Config.Name("Saddleables Blacklist")
		public boolean saddleablesBlacklist = true;
		@Config.Comment("Whether Ruinous Salt has its effects.") @Config.Name("Salt Item Effects")
		public boolean saltItemEffects = true;
		@Config.Comment("Whether the Scent Gland works.") @Config.Name("Scent Gland Enabled")
		public boolean scentGlandEnabled = true;
		@Config.Comment("Whether the Scorned Pearl works.") @Config.Name("Scorned Pearl Enabled")
		public boolean scornedPearlEnabled = true;
		@Config.Comment("Durability of the Vagrant Divining Rod.") @Config.Name("Vagrant Divining Rod Durability")
		public int vagrantDiviningRodDurability = 16;
		@Config.Comment("Whether the Vagrant Divining Rod works.") @Config.Name("Vagrant Divining Rod Enabled")
		public boolean vagrantDiviningRodEnabled = true;
		@Config.Comment("Durability of the Well Divining Rod.") @Config.Name("Well Divining Rod Durability")
		public int wellDiviningRodDurability = 16;
		@Config.Comment("Distance of the Well Magnet.") @Config.Name("Well Magnet Distance")
		public double wellMagnetDistance = 64D;
		@Config.Comment("Phase boosters.") @Config.Name("Phase Boosters")
		public PhaseBoosters phaseBoosters = new PhaseBoosters();
		@Config.Comment("The Trustworthy Note.") @Config.Name("Trustworthy Note")
		public TrustworthyNote trustworthyNote = new TrustworthyNote();

		public static class PhaseBoosters
		{
			@Config.Comment("Whether phase boosters work.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Whether boosters multiply points for the whole world.") @Config.Name("Global")
			public boolean global = true;
			@Config.Comment("Whether boosted points are also given to the holder.") @Config.Name("Add Bonus")
			public boolean addBonus = true;
			@Config.Comment("Whether the bonus is at least 1.") @Config.Name("Min Bonus")
			public boolean minBonus = true;
			@Config.Comment("Ticks between experience drains.") @Config.Name("Drain Delay")
			public int drainDelay = 20;
			@Config.Comment("Multiplier of the SI booster.") @Config.Name("SI Multiplier")
			public double siMulti = 1.25D;
			@Config.Comment("Experience drain of the SI booster.") @Config.Name("SI Drain")
			public int siDrain = 1;
			@Config.Comment("Multiplier of the SII booster.") @Config.Name("SII Multiplier")
			public double siiMulti = 1.5D;
			@Config.Comment("Experience drain of the SII booster.") @Config.Name("SII Drain")
			public int siiDrain = 2;
			@Config.Comment("Multiplier of the SIII booster.") @Config.Name("SIII Multiplier")
			public double siiiMulti = 2D;
			@Config.Comment("Experience drain of the SIII booster.") @Config.Name("SIII Drain")
			public int siiiDrain = 4;
			@Config.Comment("Multiplier of the SIV booster.") @Config.Name("SIV Multiplier")
			public double sivMulti = 3D;
			@Config.Comment("Experience drain of the SIV booster.") @Config.Name("SIV Drain")
			public int sivDrain = 8;
		}

		public static class TrustworthyNote
		{
			@Config.Comment("Whether the note can be used.") @Config.Name("Useable")
			public boolean useable = true;
			@Config.Comment("Whether the note can appear on its own.") @Config.Name("Can Appear Naturally")
			public boolean canAppearNaturally = true;
			@Config.Comment("Whether the note appears only at night.") @Config.Name("Night Only")
			public boolean nightOnly = true;
			@Config.Comment("Moon phase the note needs. ALL allows any.") @Config.Name("Moon Phase")
			public MoonPhase moonPhase = MoonPhase.ALL;
			@Config.Comment("Highest evolution phase at which the note appears.") @Config.Name("Max Phase")
			public int maxPhase = 2;
			@Config.Comment("Whether killing a parasite player disqualifies the killer.") @Config.Name("Kill Disqualifies")
			public boolean killDisqualifies = true;
			@Config.Comment("Whether turning is instant.") @Config.Name("Instant Turn")
			public boolean tnInstantTurn = false;
			@Config.Comment("Whether turning shows a fake death message.") @Config.Name("Fake Death Message")
			public boolean fakeDeathMessage = true;
		}
	}

	public static class Logging
	{
		@Config.Comment("Logs biomass costs and upgrade paths.") @Config.Name("Biomass")
		public boolean biomass = false;
		@Config.Comment("Logs latch potions.") @Config.Name("Latch Potions")
		public boolean latchPotions = false;
		@Config.Comment("Logs infected light sources found.") @Config.Name("Light Sources")
		public boolean lightSources = false;
		@Config.Comment("Logs transparent flora models.") @Config.Name("Transparent Flora")
		public boolean transparentFloraLogging = false;
		@Config.Comment("Logs every synced config value.") @Config.Name("Verbose Config")
		public boolean verboseConfigLogging = false;
	}

	public static class ModCompatibility
	{
		@Config.Comment("Whether Epic Siege mobs target parasite players.") @Config.Name("Epic Siege Predicate")
		public boolean epicSiegePredicate = true;
		@Config.Comment("Whether Epic Siege digging is handled for parasites.") @Config.Name("Epic Siege Dig")
		public boolean epicSiegeDig = true;
		@Config.Comment("Whether Epic Siege griefing is handled for parasites.") @Config.Name("Epic Siege Grief")
		public boolean epicSiegeGrief = true;
		@Config.Comment("Whether Epic Siege mobs can grief infected blocks.") @Config.Name("Epic Siege Grief Blocks")
		public boolean epicSiegeGriefBlocks = true;
		@Config.Comment("Whether Epic Siege targeting is handled for parasites.") @Config.Name("Epic Siege Target")
		public boolean epicSiegeTarget = true;
		@Config.Comment("Whether that targeting applies to players only.") @Config.Name("Epic Siege Target Player Only")
		public boolean epicSiegeTargetPlayerOnly = true;
		@Config.Comment("Whether Lycanites Mobs are handled by the COTH rework.") @Config.Name("Lycanites Mobs")
		public boolean lycanitesmobs = true;
		@Config.Comment("Entities Requiem players can possess.") @Config.Name("Requiem List")
		public String[] requiemList = new String[0];
	}

	public static class Potions
	{
		@Config.Comment("Antibodies.") @Config.Name("Antibodies")
		public Antibodies antibodies = new Antibodies();
		@Config.Comment("Clotting.") @Config.Name("Clotting")
		public Clotting clotting = new Clotting();
		@Config.Comment("Embolism.") @Config.Name("Embolism")
		public Embolism embolism = new Embolism();
		@Config.Comment("Gravity.") @Config.Name("Gravity")
		public Gravity gravity = new Gravity();
		@Config.Comment("Phasing.") @Config.Name("Phasing")
		public Phasing phasing = new Phasing();
		@Config.Comment("Recuperation.") @Config.Name("Recuperation")
		public Recuperation recuperation = new Recuperation();
		@Config.Comment("Scrying.") @Config.Name("Scrying")
		public Scrying scrying = new Scrying();
		@Config.Comment("Trauma.") @Config.Name("Trauma")
		public Trauma trauma = new Trauma();
		@Config.Comment("Unkindling.") @Config.Name("Unkindling")
		public Unkindling unkindling = new Unkindling();
		@Config.Comment("Yielding.") @Config.Name("Yielding")
		public Yielding yielding = new Yielding();

		public static class Antibodies
		{
			@Config.Comment("Whether Antibodies are given.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Potions Antibodies cure.") @Config.Name("Cureables")
			public String[] cureables = new String[0];
			@Config.Comment("Amplifier given by an Emana.") @Config.Name("Emana Amplifier")
			public int emanaAmp = 0;
			@Config.Comment("Duration given by an Emana, in ticks.") @Config.Name("Emana Duration")
			public int emanaDuration = 100;
			@Config.Comment("Amplifier given by an adapted Emana.") @Config.Name("Adapted Emana Amplifier")
			public int emanaAdaptedAmp = 2;
			@Config.Comment("Duration given by an adapted Emana, in ticks.") @Config.Name("Adapted Emana Duration")
			public int emanaAdaptedDuration = 300;
			@Config.Comment("Amplifier given by an Elvia.") @Config.Name("Elvia Amplifier")
			public int elviaAmp = 1;
			@Config.Comment("Duration given by an Elvia, in ticks.") @Config.Name("Elvia Duration")
			public int elviaDuration = 200;
		}

		public static class Clotting
		{
			@Config.Comment("Whether Clotting is given.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Chance per amplifier that healing fails.") @Config.Name("Heal Fail")
			public double healFail = 0.25D;
		}

		public static class Embolism
		{
			@Config.Comment("Whether Embolism works.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("COTH ticks per tick.") @Config.Name("Multiplier")
			public int multi = 2;
			@Config.Comment("Most damage per hit toward the COTH threshold. 0 disables.") @Config.Name("Max Damage")
			public double maxDamage = 4D;
		}

		public static class Gravity
		{
			@Config.Comment("Whether Gravity works.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Landing damage multiplier.") @Config.Name("Damage")
			public double damage = 1D;
			@Config.Comment("Damage multiplier for burning entities.") @Config.Name("Fire Multiplier")
			public double firem = 2D;
			@Config.Comment("Downward velocity per amplifier.") @Config.Name("Velocity")
			public double velocity = 0.1D;
		}

		public static class Phasing
		{
			@Config.Comment("Whether Phasing works.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Lowest block hardness a phasing parasite counts.") @Config.Name("Block Hardness")
			public double bHardness = 1D;
			@Config.Comment("Block hardness multiplier.") @Config.Name("Block Hardness Multiplier")
			public double bHardMulti = 1D;
			@Config.Comment("Whether blocks that cannot be phased through are broken.") @Config.Name("Break If Not")
			public boolean breakIfNot = true;
			@Config.Comment("Blocks and potions that disrupt phasing.") @Config.Name("Disruptors")
			public String[] disruptors = new String[0];
			@Config.Comment("Whether Disruptors is a whitelist instead.") @Config.Name("Disruptors Inverted")
			public boolean disruptorsInverted = false;
			@Config.Comment("Whether phasing factory parasites never abandon their owner.") @Config.Name("No Abandon")
			public boolean noAbandon = true;
			@Config.Comment("Chance that projectiles pass through phasing parasites.") @Config.Name("Projectile Chance")
			public double projChance = 0.5D;
			@Config.Comment("Points per block scanned while phasing.") @Config.Name("Scan Block Value")
			public int valueScanBlock = 1;
		}

		public static class Recuperation
		{
			@Config.Comment("Whether Recuperation is registered.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Healing per amplifier.") @Config.Name("Healing")
			public double healing = 1D;
		}

		public static class Scrying
		{
			@Config.Comment("Whether Scrying works.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Bonus points per experience of the victim.") @Config.Name("Point Scalar")
			public double pointScalar = 1D;
		}

		public static class Trauma
		{
			@Config.Comment("Whether Trauma is registered.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Duration in ticks, plus 200.") @Config.Name("Duration")
			public int duration = 600;
			@Config.Comment("Chance per amplifier that an action fails.") @Config.Name("Fail")
			public double fail = 0.1D;
			@Config.Comment("Highest amplifier that acts.") @Config.Name("Max Amplifier")
			public int maxAmp = 3;
			@Config.Comment("Multiplier per amplifier.") @Config.Name("Multiplier")
			public double multi = 1D;
			@Config.Comment("Amplifier at which Trauma kills.") @Config.Name("Terminal Amplifier")
			public int terminalAmp = 5;
		}

		public static class Unkindling
		{
			@Config.Comment("Whether Unkindling works.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Critical damage multiplier.") @Config.Name("Crit Reduction")
			public double critReduction = 0.5D;
		}

		public static class Yielding
		{
			@Config.Comment("Whether Yielding works.") @Config.Name("Enabled")
			public boolean enabled = true;
			@Config.Comment("Damage per amplifier.") @Config.Name("Damage")
			public double damage = 0.05D;
			@Config.Comment("Invulnerability reduction.") @Config.Name("Invulnerability Reduction")
			public double invulnReduction = 0.5D;
			@Config.Comment("Whether Yielding strikes back.") @Config.Name("Retaliate")
			public boolean retaliate = true;
			@Config.Comment("Amplifier at which Yielding deals its damage.") @Config.Name("Terminal Amplifier")
			public int terminalAmp = 5;
		}
	}

	public static class RPL
	{
		@Config.Comment("Whether Random Point Loss is enabled.") @Config.Name("Enabled")
		public boolean enabled = true;
		@Config.Comment("Chance per world tick.") @Config.Name("Chance")
		public double chance = 0.0001D;
		@Config.Comment("Most parasites whose points are lost.") @Config.Name("Max Deaths")
		public int maxDeaths = 3;
		@Config.Comment("Chance that a loss also burns.") @Config.Name("Burning Chance")
		public double burningChance = 0.25D;
		@Config.Comment("Most burns.") @Config.Name("Max Burns")
		public int maxBurns = 2;
		@Config.Comment("Points burned in phase 0.") @Config.Name("Phase 0")
		public int phaseZero = 0;
		@Config.Comment("Points burned in phase 1.") @Config.Name("Phase 1")
		public int phaseOne = 10;
		@Config.Comment("Points burned in phase 2.") @Config.Name("Phase 2")
		public int phaseTwo = 25;
		@Config.Comment("Points burned in phase 3.") @Config.Name("Phase 3")
		public int phaseThree = 50;
		@Config.Comment("Points burned in phase 4.") @Config.Name("Phase 4")
		public int phaseFour = 100;
		@Config.Comment("Points burned in phase 5.") @Config.Name("Phase 5")
		public int phaseFive = 200;
		@Config.Comment("Points burned in phase 6.") @Config.Name("Phase 6")
		public int phaseSix = 400;
		@Config.Comment("Points burned in phase 7.") @Config.Name("Phase 7")
		public int phaseSeven = 800;
		@Config.Comment("Points burned in phase 8.") @Config.Name("Phase 8")
		public int phaseEight = 1600;
		@Config.Comment("Points burned in phase 9.") @Config.Name("Phase 9")
		public int phaseNine = 3200;
		@Config.Comment("Points burned in phase 10.") @Config.Name("Phase 10")
		public int phaseTen = 6400;
		@Config.Comment("Whether each loss is logged.") @Config.Name("Logging")
		public boolean logging = false;
	}

	public static class Scaling
	{
		@Config.Comment("Whether parasite player attributes are scaled.") @Config.Name("Enabled")
		public boolean doScaling = true;
		@Config.Comment("Whether the parent mod's global multipliers also apply.") @Config.Name("Use SRP Scaling")
		public boolean doSRPScaling = true;
		@Config.Comment("Health multiplier.") @Config.Name("Health")
		public double healthScale = 1D;
		@Config.Comment("Attack damage multiplier.") @Config.Name("Damage")
		public double damageScale = 1D;
		@Config.Comment("Armor multiplier.") @Config.Name("Armor")
		public double armorScale = 1D;
		@Config.Comment("Knockback resistance multiplier.") @Config.Name("Knockback Resistance")
		public double kbScale = 1D;
	}
}
