// Stand-in for the srparasites parent mod (com.dhanantry.scapeandrunparasites.util.SRPAttributes): base stats as plain values; written from the mod's calls; not the real class.
package com.dhanantry.scapeandrunparasites.util;

public class SRPAttributes {
    public static double SHYCO_HEALTH = 30.0D;
    public static double SHYCO_ATTACK_DAMAGE = 8.0D;
    public static double SHYCO_A_HEALTH = 60.0D;
    public static double SHYCO_A_ATTACK_DAMAGE = 14.0D;
    public static double THRALL_HEALTH = 40.0D;
    public static double THRALL_ATTACK_DAMAGE = 9.0D;
    public static double DORPA_HEALTH = 20.0D;
    public static double DORPA_ATTACK_DAMAGE = 6.0D;
    public static double NOGLA_HEALTH = 45.0D;
    public static double NOGLA_ATTACK_DAMAGE = 10.0D;
    public static double ORCH_HEALTH = 80.0D;
    public static double ORCH_ATTACK_DAMAGE = 12.0D;
    public static double PHEON_HEALTH = 50.0D;
    public static double PHEON_ATTACK_DAMAGE = 11.0D;
    public static double VESTA_ARMOR = 10.0D;
    public static double INFADVENTURER_HEADCHANCE = 0.1D;
}
