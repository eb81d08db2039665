// Stand-in for Minecraft 1.12.2 (net.minecraft.entity.ai.EntityAISwimming): written from the mod's calls; not the real class.
package net.minecraft.entity.ai;

public class EntityAISwimming extends EntityAIBase {
}
