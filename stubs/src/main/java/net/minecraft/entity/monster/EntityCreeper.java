// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.monster.EntityCreeper): written from the mod's calls; not the real class.
package net.minecraft.entity.monster;

public class EntityCreeper extends EntityMob {
}
