package com.calvaro.config;

import net.minecraftforge.common.config.Config;

@CleanConfig(modid = "calvaro", name = "calvaro/calvaro_mobs", category = "mobs")
@SyncedConfig
@VersionedConfig(version = 0)
public class ConfigMobs
{
	@Config.Comment({"Used internally for version checking. DO NOT EDIT UNLESS YOU KNOW WHAT YOU ARE DOING!", "If you want to forcefully update a config file, you'll have to change this to the current default."})
	@Config.Name("VERSION")
	@Config.RequiresMcRestart
	public static int vers = 0;

	@Config.Comment({"Settings related to the Latch.", "The Latch is the parasite that is launched by a parasite player when the Throw Latch key is pressed."})
	@Config.Name("Latch")
	public static Latch latch = new Latch();

	@Config.Comment({"Settings related to the Factory.", "The Factory is a parasite that uses stored biomass to make new parasites.", "It can be bound to a parasite to spawn more of that.", "Otherwise, it will use its biomass to upgrade nearby parasites or give biomass to lower tier factories.", "It has a set size that it will waver around, and also looks different based on the bloom tier.", "It also has an item form, which can be created using its corresponding key."})
	@Config.Name("Factory")
	public static ConfigPFactory factory = new ConfigPFactory();

	@Config.Comment({"Settings related to the Grep.", "The Grep is a Sentinel that fuses with mobs or players, buffing them and deploying them against the parasites.", "Currently a WIP."})
	@Config.Name("Grep")
	public static Grep grep = new Grep();

	public static class Latch
	{
		@Config.Comment("Whether or not the latch is enabled.")
		@Config.Name("Latch Enabled")
		@SyncedConfigField
		public boolean enabled = true;

		@Config.Comment("A player's bloom must be greater than or equal to this value to spawn a Latch.")
		@Config.Name("Minimum Bloom")
		@SyncedConfigField
		@Config.RangeInt(min = 0, max = 8)
		public int minBloom = 1;

		@Config.Comment({"Effects to grant to parasites that are snared by a Latch.", "The general formatting is resourceLocation;minBloom;maxAmplifier;bloomFactor", "Set the maximum amplifier to -1 to remove the limit.", "The Bloom Factor is how much each level of bloom after the minimum level contributes to the effect's amplifier.", "The Latched effect is always granted, regardless of this config."})
		@Config.Name("Latch Effects")
		@Config.RequiresWorldRestart
		@SyncedConfigField
		public String[] latchEffects = new String[] { "srparasites:debar;0;0;1.0", "srparasites:rage;0;-1;1.0", "srparasites:foster;3;0;1.0", "calvaro:recuperation;0;-1;1.0", "calvaro:antibodies;2;2;1.0", "minecraft:resistance;2;1;1.0", "minecraft:fire_resistance;7;0;1.0"};

		@Config.Comment("Entities that the latch cannot attach to.")
		@Config.Name("Latch Cannot Attach List")
		@SyncedConfigField
		public String[] noAttach = new String[] {"minecraft:ender_dragon", "calvaro:factory"};

		@Config.Comment("Whether the latch can only attach to entities in the Cannot Attach List.")
		@Config.Name("Cannot Attach Whitelist")
		@SyncedConfigField
		public boolean noAttachWhiteList = false;

		@Config.Comment("Whether to show the particles of effects added by a Latch.")
		@Config.Name("Show Effect Particles")
		public boolean showParticles = true;

		@Config.Comment("Base Attack Power")
		@Config.Name("Attack Strength")
		@Config.RangeDouble(min = 0.0D)
		public double attackPower = 5;

		@Config.Comment("For each Bloom tier after unlocking the Latch, its damage will increase by this number.")
		@Config.Name("Attack Strength Per Tier")
		@Config.RangeDouble(min = 0.0D)
		public double attackPowerTier = 2;

		@Config.Comment("Base Minimum Damage")
		@Config.Name("Minimum Damage")
		@Config.RangeDouble(min = 0.0D)
		public double minDamage = 1;

		@Config.Comment("Base Health Points")
		@Config.Name("HP")
		@Config.RangeDouble(min = 0.0D)
		public double health = 5;

		@Config.Comment("For each Bloom tier after unlocking the Latch, its health will increase by this number.")
		@Config.Name("HP Per Tier")
		@Config.RangeDouble(min = 0.0D)
		public double healthTier = 2;

		@Config.Comment("Base Armor Points")
		@Config.Name("Armor Points")
		@Config.RangeDouble(min = 0.0D)
		public double armor = 0;

		@Config.Comment("Base Armor Toughness")
		@Config.Name("Armor Toughness")
		@Config.RangeDouble(min = 0.0D)
		public double armorToughness = 0;

		@Config.Comment("Base Throw Strength")
		@Config.Name("Throw Power")
		@Config.RangeDouble(min = 0.0D, max = 10.0D)
		@Config.SlidingOption
		public double throwPower = 1.75D;

		@Config.Comment("Sneaking Throw Strength")
		@Config.Name("Sneaking Throw Power")
		@Config.RangeDouble(min = 0.0D, max = 10.0D)
		@Config.SlidingOption
		public double throwPowerSneaking = 3D;

		@Config.Comment("Minimum distance to pull a Latch's owner and victim towards each other.")
		@Config.Name("Minimum Pull Distance")
		@Config.RangeDouble(min = 0.0D)
		public double minPull = 6.5D;

		@Config.Comment("Minimum distance for the Latch to pull when the owner is sneaking.")
		@Config.Name("Sneaking Pull Distance")
		@Config.RangeDouble(min = 0.0D)
		public double minPullSneaking = 3D;

		@Config.Comment("Minimum distance to automatically retract a Latch.")
		@Config.Name("Minimum Retract Distance")
		@Config.RangeDouble(min = 0.0D)
		public double retractDistance = 15D;

		@Config.Comment("Minimum bloom level needed to store parasites.")
		@Config.Name("Minimum Storage Bloom")
		@Config.RangeInt(min = 0)
		public int bloomForStorage = 0;

		@Config.Comment({"Whether the latch can be used to store parasites.", "A parasite can be stored by retracting a latch while sneaking.", "It can be retrieved by deploying the latch while sneaking."})
		@Config.Name("Can Store")
		public boolean canStore = true;

		@Config.Comment("Parasites that cannot be stored.")
		@Config.Name("Storage Blacklist")
		public String[] storageBlacklist = new String[] { "srparasites:beckon_siv", "srparasites:dispatcher_siv"};

		@Config.Comment("Whether the Storage blacklist is a whitelist instead.")
		@Config.Name("Storage Whitelist")
		public boolean storageWhitelist = false;

		@Config.Comment("Whether the Latch can turn mobs it kills.")
		@Config.Name("Turn on Kill")
		public boolean turnOnKill = true;

		@Config.Comment("The chance for the latch to turn mobs it kills.")
		@Config.Name("Turn Chance")
		@Config.RangeDouble(min = 0.0D, max = 1.0D)
		public double turnChance = 0.5D;
	}

	public static class ConfigPFactory
	{
		@Config.Comment({"Items this mob will drop. Ex. 'minecraft:nether_star;100;5;true' Where: ", "'minecraft:nether_star' is the item,", "'100' is the chance to drop,", "'5' is the max number of items,", "'true' is for the item to always roll, if false the item will be unique and only 1 will be choosen."})
		@Config.Name("Drops")
		public String[] drops = new String[] { "calvaro:factory_drop;10;1;true"};

		@Config.Comment("Biomass cost for a Factory. This is spent when creating one using the key.")
		@Config.Name("Biomass Cost")
		@Config.RangeInt(min = 0)
		@SyncedConfigField
		public int cost = 10;

		@Config.Comment("Base Health Points")
		@Config.Name("HP")
		@Config.RangeDouble(min = 0.0D)
		public double health = 2.5D;

		@Config.Comment("Base Armor Points")
		@Config.Name("Armor Points")
		@Config.RangeDouble(min = 0.0D)
		public double armor = 0;

		@Config.Comment("Base Armor Toughness")
		@Config.Name("Armor Toughness")
		@Config.RangeDouble(min = 0.0D)
		public double armorToughness = 0;

		@Config.Comment({"Amount of time, in ticks, that parasites spawned by Factory receive the Debar effect.", "Set to 0 to disable."})
		@Config.Name("Factory Debar")
		@Config.RangeInt(min = 0)
		public int debarTicks = 0;

		@Config.Comment({"Amount of time, in ticks, that parasites spawned by Factory receive the Rage effect.", "Set to 0 to disable."})
		@Config.Name("Factory Rage")
		@Config.RangeInt(min = 0)
		public int rageTicks = 20;

		@Config.Comment("Percentage amount of the calculated wait time for a given Factory that is actually used.")
		@Config.Name("Global Fuse Scale")
		@Config.RangeDouble(min = 0D)
		public double fuseScale = 1;
	}

	public static class Grep
	{
		@Config.Comment("Whether this mob is registered.")
		@Config.Name("Enabled")
		@SyncedConfigField
		@Config.RequiresMcRestart
		public boolean enabled = false;

		@Config.Comment("Base Health Points")
		@Config.Name("HP")
		@Config.RangeDouble(min = 0.0D)
		public double health = 255;

		@Config.Comment("Base Follow Range")
		@Config.Name("Follow Range")
		@Config.RangeDouble(min = 0.0D)
		public double followRange = 30D;

		@Config.Comment("Base Armor Points")
		@Config.Name("Armor Points")
		@Config.RangeDouble(min = 0.0D)
		public double armor = 10;

		@Config.Comment("Base Armor Toughness")
		@Config.Name("Armor Toughness")
		@Config.RangeDouble(min = 0.0D)
		public double armorToughness = 10;
	}
}
