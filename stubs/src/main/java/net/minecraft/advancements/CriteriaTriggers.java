// Stand-in for Minecraft 1.12.2 (net.minecraft.advancements.CriteriaTriggers): written from the mod's calls; not the real class.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
