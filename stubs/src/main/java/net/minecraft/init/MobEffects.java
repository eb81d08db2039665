// Stand-in for Minecraft 1.12.2 (net.minecraft.init.MobEffects): written from the mod's calls; not the real class.
package net.minecraft.init;

import net.minecraft.potion.Potion;

/**
 * Fields keep whatever the lookup returns; vanilla MobEffects throws IllegalStateException when a
 * requested effect is not registered.
 */
public class MobEffects {
    public static final Potion field_76424_c = Potion.func_180142_b("speed");
    public static final Potion field_76421_d = Potion.func_180142_b("slowness");
    public static final Potion field_76419_f = Potion.func_180142_b("mining_fatigue");
    public static final Potion field_76430_j = Potion.func_180142_b("jump_boost");
    public static final Potion field_76428_l = Potion.func_180142_b("regeneration");
    public static final Potion field_76426_n = Potion.func_180142_b("fire_resistance");
    public static final Potion field_76441_p = Potion.func_180142_b("invisibility");
    public static final Potion field_76440_q = Potion.func_180142_b("blindness");
    public static final Potion field_76439_r = Potion.func_180142_b("night_vision");
    public static final Potion field_76437_t = Potion.func_180142_b("weakness");
    public static final Potion field_76436_u = Potion.func_180142_b("poison");
    public static final Potion field_82731_v = Potion.func_180142_b("wither");
    public static final Potion field_76444_x = Potion.func_180142_b("absorption");
    public static final Potion field_188423_x = Potion.func_180142_b("glowing");
}
