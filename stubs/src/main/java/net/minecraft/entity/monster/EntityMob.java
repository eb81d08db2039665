// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.monster.EntityMob): written from the mod's calls; not the real class.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;

public abstract class EntityMob extends EntityCreature implements IMob {
}
