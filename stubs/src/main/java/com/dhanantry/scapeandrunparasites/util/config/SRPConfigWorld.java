// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.util.config.SRPConfigWorld): config values as plain fields; written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.util.config;

public class SRPConfigWorld {
    public static String[] biomeBlackList = {"minecraft:hell", "minecraft:sky"};
    public static boolean biomeBlackListInverted = false;
    public static float biomeBlockIMaxH = 10.0F;
    public static boolean biomeRegster = true;
    public static String[] blockBBiomeList = {"minecraft:bedrock", "minecraft:obsidian"};
    public static boolean blockBBiomeListWhite = false;
    public static boolean coloniesActivated = true;
    public static int colonyDamageCapPoint = 100;
    public static double colonyDamageCapValue = 0.1D;
    public static int colonyExtraArmorPoint = 100;
    public static double colonyExtraArmorValue = 0.1D;
    public static int colonyExtraDamagePoint = 100;
    public static double colonyExtraDamageValue = 0.1D;
    public static int colonyExtraHealthPoint = 100;
    public static double colonyExtraHealthValue = 0.1D;
    public static int colonyExtraKDResPoint = 100;
    public static double colonyExtraKDResValue = 0.1D;
    public static boolean nodesActivated = true;
    public static String[] potionEffectForNodes = {"100;srparasites:corrosive;0"};
}
