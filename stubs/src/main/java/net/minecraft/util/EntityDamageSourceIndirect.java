// Stand-in for Minecraft 1.12.2 (net.minecraft.util.EntityDamageSourceIndirect): written from the mod's calls; not the real class.
package net.minecraft.util;

public class EntityDamageSourceIndirect extends EntityDamageSource {
}
