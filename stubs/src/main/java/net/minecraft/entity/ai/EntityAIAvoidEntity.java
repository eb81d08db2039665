// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityAIAvoidEntity): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;

public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase {
}
