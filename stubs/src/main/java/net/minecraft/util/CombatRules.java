// Stand-in for Minecraft 1.12.2 (net.minecraft.util.CombatRules): written from the mod's calls; not the real class.
package net.minecraft.util;

public class CombatRules {
}
