// Stand-in for Minecraft 1.12.2 (net.minecraft.util.CombatRules): written from the mod's calls; not the real class.
package net.minecraft.util;

public class CombatRules {
    public static float func_188401_b(float damage, float enchantModifiers) {
        float f = Math.max(0.0F, Math.min(enchantModifiers, 20.0F));
        return damage * (1.0F - f / 25.0F);
    }
}
