// Stand-in for Minecraft 1.12.2 (net.minecraft.init.PotionTypes): written from the mod's calls; not the real class.
package net.minecraft.init;

import net.minecraft.potion.PotionType;

public class PotionTypes {
    public static final PotionType field_185241_m = PotionType.func_185168_a("fire_resistance");
    public static final PotionType field_185242_n = PotionType.func_185168_a("long_fire_resistance");
}
