// Stand-in for Minecraft 1.12.2 (net.minecraft.util.EntitySelectors): written from the mod's calls; not the real class.
package net.minecraft.util;

public final class EntitySelectors {
}
